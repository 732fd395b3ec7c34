/*
 * Pairs a View typed on SelfEvaluationEntity, which also receives a CreateCustomExamEntity and an
 * ExamQuestionEntity, with a Presenter of four void requests.
 */
package com.talrivel.zhuoyue.exam.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.exam.entity.CreateCustomExamEntity;
import com.talrivel.zhuoyue.exam.entity.ExamQuestionEntity;
import com.talrivel.zhuoyue.exam.entity.SelfEvaluationEntity;

public interface ExamReportContract {

    interface View extends BaseViewI<SelfEvaluationEntity> {
        void showExam(CreateCustomExamEntity createCustomExamEntity);

        void setExamQuestion(ExamQuestionEntity examQuestionEntity);
    }

    interface Presenter {
        void getExamReport(String examRecordId);

        void startAgainExam(String examId);

        /**
         * Uses the same order as ExamMyHistoryContract.Presenter.getExamQuestion: position,
         * recordId, type.
         */
        void getExamQuestion(int position, int recordId, int type); //获取题目解析

        void startNumAgainExam(String num);  //重做错题

    }

}
