/*
 * Presenter for building a custom exam. getExamQuestionType fetches the available question types
 * for the view. startExamFreeCustom then sends the user's choice as one custom string and hands
 * the created exam to the view. Each request resets the static ParameterUtils map, puts its
 * fields, signs the map and sends that signature with the map's timestamp.
 */
package com.talrivel.zhuoyue.exam.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.exam.contract.ExamFreeNextContract;
import com.talrivel.zhuoyue.exam.entity.QuestionType;
import com.talrivel.zhuoyue.exam.model.ExamFreeNextModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class ExamFreeNextPresenter extends BasePresenter<ExamFreeNextContract.View> implements ExamFreeNextContract.Presenter {

    private final Context mContext;

    private final ExamFreeNextModel examFreeNextModel;
    private final String userId;

    public ExamFreeNextPresenter(Context context) {
        this.mContext = context;
        examFreeNextModel = new ExamFreeNextModel();
        // When no user id is stored, the default id constant is used; the value is fixed for this
        // presenter's lifetime.
        userId = String.valueOf(PreferencesUtils.getInt(mContext,Constant.USERIDKEY,Constant.USERDEFAULTID));
    }

    @Override
    public void getExamQuestionType() {
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        // Only userId is signed here, which is also the only field passed after the timestamp.
        addSubscription(examFreeNextModel.getExamQuestionType(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), userId)
                .subscribe(new Consumer<QuestionType>() {
                    @Override
                    public void accept(QuestionType questionType) throws Exception {
                        if(questionType.isSuccess()){
                            mView.showDataSuccess(questionType);
                            mView.showContentView();
                        }else{
                            mView.showDataError(questionType.getMessage());
                            mView.showContentView();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure only restores the content view and logs, so the user gets no
                        // error message for this call.
                        mView.showContentView();
                        Log.e("zqerror", "获取组卷题型异常:" + throwable.getMessage());
                    }
                }));
    }

    @Override
    public void startExamFreeCustom(String substring) {
        mView.showLoadingView();
        ParameterUtils.resetParams();
        // The custom string is signed under the key custom and passed to the model as the last
        // argument, so both carry the same value.
        ParameterUtils.putParams("custom", substring);
        ParameterUtils.putParams("userId",userId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(examFreeNextModel.startExamFreeCustom(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), userId,substring)
                .subscribe(entity -> {
                    // The content view is restored before showExam, so any screen the view opens
                    // from the entity starts from a non-loading state.
                    if (entity.isSuccess()) {
                       mView.showContentView();
                       mView.showExam(entity);
                    } else {
                        mView.showContentView();
                        mView.showDataError(entity.getMessage());
                    }
                }, throwable -> {
                    // For a thrown error, the throwable's own message is shown directly to the
                    // user.
                    mView.showContentView();
                    mView.showDataError(throwable.getMessage());
                }));
    }

}
