/*
 * Pairs a View typed on QuestionContentEntity, whose showErrorExam takes a CreateCustomExamEntity,
 * with a Presenter that sends a question id and an exam type as strings.
 */
package com.talrivel.zhuoyue.exam.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.exam.entity.CreateCustomExamEntity;
import com.talrivel.zhuoyue.exam.entity.QuestionContentEntity;

public interface ExamErrorTestContract {

    interface View extends BaseViewI<QuestionContentEntity> {
        void showErrorExam(CreateCustomExamEntity questionContentEntity);
    }

    interface Presenter {
        void startErrorExam(String questionId, String examType); //重做试题
    }
}
