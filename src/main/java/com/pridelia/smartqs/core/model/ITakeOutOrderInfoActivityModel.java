/*
 * Declares getOrderDetail, which loads a takeout order's detail from its id plus a parameter map
 * and emits a TakeoutOrderDetail.
 */
package com.pridelia.smartqs.core.model;

import com.pridelia.smartqs.domain.TakeoutOrderDetail;
import com.pridelia.smartqs.http.base.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

public interface ITakeOutOrderInfoActivityModel {

    Observable<BaseResponse<TakeoutOrderDetail>> getOrderDetail(String orderid, Map<String, String> map);
}
