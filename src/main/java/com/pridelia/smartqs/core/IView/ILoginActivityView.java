/*
 * View callbacks for the login screen's three requests: fetching a code, which returns a String
 * response, and logging in and loading user info, which both return User responses. Each failure
 * carries a code and message.
 */
package com.pridelia.smartqs.core.IView;

import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.base.User;
import com.pridelia.smartqs.http.mvp.IMvpBaseView;

public interface ILoginActivityView extends IMvpBaseView {
    void getCodeSuccess(BaseResponse<String> response);
    void getCodesFailed(int code,String failMsg);
    void loginSuccess(BaseResponse<User> response);
    void loginFailed(int code,String failMsg);
    void getUserInfoSuccess(BaseResponse<User> response);
    void getUserInfoFailed(int code,String failMsg);
}
