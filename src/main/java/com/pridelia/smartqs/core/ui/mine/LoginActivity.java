/*
 * Runs the phone-number login screen. The user requests an SMS code, the presenter sends it and
 * returns a code ID, and then the phone number, code and that ID are submitted for login. The
 * ILoginActivityView callbacks chain the flow: loginSuccess stores the user and asks for user
 * info, and that success merges the stored tokens into the new profile, tags the push device by
 * campus and opens MainActivity. A main-looper Handler drives a 60-second resend countdown on the
 * code button, and a layout listener lifts the form above the soft keyboard.
 */
package com.pridelia.smartqs.core.ui.mine;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.customeview.widgets.XEditText;
import com.pridelia.smartqs.R;
import com.pridelia.smartqs.base.ui.BaseActivity;
import com.pridelia.smartqs.core.IView.ILoginActivityView;
import com.pridelia.smartqs.core.presenter.LoginActivityPresenter;
import com.pridelia.smartqs.core.ui.MainActivity;
import com.pridelia.smartqs.core.ui.WebToolsActivity;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.base.User;
import com.pridelia.smartqs.http.utils.LogUtils;
import com.pridelia.smartqs.utils.SimpleTextWatcher;
import com.pridelia.smartqs.utils.TextViewUtils;
import com.pridelia.smartqs.utils.ToastUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxKeyboardTool;
import com.vondear.rxtool.RxRegTool;
import com.vondear.rxtool.view.RxToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//登录页面
public class LoginActivity extends BaseActivity implements ILoginActivityView {

    @BindView(R.id.et_phone)
    XEditText etPhone;
    @BindView(R.id.et_auth_code)
    XEditText etAuthCode;
    @BindView(R.id.btn_get_auth_code)
    TextView btnGetAuthCode;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;
    /**
     * Seconds left in the resend countdown. It is reset to 60 on each code request and lowered by
     * one per handler message.
     */
    private int times = 60;
    private LoginActivityPresenter presenter;
    /**
     * ID returned when a code is sent. Login is blocked until it is set, and it is sent as "uid"
     * with the login request.
     */
    private String codeId;
    public static boolean IS_SHOW = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // The handler must exist before any code request, because getCodeSuccess posts to it.
        // Using the main looper makes handleMessage run on the UI thread, where it may change the
        // button.
        mHandler = new MyHandler(getMainLooper());
        // On a fresh instance presenter is null, so a new one is created with this activity as its
        // view; otherwise the existing one is reattached.
        if (presenter == null) {
            presenter = new LoginActivityPresenter(this);
        } else {
            presenter.attachView(this);
        }

