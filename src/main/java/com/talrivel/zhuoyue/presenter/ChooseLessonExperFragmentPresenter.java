/*
 * Loads one page of the lecturer list for the course-selection screen and passes the outcome to
 * the view. getExperListData builds signed request parameters through ParameterUtils, subscribes
 * to the model's observable and registers the subscription with addSubscription from
 * BasePresenter. The response handler treats the first page differently from later pages: an empty
 * first page shows an empty state, while an empty later page only ends paging. Failures are split
 * by whether the device has a network connection.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.ChooseLessonExperFragmentContract;
import com.talrivel.zhuoyue.entity.ExperListEntity;
import com.talrivel.zhuoyue.model.ChooseLessonExperFragmentModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.NetWorkUtils;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

/**
 * @name：ChooseLessonExperFragmentPresenter
 * @desc：选课---讲师列表的P层
 */
public class ChooseLessonExperFragmentPresenter extends BasePresenter<ChooseLessonExperFragmentContract.View> implements ChooseLessonExperFragmentContract.Presenter {
    private final Context mContext;
    private final ChooseLessonExperFragmentModel chooseLessonExperFragmentModel;
    private final String userId;

    public ChooseLessonExperFragmentPresenter(Context mContext) {
        this.mContext = mContext;
        chooseLessonExperFragmentModel = new ChooseLessonExperFragmentModel();
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
    }

    @Override
    public void getExperListData(String currentPage) {
        // ParameterUtils is used through static methods, so its parameter set is shared between
        // requests; resetting first keeps parameters from an earlier request out of this
        // signature.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("currentPage", currentPage);
        // Parsed before any request is made, so a non-numeric currentPage throws
        // NumberFormatException here and nothing is subscribed.
        final int page = Integer.parseInt(currentPage);
        // The signature and the timestamp both come from this one map, so the timestamp sent with
        // the request is the one that was signed.
        TreeMap<String, String> pathMap = ParameterUtils.getParamsMap();
        chooseLessonExperFragmentModel.getExperListData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(pathMap), pathMap.get(Constant.TIME_STAMP), currentPage);
        addSubscription(chooseLessonExperFragmentModel.getExperListData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(pathMap), pathMap.get(Constant.TIME_STAMP), currentPage)
                .subscribe(new Consumer<ExperListEntity>() {  //请求成功
                    @Override
                    public void accept(ExperListEntity experListEntity) throws Exception {
                        // A response is usable only if it reports success and carries an entity;
                        // otherwise the server's message is shown as an error.
                        if (experListEntity.isSuccess() && experListEntity.getEntity() != null) {
                            mView.showContentView();
                            // An empty page 1 shows the empty view with a message, while an empty
                            // page 2 or later calls applyResult instead, so the empty view appears
                            // only for the first page.
                            if (page == 1) {
                                if (experListEntity.getEntity().getList() != null && !experListEntity.getEntity().getList().isEmpty()) {
                                    mView.showDataSuccess(experListEntity);
                                } else {
                                    mView.showEmptyView("没有相应的讲师数据,请稍后再来");
                                }
                            } else {
                                if (experListEntity.getEntity().getList() != null && !experListEntity.getEntity().getList().isEmpty()) {
                                    mView.showDataSuccess(experListEntity);
                                } else {
                                    mView.applyResult();
                                }
                            }
                        } else {
                            mView.showDataError(experListEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", "获取选课---讲师列表异常:" + throwable.getMessage());
                        // The connectivity check picks the view: offline gives the net error view,
                        // online gives the retry view, for example after a server error.
                        if (!NetWorkUtils.isNetConnected(mContext)) {
                            mView.showNetErrorView();
                        } else {
                            mView.showRetryView();
                        }
                    }
                }));
    }
}
