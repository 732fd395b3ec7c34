/*
 * Pairs a view fed ActivationEntity results with a presenter that loads activations for a user and
 * record and activates course ids under a record.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.ActivationEntity;

public interface ActivationCourseContract {

    interface View extends BaseViewI<ActivationEntity> {
        void onActivationSuccess(String msg);
    }

    interface Presenter {
        void getActivationList(String userId, String recordId);

        void activationComb(String courseIds, String recordId);
    }
}
