/*
 * Pairs a View that adds nothing to BaseViewI<ExamMainEntity> with a Presenter holding one
 * argument-free request.
 */
package com.talrivel.zhuoyue.exam.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.exam.entity.ExamMainEntity;

public interface ExamMainContract {

    interface View extends BaseViewI<ExamMainEntity> {

    }

    interface Presenter {
        void getExamData(); //首页数据
    }
}
