/*
 * Model contract for an errand order's detail: getRuningOrderDetail takes the order id apart from
 * its parameter map. Uploading the send-off certificate and confirming arrival each take only a
 * map and emit untyped responses.
 */
package com.pridelia.smartqs.core.model;

import com.pridelia.smartqs.domain.RunIngOrderDetail;
import com.pridelia.smartqs.http.base.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

public interface IRunErrandsOrderInfoActivityModel {

    Observable<BaseResponse<RunIngOrderDetail>> getRuningOrderDetail(String orderid, Map<String, String> map);

    Observable<BaseResponse> uploadSendOffCertificate(Map<String, String> map);
    Observable<BaseResponse> confirmArrived(Map<String, String> map);
}
