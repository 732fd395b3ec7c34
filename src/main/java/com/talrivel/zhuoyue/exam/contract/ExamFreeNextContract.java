/*
 * Pairs a View typed on QuestionType, which also receives a CreateCustomExamEntity, with a
 * Presenter of two void requests: one takes no arguments and the other takes a JSON string.
 */
package com.talrivel.zhuoyue.exam.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.exam.entity.CreateCustomExamEntity;
import com.talrivel.zhuoyue.exam.entity.QuestionType;

/**
 * 自由考试开始考试
 */
public interface ExamFreeNextContract {

    interface View extends BaseViewI<QuestionType> {
        void showExam(CreateCustomExamEntity examCustomEntity);
    }

    interface Presenter {
        void getExamQuestionType(); //自由考试题型
        void startExamFreeCustom(String questionJson); //自由考试提交试题
    }
}