        initViews();
        initEvent();
    }

    @OnClick({R.id.btn_get_auth_code, R.id.btn_login, R.id.btn_register, R.id.btn_xieyi1, R.id.btn_xieyi2, R.id.btn_xieyi3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_auth_code://获取验证码
                // The button is disabled before validation so repeated taps cannot send again.
                // Each early return in getAuthCode and getCodesFailed re-enables it; otherwise the
                // countdown does when it reaches 0.
                btnGetAuthCode.setEnabled(false);
                times = 60;
                getAuthCode();
                break;
            case R.id.btn_login://登录
                loginSubmit();
                break;
            case R.id.btn_register://注册
                startActivity(new Intent(this, RegisterActivity.class));
                break;

            case R.id.btn_xieyi1://用户协议
                WebToolsActivity.startWebActivity(this, "用户协议", "http://agreement.example/#/qishouAgreement");
                break;
            case R.id.btn_xieyi2://隐私协议
                WebToolsActivity.startWebActivity(this, "隐私协议", "http://agreement.example/#/qishouAgreement");
                break;
        }
    }

    private void initViews() {
        //设置安卓系统状态栏为亮色
        setStatusBarLightMode(true);
        //隐藏软件盘
        RxKeyboardTool.hideSoftInput(this);
        // keyHeight is a third of the screen height; for example, 1920 px gives 640 px. Only a
        // layout shrink or growth larger than that counts as the keyboard opening or closing.
        screenHeight = this.getResources().getDisplayMetrics().heightPixels;
        keyHeight = screenHeight / 3;
    }

    //登录提交
    private void loginSubmit() {
        if (TextUtils.isEmpty(etPhone.getText())) {
            ToastUtils.showShortSafe("请输入手机号");
            return;
        }
        if (!RxRegTool.isMobileSimple(etPhone.getText().toString())) {
            ToastUtils.showShortSafe("请输入正确的手机号");
            return;
        }
        // codeId is only set by getCodeSuccess, so login is blocked until a code has been sent
        // during the life of this activity.
        if (TextUtils.isEmpty(codeId)) {
            showMsg("请获取验证码");
            return;
        }
        if (TextUtils.isEmpty(etAuthCode.getText())) {
            ToastUtils.showShortSafe("请输入验证码");
            return;
        }
        if (!cbCheckAll.isChecked()) {
            showMsg("请阅读并勾选下方协议");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("username", etPhone.getText().toString().trim());
        map.put("code", etAuthCode.getText().toString().trim());
        map.put("uid", codeId);
        map.put("password", "");
        // The loading view stays up until loginFailed, getUserInfoSuccess or getUserInfoFailed
        // hides it. loginSuccess leaves it showing while user info loads.
        showLoadingView();
        presenter.loginByTel(map);
    }

    //获取验证码
    private void getAuthCode() {
        if (TextViewUtils.isEmpty(etPhone)) {
            RxToast.showToastShort("请输入手机号");
            btnGetAuthCode.setEnabled(true);
            return;
        }
        if (!RxRegTool.isMobileSimple(TextViewUtils.getText(etPhone))) {
            RxToast.showToastShort("请输入正确的手机号");
            btnGetAuthCode.setEnabled(true);
            return;
        }
        showLoadingView();
        Map<String, String> map = new HashMap<>();
        map.put("phoneNumber", etPhone.getText().toString().trim());
        map.put("type", "1");

        presenter.getCode(map);
    }

    private int screenHeight = 0;//屏幕高度
    private int keyHeight = 0; //软件盘弹起后所占高度阀值
    private float scale = 0.6F;
    private int height = 0;

    private void initEvent() {
        // Any touch on the scroll view hides the keyboard. Returning true consumes the event, so
        // the ScrollView's own touch handling does not run.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                RxKeyboardTool.hideSoftInput(((Activity) mContext));
                return true;
            }
        });
        //底部输入框上移动画效果
        scrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A zero bottom on either side is ignored. When the bottom moves up by more than
                // keyHeight (keyboard shown), content shifts up by how far its bottom now extends
                // past the new bottom over 300 ms. For example, a content bottom of 1800 and a new
                // bottom of 1100 give a translation of -700.
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
                    int height = content.getBottom() - bottom;
                    if (height > 0) {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(content, "translationY", 0.0f, -height);
                        animator.setDuration(300);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.start();
                    }
                } else if (oldBottom != 0 && bottom != 0 && ((bottom - oldBottom) > keyHeight)) {
                    if (content.getBottom() - oldBottom > 0) {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(content, "translationY", content.getTranslationY(), 0);
                        animator.setDuration(300);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.start();
                    }
                }
            }
        });


        // Both watchers apply the same rule, so btnLogin is selected only while both fields have
        // text, whichever field changed last. This only changes how the button looks; loginSubmit
        // still runs its own checks.
        etPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if ((!TextUtils.isEmpty(TextViewUtils.getText(etPhone))) && (!TextUtils.isEmpty(TextViewUtils.getText(etAuthCode)))) {
                    btnLogin.setSelected(true);
                } else {
                    btnLogin.setSelected(false);
                }
            }
        });
        etAuthCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if ((!TextUtils.isEmpty(TextViewUtils.getText(etPhone))) && (!TextUtils.isEmpty(TextViewUtils.getText(etAuthCode)))) {
                    btnLogin.setSelected(true);
                } else {
                    btnLogin.setSelected(false);
                }
            }
        });
    }

    @Override
    public void getCodeSuccess(BaseResponse<String> response) {
        hideLoadingView();
        showMsg("验证码已发送，请注意查收");
        // Stores the code ID that loginSubmit needs, shows the first countdown value ("60 S") and
        // schedules the first tick one second later.
        codeId = response.getObj();
        btnGetAuthCode.setText(String.format("%d S", times));
        mHandler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    public void getCodesFailed(int errorCode, String msg) {
        btnGetAuthCode.setEnabled(true);
        btnGetAuthCode.setText("发送验证码");
        hideLoadingView();
        showMsg(msg);
    }

    /**
     * Stores the login result in the User singleton. getUserInfoSuccess later reads its token,
     * refresh token and expiry back from there.
     */
    @Override
    public void loginSuccess(BaseResponse<User> response) {
        User.getUserInstance().setUser(response.getObj());
        presenter.getUserInfo();
    }

    @Override
    public void loginFailed(int errorCode, String msg) {
        hideLoadingView();
        showMsg(msg);
    }


    @Override
    public void getUserInfoSuccess(BaseResponse<User> response) {
        hideLoadingView();
        // Token, refresh token and expiry are copied from the stored login result into the fetched
        // profile before it replaces the stored user, so the replacement keeps them. Login time is
        // set to now.
        response.getObj().setToken(User.getUserInstance().getToken());
        response.getObj().setRefreshToken(User.getUserInstance().getRefreshToken());
        response.getObj().setExpiresIn(User.getUserInstance().getExpiresIn());
        response.getObj().setLoginTime(System.currentTimeMillis());
        User.getUserInstance().setUser(response.getObj());
        User.getUserInstance().setBindWeixin(response.getData().isBindWeixin());
        User.getUserInstance().setBindAlipay(response.getData().isBindAlipay());

        // Tags the push device by campus ID before leaving the screen. The tag changes finish
        // later in their own callbacks.
        registerUmTag(response.getData().getCampusId());

        RxActivityTool.skipActivityAndFinish(this, MainActivity.class);
    }

    @Override
    public void getUserInfoFailed(int errorCode, String msg) {
        // A failed profile fetch logs out the user that loginSuccess stored, so a half-finished
        // login is not kept.
        User.getUserInstance().logoutUser();
        hideLoadingView();
        showMsg(msg);
    }


    private MyHandler mHandler;

    class MyHandler extends Handler {
        public MyHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick lowers times once. Starting from 60, the button shows "59 S" down to "1
            // S", and the tick that reaches 0 restores the text and enables the button, about 60
            // seconds after the code was sent.
            times--;
            if (times > 0) {
                btnGetAuthCode.setText(String.format("%d S", times));
                mHandler.sendEmptyMessageDelayed(1, 1000);
            } else {
                btnGetAuthCode.setEnabled(true);
                btnGetAuthCode.setText("发送验证码");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removes pending countdown ticks so none of them runs after the activity is
            // destroyed, then detaches the presenter from this view.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onInitError(Throwable error) {

    }


    /**
     * Leaves the device with only the tag for this campus. It reads the current tags, deletes
     * every other tag with one call per tag, and adds the campus tag if it is missing; with no
     * tags at all it only adds. For example, tags [horseman_3, x] for campus 5 delete both and add
     * horseman_5.
     */
    private void registerUmTag(String schoolId) {
        String umTag = "horseman_" + schoolId;
        TagManager manager = PushAgent.getInstance(this).getTagManager();
        manager.getTags(new TagManager.TagListCallBack() {
            @Override
            public void onMessage(boolean b, List<String> list) {
                if (list != null && !list.isEmpty()) {
                    for (String tag : list) {
                        if (!tag.equals(umTag)) {
                            manager.deleteTags(new TagManager.TCallBack() {
                                @Override
                                public void onMessage(boolean b, ITagManager.Result result) {
                                    LogUtils.e("删除标签-->" + b + " --->" + result.toString());
                                }
                            }, tag);
                        }
                    }
                    if (!list.contains(umTag)) {
                        manager.addTags((boolean b1, ITagManager.Result result) -> LogUtils.e("添加标签-->" + b1 + " --->" + umTag), umTag);
                    }
                } else {
                    manager.addTags((boolean b1, ITagManager.Result result) -> LogUtils.e("添加标签-->" + b1 + " --->" + umTag), umTag);
                }
            }
        });
    }
}
