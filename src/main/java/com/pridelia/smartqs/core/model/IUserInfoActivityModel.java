/*
 * Model contract for the profile screen. Changing the avatar and binding WeChat take parameter
 * maps, bindAlipay takes an account string, alipayGenerate emits a string, and loginOut takes
 * nothing.
 */
package com.pridelia.smartqs.core.model;

import com.pridelia.smartqs.http.base.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

public interface IUserInfoActivityModel {

    Observable<BaseResponse> changeHeaderImg(Map<String, String> uploadMap);

    Observable<BaseResponse<String>> alipayGenerate();

    Observable<BaseResponse> bindAlipay(String alipayNo);

    Observable<BaseResponse> bindWeChat(Map<String, String> weChartMap);

    Observable<BaseResponse> loginOut();
}
