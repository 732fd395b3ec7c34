/*
 * Pairs a View typed on ExamMyHistoryEntity, with callbacks for question, exam and evaluation
 * entities, with a Presenter of four void requests.
 */
package com.talrivel.zhuoyue.exam.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.exam.entity.CreateCustomExamEntity;
import com.talrivel.zhuoyue.exam.entity.ExamMyHistoryEntity;
import com.talrivel.zhuoyue.exam.entity.ExamQuestionEntity;
import com.talrivel.zhuoyue.exam.entity.SelfEvaluationEntity;

public interface ExamMyHistoryContract {


    interface View extends BaseViewI<ExamMyHistoryEntity> {
        void setExamQuestion(ExamQuestionEntity examQuestionEntity);

        void showExam(CreateCustomExamEntity createCustomExamEntity);

        void showExamAnalysisData(SelfEvaluationEntity selfEvaluationEntity);
    }

    interface Presenter {
        /**
         * examType is a string, while pageNumber and pageSize are ints.
         */
        void getExamHistory(String examType, int pageNumber, int pageSize);

        /**
         * The order is position, recordId, type, the reverse of
         * ExamBeginContract.Presenter.getExamQuestion, so callers must follow each contract's own
         * order.
         */
        void getExamQuestion(int position, int recordId, int type);

        void startAgainExam(String examId);

        void getExamReport(String examRecordId);
    }
}
