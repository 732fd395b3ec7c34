/*
 * Holds the view and context passed to attachView and collects the subscriptions subclasses
 * register through addSubscription, so detachView can dispose of them together.
 */
package com.talrivel.zhuoyue.base;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * MVP中Presenter层的基类, V为协议中的View
 */
public class BasePresenter<V> {

    protected V mView;
    protected Context context;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void attachView(V view, Context context) {
        this.mView = view;
        this.context = context;
    }

    protected void addSubscription(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /**
     * 界面销毁时取消所有未完成的请求
     */
    public void detachView() {
        // clear, unlike dispose, leaves the container usable for later subscriptions; mView stays
        // set.
        compositeDisposable.clear();
    }
}
