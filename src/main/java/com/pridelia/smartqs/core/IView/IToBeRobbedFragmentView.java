/*
 * View callbacks for the to-be-robbed list. Refresh and load-more return OrderInfoBean lists, and
 * robbedOrder reports whether that request succeeded. Each failure gives a code and message.
 */
package com.pridelia.smartqs.core.IView;

import com.pridelia.smartqs.domain.OrderInfoBean;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.mvp.IMvpBaseView;

import java.util.List;

public interface IToBeRobbedFragmentView extends IMvpBaseView {
    void refreshDataSuccess(BaseResponse<List<OrderInfoBean>> response);
    void refreshDataFailed(int code,String failMsg);
    void loadMoreDataSuccess(BaseResponse<List<OrderInfoBean>> response);
    void loadMoreDataFailed(int code,String failMsg);
    void robbedOrderSuccess();
    void robbedOrderFailed(int code,String failMsg);
}
