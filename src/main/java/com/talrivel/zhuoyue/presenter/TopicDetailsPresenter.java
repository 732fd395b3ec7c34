/*
 * Drives a topic detail screen with five signed requests: paged comments, topic details, posting a
 * comment, liking and reporting. Each method resets the shared ParameterUtils map, fills it with
 * the request fields, and reads it back to sign it. The sign and the map's timestamp entry go to
 * the matching TopicDetailsModel call. The subscription is registered through addSubscription.
 * Replies go to view callbacks. The comment loader also records in isMore whether more pages
 * remain. userId comes from preferences once, at construction, and is included in every request
 * except the comment list.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.TopicDetailsContract;
import com.talrivel.zhuoyue.entity.LikeTopicEntity;
import com.talrivel.zhuoyue.entity.TopicCommentEntity;
import com.talrivel.zhuoyue.entity.TopicDetailsEntity;
import com.talrivel.zhuoyue.entity.TopicEntity;
import com.talrivel.zhuoyue.model.TopicDetailsModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class TopicDetailsPresenter extends BasePresenter<TopicDetailsContract.View> implements TopicDetailsContract.Presenter {
    private Context mContext;
    private TopicDetailsModel model;
    private String userId;
    /**
     * A public field written only by the comment-list handler, so a caller paging comments can
     * read it after each reply arrives. It is false until the first reply.
     */
    public boolean isMore;

    public TopicDetailsPresenter(Context context) {
        this.mContext = context;
        model = new TopicDetailsModel();
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
    }

    /**
     * Only topicId and currentPage are signed and sent; the type argument does not reach the
     * request.
     */
    @Override
    public void getTopicDetailsComment(String type, String topicId, int currentPage) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("topicId", topicId);
        ParameterUtils.putParams("currentPage", String.valueOf(currentPage));
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(model.getTopicDetailsComment(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), topicId, currentPage)
                .subscribe(new Consumer<TopicDetailsEntity>() {
                    @Override
                    public void accept(TopicDetailsEntity entity) throws Exception {
                        // isMore is set from the page count before the list is examined. With 3
                        // pages, a reply for page 2 sets it true, and a reply for page 3 sets it
                        // false.
                        if (entity.getEntity().getPages() > currentPage) {
                            isMore = true;
                        } else {
                            isMore = false;
                        }
                        // Every branch ends with both showContentView and applyResult, so any
                        // loading or refresh state set by the view is cleared whatever the
                        // outcome.
                        if (entity.isSuccess() && entity.getEntity().getList() != null && entity.getEntity().getList().size() != 0) {
                            mView.showDataSuccess(entity);
                            mView.showContentView();
                            mView.applyResult();
                        } else if (entity.isSuccess() && entity.getEntity() == null && currentPage != 1) {
                            mView.applyResult();
                            mView.showContentView();
                            isMore = false;
                        } else if (entity.isSuccess() && (entity.getEntity().getList() == null || entity.getEntity().getList().size() == 0) && currentPage == 1) {
                            // On page 1, a missing or empty list calls onEmpty rather than showing
                            // an error.
                            mView.onEmpty();
                            mView.showContentView();
                            mView.applyResult();
                        } else {
                            // Reached for a failed reply and also for an empty, non-null list past
                            // page 1. Both show the server message.
                            mView.showContentView();
                            mView.showDataError(entity.getMessage());
                            mView.applyResult();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Unlike the other handlers in this class, this error path also calls
                        // applyResult, because a comment page load may have a refresh or load-more
                        // pending.
                        mView.showDataError("数据异常:" + throwable.getMessage());
                        mView.applyResult();
                        mView.showContentView();
                        Log.e("zqerror", "获取话题详情评论列表异常:" + throwable.getMessage());
                    }
                }));
    }

    /**
     * On success, the whole TopicEntity goes to onDetailsSuccess. A failed reply only shows its
     * message and leaves the current view state as it is.
     */
    @Override
    public void getTopicDetails(String topicId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("topicId", topicId);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(model.getTopicDetails(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), userId, topicId)
                .subscribe(new Consumer<TopicEntity>() {
                    @Override
                    public void accept(TopicEntity entity) throws Exception {
                        if (entity.isSuccess()) {
                            mView.onDetailsSuccess(entity);
                        } else {
                            mView.showDataError(entity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("数据异常:" + throwable.getMessage());
                        mView.showContentView();
                        Log.e("zqerror", "获取话题详情异常:" + throwable.getMessage());
                    }
                }));
    }

    /**
     * All five fields are signed. targetId and rootId are signed as decimal strings, for example
     * 57 becomes "57", while the model receives the raw long values.
     */
    @Override
    public void commentTopic(String topicId, long targetId, String content, long rootId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("topicId", topicId);
        ParameterUtils.putParams("targetId", String.valueOf(targetId));
        ParameterUtils.putParams("content", content);
        ParameterUtils.putParams("rootId", String.valueOf(rootId));
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(model.commentTopic(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), userId, topicId, targetId, content, rootId)
                .subscribe(new Consumer<TopicCommentEntity>() {
                    @Override
                    public void accept(TopicCommentEntity entity) throws Exception {
                        if (entity.isSuccess()) {
                            // Only the server message is passed on success. The created comment is
                            // not handed to the view, so any refresh of the comment list is up to
                            // the view.
                            mView.onCommentSuccess(entity.getMessage());
                        } else {
                            mView.showDataError(entity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("话题评论异常:" + throwable.getMessage());
                        mView.showContentView();
                        Log.e("zqerror", "话题评论异常:" + throwable.getMessage());
                    }
                }));
    }

    /**
     * The signed fields are userId and topicId. The reply entity goes to onLikeSuccess as a whole.
     */
    @Override
    public void likeTopic(String topicId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("topicId", topicId);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(model.likeTopic(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), userId, topicId)
                .subscribe(new Consumer<LikeTopicEntity>() {
                    @Override
                    public void accept(LikeTopicEntity entity) throws Exception {
                        if (entity.isSuccess()) {
                            mView.onLikeSuccess(entity);
                        } else {
                            mView.showDataError(entity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("话题点赞异常:" + throwable.getMessage());
                        mView.showContentView();
                        Log.e("zqerror", "话题点赞异常:" + throwable.getMessage());
                    }
                }));
    }

    /**
     * The String parameter context is the report text, signed under the key "content". type is
     * signed and sent unchanged.
     */
    @Override
    public void topicReport(String context, String topicId, String type) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("content", context);
        ParameterUtils.putParams("topicId", topicId);
        ParameterUtils.putParams("type", type);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(model.topicReport(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), userId, context, topicId, type)
                .subscribe(new Consumer<TopicCommentEntity>() {
                    @Override
                    public void accept(TopicCommentEntity entity) throws Exception {
                        if (entity.isSuccess()) {
                            mView.onReportSuccess(entity.getMessage());
                        } else {
                            mView.showDataError(entity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Each action handler restores the content view after an error, so a
                        // failed like, comment or report leaves the topic on screen.
                        mView.showDataError("话题举报异常:" + throwable.getMessage());
                        mView.showContentView();
                        Log.e("zqerror", "话题举报异常:" + throwable.getMessage());
                    }
                }));
    }
}
