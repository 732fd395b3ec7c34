/*
 * Pairs a View typed on ExamQusDetailsEntity, with extra callbacks for question, card,
 * saved-record and course-exam results, with a Presenter of seven requests taking ids, positions
 * and answers. Every request returns void, so any outcome has to reach the caller through a
 * separate call, such as a View method.
 */
package com.talrivel.zhuoyue.exam.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.ExamForCourseEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.exam.entity.ExamCardEntity2;
import com.talrivel.zhuoyue.exam.entity.ExamQuestionEntity;
import com.talrivel.zhuoyue.exam.entity.ExamQusDetailsEntity;

public interface ExamBeginContract {

    interface View extends BaseViewI<ExamQusDetailsEntity> {
        void setExamQuestion(ExamQuestionEntity examQuestionEntity);

        void showExamErrorData(ExamQusDetailsEntity publicEntity);

        void setExamCard(ExamCardEntity2 examCardEntity);

        void saveExamRecordSuccess(PublicEntity publicEntity);

        /**
         * Has the same name as Presenter.saveCourseExam but takes an ExamForCourseEntity instead
         * of three strings.
         */
        void saveCourseExam(ExamForCourseEntity examForCourseEntity);
    }

    interface Presenter {
        void startExam(String courseId);

        void getExamQuestion(int type, int recordId, int position);

        void getCourseExam(String courseId,String examId,String type); //课程考试开始考试

        /**
         * useTime and score are strings, so the caller formats them before the call.
         */
        void saveExamRecord(String tiId, String useTime,String score);

        void getExamCard(int type); //答题卡

        void saveCourseExam(String examId,String examType,String stuAnswer); //课程考试提交

        void saveQuestionRecord(String examId,String questionId, String stuAnswer); //服务器记录答案

    }
}
