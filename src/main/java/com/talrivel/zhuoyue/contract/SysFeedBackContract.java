/*
 * Declares the presenter and view for sending system feedback as a description with a feedback
 * type.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.PublicEntity;

public interface SysFeedBackContract {
    interface Presenter {
        void putSysFeedback(String putDescribe, String feedbackType) ;
    }

    interface View extends BaseViewI<PublicEntity> {

    }
}
