/*
 * Model contract for the to-be-delivered order list. queryWaitPickUp emits OrderInfoBean items,
 * while uploadSendOffCertificate and confirmArrived each post a parameter map and emit an untyped
 * BaseResponse.
 */
package com.pridelia.smartqs.core.model;

import com.pridelia.smartqs.domain.OrderInfoBean;
import com.pridelia.smartqs.http.base.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface IToBeDeliveredFragmentModel {
    Observable<BaseResponse<List<OrderInfoBean>>> queryWaitPickUp(Map<String, String> deliveredMap);

    Observable<BaseResponse> uploadSendOffCertificate(Map<String, String> deliveredMap);

    Observable<BaseResponse> confirmArrived(Map<String, String> map);
}
