/*
 * Pairs a Presenter loading questions by user id and a string page with a View typed on
 * MyQuestionEntity.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.MyQuestionEntity;

public interface MyQuestionContract {

    interface View extends BaseViewI<MyQuestionEntity> {

    }

    interface Presenter {
        void getMyQuestionData(String userId, String page);
    }


}
