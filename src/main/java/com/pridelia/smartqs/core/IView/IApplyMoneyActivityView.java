/*
 * View callbacks reporting whether a withdrawal application succeeded or failed with a code.
 */
package com.pridelia.smartqs.core.IView;

import com.pridelia.smartqs.http.mvp.IMvpBaseView;

public interface IApplyMoneyActivityView extends IMvpBaseView {
    void withdrawApplySuccess();
    void withdrawApplyFailed(int code,String failMsg);
}
