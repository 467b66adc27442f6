/*
 * Groups three login calls. sendPhoneCode takes a map and emits a string, loginByTel takes the
 * login map and emits a User, and getBaseinfo takes nothing and emits a User.
 */
package com.pridelia.smartqs.core.model;

import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.base.User;

import io.reactivex.Observable;

import java.util.Map;

public interface ILoginActivityModel {
    Observable<BaseResponse<User>> loginByTel(Map<String, String> loginByTelMap);

    Observable<BaseResponse<User>> getBaseinfo();

    Observable<BaseResponse<String>> sendPhoneCode(Map<String, String> sendCodeMap);
}
