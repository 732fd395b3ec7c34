/*
 * Checks user feedback text and contact details locally, then submits them in one signed request.
 * The user id is read from preferences once, when the presenter is built. Each call resets the
 * shared ParameterUtils map, adds fields as they pass their checks, and then signs the finished
 * map. The server's success flag or message is handed back to the view.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.SysFeedBackContract;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.model.SysFeedBackModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.StringUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class SysFeedBackPresenter extends BasePresenter<SysFeedBackContract.View> implements SysFeedBackContract.Presenter {
    private final Context mContext;
    private final SysFeedBackModel sysFeedBackModel;
    /**
     * Stored as the string form of the preference int, so 42 becomes "42". Because it is final and
     * set only in the constructor, a later change to the stored id is not seen by this instance.
     */
    private final String userId;

    public SysFeedBackPresenter(Context context) {
        this.mContext = context;
        sysFeedBackModel = new SysFeedBackModel();
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
    }

    /**
     * The content is checked before the contact. The first failing check reports its message and
     * returns, so no request is sent. When both inputs are empty, only the content error is shown.
     */
    @Override
    public void putSysFeedback(String feedBackEmail, String feedBackContent) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        if (!TextUtils.isEmpty(feedBackContent)) {
            // The limit uses StringUtils.signTextLength rather than String.length. Content
            // measuring 151 by that count is rejected, and 150 passes.
            if (StringUtils.signTextLength(feedBackContent) > 150) {
                mView.showDataError("反馈内容不能超过150字");
                return;
            }
            // The signed map holds the content under the key "context". The model call receives
            // the same text as its own argument, so both must stay in step if the key changes.
            ParameterUtils.putParams("context", feedBackContent);
        } else {
            mView.showDataError("反馈内容不能为空!");
            return;
        }
        if (!TextUtils.isEmpty(feedBackEmail)) {
            if (StringUtils.signTextLength(feedBackEmail) > 30) {
                mView.showDataError("联系方式超过规定长度!");
                return;
            }
            ParameterUtils.putParams("feedBackEmail", feedBackEmail);
        } else {
            mView.showDataError("联系方式不能为空!");
            return;
        }
        // The map is read only after every field is added, so the sign covers userId, context and
        // feedBackEmail together.
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(sysFeedBackModel.putSysFeedback(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), userId, feedBackEmail, feedBackContent)
                .subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity entity) throws Exception {
                        if (entity.isSuccess()) {
                            mView.showDataSuccess(entity);
                        } else {
                            mView.showDataError(entity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // After a failed request, the error text is shown first and then the
                        // content view is restored, so the form stays on screen for another try.
                        mView.showDataError("系统反馈异常:" + throwable.getMessage());
                        Log.e("zqerror", "系统反馈异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                }));
    }
}
