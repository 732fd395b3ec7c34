/*
 * Declares a Presenter for a password flow, from requesting and checking a verification code to
 * resetting or recovering a password. The View is typed on PublicEntity.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.entity.PublicStringEntity;

public interface ForgetPwdFragmentContract {
    interface Presenter {

        void getVerificationCode(String phone);

        void checkVercation(String phone, String code);

        void resetAccountPwd(String userId, String oldPwd, String newPwd, String token);

        void findBackPassword(String phone, String code, String newPwd, String confirmPwd);

        /**
         * Takes only the two new password values, with no phone or code.
         */
        void moveToPageTwo(String newPwd, String confirmPwd);
    }

    interface View extends BaseViewI<PublicEntity> {
        void checkVercationSuccess(PublicStringEntity publicEntity);
    }
}
