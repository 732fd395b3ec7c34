/*
 * Declares the Presenter and View for an expert detail screen; two Presenter calls take experId
 * and one takes experOrTeacherId. The View is typed on ExpertQuestionListEntity and adds callbacks
 * for a course list, teacher info and showExperAmmountEmpty, which carries no data.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.CourseListEntity;
import com.talrivel.zhuoyue.entity.ExpertQuestionListEntity;
import com.talrivel.zhuoyue.entity.TeacherInfoEntity;

public interface ExpertDetailActivityContract {
    interface Presenter {
        void getExperInfoData(String experId);

        void getExperDetailData(String experId, String userId);

        void getTeacherCourseListData(String experOrTeacherId, String userId);
    }

    interface View extends BaseViewI<ExpertQuestionListEntity> {
        void showTeacherCourseListSuccess(CourseListEntity courseListEntity);

        void showTeacherInfoSuccess(TeacherInfoEntity teacherInfoEntity);

        void showExperAmmountEmpty();
    }
}
