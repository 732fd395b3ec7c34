/*
 * Declares the view and presenter for a question's detail screen, covering the question data, its
 * comment and look lists, new comments, likes and a repeat ask. Several of the view callbacks take
 * a PublicEntity, and the base view is typed to it too.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.entity.QuestionAttendEntity;
import com.talrivel.zhuoyue.entity.QuestionListEntity;
import com.talrivel.zhuoyue.entity.QuestionTeacherDetailEntity;

public interface QuestionDetailContract {

    interface View extends BaseViewI<PublicEntity>{
        void showCommentSuccess(PublicEntity publicEntity);

        void showQuestionListData(QuestionListEntity questionListEntity);

        void showQuestionTeacherData(QuestionTeacherDetailEntity questionTeacherDetailEntity);

        void showLikeSuccess(PublicEntity publicEntity);

        void showAttendData(QuestionAttendEntity questionAttendEntity);

        void showAgainAskSuccess(PublicEntity publicEntity);
    }

    interface Presenter{


        void getLookListByQuestionId(String questionId);

        /**
         * Takes a page number alongside the question ID, so comments load one page per call, while
         * getLookListByQuestionId takes no page.
         */
        void getCommentListByQuestionId(int page,String questionId);

        //评论
        void comment(String questionId, String questionCommentContent,
                     String loginID, String commentParentID);

        void getQuestionDetailData(String questionId);

        void questionLike(String questionId, String userId);

        void againAsk(String question,String userId);
    }
}
