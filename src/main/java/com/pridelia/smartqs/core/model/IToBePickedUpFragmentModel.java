/*
 * Model contract for the to-be-picked-up order list. queryWaitPickUp emits OrderInfoBean items,
 * while confirmArrivedShop, confirmDelivery and uploadSendOffCertificate each post one parameter
 * map and emit an untyped BaseResponse.
 */
package com.pridelia.smartqs.core.model;

import com.pridelia.smartqs.domain.OrderInfoBean;
import com.pridelia.smartqs.http.base.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface IToBePickedUpFragmentModel {

    Observable<BaseResponse<List<OrderInfoBean>>> queryWaitPickUp(Map<String, String> pickMap);

    Observable<BaseResponse> confirmArrivedShop(Map<String, String> map);

    Observable<BaseResponse> confirmDelivery(Map<String, String> map);

    Observable<BaseResponse> uploadSendOffCertificate(Map<String, String> map);
}
