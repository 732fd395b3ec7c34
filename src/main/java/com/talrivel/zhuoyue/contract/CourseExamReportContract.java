/*
 * Links a Presenter that requests a report by exam record id to a View typed on
 * SelfEvaluationEntity, whose setExamReport takes no data.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.exam.entity.SelfEvaluationEntity;

public interface CourseExamReportContract {
    interface View extends BaseViewI<SelfEvaluationEntity> {

        void setExamReport();

    }

    interface Presenter {

        void getExamReport(String examRecordId);

    }
}
