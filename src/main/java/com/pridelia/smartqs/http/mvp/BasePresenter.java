/*
 * Base presenter that holds a screen view between attachView and detachView and collects request
 * subscriptions, so detachView can cancel them together.
 */
package com.pridelia.smartqs.http.mvp;

import com.pridelia.smartqs.http.BaseObserver;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 所有Presenter的基类。请求由model切换到io线程、回调在主线程，这里只负责订阅和取消。
 */
public class BasePresenter<V extends IMvpBaseView> {
    private V mvpView;
    private CompositeDisposable compositeDisposable;//管理请求

    public void attachView(V view) {
        this.mvpView = view;
    }

    /*解绑View并取消未完成的请求*/
    public void detachView() {
        this.mvpView = null;
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            // Nulling the disposed container matters: a disposed CompositeDisposable also disposes
            // anything added later, so addDisposable must build a new one after a detach.
            compositeDisposable = null;
        }
    }

    public V getMvpView() {
        return mvpView;
    }

    /*添加管理对象*/
    protected void addDisposable(Observable<?> observable, BaseObserver observer) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(observable.subscribeWith(observer));
    }
}
