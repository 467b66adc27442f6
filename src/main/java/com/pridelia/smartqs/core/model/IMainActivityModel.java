/*
 * Declares queryOrderNumber, a parameterless call that emits order counts as an OrderCountBean
 * inside BaseResponse.
 */
package com.pridelia.smartqs.core.model;

import com.pridelia.smartqs.domain.OrderCountBean;
import com.pridelia.smartqs.http.base.BaseResponse;

import io.reactivex.Observable;

public interface IMainActivityModel {

    Observable<BaseResponse<OrderCountBean>> queryOrderNumber();
}
