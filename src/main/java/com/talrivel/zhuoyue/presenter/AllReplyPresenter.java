/*
 * Loads pages of child replies under one reply and posts a new reply to a question, pushing
 * results to an AllReplyContract view. Each request rebuilds the shared ParameterUtils parameters,
 * signs them, and hands the signature, timestamp and fields to a model. The reply list comes from
 * AllReplyModel, whose remote stream is then passed through its local step, while posting uses
 * QuestionDetailModel. The user id comes from preferences once, at construction.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.AllReplyContract;
import com.talrivel.zhuoyue.entity.AllReplyEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.model.AllReplyModel;
import com.talrivel.zhuoyue.model.QuestionDetailModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class AllReplyPresenter extends BasePresenter<AllReplyContract.View> implements AllReplyContract.Presenter {
    private final Context mContext;
    private final AllReplyModel allReplyModel;
    private final QuestionDetailModel questionDetailModel;
    private final String userId;

    public AllReplyPresenter(Context context) {
        this.mContext = context;
        this.allReplyModel = new AllReplyModel();
        this.questionDetailModel = new QuestionDetailModel();
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY, Constant.USERDEFAULTID));
    }

    @Override
    public void getChildReplyListByReplyId(String replyId, String currentPage) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("replyId", replyId);
        ParameterUtils.putParams("currentPage", currentPage);
        // Parsed up front so the result callback can tell the first page from later ones. A
        // non-numeric page throws here, before any request is made.
        final int page = Integer.parseInt(currentPage);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        Observable<AllReplyEntity> entityObservable = allReplyModel.getChildReplyListByReplyId(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), replyId, currentPage);
        // The remote stream is replaced by whatever the model's local step builds from it with the
        // page and user id, so the subscriber sees that stream rather than the raw response.
        entityObservable = allReplyModel.getLocalChildReplyListByReplyId(entityObservable, currentPage, userId);
        addSubscription(entityObservable.subscribe(new Consumer<AllReplyEntity>() {
            @Override
            public void accept(AllReplyEntity entity) throws Exception {
                // Example: success with a non-empty list shows content, and success with no entity
                // on page 3 calls applyResult. Success with no entity or an empty list on page 1
                // shows the empty view. Success with an empty list on page 2 falls to the last
                // branch and shows the response message as an error.
                if (entity.isSuccess() && entity.getEntity() != null && entity.getEntity().getList().size() != 0) {
                    mView.showContentView();
                    mView.showDataSuccess(entity);
                } else if (entity.isSuccess() && entity.getEntity() == null && page != 1) {
                    mView.applyResult();
                } else if (entity.isSuccess() && (entity.getEntity() == null || entity.getEntity().getList().size() == 0) && page == 1) {
                    mView.showEmptyView("暂时没有更多回复了");
                } else {
                    mView.showDataError(entity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("zqerror", "获取回复列表异常" + throwable.getMessage());
                mView.showRetryView();
            }
        }));
    }

    @Override
    public void comment(String qaId, String context, String parentId, String toUserId) {
        // A null text stops before any request with an error only, while an over-long text also
        // restores the content view.
        if (context == null) {
            mView.showDataError("提问内容不能为空");
            return;
        } else if (StringUtils.signTextLength(context) > 200) {
            mView.showDataError("提问内容不能超过300个字符哦~~~");
            mView.showContentView();
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("questionId", qaId);
        ParameterUtils.putParams("replyContext", context);
        // parentId and toUserId enter the signed parameters only when present, while the model
        // call below receives them either way, null included.
        if (parentId != null)
            ParameterUtils.putParams("parentId", parentId);
        if (toUserId != null)
            ParameterUtils.putParams("toUserId", toUserId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        Observable<PublicEntity> publicEntity = questionDetailModel.comment(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId,
                qaId, context, parentId, toUserId);
        addSubscription(publicEntity.subscribe(new Consumer<PublicEntity>() {
            @Override
            public void accept(PublicEntity publicEntity) throws Exception {
                if (publicEntity.isSuccess()) {
                    mView.showCommentSuccess(publicEntity);
                } else {
                    mView.showDataError(publicEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed post reports the throwable's message and restores the content view,
                // whereas a rejected post only reports the response message.
                mView.showDataError(throwable.getMessage());
                mView.showContentView();
                Log.e("zqerror", "提问异常:" + throwable.getMessage());
            }
        }));
    }
}
