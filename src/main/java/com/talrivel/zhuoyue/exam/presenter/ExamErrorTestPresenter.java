/*
 * Requests an error-question practice exam for the stored user. It fills the shared ParameterUtils
 * parameters, signs the resulting map, passes the signature and the map's timestamp to the model
 * request, and subscribes to the result. A successful entity goes to the view's showErrorExam; a
 * failed entity or a thrown error goes to showDataError as a message.
 */
package com.talrivel.zhuoyue.exam.presenter;

import android.content.Context;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.exam.contract.ExamErrorTestContract;
import com.talrivel.zhuoyue.exam.model.ExamErrorTestModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import java.util.TreeMap;

public class ExamErrorTestPresenter extends BasePresenter<ExamErrorTestContract.View> implements ExamErrorTestContract.Presenter {

    private final Context mContext;
    private final ExamErrorTestModel examErrorTestModel;
    private final String userId;

    public ExamErrorTestPresenter(Context context) {
        this.mContext = context;
        examErrorTestModel = new ExamErrorTestModel();
        // The user id is read once here, so a later change to the stored id is not seen by this
        // presenter.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID));
    }

    @Override
    public void startErrorExam(String ids, String type) {
        // The parameters are shared static state, so they are cleared first to keep keys from an
        // earlier request out of this signature.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("subjectIds", ids);
        ParameterUtils.putParams("mode", type);
        // The timestamp sent below is read from this same map, so it matches the signed values.
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(examErrorTestModel.startErrorExam(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), userId, type, ids)
                .subscribe(entity -> {
                    if (entity.isSuccess()) {
                        mView.showErrorExam(entity);
                    } else {
                        // The server answered but reported a failure, so its own message is shown.
                        mView.showDataError(entity.getMessage());
                    }
                }, throwable -> {
                    // Errors raised by the request stream end here instead of reaching the app.
                    mView.showDataError(throwable.getMessage());
                }));
    }

}
