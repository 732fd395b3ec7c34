/*
 * Loads the exam subjects a user may choose and saves the user's choice of two, driving a loading,
 * content and retry view. Each method shows the loading view, builds a signed request on the
 * shared static ParameterUtils, then registers the subscription with addSubscription. A failure
 * reported by the server shows its message and returns to content, while a thrown error shows a
 * fixed message and the retry view instead.
 */
package com.talrivel.zhuoyue.exam.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.exam.contract.ExamSitesContract;
import com.talrivel.zhuoyue.exam.model.ExamSitesModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import java.util.TreeMap;

public class ExamSitesPresenter extends BasePresenter<ExamSitesContract.View> implements ExamSitesContract.Presenter {

    private final Context mContext;
    private final ExamSitesModel examSitesModel;
    private final String userId;

    public ExamSitesPresenter(Context mContext) {
        this.mContext = mContext;
        examSitesModel = new ExamSitesModel();
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID));
    }

    @Override
    public void getExamSubject() {
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // isSuccess separates a refusal reported in the response from an error thrown by the
        // request, which goes to the handler below and offers a retry.
        addSubscription(examSitesModel.getExamSubject(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId).subscribe(subject -> {
            if (subject.isSuccess()) {
                mView.showDataSuccess(subject);
                mView.showContentView();
            } else {
                mView.showDataError(subject.getMessage());
                mView.showContentView();
            }
        }, throwable -> {
            mView.showDataError("服务器开小差了~~~");
            Log.e("zqerror", "获取用户考试可以使用的专 业数据列表接口:" + throwable.getMessage());
            mView.showRetryView();
        }));
    }

    @Override
    public void setSubject(String firstSubjectId, String secondSubjectId) {
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        // The two ids are joined with a comma, e.g. "3" and "7" give "3,7". The same string is put
        // in the signed map and passed to the call below, so the signed and sent values agree.
        ParameterUtils.putParams("subjectIds", firstSubjectId + "," + secondSubjectId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(examSitesModel.setSubject(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId, firstSubjectId + "," + secondSubjectId).subscribe(subject -> {
            if (subject.isSuccess()) {
                // The content view is restored before showSetSubjectSuccess, so the view handles
                // the result with loading already dismissed.
                mView.showContentView();
                mView.showSetSubjectSuccess(subject);
            } else {
                mView.showDataError(subject.getMessage());
                mView.showContentView();
            }
        }, throwable -> {
            mView.showDataError("服务器开小差了~~~");
            Log.e("zqerror", "获取用户考试可以使用的专 业数据列表接口:" + throwable.getMessage());
            mView.showRetryView();
        }));
    }
}
