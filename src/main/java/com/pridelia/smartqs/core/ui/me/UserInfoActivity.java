/*
 * Shows the signed-in user's account details and lets the user change the avatar and nickname,
 * bind WeChat or Alipay, and log out. Clicks go through onViewClicked. An avatar comes back from
 * the picture selector in onActivityResult, is uploaded, and its returned path goes to
 * changeUserInfo. A new nickname comes back from EditNicknameActivity under request code 1001. The
 * presenter answers through the IUserInfoActivityView callbacks, which write into the shared User
 * singleton, save it with putUser and refresh the bound views. The presenter is created in
 * onCreate and detached in onDestroy, and every call to it happens between those two points.
 */
package com.pridelia.smartqs.core.ui.me;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.pridelia.customeview.zqdialog.alterview.ZQAlertView;
import com.pridelia.customeview.zqdialog.impl.OnOkListener;
import com.pridelia.smartqs.R;
import com.pridelia.smartqs.alipay.AuthResult;
import com.pridelia.smartqs.base.ui.BaseActivity;
import com.pridelia.smartqs.core.IView.IUserInfoActivityView;
import com.pridelia.smartqs.core.presenter.UserInfoActivityPresenter;
import com.pridelia.smartqs.core.ui.mine.LoginActivity;
import com.pridelia.smartqs.customeview.SelectPictureDailog;
import com.pridelia.smartqs.event.EventUserInfoChange;
import com.pridelia.smartqs.http.BaseObserver;
import com.pridelia.smartqs.http.UploadFileUtils;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.base.User;
import com.pridelia.smartqs.http.utils.LogUtils;
import com.pridelia.smartqs.utils.ImageLoadUitls;
import com.pridelia.smartqs.utils.PictureSelectorUtils;
import com.pridelia.smartqs.utils.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.view.RxToast;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UserInfoActivity extends BaseActivity implements IUserInfoActivityView {
    @BindView(R.id.civ_photo)
    CircleImageView civPhoto;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    /**
     * Bound to the R.id.tv_id_card view, but loadUserInfo fills it with the user's phone number.
     */
    @BindView(R.id.tv_id_card)
    TextView tvPhone;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_student_number)
    TextView tvStudentNumber;
    @BindView(R.id.tv_binding_wx)
    TextView tvBindingWx;
    @BindView(R.id.tv_binding_ali)
    TextView tvBindingAli;
    /**
     * Set up in onCreate. It is never read elsewhere in this class.
     */
    private IWXAPI api;

    private UserInfoActivityPresenter presenter;

    private UMShareAPI mShareAPI = null;
    /**
     * Fixed to WeChat in onCreate. It is passed to authorization when the WeChat binding row is
     * clicked.
     */
    private SHARE_MEDIA platform = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);

        // Both calls must get the same app id string, because registerApp ties this API object to
        // that id.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        mShareAPI = UMShareAPI.get(this);
        platform = SHARE_MEDIA.WEIXIN;


        // On a fresh activity the field is always null here, so a new presenter is built around
        // this view. The else branch only reattaches an existing presenter.
        if (presenter == null) {
            presenter = new UserInfoActivityPresenter(this);
        } else {
            presenter.attachView(this);
        }

        // Order matters: ButterKnife.bind above must run first, because loadUserInfo writes into
        // the bound view fields.
        initViews();

        loadUserInfo();
    }

    private void initViews() {
        setTitle("我的账号");
    }

    @Override
    public void onInitError(Throwable error) {

    }

    /**
     * Handles five view ids. The two binding rows do nothing once their flag in User is set, so an
     * account can't be re-bound from this screen.
     */
    @OnClick({R.id.civ_photo, R.id.tv_nick_name, R.id.tv_logout, R.id.tv_binding_wx, R.id.tv_binding_ali})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civ_photo:
                // Both dialog choices ask for permissions first. The chosen image arrives later in
                // onActivityResult.
                new SelectPictureDailog()
                        .setOnCameraClickListener(new SelectPictureDailog.OnCameraClickListener() {
                            @Override
                            public void onCameraClick() {
                                requestPermissCamera();
                            }

                            @Override
                            public void onPictureClick() {
                                requestPermissPicture();
                            }
                        })
                        .show(getSupportFragmentManager(), "SelectPictureDailog");
                break;
            case R.id.tv_nick_name:
                // Request code 1001 must match the check in onActivityResult. The current username
                // is passed so the editor can show it.
                EditNicknameActivity.start(UserInfoActivity.this, User.getUserInstance().getUsername(), 1001);
                break;
            case R.id.tv_binding_wx:
                if (!User.getUserInstance().isBindWeixin()) {
                    authorization(platform);
                }
                break;
            case R.id.tv_binding_ali:
                if (!User.getUserInstance().isBindAlipay()) {
                    // The Alipay flow starts on the server. The presenter fetches an auth info
                    // string and hands it to alipayGenerateSuccess, which runs authV2.
                    presenter.alipayGenerate();
                }

                break;
            case R.id.tv_logout:
                logout();
                break;

        }
    }

    /**
     * Asks for the storage and camera groups at runtime. On grant it clears the image cache and
     * opens the camera; on denial it only shows a toast. onActivityResult handles the result under
     * PictureConfig.REQUEST_CAMERA.
     */
    private void requestPermissCamera() {
        AndPermission.with(mContext).runtime().permission(Permission.Group.STORAGE, Permission.Group.CAMERA).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                PictureFileUtils.deleteCacheDirFile(UserInfoActivity.this, PictureMimeType.ofImage());
                PictureSelectorUtils.instance().openCamera(UserInfoActivity.this);
            }
        }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                RxToast.showToast(R.string.stroge_camera_permiss_ask);
            }
        }).start();
    }

    /**
     * Asks for the same storage and camera groups as requestPermissCamera, then opens the gallery
     * with no camera entry. onActivityResult handles the result under
     * PictureConfig.CHOOSE_REQUEST.
     */
    private void requestPermissPicture() {
        AndPermission.with(mContext).runtime().permission(Permission.Group.STORAGE, Permission.Group.CAMERA).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                PictureFileUtils.deleteCacheDirFile(UserInfoActivity.this, PictureMimeType.ofImage());
                PictureSelectorUtils.instance().openGalleryWithoutCamera(UserInfoActivity.this);
            }
        }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                RxToast.showToast(R.string.stroge_camera_permiss_ask);
            }
        }).start();
    }


    /**
     * Does nothing unless isLogin() is true, so a logged-out user sees the layout's default text.
     * Each binding row gets one text and color when bound and another when unbound.
     * bindWeChatSuccess and bindAlipaySuccess reuse the bound pair.
     */
    private void loadUserInfo() {
        if (isLogin()) {
            ImageLoadUitls.loadHeaderImage(civPhoto, User.getUserInstance().getAvatar());
            tvNickName.setText(User.getUserInstance().getUsername());
            tvPhone.setText(User.getUserInstance().getPhone());
            tvSchool.setText(User.getUserInstance().getSchoolName());
            tvStudentNumber.setText(User.getUserInstance().getCampusId());
            if (User.getUserInstance().isBindWeixin()) {
                tvBindingWx.setText("已绑定");
                tvBindingWx.setTextColor(getResources().getColor(R.color.colora6aaae));
            } else {
                tvBindingWx.setText("未绑定");
                tvBindingWx.setTextColor(getResources().getColor(R.color.color2ba3ff));
            }
            if (User.getUserInstance().isBindAlipay()){
                tvBindingAli.setText("已绑定");
                tvBindingAli.setTextColor(getResources().getColor(R.color.colora6aaae));
            }else {
                tvBindingAli.setText("未绑定");
                tvBindingAli.setTextColor(getResources().getColor(R.color.color2ba3ff));
            }
        }
    }

    /**
     * Nothing is sent until the user confirms. The loading view shown here is hidden by
     * loginOutSuccess or loginOutFailed.
     */
    private void logout() {
        new ZQAlertView(mContext)
                .setText("确定退出？")
                .setOkListener(new OnOkListener() {
                    @Override
                    public void onOk() {
                        showLoadingView();
                        presenter.loginOut();
                    }
                })
                .show();
    }

    /**
     * Values waiting for the server to confirm. changeInfoSuccess copies them into User and then
     * clears them; changeInfoFailed clears them unsaved.
     */
    private String headerimg;
    private String userName;


    /**
     * Only non-empty values go into the request, under the keys "nickname" and "portrait". Each
     * value is also kept as pending for changeInfoSuccess. Example: changeUserInfo("", url) sends
     * {portrait=url}, sets headerimg to url and leaves userName unchanged. If both values are
     * empty, the method returns and no request is made.
     */
    private void changeUserInfo(String userName, String avatar) {
        if (TextUtils.isEmpty(userName) && TextUtils.isEmpty(avatar)) return;
        Map<String, String> infoMap = new HashMap<>();

        if (!TextUtils.isEmpty(userName)) {
            this.userName = userName;
            infoMap.put("nickname", userName);

        }
        if (!TextUtils.isEmpty(avatar)) {
            this.headerimg = avatar;
            infoMap.put("portrait", avatar);
        }

        if (!infoMap.isEmpty()) {
            showLoadingView();
            presenter.changeUserInfo(infoMap);
        }
    }


    /**
     * The three branches are independent and each one needs RESULT_OK. A cancelled picker or
     * editor changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the first selected item is uploaded. On Android Q and later the path comes from
        // getAndroidQToPath, and on older versions from getPath. addDisposable hands the upload's
        // subscription to the base activity.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.REQUEST_CAMERA) {
            List<LocalMedia> mImageList = PictureSelector.obtainMultipleResult(data);
            if (mImageList == null || mImageList.isEmpty()) return;
            addDisposable(UploadFileUtils.uploadFile(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? mImageList.get(0).getAndroidQToPath() : mImageList.get(0).getPath()), new BaseObserver<String>() {
                @Override
                protected void onStart() {
                    super.onStart();
                    showLoadingView();
                }

                @Override
                public void onSuccess(BaseResponse<String> response) {
                    hideLoadingView();
                    LogUtils.e("上传成功");
                    if (!TextUtils.isEmpty(response.getData())) {
                        changeUserInfo("", response.getData());
                    } else {
                        showMsg("返回路径为空");
                    }

                }

                @Override
                public void onError(int code, String message) {
                    hideLoadingView();
                    showMsg("上传失败：" + message);
                    LogUtils.e("上传失败：" + message);
                }
            });
        }

        // The gallery result follows the same steps as the camera branch above, from the first
        // selected item to the upload to changeUserInfo.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> mImageList = PictureSelector.obtainMultipleResult(data);
            if (mImageList == null || mImageList.isEmpty()) return;
            addDisposable(UploadFileUtils.uploadFile(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? mImageList.get(0).getAndroidQToPath() : mImageList.get(0).getPath()), new BaseObserver<String>() {
                @Override
                protected void onStart() {
                    super.onStart();
                    showLoadingView();
                }

                @Override
                public void onSuccess(BaseResponse<String> response) {
                    hideLoadingView();
                    LogUtils.e("上传成功");
                    if (!TextUtils.isEmpty(response.getData())) {
                        changeUserInfo("", response.getData());
                    } else {
                        showMsg("返回路径为空");
                    }

                }

                @Override
                public void onError(int code, String message) {
                    hideLoadingView();
                    showMsg("上传失败：" + message);
                    LogUtils.e("上传失败：" + message);
                }
            });
        }

        // The nickname is read from the "name" extra. It is skipped when empty or equal to the
        // current username, so an unchanged name sends no request. The null check on data guards
        // getStringExtra.
        if (resultCode == RESULT_OK && requestCode == 1001 && data != null) {
            String nickname = data.getStringExtra("name");
            if (!TextUtils.isEmpty(nickname) && !nickname.equals(User.getUserInstance().getUsername())) {
                changeUserInfo(nickname, "");
            }
        }

    }


    /**
     * 授权。如果授权成功，则获取用户信息
     */
    private void authorization(SHARE_MEDIA platform) {
        // Asks UMShareAPI for the platform's user info. On completion the whole result map goes to
        // presenter.bindWeChat, whose outcome comes back through bindWeChatSuccess or
        // bindWeChatFailed. Errors and cancels only show a toast.
        UMShareAPI.get(this).getPlatformInfo(UserInfoActivity.this, platform,
                new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String,
                            String> data) {
                        LogUtils.e(data.get("openid"));
                        LogUtils.e(data.get("iconurl"));
                        presenter.bindWeChat(data);
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                        ToastUtils.showShortSafe("授权失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {
                        ToastUtils.showShortSafe("授权取消");
                    }
                });
    }

    @Override
    public void loginOutSuccess() {
        hideLoadingView();
        User.getUserInstance().logoutUser();
        RxActivityTool.skipActivityAndFinishAll(mContext, LoginActivity.class);
        overridePendingTransition(0, 0);
    }

    @Override
    public void loginOutFailed(int code, String msg) {
        hideLoadingView();
        showMsg(msg);
        User.getUserInstance().logoutUser();
        RxActivityTool.skipActivityAndFinishAll(mContext, LoginActivity.class);
        overridePendingTransition(0, 0);
    }

    @Override
    public void changeInfoSuccess() {
        hideLoadingView();
        if (!TextUtils.isEmpty(headerimg)) {
            User.getUserInstance().setAvatar(headerimg);
            User.getUserInstance().putUser();
            ImageLoadUitls.loadHeaderImage(civPhoto, User.getUserInstance().getAvatar());
            headerimg = null;
        }
        if (!TextUtils.isEmpty(userName)) {
            User.getUserInstance().setUsername(userName);
            User.getUserInstance().putUser();
            tvNickName.setText(User.getUserInstance().getUsername());
            userName = null;
        }
        showMsg("修改成功");
        EventBus.getDefault().post(new EventUserInfoChange());
    }

    @Override
    public void changeInfoFailed(int code, String msg) {
        hideLoadingView();
        headerimg = null;
        userName = null;
        showMsg("修改失败：" + msg);
    }

    @Override
    public void bindWeChatSuccess() {
        User.getUserInstance().setBindWeixin(true);
        User.getUserInstance().putUser();
        tvBindingWx.setText("已绑定");
        tvBindingWx.setTextColor(getResources().getColor(R.color.colora6aaae));
    }

    @Override
    public void bindWeChatFailed(int code, String msg) {
        showMsg(msg);
    }

    @Override
    public void alipayGenerateSuccess(String option) {
        LogUtils.e("绑定数据：" + option);
        authV2(option);

    }

    @Override
    public void alipayGenerateFailed(int code, String msg) {
        ToastUtils.showShortSafe(msg);
    }

    @Override
    public void bindAlipaySuccess() {
        User.getUserInstance().setBindAlipay(true);
        User.getUserInstance().putUser();
        tvBindingAli.setText("已绑定");
        tvBindingAli.setTextColor(getResources().getColor(R.color.colora6aaae));
    }

    @Override
    public void bindAlipayFailed(int code, String msg) {
        showMsg(msg);
    }


    /**
     * Built with the no-argument constructor, so it delivers on the looper of the thread that
     * creates the activity. It is the return path for results from authV2's worker thread. Any
     * message code other than SDK_AUTH_FLAG is ignored.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // resultStatus 为“9000”且 result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 把 auth_code 交给服务器完成绑定
                        presenter.bindAlipay(authResult.getAuthCode());

                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.showShortSafe("授权失败请联系管理员");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Message code shared by authV2, which sends it, and mHandler, which matches on it.
     */
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * 支付宝账户授权业务
     */

    public void authV2(final String authInfo) {

        // Calls AuthTask.authV2 with the server's auth info and blocks until the Alipay flow ends.
        // That is why the call runs off the activity's thread.
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(UserInfoActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                // Posting to mHandler moves the result, and so presenter.bindAlipay, back onto the
                // handler's thread.
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中发起授权，结果经 mHandler 回到主线程
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }


    @Override
    public void onDestroy() {
        // Detaches the view from the presenter created in onCreate, after the base class has run
        // its own teardown.
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
