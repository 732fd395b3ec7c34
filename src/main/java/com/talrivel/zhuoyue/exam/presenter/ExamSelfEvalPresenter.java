/*
 * Sends a learner's self-evaluation of an exam record to the server through ExamSelfEvalModel.
 * examMarkScore posts one score per call and only logs the outcome, while examMark submits the
 * finished evaluation and reports the result to the view. Both methods build their signed request
 * in the same order on the shared static ParameterUtils: reset, add keys, take the map, sign it,
 * then read its timestamp.
 */
package com.talrivel.zhuoyue.exam.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.exam.contract.ExamSelfEvalContract;
import com.talrivel.zhuoyue.exam.model.ExamSelfEvalModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import java.util.TreeMap;

public class ExamSelfEvalPresenter extends BasePresenter<ExamSelfEvalContract.View> implements ExamSelfEvalContract.Presenter {

    private final Context mContext;
    private final ExamSelfEvalModel examSelfEvalModel;
    private final String userId;

    public ExamSelfEvalPresenter(Context mContext) {
        this.mContext = mContext;
        examSelfEvalModel = new ExamSelfEvalModel();
        // The user id is read once here as an int from preferences, falling back to
        // Constant.USERDEFAULTID, and kept as a string, so this instance keeps using it even if
        // the stored id changes later.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID));
    }

    @Override
    public void examMark(String examRecordId) {
        // Reset first, because the parameter set is static and shared, and the signature covers
        // everything in it.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("examRecordId", examRecordId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // The timestamp sent is the one held in the same map that was signed. Both outcomes end
        // with showContentView, and a thrown error is shown like a server failure, with no retry
        // view.
        addSubscription(examSelfEvalModel.examMark(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId, examRecordId).subscribe(entity -> {
            if (entity.isSuccess()) {
                mView.showDataSuccess(entity);
                mView.showContentView();
            } else {
                mView.showDataError(entity.getMessage());
                mView.showContentView();
            }
        }, throwable -> {
            Log.e("zqerror", "自评完成提交异常:" + throwable.getMessage());
            mView.showDataError(throwable.getMessage());
            mView.showContentView();
        }));
    }

    @Override
    public void examMarkScore(String id, String type, String index, String score) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("id", id);
        ParameterUtils.putParams("type", type);
        ParameterUtils.putParams("index", index);
        ParameterUtils.putParams("score", score);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // The view is never told of the outcome: success, failure and errors only reach the log.
        addSubscription(examSelfEvalModel.examMarkScore(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId, id, type, index, score).subscribe(entity -> {
            if (entity.isSuccess()) {
                Log.e("zqerror", "自评完成提交成功");
            } else {
                Log.e("zqerror", "自评完成提交失败:" + entity.getMessage());
            }
        }, throwable -> {
            Log.e("zqerror", "自评提交异常:" + throwable.getMessage());
        }));
    }
}
