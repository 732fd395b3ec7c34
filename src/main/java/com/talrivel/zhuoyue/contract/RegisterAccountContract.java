/*
 * Declares the presenter and view for account registration: requesting a verification code for a
 * mobile number, then registering with mobile, password, code and a checked flag.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.PublicEntity;

public interface RegisterAccountContract {
    interface Presenter {
        void getVerificationCode(String mobile);

        void registerAccountId(String mobile, String password, String code, boolean isChecked);
    }

    interface View extends BaseViewI<PublicEntity> {
        void VerificationCodeSuccess(PublicEntity publicEntity);

        void VerificationCodeError(String rspMsg);
    }
}
