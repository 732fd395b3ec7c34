/*
 * Pairs a View typed on GroupExamRecordEntity, which also receives a CreateCustomExamEntity and an
 * ExamSelectSubject, with a Presenter of three void requests.
 */
package com.talrivel.zhuoyue.exam.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.exam.entity.CreateCustomExamEntity;
import com.talrivel.zhuoyue.exam.entity.ExamSelectSubject;
import com.talrivel.zhuoyue.exam.entity.GroupExamRecordEntity;

/**
 * 自由考试记录
 */
public interface ExamFreeRecordContract {
    interface View extends BaseViewI<GroupExamRecordEntity> {
        void showExam(CreateCustomExamEntity examCustomEntity);

        void showUserCustomSubject(ExamSelectSubject examSubject);
    }

    interface Presenter {
        void getGroupExamRecord(); //获取记录

        /**
         * Takes the same JSON string as ExamFreeNextContract.Presenter.startExamFreeCustom, and
         * its View counterpart showExam takes the same entity type.
         */
        void startExamFreeCustom(String questionJson); //再次开始自由考试

        void getExamFreeCustomSubject(); //自由考试查询科目
    }
}
