/*
 * Declares a Presenter that loads academic data or adds a subject by id. The View is typed on
 * LearningEntity and has a PublicEntity callback for the add.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.LearningEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;

/**
 * 我的专业
 */
public interface LearningContract {

    interface Presenter {
        void myAcademic();
        void userAddSubject(String subjectId);
    }

    interface View extends BaseViewI<LearningEntity> {
        void showSaveAddSuccessData(PublicEntity publicEntity);
    }


}
