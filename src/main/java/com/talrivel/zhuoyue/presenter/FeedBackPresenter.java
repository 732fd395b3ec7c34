/*
 * Submits a course evaluation for one catalog item of a course on behalf of the stored user.
 * commentCourse shows a loading view, then checks the comment. An empty comment, or one over 200
 * by StringUtils.signTextLength, is rejected without sending a request. Otherwise all fields are
 * signed through the static ParameterUtils map and sent. Every outcome, the rejections included,
 * ends with showContentView to leave the loading state.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.FeedBackContract;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.model.FeedBackModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.StringUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class FeedBackPresenter extends BasePresenter<FeedBackContract.View> implements FeedBackContract.Presenter {

    private final FeedBackModel feedBackModel;
    private final Context mContext;
    private final String userId;

    public FeedBackPresenter(Context context) {
        this.mContext = context;
        this.feedBackModel = new FeedBackModel();
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
    }

    /**
     * 课程反馈
     */

    @Override
    public void commentCourse(String courseId, String catalogId, String quality, String teach, String comment, String feel) {
        // Loading is shown before validation, which is why each early return below also calls
        // showContentView.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseId", courseId);
        ParameterUtils.putParams("catalogId", catalogId);
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("quality", quality);
        ParameterUtils.putParams("teach", teach);
        // TextUtils.isEmpty treats both null and "" as empty, so a missing comment is rejected
        // here.
        if (TextUtils.isEmpty(comment)) {
            mView.showDataError("评价不能为空!");
            mView.showContentView();
            return;
        }
        // The length test uses StringUtils.signTextLength rather than String.length, and only
        // counts above 200 are rejected; a count of exactly 200 passes.
        if ( StringUtils.signTextLength(comment) > 200) {
            mView.showDataError("评价不能超过200字!");
            mView.showContentView();
            return;
        }
        // comment and feel are added only after validation passes, so the map is signed with them
        // only when a request is actually sent.
        ParameterUtils.putParams("comment", comment);
        ParameterUtils.putParams("feel", feel);
        TreeMap<String, String> oMap = ParameterUtils.getParamsMap();
        // The same values put into the signed map are passed as arguments, so the signature covers
        // exactly what is submitted.
        addSubscription(feedBackModel.commentCourse(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(oMap), oMap.get(Constant.TIME_STAMP), courseId, catalogId, userId, quality, teach, comment, feel).subscribe(new Consumer<PublicEntity>() {
            @Override
            public void accept(PublicEntity entity) throws Exception {
                if (entity.isSuccess()) {
                    mView.showDataSuccess(entity);
                    mView.showContentView();
                } else {
                    mView.showDataError(entity.getMessage());
                    mView.showContentView();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("zqerror", "课程反馈异常:" + throwable.getMessage());
                mView.showDataError("课程反馈异常:" + throwable.getMessage());
                mView.showContentView();
            }
        }));
    }

}
