/*
 * Callbacks a presenter uses to deliver a result entity or error text and to switch the screen
 * between loading, content, empty and error states.
 */
package com.talrivel.zhuoyue.base;

/**
 * MVP中View层的基础接口, E为请求成功时返回的实体
 */
public interface BaseViewI<E> {

    void showDataSuccess(E data);

    void showDataError(String msg);

    void applyResult();

    void setAdapter();

    void showLoadingView();

    void showContentView();

    void showEmptyView(String msg);

    void showRetryView();

    void showNetErrorView();

    void showCommentEmptyView();
}
