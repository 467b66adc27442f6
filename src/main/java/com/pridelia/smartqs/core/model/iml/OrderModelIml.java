/*
 * Groups the order-related ServerApi requests used by the main screen, the order-list fragments
 * and the order-detail screens, returning each as an RxJava Observable. Each method gets a
 * ServerApi from the RetrofitFactory singleton and calls the endpoint of the same purpose. It then
 * subscribes on the io scheduler and delivers on the Android main thread. Query calls emit a
 * BaseResponse holding a list, a count or a detail bean. Action calls such as robbedOrder,
 * confirmArrived, confirmDelivery and uploadSendOffCertificate emit a raw BaseResponse whose
 * success alone matters. There are no fields, so instances are interchangeable and each presenter
 * makes its own.
 */
package com.pridelia.smartqs.core.model.iml;

import com.pridelia.smartqs.core.model.IHistoricalOrderFragmentModel;
import com.pridelia.smartqs.core.model.IMainActivityModel;
import com.pridelia.smartqs.core.model.IRunErrandsOrderInfoActivityModel;
import com.pridelia.smartqs.core.model.ITakeOutHistoryOrderInfoActivityModel;
import com.pridelia.smartqs.core.model.ITakeOutOrderInfoActivityModel;
import com.pridelia.smartqs.core.model.IToBeDeliveredFragmentModel;
import com.pridelia.smartqs.core.model.IToBePickedUpFragmentModel;
import com.pridelia.smartqs.core.model.IToBeRobbedFragmentModel;
import com.pridelia.smartqs.domain.HistoryOrderBean;
import com.pridelia.smartqs.domain.OrderCountBean;
import com.pridelia.smartqs.domain.OrderInfoBean;
import com.pridelia.smartqs.domain.RunIngOrderDetail;
import com.pridelia.smartqs.domain.TakeoutOrderDetail;
import com.pridelia.smartqs.http.RetrofitFactory;
import com.pridelia.smartqs.http.ServerApi;
import com.pridelia.smartqs.http.base.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * Implements eight per-screen model interfaces at once; each presenter stores the instance under
 * its own interface type, which limits it to the methods that interface declares.
 */
public class OrderModelIml implements IMainActivityModel, IToBeRobbedFragmentModel, IToBePickedUpFragmentModel, IToBeDeliveredFragmentModel, IHistoricalOrderFragmentModel, ITakeOutOrderInfoActivityModel,IRunErrandsOrderInfoActivityModel,ITakeOutHistoryOrderInfoActivityModel {

    /**
     * 获取各种订单数量
     *
     * @return
     */
    @Override
    public Observable<BaseResponse<OrderCountBean>> queryOrderNumber() {
        // Sends no parameters and emits a single OrderCountBean, which MainActivityPresenter
        // forwards to its view.
        return RetrofitFactory.getInstance().create(ServerApi.class)
                .queryOrderNumber()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取待抢订单列表
     *
     * @param params
     * @return
     */
    @Override
    public Observable<BaseResponse<List<OrderInfoBean>>> queryWaitRobbedOrder(Map<String, String> params) {
        // The waiting-to-grab list and the waiting-for-pickup list below both emit OrderInfoBean
        // lists; only the endpoint differs, and params pass through unchanged.
        return RetrofitFactory.getInstance().create(ServerApi.class)
                .queryWaitRobbedOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 抢订单
     *
     * @param params
     * @return
     */
    @Override
    public Observable<BaseResponse> robbedOrder(Map<String, String> params) {
        // The raw BaseResponse carries no payload, so a subscriber learns only whether the server
        // accepted the grab.
        return RetrofitFactory.getInstance().create(ServerApi.class)
                .robbedOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 待取餐订单列表
     *
     * @param params
     * @return
     */
    @Override
    public Observable<BaseResponse<List<OrderInfoBean>>> queryWaitPickUp(Map<String, String> params) {
        return RetrofitFactory.getInstance().create(ServerApi.class)
                .queryWaitPickUp(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取配送中订单详情
     *
     * @param orderId
     * @param params
     * @return
     */
    @Override
    public Observable<BaseResponse<RunIngOrderDetail>> getRuningOrderDetail(String orderId, Map<String, String> params) {
        // orderId is passed as its own argument, apart from the params map, down to
        // ServerApi.getRuningOrderDetail.
        return RetrofitFactory.getInstance().create(ServerApi.class)
                .getRuningOrderDetail(orderId,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 跑腿- >确认到达
     * @param params
     * @return
     */
    @Override
    public Observable<BaseResponse> confirmArrived(Map<String, String> params) {
        // In the shown code only RunErrandsOrderInfoActivityPresenter calls this.
        // confirmArrivedShop below calls a different endpoint, so the two cannot be swapped.
        return RetrofitFactory.getInstance().create(ServerApi.class)
                .confirmArrived(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 到店配送中- >确认到达
     * @param params
     * @return
     */
    @Override
    public Observable<BaseResponse> confirmArrivedShop(Map<String, String> params) {
        return RetrofitFactory.getInstance().create(ServerApi.class)
                .confirmArrivedShop(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResponse> confirmDelivery(Map<String, String> params) {
        // Confirms delivery with the caller's params and emits a raw BaseResponse with no typed
        // body.
        return RetrofitFactory.getInstance().create(ServerApi.class)
                .confirmDelivery(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 上传交易凭证
     *
     * @param params
     * @return
     */
    @Override
    public Observable<BaseResponse> uploadSendOffCertificate(Map<String, String> params) {
        return RetrofitFactory.getInstance().create(ServerApi.class)
                .uploadSendOffCertificate(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResponse<List<HistoryOrderBean>>> querySuccessOrder(Map<String, String> params) {
        // Emits completed orders as HistoryOrderBean items; HistoricalOrderFragmentPresenter calls
        // this for both refresh and load-more, so the caller's params are what tell those two
        // requests apart.
        return RetrofitFactory.getInstance().create(ServerApi.class)
                .querySuccessOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取外卖订单详情
     *
     * @param orderId
     * @param params
     * @return
     */
    @Override
    public Observable<BaseResponse<TakeoutOrderDetail>> getOrderDetail(String orderId, Map<String, String> params) {
        // The detail for an active takeout order takes orderId plus params and emits a
        // TakeoutOrderDetail, the same type that getHistoryOrderDetail returns.
        return RetrofitFactory.getInstance().create(ServerApi.class)
                .getOrderDetail(orderId,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取外卖历史订单详情
     *
     * @param orderId
     * @return
     */
    @Override
    public Observable<BaseResponse<TakeoutOrderDetail>> getHistoryOrderDetail(String orderId) {
        // Only orderId is sent here, with no params map.
        return RetrofitFactory.getInstance().create(ServerApi.class)
                .getHistoryOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
