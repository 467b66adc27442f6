/*
 * Model contract for orders waiting to be grabbed. queryWaitRobbedOrder lists them from a
 * parameter map, and robbedOrder submits a grab map and emits an untyped response.
 */
package com.pridelia.smartqs.core.model;

import com.pridelia.smartqs.domain.OrderInfoBean;
import com.pridelia.smartqs.http.base.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface IToBeRobbedFragmentModel {

    Observable<BaseResponse> robbedOrder(Map<String, String> grabbedMap);

    Observable<BaseResponse<List<OrderInfoBean>>> queryWaitRobbedOrder(Map<String, String> waitGrabMap);
}
