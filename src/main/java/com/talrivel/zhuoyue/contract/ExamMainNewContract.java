/*
 * Declares two argument-free Presenter requests, one for major data and one for exam counts. The
 * View is typed on ExamMajorTvEntity and has a callback matching each request.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.ExamMajorTvEntity;
import com.talrivel.zhuoyue.exam.entity.MyExamCountEntity;

public interface ExamMainNewContract {

    interface View extends BaseViewI<ExamMajorTvEntity> {
        void onMajorTvSuccess(ExamMajorTvEntity majorTvEntity);
        void onExamDataSuccess(MyExamCountEntity examCountEntity);
    }

    interface Presenter {
        void getMajorTv();
        void getExamData();
    }
}
