/*
 * Loads the user's assembled-paper record and custom subjects from the server, and starts a custom
 * exam, passing each result to the view. Each request clears and refills the shared ParameterUtils
 * parameters, signs the resulting map, and hands the sign, timestamp and user id to
 * ExamFreeRecordModel. The returned stream is registered through addSubscription. Its success or
 * error branch picks which view method runs.
 */
package com.talrivel.zhuoyue.exam.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.exam.contract.ExamFreeRecordContract;
import com.talrivel.zhuoyue.exam.entity.GroupExamRecordEntity;
import com.talrivel.zhuoyue.exam.model.ExamFreeRecordModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class ExamFreeRecordPresenter extends BasePresenter<ExamFreeRecordContract.View> implements ExamFreeRecordContract.Presenter {
    private final ExamFreeRecordModel examFreeRecordModel;
    private final Context mContext;
    /**
     * Read once from preferences in the constructor, as an int or Constant.USERDEFAULTID, then
     * turned into a string. Being final, it stays the same for the life of this presenter.
     */
    private final String userId;

    public ExamFreeRecordPresenter(Context mContext) {
        this.mContext = mContext;
        examFreeRecordModel = new ExamFreeRecordModel();
        userId = (String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID)));
    }

    @Override
    public void getGroupExamRecord() {
        // The reset comes before the puts, so the map that gets signed holds only this request's
        // keys, here just userId.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // The timestamp is read from the same map the sign was computed over, so the request sends
        // the value that the sign covers.
        addSubscription(examFreeRecordModel.getGroupExamRecord(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP), userId)
                .subscribe(new Consumer<GroupExamRecordEntity>() {
                    @Override
                    public void accept(GroupExamRecordEntity entity) throws Exception {
                        // Only a successful response reaches the view. An unsuccessful one
                        // produces no view call here, unlike getExamFreeCustomSubject, which shows
                        // the message.
                        if (entity.isSuccess()) {
                            mView.showDataSuccess(entity);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        Log.e("zqerror", "获取组卷规则记录异常: " + e.getMessage());
                        // A network or parsing error is only logged, and the view is returned to
                        // its content state without an error message.
                        mView.showContentView();
                    }
                }));
    }

    @Override
    public void getExamFreeCustomSubject() {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        TreeMap paramsMap = ParameterUtils.getParamsMap();
        addSubscription(examFreeRecordModel.getExamSubject(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                (String) paramsMap.get(Constant.TIME_STAMP), userId).subscribe(subject -> {
            if (subject.isSuccess()) {
                mView.showUserCustomSubject(subject);
            } else {
                mView.showDataError(subject.getMessage());
            }
        }, e -> {
            Log.e("zqerror", "获取组卷定制专 业科 目异常: " + e.getMessage());
            mView.showContentView();
        }));
    }

    @Override
    public void startExamFreeCustom(String custom) {
        // The loading view is shown before the request. Both response branches call
        // showContentView to end it, while the error branch calls only showDataError.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        // The custom value is both signed and passed to the model, so the sign and the request
        // carry the same string.
        ParameterUtils.putParams("custom", custom);
        ParameterUtils.putParams("userId", userId);
        TreeMap paramsMap = ParameterUtils.getParamsMap();
        addSubscription(examFreeRecordModel.startExamFreeCustom(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                (String) paramsMap.get(Constant.TIME_STAMP), userId, custom).subscribe(entity -> {
            if (entity.isSuccess()) {
                mView.showContentView();
                mView.showExam(entity);
            } else {
                mView.showContentView();
                mView.showDataError(entity.getMessage());
            }
        }, e -> {
            mView.showDataError(e.getMessage());
        }));
    }

}
