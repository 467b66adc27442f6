/*
 * Declares accountInfo, a parameterless call that emits the wallet summary and account histories
 * as an AccountInfoBean.
 */
package com.pridelia.smartqs.core.model;

import com.pridelia.smartqs.core.bean.home.AccountInfoBean;
import com.pridelia.smartqs.http.base.BaseResponse;

import io.reactivex.Observable;

public interface IWalletActivityModel {

    Observable<BaseResponse<AccountInfoBean>> accountInfo();
}
