/*
 * View callbacks for the user info screen. alipayGenerateSuccess receives a raw JSON string rather
 * than a BaseResponse, while binding WeChat or Alipay, logging out and changing info report bare
 * success. Failures give a code and message.
 */
package com.pridelia.smartqs.core.IView;

import com.pridelia.smartqs.http.mvp.IMvpBaseView;

public interface IUserInfoActivityView extends IMvpBaseView {
    void alipayGenerateSuccess(String json);

    void alipayGenerateFailed(int code, String failMsg);

    void bindWeChatSuccess();

    void bindWeChatFailed(int code, String failMsg);

    void bindAlipaySuccess();

    void bindAlipayFailed(int code, String failMsg);

    void loginOutSuccess();

    void loginOutFailed(int code, String failMsg);

    void changeInfoSuccess();

    void changeInfoFailed(int code, String failMsg);
}
