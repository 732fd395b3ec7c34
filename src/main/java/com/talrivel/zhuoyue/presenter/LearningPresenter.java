/*
 * Loads the user's academic record and saves newly added subjects for the attached view. Both
 * requests are keyed by the user id read from preferences when the presenter is built. Each call
 * resets the shared static ParameterUtils store, adds userId and any other fields, and signs the
 * sorted map. It then passes the authorization code, signature and the map's timestamp to
 * LearningModel, registering the resulting subscription with the base presenter. A failed load
 * switches the view to retry, while a failed save keeps the content view and only reports the
 * error.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.LearningContract;
import com.talrivel.zhuoyue.entity.LearningEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.model.LearningModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class LearningPresenter extends BasePresenter<LearningContract.View> implements
        LearningContract.Presenter {
    private final LearningModel learningModel;
    private final Context mContext;
    /**
     * Decimal text of the stored int user id, fixed for the presenter's lifetime. A later login
     * that stores a new id in preferences is picked up only by a new presenter.
     */
    private final String userId;

    public LearningPresenter(Context context) {
        this.mContext = context;
        learningModel = new LearningModel();
        // getInt yields an int, so String.valueOf gives its decimal form, e.g. 1057 becomes
        // "1057", the form both requests send.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
    }

    @Override
    public void myAcademic() {
        // The store is static, so it is reset first; keys left by another request then cannot
        // enter this signature.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        // The map is read after userId is put, so the signature covers the field that is sent.
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // The timestamp comes from the signed map, so the value sent matches the one signed.
        // userId is also passed to the model as a plain argument.
        addSubscription(learningModel.myAcademic(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId).subscribe(new
                                                                                                                                                                        Consumer<LearningEntity>() {
                                                                                                                                                                            @Override
                                                                                                                                                                            public void accept
                                                                                                                                                                                    (LearningEntity
                                                                                                                                                                                             entity) throws Exception {
                                                                                                                                                                                if (entity
                                                                                                                                                                                        .isSuccess()) {
                                                                                                                                                                                    // On success the content view is shown before the
                                                                                                                                                                                    // record is handed to the view.
                                                                                                                                                                                    mView.showContentView();
                                                                                                                                                                                    mView.showDataSuccess(entity);
                                                                                                                                                                                } else {
                                                                                                                                                                                    // A non-success reply reports the server message
                                                                                                                                                                                    // without changing which view is shown.
                                                                                                                                                                                    mView.showDataError(entity.getMessage());
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }, new
                                                                                                                                                                        Consumer<Throwable>
                                                                                                                                                                        () {
                                                                                                                                                                            @Override
                                                                                                                                                                            public
                                                                                                                                                                            void accept
                                                                                                                                                                            (Throwable
                                                                                                                                                                                     throwable) throws Exception {
                                                                                                                                                                                // The two string pieces join into one log message.
                                                                                                                                                                                // After logging, the view switches to retry.
                                                                                                                                                                                Log.e
                                                                                                                                                                                        ("zqerror",
                                                                                                                                                                                                "查"
                                                                                                                                                                                                        +
                                                                                                                                                                                                        "询学业信息异常:" + throwable.getMessage());
                                                                                                                                                                                mView
                                                                                                                                                                                        .showRetryView();
                                                                                                                                                                            }
                                                                                                                                                                        }));
    }

    /**
     * subjectIds is passed through as a single string, so any list formatting inside it is up to
     * the caller.
     */
    @Override
    public void userAddSubject(String subjectIds) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("subjectIds", subjectIds);
        // The map is a TreeMap, so its keys iterate in sorted order, subjectIds before userId,
        // whatever order putParams used.
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // The model call receives subjectIds then userId, following its own parameter order rather
        // than the put order above.
        addSubscription(learningModel.userAddSubject(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), subjectIds,
                userId).subscribe(new Consumer<PublicEntity>() {
            @Override
            public void accept(PublicEntity entity) throws Exception {
                if (entity.isSuccess()) {
                    // The content view is restored first, then the whole reply goes to
                    // showSaveAddSuccessData.
                    mView.showContentView();
                    mView.showSaveAddSuccessData(entity);
                } else {
                    // A rejected save shows the server's message without switching views.
                    mView.showDataError(entity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed save logs the error and reports the exception text to the view. It then
                // shows the content view, rather than switching to retry as myAcademic does.
                Log.e("zqerror", "保存学业信息异常:" + throwable.getMessage());
                mView.showDataError("保存学业信息异常:" + throwable.getMessage());
                mView.showContentView();
            }
        }));
    }
}
