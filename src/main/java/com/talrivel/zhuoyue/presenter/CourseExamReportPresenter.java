/*
 * Loads an exam report for the signed-in user and hands it to the view. Each request signs a
 * parameter set made of the cached user id and the exam record id, then passes the sign and
 * timestamp to the model. The reply is routed to the data or error display, and a failed request
 * puts the view in its retry state.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.CourseExamReportContract;
import com.talrivel.zhuoyue.model.CourseExamReportModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import java.util.TreeMap;

public class CourseExamReportPresenter extends BasePresenter<CourseExamReportContract.View> implements CourseExamReportContract.Presenter {

    private CourseExamReportModel courseExamReportModel = new CourseExamReportModel();
    private String userId;
    public CourseExamReportPresenter(Context context) {
        // The id is read once here, so a user change after construction is not picked up. A
        // missing key falls back to Constant.USERDEFAULTID.
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY, Constant.USERDEFAULTID));
    }
    @Override
    public void getExamReport(String examRecordId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId",userId);
        ParameterUtils.putParams("examRecordId",examRecordId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(courseExamReportModel.getExamReport(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), examRecordId, userId).subscribe(selfEvaluationEntity -> {
                    if (selfEvaluationEntity.isSuccess()) {
                        mView.showDataSuccess(selfEvaluationEntity);
                        mView.showContentView();
                    } else {
                        mView.showDataError(selfEvaluationEntity.getMessage());
                        mView.showContentView();
                    }
                }, throwable -> {
                    mView.showRetryView();
                }));

    }
}
