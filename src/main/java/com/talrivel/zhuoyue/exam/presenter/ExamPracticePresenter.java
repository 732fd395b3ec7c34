/*
 * Fetches the knowledge points under the chosen subjects and starts a practice exam for one point.
 * Both requests follow the same order: show loading, rebuild and sign the shared parameters, call
 * ExamPracticeModel, then end or replace the loading state in the subscriber.
 */
package com.talrivel.zhuoyue.exam.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.exam.contract.ExamPracticeContract;
import com.talrivel.zhuoyue.exam.model.ExamPracticeModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import java.util.TreeMap;

public class ExamPracticePresenter extends BasePresenter<ExamPracticeContract.View> implements ExamPracticeContract.Presenter {
    private final ExamPracticeModel examPracticeModel;
    private final Context mContext;
    private String userId;


    public ExamPracticePresenter(Context mContext) {
        this.mContext = mContext;
        examPracticeModel = new ExamPracticeModel();

    }


    @Override
    public void getExamPractice(String subjectIds) {
        // On an unsuccessful response, the message is shown before the content view. On a stream
        // error, showRetryView replaces the loading view instead.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        // subjectIds is the only signed value here. This request carries no user id.
        ParameterUtils.putParams("subjectIds", subjectIds);
        TreeMap paramsMap = ParameterUtils.getParamsMap();
        addSubscription(examPracticeModel.getExamSites(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),
                (String) paramsMap.get(Constant.TIME_STAMP), subjectIds).subscribe(entity -> {
            if (entity.isSuccess()) {
                mView.showContentView();
                mView.showDataSuccess(entity);
            } else {
                mView.showDataError(entity.getMessage());
                mView.showContentView();
            }
        }, e -> {
            mView.showRetryView();
            Log.e("qqqqqq", "获取科 目专 业下的知识点错误" + e.getMessage());
        }));
    }

    @Override
    public void startPointExam(String pointId, String subjectIds) {
        // Read on every call rather than in the constructor, so it reflects whatever id is stored
        // in preferences when the exam starts, or Constant.USERDEFAULTID if none is stored.
        userId = (String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID)));
        mView.showLoadingView();
        ParameterUtils.resetParams();
        // All three keys are signed, and the same values go to the model in the order userId,
        // pointId, subjectIds.
        ParameterUtils.putParams("pointId", pointId);
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("subjectIds", subjectIds);
        TreeMap paramsMap = ParameterUtils.getParamsMap();
        Log.i("wtf", "subjectIds:" + subjectIds);
        addSubscription(examPracticeModel.startPointExam(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                (String) paramsMap.get(Constant.TIME_STAMP), userId, pointId, subjectIds).subscribe(entity -> {
            if (entity.isSuccess()) {
                mView.showContentView();
                mView.showPointExam(entity);
            } else {
                mView.showContentView();
                mView.showDataError(entity.getMessage());
            }
        }, e -> {
            // The error branch calls only showDataError, without showContentView, so ending the
            // loading view is left to the view.
            mView.showDataError(e.getMessage());
        }));
    }
}
