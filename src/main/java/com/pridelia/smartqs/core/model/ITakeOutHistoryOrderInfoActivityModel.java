/*
 * Declares getHistoryOrderDetail, which loads a history takeout order's detail from the order id
 * alone, with no parameter map.
 */
package com.pridelia.smartqs.core.model;

import com.pridelia.smartqs.domain.TakeoutOrderDetail;
import com.pridelia.smartqs.http.base.BaseResponse;

import io.reactivex.Observable;

public interface ITakeOutHistoryOrderInfoActivityModel {

    Observable<BaseResponse<TakeoutOrderDetail>> getHistoryOrderDetail(String orderid);
}
