/*
 * Declares querySuccessOrder, which takes a parameter map and emits the matching history orders as
 * a list wrapped in BaseResponse.
 */
package com.pridelia.smartqs.core.model;

import com.pridelia.smartqs.domain.HistoryOrderBean;
import com.pridelia.smartqs.http.base.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface IHistoricalOrderFragmentModel {
    Observable<BaseResponse<List<HistoryOrderBean>>> querySuccessOrder(Map<String, String> successOrderMap);
}
