/*
 * Declares the server endpoints for Retrofit: phone-code login, token refresh, profile and account
 * bindings, the takeout and errand order workflow, image upload, and account and withdrawal. All
 * but refreshTokenCall return an RxJava Observable of BaseResponse, handled through BaseObserver.
 * A path without a leading slash is appended to the path of ApplicationUrl.BASE_URL. A path
 * starting with / keeps only the base URL's host: with a base ending in /api/,
 * school/distributor/login resolves under /api/, while /run-errands/... has no /api/ prefix.
 */
package com.pridelia.smartqs.http;

import com.pridelia.smartqs.core.bean.home.AccountHistoriesBean;
import com.pridelia.smartqs.core.bean.home.AccountInfoBean;
import com.pridelia.smartqs.domain.CommendBean;
import com.pridelia.smartqs.domain.HistoryOrderBean;
import com.pridelia.smartqs.domain.OrderCountBean;
import com.pridelia.smartqs.domain.OrderInfoBean;
import com.pridelia.smartqs.domain.RunIngOrderDetail;
import com.pridelia.smartqs.domain.TakeoutOrderDetail;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.base.User;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ServerApi {

    /**
     * Each map entry becomes one key=value pair in the query string.
     */
    @GET("school/distributor/sendPhoneCode")
    Observable<BaseResponse<String>> sendPhoneCode(@QueryMap Map<String, String> params);

    /**
     * The map is sent as the JSON body through the converter set in RetrofitFactory, and data is
     * read as User.
     */
    @POST("school/distributor/login")
    Observable<BaseResponse<User>> loginByTel(@Body Map<String, String> params);

    //获取用户基本信息
    @GET("school/distributor/baseinfo")
    Observable<BaseResponse<User>> getBaseinfo();
    /**
     * Same endpoint as refreshTokenCall. BaseObserver subscribes to this Observable form
     * asynchronously after a 401.
     */
    @POST("school/distributor/refreshToken")
    Observable<BaseResponse<User>> refreshToken(@Body Map<String, String> map);

    /**
     * A Call, so that TokenInterceptor can execute it synchronously inside intercept and retry
     * with the result.
     */
    @POST("school/distributor/refreshToken")
    Call<BaseResponse<User>> refreshTokenCall(@Body Map<String, String> map);

    /**
     * A raw BaseResponse leaves data untyped.
     */
    @POST("school/distributor/bindWeChat")
    Observable<BaseResponse> bindWeChat(@Body Map<String, String> map);
    @GET("school/distributor/bindAlipay")
    Observable<BaseResponse> bindAlipay(@Query("code") String code);

    @POST("school/distributor/myAccountPortraitChange")
    Observable<BaseResponse> changeHeaderImg(@Body Map<String, String> map);

    /**
     * Paging and filter parameters, if any, go in the query string, one per map entry.
     */
    @GET("school/distributor/comments")
    Observable<BaseResponse<List<CommendBean>>> getCommentList(@QueryMap Map<String, String> map);

    //上传图片
    @Multipart
    @POST("takeout/upload/image")
    Observable<BaseResponse<String>> uploadImg(@Part MultipartBody.Part file);


    //订单接口---------------------------
    //获取待取货订单列表接口
    @GET("takeout/takeoutOrder/queryWaitPickUp")
    Observable<BaseResponse<List<OrderInfoBean>>> queryWaitPickUp(@QueryMap Map<String, String> map);

    //获取待抢订单列表
    @GET("takeout/takeoutOrder/queryWaitRobbedOrder")
    Observable<BaseResponse<List<OrderInfoBean>>> queryWaitRobbedOrder(@QueryMap Map<String, String> map);

    //获取订单统计，订单页面表头接口
    @GET("takeout/takeoutOrder/queryOrderNumber")
    Observable<BaseResponse<OrderCountBean>> queryOrderNumber();

    //抢单
    @GET("takeout/takeoutOrder/robbedOrder")
    Observable<BaseResponse> robbedOrder(@QueryMap Map<String, String> map);

    //获取进行中的订单详情
    @GET("takeout/takeoutOrder/getRunIngOrderInfo/{orderId}")
    Observable<BaseResponse<TakeoutOrderDetail>> getOrderDetail(@Path("orderId") String orderId, @QueryMap Map<String, String> map);

    //到达超市取货
    @GET("takeout/takeoutOrder/confirmArrivedShop")
    Observable<BaseResponse> confirmArrivedShop(@QueryMap Map<String, String> map);

    //到达用户收货地点
    @GET("takeout/takeoutOrder/confirmArrived")
    Observable<BaseResponse> confirmArrived(@QueryMap Map<String, String> map);

    //确认送达
    @GET("takeout/takeoutOrder/confirmDelivery")
    Observable<BaseResponse> confirmDelivery(@QueryMap Map<String, String> map);

    //获取历史订单列表
    @GET("takeout/takeoutOrder/querySuccessOrder")
    Observable<BaseResponse<List<HistoryOrderBean>>> querySuccessOrder(@QueryMap Map<String, String> map);

    //查看历史订单详情
    @GET("takeout/takeoutOrder/querySuccessOrderInfo")
    Observable<BaseResponse<TakeoutOrderDetail>> getHistoryOrderDetail(@Query("orderId") String orderId);

    //获取跑腿进行中订单详情
    @GET("run-errands/errandOrder/getRunIngOrderInfo/{orderId}")
    Observable<BaseResponse<RunIngOrderDetail>> getRuningOrderDetail(@Path("orderId")String orderId, @QueryMap Map<String, String> map);

    //上传跑腿送达凭证
    @PUT("/run-errands/errandOrder/uploadSendOffCertificate")
    Observable<BaseResponse> uploadSendOffCertificate(@Body Map<String, String> map);

    //查看分销商收益明细
    @GET("/api/school/distributor-account-history/list")
    Observable<BaseResponse<List<AccountHistoriesBean>>> accountHistoryList(@QueryMap Map<String, String> map);

    //查看分销商账户信息
    @GET("/api/school/distributor-account/info")
    Observable<BaseResponse<AccountInfoBean>> distributorAccountInfo();

    /**
     * The /api/ prefix is written out here, because a leading slash drops whatever path BASE_URL
     * has.
     */
    @POST("/api/school/withdraw/apply")
    Observable<BaseResponse> withdrawApply(@Body Map<String, String> map);

    //登出
    @POST("school/distributor/logout")
    Observable<BaseResponse> loginOut();

    //获取支付宝信息
    @GET("/api/school/distributor/alipayGenerateInfoStr")
    Observable<BaseResponse<String>> alipayGenerateInfoStr();

}
