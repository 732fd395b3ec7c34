/*
 * Pairs an exam Presenter, whose two calls both take a user id and a token, with a View typed on
 * CourseExamEntity. The View gets a separate ExamForCourseEntity callback.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.CourseExamEntity;
import com.talrivel.zhuoyue.entity.ExamForCourseEntity;

/**
 * 课程考试
 */
public interface CourseExamContract {

    interface Presenter {
        void getCourseExam(String teachPlanId, String userId, String token);

        void saveCourseExam(String openCourseId, String userId, String token);
    }

    interface View extends BaseViewI<CourseExamEntity> {
        void showExamFinishData(ExamForCourseEntity examEntity);
    }

}
