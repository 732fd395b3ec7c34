/*
 * Drives the question-detail screen by loading the question, its reply list and its watcher list,
 * and by sending follow-up questions, comments and likes. Every public method follows the same
 * steps: it resets the shared static ParameterUtils map, puts its own keys, takes the map, signs
 * it and reads the timestamp entry from it. It then calls the matching QuestionDetailModel request
 * and registers the subscription through addSubscription. Results go to mView. A successful
 * response goes to a show...Data or show...Success method, followed by showContentView. A server
 * refusal or a thrown error goes to showDataError.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.QuestionDetailContract;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.entity.QuestionAttendEntity;
import com.talrivel.zhuoyue.entity.QuestionListEntity;
import com.talrivel.zhuoyue.entity.QuestionTeacherDetailEntity;
import com.talrivel.zhuoyue.model.QuestionDetailModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.StringUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class QuestionDetailPresenter extends BasePresenter<QuestionDetailContract.View> implements QuestionDetailContract.Presenter {
    private final Context mContext;
    /**
     * Read once, in the constructor, as text from the integer preference under Constant.USERIDKEY,
     * with Constant.USERDEFAULTID given as the default. A different stored user after construction
     * is therefore not seen by this instance; questionLike is the only method that takes the id as
     * an argument instead.
     */
    private final String userId;
    private final QuestionDetailModel questionDetailModel;

    public QuestionDetailPresenter(Context context) {
        mContext = context;
        questionDetailModel = new QuestionDetailModel();
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID));
    }

    /**
     * 获取问答详情的数据
     */
    @Override
    public void getQuestionDetailData(String questionId) {
        // The signature covers exactly the keys put here plus whatever getParamsMap adds, such as
        // the timestamp read below. The values passed to the model call must match these entries.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("questionId", questionId);
        TreeMap<String, String> allParams = ParameterUtils.getParamsMap();
        // The first consumer handles a response that arrived, whether or not the server reports
        // success. The second handles transport or parsing errors. Both run on whatever scheduler
        // the model's Observable delivers on.
        addSubscription(
                questionDetailModel.getQuestionDetailData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(allParams), allParams.get(Constant.TIME_STAMP), userId, questionId)
                        .subscribe(new Consumer<QuestionTeacherDetailEntity>() {
                            @Override
                            public void accept(QuestionTeacherDetailEntity data) throws Exception {
                                // On a refusal, only the server message is shown. showContentView
                                // is not called on this branch, unlike the success and error
                                // paths.
                                if (data.isSuccess()) {
                                    mView.showQuestionTeacherData(data);
                                    mView.showContentView();
                                } else {
                                    mView.showDataError(data.getMessage());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Ends with showContentView so that the screen does not stay in
                                // its loading state after a failure; the same order is used in
                                // every error handler of this class.
                                mView.showDataError("获取问题详情异常:" + throwable.getMessage());
                                Log.e("zqerror", "获取问题详情异常:" + throwable.getMessage());
                                mView.showContentView();
                            }
                        })
        );
    }

    /**
     * 获取问题详情回复列表的数据
     */
    @Override
    public void getCommentListByQuestionId(int currentPage, String questionId) {
        // currentPage is signed as its decimal string, for example 2 becomes "2", while the model
        // receives the int itself.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("questionId", questionId);
        ParameterUtils.putParams("currentPage", String.valueOf(currentPage));
        TreeMap<String, String> allParams = ParameterUtils.getParamsMap();
        addSubscription(
                questionDetailModel.getCommentListByQuestionId(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(allParams), allParams.get(Constant.TIME_STAMP), questionId, currentPage)
                        .subscribe(new Consumer<QuestionListEntity>() {
                            @Override
                            public void accept(QuestionListEntity questionListEntity) throws Exception {
                                // A response that is unsuccessful or has a null entity is ignored
                                // entirely: no error is shown and the view is left as it was.
                                if (questionListEntity.isSuccess() && questionListEntity.getEntity() != null) {
                                    mView.showContentView();
                                    mView.showQuestionListData(questionListEntity);
                                    // Called after the page is shown, when the server says there
                                    // is no further page. For example, loading page 3 of 3 gives
                                    // hasNextPage false, so applyResult runs once the last rows
                                    // are on screen.
                                    if (!questionListEntity.getEntity().isHasNextPage()) {
                                        mView.applyResult();
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.showDataError("获取问题详情回复列表异常:" + throwable.getMessage());
                                Log.e("zqerror", "获取问题详情回复列表异常:" + throwable.getMessage());
                                mView.showContentView();
                            }
                        })
        );
    }

    /**
     * 获取围观列表的数据
     */
    @Override
    public void getLookListByQuestionId(String questionId) {
        // Only questionId is signed for the watcher list; no user id is sent.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("questionId", questionId);
        TreeMap<String, String> allParams = ParameterUtils.getParamsMap();
        addSubscription(
                questionDetailModel.getLookListByQuestionId(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(allParams), allParams.get(Constant.TIME_STAMP), questionId)
                        .subscribe(new Consumer<QuestionAttendEntity>() {
                            @Override
                            public void accept(QuestionAttendEntity data) throws Exception {
                                if (data.isSuccess()) {
                                    mView.showAttendData(data);
                                    mView.showContentView();
                                } else {
                                    mView.showDataError(data.getMessage());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.showDataError("获取围观列表数据异常:" + throwable.getMessage());
                                Log.e("zqerror", "获取围观列表数据异常:" + throwable.getMessage());
                                mView.showContentView();
                            }
                        })
        );
    }

    /**
     * 再次提问
     * @param questionId 问题的id
     * @param content 追问的内容
     */
    @Override
    public void againAsk(String questionId, String content) {
        // The map is reset and filled with userId and questionId before content is validated. A
        // rejected call therefore returns with those entries already in the map, and the next
        // request resets them again.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("questionId", questionId);
        // A null content stops here without calling showContentView, whereas the length branch
        // below does call it.
        if (content == null){
            mView.showDataError("提问内容不能为空");
            return;
        }
        // Length is measured by StringUtils.signTextLength, not String.length(). A measured 200
        // passes; 201 is rejected before any request is made.
        if (StringUtils.signTextLength(content) > 200) {
            mView.showDataError("提问内容不能超过200个字符哦~~~");
            mView.showContentView();
            return;
        } else {
            // The text is signed under the key "addContext", while the model receives it as its
            // content argument, so both must stay the same string.
            ParameterUtils.putParams("addContext", content);
        }
        TreeMap<String, String> allParams = ParameterUtils.getParamsMap();
        addSubscription(
                questionDetailModel.againAsk(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(allParams), allParams.get(Constant.TIME_STAMP), userId, questionId, content)
                        .subscribe(new Consumer<PublicEntity>() {
                            @Override
                            public void accept(PublicEntity data) throws Exception {
                                if (data.isSuccess()) {
                                    mView.showAgainAskSuccess(data);
                                    mView.showContentView();
                                } else {
                                    mView.showDataError(data.getMessage());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.showDataError("提问异常:" + throwable.getMessage());
                                Log.e("zqerror", "提问异常:" + throwable.getMessage());
                                mView.showContentView();
                            }
                        })
        );
    }

    /**
     * @param questionId 问题id
     * @param replyContext 评论的内容
     * @param parentId 父评论id
     * @param toUserId 要回复用户的id
     */
    @Override
    public void comment(String questionId, String replyContext, String parentId, String toUserId) {
        // Here validation runs before any ParameterUtils call, so a rejected comment leaves the
        // shared map untouched.
        if (replyContext == null){
            mView.showDataError("提问内容不能为空");
            return;
        }
        // The rule is the same as in againAsk: signTextLength must be at most 200, and longer text
        // returns before any request is made.
        if (StringUtils.signTextLength(replyContext) > 200) {
            mView.showDataError("提问内容不能超过300个字符哦~~~");
            mView.showContentView();
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("questionId", questionId);
        ParameterUtils.putParams("replyContext", replyContext);
        // parentId and toUserId are optional. A null value is left out of the signed map, but the
        // model is still handed the raw, possibly null, values.
        if (parentId != null) {
            ParameterUtils.putParams("parentId", parentId);
        }
        if (toUserId != null) {
            ParameterUtils.putParams("toUserId", toUserId);
        }
        TreeMap<String, String> allParams = ParameterUtils.getParamsMap();
        addSubscription(
                questionDetailModel.comment(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(allParams), allParams.get(Constant.TIME_STAMP), userId, questionId, replyContext, parentId, toUserId)
                        .subscribe(new Consumer<PublicEntity>() {
                            @Override
                            public void accept(PublicEntity data) throws Exception {
                                if (data.isSuccess()) {
                                    mView.showCommentSuccess(data);
                                    mView.showContentView();
                                } else {
                                    mView.showDataError(data.getMessage());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.showDataError("评论异常:" + throwable.getMessage());
                                Log.e("zqerror", "评论异常:" + throwable.getMessage());
                                mView.showContentView();
                            }
                        })
        );
    }

    /**
     * 问题点赞功能
     * @param userId 用户id
     * @param questionId 问题id
     */
    @Override
    public void questionLike(String userId, String questionId) {
        // The userId argument is used here, not the field read at construction, so the caller
        // decides whose like is sent and signed.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("questionId", questionId);
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> allParams = ParameterUtils.getParamsMap();
        addSubscription(
                questionDetailModel.questionLike(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(allParams), allParams.get(Constant.TIME_STAMP), userId, questionId)
                        .subscribe(new Consumer<PublicEntity>() {
                            @Override
                            public void accept(PublicEntity data) throws Exception {
                                if (data.isSuccess()) {
                                    mView.showLikeSuccess(data);
                                    mView.showContentView();
                                } else {
                                    mView.showDataError(data.getMessage());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.showDataError("问题点赞异常:" + throwable.getMessage());
                                Log.e("zqerror", "问题点赞异常:" + throwable.getMessage());
                                mView.showContentView();
                            }
                        })
        );
    }
}
