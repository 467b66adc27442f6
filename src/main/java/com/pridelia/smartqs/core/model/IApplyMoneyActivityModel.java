/*
 * Declares withdrawApply, which sends a parameter map and emits an untyped BaseResponse.
 */
package com.pridelia.smartqs.core.model;

import com.pridelia.smartqs.http.base.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

public interface IApplyMoneyActivityModel {

    Observable<BaseResponse> withdrawApply(Map<String, String> map);
}
