/*
 * Pairs a view typed on PublicEntity with a presenter that requests a verification code for a
 * mobile number and submits the code, a session id, the mobile number and a selected flag.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.PublicEntity;

public interface CompleteInformationContract {

    interface View extends BaseViewI<PublicEntity> {
    }

    interface Presenter {
        void getVerificationCode(String mobile);

        void completeInformation(String code, String sessionId, String mobile, boolean selected);
    }
}
