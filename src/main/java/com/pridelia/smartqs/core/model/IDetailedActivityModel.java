/*
 * Declares accountHistoryList, which queries account history entries with a parameter map and
 * emits them as a list inside BaseResponse; these are the rows DetailedAdapter displays.
 */
package com.pridelia.smartqs.core.model;

import com.pridelia.smartqs.core.bean.home.AccountHistoriesBean;
import com.pridelia.smartqs.http.base.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface IDetailedActivityModel {
    Observable<BaseResponse<List<AccountHistoriesBean>>> accountHistoryList(Map<String, String> historyMap);
}
