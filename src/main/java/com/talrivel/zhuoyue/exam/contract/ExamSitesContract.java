/*
 * Pairs a View typed on ExamSelectSubject, plus one more ExamSelectSubject callback, with a
 * Presenter of one argument-free request and one that takes ids and names.
 */
package com.talrivel.zhuoyue.exam.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.exam.entity.ExamSelectSubject;

public interface ExamSitesContract {
    interface View extends BaseViewI<ExamSelectSubject> {
        void showSetSubjectSuccess(ExamSelectSubject examSubject);
    }

    interface Presenter {
        void getExamSubject();

        void setSubject(String ids, String names);  //设置用户关注科目
    }
}
