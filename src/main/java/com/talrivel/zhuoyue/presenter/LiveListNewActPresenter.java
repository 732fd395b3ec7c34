/*
 * Fetches a paged, filtered list of live courses and the vocation category data used for
 * filtering. Each reply is mapped onto the view's empty, content, error or retry state. Both
 * methods build a signed parameter map through the static ParameterUtils before calling the model,
 * and both pass the subscription to addSubscription. The first page and later pages are told apart
 * by the page number in the server's reply, not by the number that was requested.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.LiveListNewActContract;
import com.talrivel.zhuoyue.entity.VocationNewEntity;
import com.talrivel.zhuoyue.model.LiveListNewActModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.NetWorkUtils;
import com.talrivel.zhuoyue.util.ParameterUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class LiveListNewActPresenter extends BasePresenter<LiveListNewActContract.View> implements LiveListNewActContract.Presenter {
    private LiveListNewActModel model;
    private Context mContext;

    public LiveListNewActPresenter(Context context) {
        this.mContext = context;
        model = new LiveListNewActModel();
    }

    @Override
    public void getLiveCourseList(String twoSubjectId, String keyCode, int openType, int startPagNum) {
        // The signature is computed over the keys put here. Each value must therefore match the
        // argument passed to the model for the same field (subjectIds/twoSubjectId,
        // courseName/keyCode, orderType/openType, currentPage/startPagNum), or the values signed
        // would differ from the values sent.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("subjectIds", twoSubjectId);
        ParameterUtils.putParams("courseName", keyCode);
        ParameterUtils.putParams("orderType", openType + "");
        ParameterUtils.putParams("currentPage", startPagNum + "");
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        model.getLiveCourseListData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP),
                startPagNum, twoSubjectId, keyCode, openType);
        addSubscription(model.getLiveCourseListData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP),
                startPagNum, twoSubjectId, keyCode, openType)
                .subscribe(entity -> {
                    // A success flag with a null entity is handled like a failure and shows the
                    // server's message through showDataError.
                    if (entity.isSuccess() && entity.getEntity() != null) {
                        // On page 1, an empty list means no course matches and the empty view is
                        // shown. On any later page, an empty list only means the end has been
                        // reached, so the "no more courses" text is shown and the existing content
                        // stays visible. For example, currentPage 3 returning an empty list leads
                        // to showDataError and then showContentView.
                        if (entity.getEntity().getPageNum() == 1) {
                            if (entity.getEntity().getList().isEmpty()) {
                                mView.showEmptyView("没有相应的课程,请稍后再来");
                            } else {
                                mView.showContentView();
                                mView.showDataSuccess(entity);
                            }
                        } else {
                            if (entity.getEntity().getList().isEmpty()) {
                                mView.showDataError("没有更多课程");
                                mView.showContentView();
                            } else {
                                mView.showContentView();
                                mView.showDataSuccess(entity);
                            }
                        }
                    } else {
                        mView.showDataError(entity.getMessage());
                    }
                }, throwable -> {
                    Log.e("qqqqqqqqq", "获取直播课程列表异常" + throwable.getMessage());
                    // Any error raised by the request moves the view to its retry state instead of
                    // showing a message.
                    mView.showRetryView();
                }));
    }

    @Override
    public void getVocationData() {
        ParameterUtils.resetParams();
        // The category request has no fields of its own, so only what ParameterUtils sets up after
        // noParams is signed. The timestamp is read from that same map.
        ParameterUtils.noParams();
        TreeMap<String, String> params111 = ParameterUtils.getParamsMap();
        addSubscription(
                model.getVocationData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params111), params111.get(Constant.TIME_STAMP))
                        .subscribe(new Consumer<VocationNewEntity>() {
                            @Override
                            public void accept(VocationNewEntity entity) throws Exception {
                                if (entity.getSuccess()) {
                                    mView.showVocationData(entity);
                                } else {
                                    mView.showDataError(entity.getMessage());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.e("zqerror", "直播列表获取课程列表---分类数据异常:" + throwable.getMessage());
                                // On error, the connectivity message is shown only when
                                // NetWorkUtils reports no network. Otherwise the content view is
                                // shown and the category error is only logged.
                                if (!NetWorkUtils.isNetConnected(mContext)) {
                                    mView.showDataError("没有网络连接,请检查网络!");
                                } else {
                                    mView.showContentView();
                                }
                            }
                        })
        );
    }
}
