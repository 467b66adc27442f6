/*
 * Abstract fragment base whose subclasses supply a layout id through setContent, and onCreateView
 * inflates that layout without attaching it to the container. It provides login, navigation, toast
 * and dial helpers. It tracks RxJava subscriptions in a CompositeDisposable that is disposed and
 * discarded whenever the view is destroyed.
 */
package com.pridelia.smartqs.base.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pridelia.smartqs.core.ui.mine.LoginActivity;
import com.pridelia.smartqs.customeview.CommonDialog;
import com.pridelia.smartqs.http.BaseObserver;
import com.pridelia.smartqs.http.base.User;
import com.pridelia.smartqs.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseFragment extends Fragment {
    public CompositeDisposable compositeDisposable;//处理请求
    protected Context mContext;

    @Override
    public void onStart() {
        super.onStart();
        // mContext stays null until onStart, so code running earlier, such as in onCreateView,
        // cannot rely on it.
        mContext = getContext();
    }

    public abstract int setContent();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(setContent(), container, false);
    }

    /*跳转*/
    protected void toActivity(Class<? extends Activity> toActivityCls) {
        startActivity(new Intent(getActivity(), toActivityCls));
    }

    public boolean isLogin() {
        return User.getUserInstance().isLogin();
    }

    /**
     * When logged out, this returns false immediately after opening LoginActivity, since the login
     * screen completes later.
     */
    public boolean toLogin() {
        if (!isLogin()) {
            toActivity(LoginActivity.class);
        }
        return isLogin();
    }

    /*Toast提示*/
    protected void showMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShortSafe(msg);
        }
    }

    /*拨打电话*/
    protected void callPhone(String name, String phone) {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitle(name);
        commonDialog.setContent("联系电话:" + phone);
        commonDialog.setConfirm("是");
        commonDialog.setCancel("否");
        commonDialog.setOnConfirmClickListener(() -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))));
        // The child fragment manager ties the dialog to this fragment rather than to the host
        // activity.
        commonDialog.show(getChildFragmentManager(), "CommonDialog");
    }

    /*添加管理对象*/
    protected void addDisposable(Observable<?> observable, BaseObserver observer) {
        // Recreated here after onDestroyView nulls it, so requests added for a new view are
        // tracked again.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(observable.subscribeWith(observer));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /*销毁请求*/
    @Override
    public void onDestroyView() {
        // Requests are disposed with the view, not with the fragment. A disposed
        // CompositeDisposable rejects later additions, so it is dropped and requests added after
        // the view is recreated get a new one.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
        super.onDestroyView();
    }
}
