/*
 * Supplies the wallet, comment, account-detail and withdrawal requests of ServerApi as RxJava
 * Observables for the presenters of those screens. Each method gets a ServerApi from the
 * RetrofitFactory singleton, calls one endpoint, subscribes on the io scheduler and observes on
 * the Android main thread, so subscribers receive results on a thread where they can touch views.
 * The class keeps no state. ApplyMoneyActivityPresenter, CommoneActivityPresenter and
 * DetailedActivityPresenter each create their own instance.
 */
package com.pridelia.smartqs.core.model.iml;

import com.pridelia.smartqs.core.bean.home.AccountHistoriesBean;
import com.pridelia.smartqs.core.bean.home.AccountInfoBean;
import com.pridelia.smartqs.core.model.IApplyMoneyActivityModel;
import com.pridelia.smartqs.core.model.ICommoneActivityModel;
import com.pridelia.smartqs.core.model.IDetailedActivityModel;
import com.pridelia.smartqs.core.model.IWalletActivityModel;
import com.pridelia.smartqs.domain.CommendBean;
import com.pridelia.smartqs.http.RetrofitFactory;
import com.pridelia.smartqs.http.ServerApi;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.base.User;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class MyInfoModelImg implements
        IWalletActivityModel,
        ICommoneActivityModel,
        IDetailedActivityModel,
        IApplyMoneyActivityModel {

    /**
     * 账号信息查询
     *
     * @return
     */
    @Override
    public Observable<BaseResponse<AccountInfoBean>> accountInfo() {
        // The interface name accountInfo maps onto the distributorAccountInfo endpoint, and the
        // response body is an AccountInfoBean.
        return RetrofitFactory.getInstance().create(ServerApi.class)
                .distributorAccountInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 我的评论
     *
     * @param params
     * @return
     */
    @Override
    public Observable<BaseResponse<List<CommendBean>>> commentList(Map<String, String> params) {
        // Maps onto getCommentList; the params map goes through untouched, so any keys the
        // endpoint needs are the caller's to set.
        return RetrofitFactory.getInstance().create(ServerApi.class)
                .getCommentList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取用户基本信息
     *
     * @return
     */
    @Override
    public Observable<BaseResponse<User>> getBaseinfo() {
        // Issues the same getBaseinfo request as LoginModelIml.getBaseinfo, so both model classes
        // return the same User payload.
        return RetrofitFactory.getInstance().create(ServerApi.class)
                .getBaseinfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 账目明细
     *
     * @param params
     * @return
     */
    @Override
    public Observable<BaseResponse<List<AccountHistoriesBean>>> accountHistoryList(Map<String, String> params) {
        return RetrofitFactory.getInstance().create(ServerApi.class)
                .accountHistoryList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 申请提现
     * @param params
     * @return
     */
    @Override
    public Observable<BaseResponse> withdrawApply(Map<String, String> params) {
        // Returns a raw BaseResponse with no typed body; ApplyMoneyActivityPresenter reads only
        // whether the request succeeded or failed.
        return RetrofitFactory.getInstance().create(ServerApi.class)
                .withdrawApply(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


}
