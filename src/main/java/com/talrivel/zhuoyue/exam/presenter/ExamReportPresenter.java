/*
 * Loads an exam report, restarts an exam in two ways, and pages through exam questions, sending
 * each result to the attached view. Every request follows the same order: clear the shared static
 * ParameterUtils store, put the request fields, take its sorted map, then sign that map and read
 * its timestamp before calling ExamReportModel. The user id is read once at construction and
 * reused for every call. Each subscription is handed to addSubscription, and its success or error
 * consumer chooses which view method runs.
 */
package com.talrivel.zhuoyue.exam.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.exam.contract.ExamReportContract;
import com.talrivel.zhuoyue.exam.entity.SelfEvaluationEntity;
import com.talrivel.zhuoyue.exam.model.ExamReportModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class ExamReportPresenter extends BasePresenter<ExamReportContract.View> implements ExamReportContract.Presenter {

    private final Context mContext;
    private final ExamReportModel examReportModel;
    /**
     * Read once in the constructor as a decimal string, for example a stored int 42 becomes "42";
     * when the preference is absent, the Constant.USERDEFAULTID default passed to getInt is used
     * instead.
     */
    private final String userId;

    public ExamReportPresenter(Context mContext) {
        this.mContext = mContext;
        examReportModel = new ExamReportModel();
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID));
    }

    @Override
    public void getExamReport(String examRecordId) {
        // The parameter store is static and shared, so it must be cleared first or fields from an
        // earlier request would be signed with this one.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("examRecordId", examRecordId);
        // The map is taken only after all fields are put, so the signature covers exactly the
        // values also passed to the model below.
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // The sign and the timestamp both come from the same map, so they describe one snapshot of
        // the parameters.
        addSubscription(examReportModel.getExamReport(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), examRecordId, userId).subscribe(new Consumer<SelfEvaluationEntity>() {
            @Override
            public void accept(SelfEvaluationEntity entity) throws Exception {
                if (entity.isSuccess()) {
                    mView.showDataSuccess(entity);
                    // Both branches end on the content view, so a business failure still leaves
                    // the loading state.
                    mView.showContentView();
                } else {
                    mView.showDataError(entity.getMessage());
                    mView.showContentView();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("zqerror", "获取练习报告异常" + throwable.getMessage());
                // Only a thrown error leads to the retry view; a response with isSuccess false is
                // shown as a message instead.
                mView.showRetryView();
            }
        }));
    }

    /**
     * 重新考试
     *
     * @param examRecordId
     */
    @Override
    public void startAgainExam(String examRecordId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("examRecordId", examRecordId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // The model takes userId before examRecordId here, the reverse of getExamReport's argument
        // order.
        addSubscription(examReportModel.startAgainExam(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId, examRecordId).subscribe(entity -> {
            if (entity.isSuccess()) {
                // No loading or content state is changed on either outcome; errors surface only as
                // a message.
                mView.showExam(entity);
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, throwable -> mView.showDataError(throwable.getMessage())));
    }

    @Override
    public void startNumAgainExam(String recordId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        // The signed key is "recordId", not "examRecordId", and it must match what the model
        // sends.
        ParameterUtils.putParams("recordId", recordId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(examReportModel.startNumAgainExam(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId, recordId).subscribe(entity -> {
            if (entity.isSuccess()) {
                mView.showExam(entity);
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, throwable -> mView.showDataError(throwable.getMessage())));
    }

    @Override
    public void getExamQuestion(int type,int examRecordId,int currentPage) {
        // Loading is shown before the request, and every outcome path below calls showContentView
        // to end it.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        // Numbers are converted with String.valueOf for both signing and sending, for example type
        // 2 becomes "2" in each, so the signed and sent values match.
        ParameterUtils.putParams("type",String.valueOf(type));
        ParameterUtils.putParams("examRecordId",String.valueOf(examRecordId));
        ParameterUtils.putParams("currentPage",String.valueOf(currentPage));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(examReportModel.getExamQuestion(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId,String.valueOf(type),
                String.valueOf(examRecordId),String.valueOf(currentPage)).subscribe(entity -> {
            if (entity.isSuccess()) {
                mView.setExamQuestion(entity);
                mView.showContentView();
            } else {
                mView.showDataError(entity.getMessage());
                mView.showContentView();
            }
        }, throwable -> {
            // A thrown error only restores the content view and logs it; the user sees no message.
            mView.showContentView();
            Log.i("zqerror","获取考试试题异常"+throwable.getMessage());
        }));
    }
}
