/*
 * Serves the question detail screen: it fetches the question with teacher detail, the related
 * comment list and the onlooker list, and sends follow-up questions, comments and likes. Every
 * method forwards its arguments unchanged to the same-named call on RetrofitUtil.getDemoApi().
 * Each applies subscribeOn(Schedulers.io()) then observeOn(AndroidSchedulers.mainThread()), so
 * results and errors reach subscribers on the main thread. The three write actions share
 * PublicEntity as their reply type.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.entity.QuestionAttendEntity;
import com.talrivel.zhuoyue.entity.QuestionListEntity;
import com.talrivel.zhuoyue.entity.QuestionTeacherDetailEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 问题详情
 */
public class QuestionDetailModel {

    /**
     * 获取 问题详情
     *
     * @param authorizationCode
     * @param sign
     * @param timeStamp
     * @param userId
     * @param questionId
     * @return
     */
    public Observable<QuestionTeacherDetailEntity> getQuestionDetailData(String
                                                                                 authorizationCode, String sign, String timeStamp, String userId, String questionId) {
        // questionId is a string here, unlike getCommentListByQuestionId, which takes it as an
        // int.
        Observable<QuestionTeacherDetailEntity> questionDetailData = RetrofitUtil.getDemoApi()
                .getQuestionDetailData(authorizationCode, sign, timeStamp, userId, questionId);
        return questionDetailData.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }

    /**
     * 获取 相关人员列表
     *
     * @return
     */
    public Observable<QuestionListEntity> getCommentListByQuestionId(String
                                                                             authorizationCode, String sign, String timeStamp, String userId, int
                                                                             questionId) {
        // The int questionId goes to the API unchanged rather than as a string, which is the form
        // the other question calls in this class use.
        Observable<QuestionListEntity> commentListByQuestionId = RetrofitUtil.getDemoApi()
                .getCommentListByQuestionId(authorizationCode, sign, timeStamp, userId,
                        questionId);
        return commentListByQuestionId.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }

    /**
     * 获取 围观人员列表
     *
     * @return
     */
    public Observable<QuestionAttendEntity> getLookListByQuestionId(String
                                                                            authorizationCode, String sign, String timeStamp, String
                                                                            questionId) {
        // The onlooker list is requested without a userId; only the question id and the usual
        // authorization, sign and timestamp are sent.
        Observable<QuestionAttendEntity> lookListByQuestionId = RetrofitUtil
                .getDemoApi().getLookListByQuestionId(authorizationCode, sign,
                        timeStamp, questionId);
        return lookListByQuestionId.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }

    /**
     * 追问
     *
     * @param authorizationCode
     * @param sign
     * @param timeStamp
     * @param userId
     * @param questionId
     * @param againAsk
     * @return
     */
    public Observable<PublicEntity> againAsk(String authorizationCode, String sign, String
            timeStamp, String userId, String questionId, String againAsk) {
        // The againAsk argument is sent together with questionId and userId, and the reply is a
        // general PublicEntity.
        Observable<PublicEntity> againAskL = RetrofitUtil
                .getDemoApi().againAsk(authorizationCode, sign, timeStamp, userId, questionId,
                        againAsk);
        return againAskL.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());

    }

    /**
     * 新增评论
     *
     * @param authorizationCode
     * @param sign
     * @param timeStamp
     * @param userId
     * @param roomId
     * @param parentId
     * @param content
     * @param teacherId
     * @return
     */
    public Observable<PublicEntity> comment(String authorizationCode, String sign, String
            timeStamp, String userId, String roomId, String parentId, String content, String
                                                    teacherId) {
        // Eight values are forwarded in order, so roomId, parentId, content and teacherId must
        // line up with the API method's parameters; none is checked here.
        Observable<PublicEntity> comment = RetrofitUtil.getDemoApi().comment
                (authorizationCode, sign, timeStamp, userId, roomId, parentId, content, teacherId);
        return comment.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }

    /**
     * 问答点赞
     *
     * @return
     */
    public Observable<PublicEntity> questionLike(String authorizationCode, String sign, String
            timeStamp, String userId, String briefId) {
        // The like targets briefId, not questionId. The local name rechargeList has no bearing on
        // what is requested.
        Observable<PublicEntity> rechargeList = RetrofitUtil
                .getDemoApi().questionLike(authorizationCode, sign, timeStamp, userId, briefId);
        return rechargeList.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());

    }

}
