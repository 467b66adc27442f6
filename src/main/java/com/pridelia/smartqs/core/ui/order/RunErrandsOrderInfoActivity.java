/*
 * Shows one errand order's details and lets the courier finish it, either with a verification code
 * or with a photo of the sent item. open() starts the screen with the order id in the "id" extra,
 * and onCreate closes it at once if that id is empty. The order is loaded only once MainActivity
 * reports a first location to the listener. The presenter's result lands in getOrderDetailSuccess,
 * which stores orderDetail and renders it with updateData. A successful confirm or certificate
 * upload sets isFinished, renders again and posts EventArrivedInDetailMsg; onDestroy unregisters
 * the listener and detaches the presenter.
 */
package com.pridelia.smartqs.core.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.pridelia.smartqs.R;
import com.pridelia.smartqs.base.ui.BaseActivity;
import com.pridelia.smartqs.core.IView.IRunErrandsOrderInfoActivityView;
import com.pridelia.smartqs.core.presenter.RunErrandsOrderInfoActivityPresenter;
import com.pridelia.smartqs.core.ui.MainActivity;
import com.pridelia.smartqs.core.ui.robbed.ServiceActivity;
import com.pridelia.smartqs.domain.RunIngOrderDetail;
import com.pridelia.smartqs.event.EventArrivedInDetailMsg;
import com.pridelia.smartqs.http.BaseObserver;
import com.pridelia.smartqs.http.UploadFileUtils;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.utils.ImageLoadUitls;
import com.pridelia.smartqs.utils.NumberUtils;
import com.pridelia.smartqs.utils.PictureSelectorUtils;
import com.vondear.rxtool.view.RxToast;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：跑腿订单详情界面
 */
public class RunErrandsOrderInfoActivity extends BaseActivity implements IRunErrandsOrderInfoActivityView {


