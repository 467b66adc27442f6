/*
 * View callbacks for two requests, a CommendBean list and the User info. Each has a success that
 * receives the typed BaseResponse and a failure that receives an error code and message.
 */
package com.pridelia.smartqs.core.IView;

import com.pridelia.smartqs.domain.CommendBean;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.base.User;
import com.pridelia.smartqs.http.mvp.IMvpBaseView;

import java.util.List;

public interface ICommoneActivityView extends IMvpBaseView {
    void commoneSuccess(BaseResponse<List<CommendBean>> response);
    void commoneFailed(int code,String failMsg);
    void getUserInfoSuccess(BaseResponse<User> response);
    void getUserInfoFailed(int code,String failMsg);
}
