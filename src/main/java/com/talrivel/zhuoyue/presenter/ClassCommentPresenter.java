/*
 * Loads the paged comments of a class topic and posts new comments or replies. Both methods sign
 * their parameters through the static ParameterUtils and register their subscriptions with
 * addSubscription. getAllComment keeps the public isMore flag in step with the server's page count
 * and ends each outcome with applyResult, while commentTopic reports success with the server's
 * message. The user id used for posting is read from preferences once, in the constructor.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.ClassCommentContract;
import com.talrivel.zhuoyue.entity.AllCommentEntity;
import com.talrivel.zhuoyue.entity.TopicCommentEntity;
import com.talrivel.zhuoyue.model.ClassCommentModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

/**
 * @name：ClassCommentPresenter
 * @注释：班级话题评论的P层
 **/
public class ClassCommentPresenter extends BasePresenter<ClassCommentContract.View> implements ClassCommentContract.Presenter {

    private Context mContext;
    private ClassCommentModel model;
    private String userId;
    /**
     * Starts true before any response arrives; each successful list response recomputes it as
     * pages greater than currentPage.
     */
    public boolean isMore = true;

    public ClassCommentPresenter(Context mContext) {
        this.mContext = mContext;
        model = new ClassCommentModel();
        // Read once here; if the stored id changes later, this presenter keeps sending the value
        // read at construction.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
    }

    @Override
    public void getAllComment(String topicId, String rootId, int currentPage) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("topicId", topicId);
        ParameterUtils.putParams("rootId", rootId);
        // The page is converted to a string for signing, while the model receives the int value.
        ParameterUtils.putParams("currentPage", String.valueOf(currentPage));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(model.getAllComment(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), topicId, rootId, currentPage)
                .subscribe(new Consumer<AllCommentEntity>() {
                    @Override
                    public void accept(AllCommentEntity allCommentEntity) throws Exception {
                        if (allCommentEntity.isSuccess()) {
                            // Example: with 4 pages, currentPage 4 sets isMore to false and
                            // currentPage 3 sets it to true.
                            if (allCommentEntity.getEntity().getPages() > currentPage) {
                                isMore = true;
                            } else {
                                isMore = false;
                            }
                            // Both empty-list branches only call applyResult, so an empty first
                            // page and an empty later page are handled alike; a non-empty page
                            // shows the data, then the content view, then calls applyResult.
                            if (allCommentEntity.getEntity().getList().size() == 0 && currentPage == 1) {
                                mView.applyResult();
                            } else if (allCommentEntity.getEntity().getList().size() == 0 && currentPage != 1) {
                                mView.applyResult();
                            } else {
                                mView.showDataSuccess(allCommentEntity);
                                mView.showContentView();
                                mView.applyResult();
                            }
                        } else {
                            // applyResult also ends the failure branch and the error handler, so
                            // it runs once for each response whatever the result.
                            mView.showDataError(allCommentEntity.getMessage());
                            mView.applyResult();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError(throwable.getMessage());
                        mView.applyResult();
                        Log.e("zqerror", "获取话题全部评论列表异常" + throwable.getMessage());
                    }
                }));
    }

    @Override
    public void commentTopic(String topicId, long targetId, String content, long rootId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("topicId", topicId);
        // targetId and rootId are longs converted to decimal strings for the signature, while the
        // model receives the original long values.
        ParameterUtils.putParams("targetId", String.valueOf(targetId));
        ParameterUtils.putParams("content", content);
        ParameterUtils.putParams("rootId", String.valueOf(rootId));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(model.commentTopic(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId, topicId, targetId, content, rootId)
                .subscribe(new Consumer<TopicCommentEntity>() {
                    @Override
                    public void accept(TopicCommentEntity topicCommentEntity) throws Exception {
                        if (topicCommentEntity.isSuccess()) {
                            // On success the view gets the server's message text, not the comment
                            // entity.
                            mView.onCommentSuccess(topicCommentEntity.getMessage());
                        } else {
                            mView.showDataError(topicCommentEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A thrown error shows a prefixed message and the content view;
                        // onCommentSuccess is not called.
                        mView.showDataError("话题评论异常:" + throwable.getMessage());
                        mView.showContentView();
                        Log.e("zqerror", "话题评论异常:" + throwable.getMessage());
                    }
                }));
    }
}
