/*
 * Base contract for screen views; each must handle initialization failures through onInitError.
 */
package com.pridelia.smartqs.http.mvp;

/**
 * 所有页面View接口的基接口
 */
public interface IMvpBaseView {

    void onInitError(Throwable throwable);
}
