/*
 * Pairs a View typed on ExamSitesEntity that also receives a CreateCustomExamEntity with a
 * Presenter whose two requests take a project id, or point ids plus a question id, all as strings.
 */
package com.talrivel.zhuoyue.exam.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.exam.entity.CreateCustomExamEntity;
import com.talrivel.zhuoyue.exam.entity.ExamSitesEntity;

public interface ExamPracticeContract {

    interface View extends BaseViewI<ExamSitesEntity> {
        void showPointExam(CreateCustomExamEntity createCustomExamEntity);
    }

    interface Presenter {
        void getExamPractice(String projectId); //在线练习

        void startPointExam(String pointIds, String questionId); //开始考试
    }
}