    @BindView(R.id.shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.ddjl)
    TextView tvDdjl;
    @BindView(R.id.tv_user_name_phone)
    TextView tvUserNamePhone;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.khjl)
    TextView tvKhjl;
    @BindView(R.id.ll_user_phone)
    LinearLayout llUserPhone;
    @BindView(R.id.tv_goods_content)
    TextView tvGoodsContent;
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.ll_service_time)
    LinearLayout llServiceTime;
    @BindView(R.id.tv_voucher)
    TextView tvVoucher;
    @BindView(R.id.iv_voucher)
    ImageView ivVoucher;
    @BindView(R.id.ll_voucher)
    LinearLayout llVoucher;
    @BindView(R.id.tv_order_describe)
    TextView tvOrderDescribe;
    @BindView(R.id.ll_order_describe)
    LinearLayout llOrderDescribe;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.tv_order_on)
    TextView tvOrderOn;
    @BindView(R.id.tv_distribution_fee)
    TextView tvDistributionFee;
    @BindView(R.id.tv_estimate_p)
    TextView tvEstimateP;
    @BindView(R.id.ll_estimate_p)
    LinearLayout llEstimateP;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_describe_title)
    TextView tvDescribeTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.tv_lianxi)
    TextView tvLianxi;

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_type)
    TextView tvType;

    /**
     * Last known coordinates, written by both listener callbacks and sent with the order fetch and
     * with confirmArrived; they stay 0.0 until the first location arrives, so a confirm before
     * that sends "0.0".
     */
    private double latitude = 0.0;
    private double longitude = 0.0;

    /**
     * Becomes true only after a confirm or certificate upload succeeds and is never reset, so
     * updateData then keeps showing the delivered layout with the submit row hidden.
     */
    private boolean isFinished = false;

    private RunErrandsOrderInfoActivityPresenter presenter;
    private String orderId;

    /**
     * The order id travels in the "id" extra, which onCreate reads back with the same key.
     */
    public static void open(Context context, String id) {
        Intent intent = new Intent(context, RunErrandsOrderInfoActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_errands_order_info);
        ButterKnife.bind(this);
        setStatusBarLightMode(false);
        // Reuses an existing presenter by reattaching it, otherwise creates one bound to this
        // view.
        if(presenter==null){
            presenter = new RunErrandsOrderInfoActivityPresenter(this);
        }else{
            presenter.attachView(this);
        }

        orderId = getIntent().getStringExtra("id");
        // Without an id no request can be built, so the screen shows a message and closes before
        // any listener is registered.
        if(TextUtils.isEmpty(orderId)){
            showMsg("订单信息异常，请刷新重试");
            finish();
            return;
        }

        initview();
        initdata();
        initEvent();
    }

    @Override
    public void onInitError(Throwable throwable) {

    }

    private void initEvent() {
    }

    private void initview() {
        setTitle("订单详情");
    }

    private RunIngOrderDetail orderDetail;
    private void initdata() {
        // The order fetch is triggered from the listener's initLocation, so no detail request goes
        // out until MainActivity delivers a location.
        MainActivity.instance.addLocationListener(listener);
    }

    /**
     * Renders orderDetail and does nothing while it is still null. The branch is chosen by type:
     * 1, 2, or anything else (including 0). Inside each branch, isFinished picks between the
     * delivered layout and the in-progress layout with remaining time, status label and submit
     * button. Status 3 and 4 get their own labels, and every other status code falls to the
     * default label. Fields shared by all types (order number, goods, remarks, voucher, delivery
     * fee) are filled after the branch.
     */
    private void updateData(){
        if(orderDetail!=null){
            if(orderDetail.getType()==1){
                if(isFinished){
                    tvTimeTitle.setVisibility(View.GONE);
                    tvTime.setVisibility(View.GONE);
                    tvStatus.setText("已送达");
                    llServiceTime.setVisibility(View.VISIBLE);
                    tvServiceTime.setText("送达时间");
                    llSubmit.setVisibility(View.GONE);
                }else {
                    tvTimeTitle.setVisibility(View.VISIBLE);
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText(orderDetail.getRemainingTime());
                    switch (orderDetail.getOrderStatus()){
                        case 3:
                            tvStatus.setText("取货中");
                            break;
                        case 4:
                            tvStatus.setText("已到店");
                            break;
                        default:
                            tvStatus.setText("送货中");
                            break;
                    }
                    llServiceTime.setVisibility(View.GONE);
                    llSubmit.setVisibility(View.VISIBLE);
                    tvSubmit.setText("确认送达");
                }
                ivImage.setVisibility(View.GONE);
                // For type 1 the top block shows business name and address with the
                // courier-to-student distance, and the lower block shows the student address with
                // the shop-to-student distance.
                tvDdjl.setText(orderDetail.getHorsemanToStudentDistanceToKm());
                tvShopName.setText(orderDetail.getBusinessName());
                tvShopAddress.setText(orderDetail.getBusinessAddress());
                tvKhjl.setText(orderDetail.getShopToStudentDistanceToKm());
                tvUserAddress.setText(orderDetail.getStudentAddress());
                tvUserNamePhone.setText(orderDetail.getStudentHouseNumber());
                llEstimateP.setVisibility(View.VISIBLE);
                // Only type 1 shows the estimated goods price row; the other two branches hide it.
                tvEstimateP.setText(NumberUtils.getRound(orderDetail.getGoodsPrice()));

            }else if(orderDetail.getType()==2){
                if(isFinished){
                    tvTimeTitle.setVisibility(View.GONE);
                    tvTime.setVisibility(View.GONE);
                    tvStatus.setText("已送达");
                    llServiceTime.setVisibility(View.VISIBLE);
                    tvServiceTime.setText("送达时间");
                    llSubmit.setVisibility(View.GONE);
                    tvLianxi.setText("联系客户");
                    ivImage.setVisibility(View.GONE);
                }else {
                    tvTimeTitle.setVisibility(View.VISIBLE);
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText(orderDetail.getRemainingTime());
                    switch (orderDetail.getOrderStatus()){
                        case 3:
                            tvStatus.setText("取货中");
                            break;
                        case 4:
                            tvStatus.setText("已到店");
                            break;
                        default:
                            tvStatus.setText("送货中");
                            break;
                    }
                    llServiceTime.setVisibility(View.GONE);
                    llSubmit.setVisibility(View.VISIBLE);
                    // Type 2 labels the button with its own send-off text, and clicking it starts
                    // the photo flow instead of the verification code flow.
                    tvSubmit.setText("确认寄出");
                    ivImage.setVisibility(View.VISIBLE);
                }
                // Type 2 swaps the two blocks: student address and house number go into the top
                // block and business name and address into the lower one, and the two distances
                // change places to match.
                tvDdjl.setText(orderDetail.getShopToStudentDistanceToKm());
                tvShopName.setText(orderDetail.getStudentAddress());
                tvShopAddress.setText(orderDetail.getStudentHouseNumber());
                tvKhjl.setText(orderDetail.getHorsemanToStudentDistanceToKm());
                tvUserAddress.setText(orderDetail.getBusinessName());
                tvUserNamePhone.setText(orderDetail.getBusinessAddress());
                llEstimateP.setVisibility(View.GONE);
            }else {
                if(isFinished){
                    tvTimeTitle.setVisibility(View.GONE);
                    tvTime.setVisibility(View.GONE);
                    tvStatus.setText("已送达");
                    llServiceTime.setVisibility(View.VISIBLE);
                    tvServiceTime.setText("送达时间");
                    llSubmit.setVisibility(View.GONE);
                }else {
                    tvTimeTitle.setVisibility(View.VISIBLE);
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText(orderDetail.getRemainingTime());
                    switch (orderDetail.getOrderStatus()){
                        case 3:
                            tvStatus.setText("取货中");
                            break;
                        case 4:
                            tvStatus.setText("已到店");
                            break;
                        default:
                            tvStatus.setText("送货中");
                            break;
                    }
                    llServiceTime.setVisibility(View.GONE);
                    llSubmit.setVisibility(View.VISIBLE);
                    tvSubmit.setText("确认送达");
                }
                // Only this branch hides the camera icon.
                ivCamera.setVisibility(View.GONE);
                tvDdjl.setText(orderDetail.getHorsemanToStudentDistanceToKm());
                tvShopName.setText(orderDetail.getBusinessName());
                tvShopAddress.setText(orderDetail.getBusinessAddress());
                tvKhjl.setText(orderDetail.getShopToStudentDistanceToKm());
                tvUserAddress.setText(orderDetail.getStudentAddress());
                tvUserNamePhone.setText(orderDetail.getStudentHouseNumber());
                llEstimateP.setVisibility(View.GONE);
            }
            tvOrderOn.setText(orderDetail.getOrderNumber());
            tvGoodsContent.setText(orderDetail.getGoodsInfo());
            // Remarks decide whether the description row shows at all; the remark image is loaded
            // into ivImage only when remarks are present, and the card holding it is shown only
            // when the image URL is non-empty.
            if(!TextUtils.isEmpty(orderDetail.getRemarks())){
                llOrderDescribe.setVisibility(View.VISIBLE);
                tvOrderDescribe.setText(orderDetail.getRemarks());
                if(!TextUtils.isEmpty(orderDetail.getRemarksImg())){
                    cardView.setVisibility(View.VISIBLE);
                    ImageLoadUitls.loadImage(ivImage, orderDetail.getRemarksImg());
                }else {
                    cardView.setVisibility(View.GONE);
                }
            }else {
                llOrderDescribe.setVisibility(View.GONE);
            }
            // The voucher row shows only when a voucher image URL is present.
            if(!TextUtils.isEmpty(orderDetail.getVoucher())){
                llVoucher.setVisibility(View.VISIBLE);
                ImageLoadUitls.loadImage(ivVoucher, orderDetail.getVoucher());
            }else {
                llVoucher.setVisibility(View.GONE);
            }
            tvDistributionFee.setText(NumberUtils.getRound(orderDetail.getDeliveryMoney()));
        }
    }

    @OnClick({R.id.ll_submit, R.id.ll_user_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_user_phone:
                // Both actions are ignored until the order detail has loaded.
                if(orderDetail!=null){
                    callPhone("拨打电话",orderDetail.getCustomerPhone());
                }
                break;
            case R.id.ll_submit:
                if(orderDetail!=null){
                    // Types 0 and 1 open ServiceActivity and wait for a code under request 1001;
                    // type 2 asks for permissions and takes a photo; any other type does nothing
                    // on click.
                    switch (orderDetail.getType()){
                        case 0:
                        case 1:
                            Intent scanIntent = new Intent(this, ServiceActivity.class);
                            startActivityForResult(scanIntent, 1001);
                            break;
                        case 2:
                            requestPermissPicture();
                            break;
                    }
                }
                break;
        }
    }

    /**
     * 确认送达；imageUrl、verifyCode 仅在非空时提交
     */
    private void confirmArrived(String imageUrl, String verifyCode){
        // The call needs orderDetail for orderType, so it is skipped if the detail has not loaded.
        if(orderDetail==null){
            return;
        }
        Map<String,String> params = new HashMap<>();
        params.put("orderId",orderId);
        // Numbers are turned into strings by concatenation; for example type 1 becomes "1" and a
        // longitude of 0.0 becomes "0.0".
        params.put("orderType",orderDetail.getType()+"");
        params.put("longitude",longitude+"");
        params.put("latitude",latitude+"");
        // Empty values are left out of the map instead of being sent as empty strings; the code
        // path from onActivityResult passes "" for imageUrl, so only verifyCode is sent there.
        if(!TextUtils.isEmpty(imageUrl)){
            params.put("imageUrl",imageUrl);
        }
        if(!TextUtils.isEmpty(verifyCode)){
            params.put("verifyCode",verifyCode);
        }
        // The loading view stays up until confirmArrivedSuccess or confirmArrivedFailed hides it.
        showLoadingView();
        presenter.confirmArrived(params);
    }

    private void uploadSendOffCertificate(String certificate){
        Map<String,String> params = new HashMap<>();
        // This request keys the order id as "id", unlike confirmArrived, which uses "orderId".
        params.put("id",orderId);
        params.put("certificate",certificate);
        showLoadingView();
        presenter.uploadSendOffCertificate(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //确认二次验证码回调
        if(requestCode==1001&&resultCode==RESULT_OK){
            // Request 1001 comes from the submit click for types 0 and 1; only a non-empty "code"
            // extra leads to a confirm call.
            if(data!=null){
                String code = data.getStringExtra("code");
                if(!TextUtils.isEmpty(code)){
                    confirmArrived("",code);
                }
            }
        }
        //照片选择回调
        if(resultCode==RESULT_OK&&requestCode==PictureConfig.REQUEST_CAMERA){
            // Only the first selected item is uploaded, using the Android Q path on SDK Q and
            // later and the plain path on older versions.
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            if(images==null||images.isEmpty()){
                return;
            }else {
                // The subscription goes to addDisposable, and loading is shown in onStart and
                // hidden in both outcomes.
                addDisposable(UploadFileUtils.uploadFile(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q?images.get(0).getAndroidQToPath():images.get(0).getPath()), new BaseObserver<String>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        showLoadingView();
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        hideLoadingView();
                        // The data returned by the upload is passed on as the certificate, so a
                        // second request, with its own loading view, follows the upload.
                        uploadSendOffCertificate(response.getData());
                    }

                    @Override
                    public void onError(int code, String error) {
                        hideLoadingView();
                        showMsg("上传失败:" + error);
                    }
                });
            }
        }
    }


    private void requestPermissPicture() {
        // Storage and camera permissions are requested together; the camera opens only when both
        // are granted, and a denial shows a toast and leaves the order unchanged.
        AndPermission.with(mContext).runtime().permission(Permission.Group.STORAGE,Permission.Group.CAMERA).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                // The image cache directory is cleared before each capture.
                PictureFileUtils.deleteCacheDirFile(RunErrandsOrderInfoActivity.this, PictureMimeType.ofImage());
                PictureSelectorUtils.instance().openCamera(RunErrandsOrderInfoActivity.this);
            }
        }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                RxToast.showToast(R.string.stroge_camera_permiss_ask);
            }
        }).start();
    }

    @Override
    public void getOrderDetailSuccess(BaseResponse<RunIngOrderDetail> response) {
        hideLoadingView();
        // Replaces any earlier detail, so a repeat fetch triggered by another initLocation call
        // rerenders with fresh data.
        orderDetail = response.getData();
        updateData();
    }

    @Override
    public void getOrderDetailFailed(int code, String msg) {
        hideLoadingView();
        showMsg(msg);
    }

    @Override
    public void confirmArrivedSuccess() {
        hideLoadingView();
        // The flag is set before updateData so the rerender picks the delivered layout, and the
        // event is posted afterward.
        isFinished = true;
        updateData();
        EventBus.getDefault().post(new EventArrivedInDetailMsg());
    }

    @Override
    public void confirmArrivedFailed(int code, String msg) {
        hideLoadingView();
        showMsg(msg);
    }

    @Override
    public void uploadSendOffCertificateSuccess() {
        hideLoadingView();
        // Mirrors confirmArrivedSuccess: the photo upload path ends in the same finished state and
        // event.
        isFinished = true;
        updateData();
        EventBus.getDefault().post(new EventArrivedInDetailMsg());
    }

    @Override
    public void uploadSendOffCertificateFailed(int code, String msg) {
        hideLoadingView();
        showMsg(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the same listener instance added in initdata, so MainActivity stops calling
        // into this screen after it is destroyed.
        MainActivity.instance.removeLocationListener(listener);
        if(presenter!=null){
            presenter.detachView();
        }
    }

    /**
     * Both callbacks store the coordinates. Only initLocation also shows loading and requests the
     * order with those coordinates, while updateLocation just keeps them current for a later
     * confirmArrived.
     */
    private MainActivity.MainLocationChangeListener listener = new MainActivity.MainLocationChangeListener() {
        @Override
        public void initLocation(double lat, double lng) {
            latitude = lat;
            longitude = lng;
            showLoadingView();
            Map<String,String> params = new HashMap<>();
            params.put("longitude",""+longitude);
            params.put("latitude",""+latitude);
            presenter.getOrderInfo(orderId,params);
        }

        @Override
        public void updateLocation(double lat, double lng) {
            latitude = lat;
            longitude = lng;
        }
    };

}
