/*
 * Edits profile fields, the password and phone or email bindings. The view gets separate message
 * callbacks for a sent SMS code, a sent email code and a completed binding. Unlike
 * BindingPersonalContract, it declares no model layer.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.PublicEntity;

public interface ChangeUserInfoContract {

    interface View extends BaseViewI<PublicEntity> {
        void sendCodeNum(String msg);

        void sendEmailCodeNum(String msg);

        void bindingSuccess(String msg);
    }

    interface Presenter {
        /**
         * The five profile fields are sent together in one call.
         */
        void updateUserInfo(String nickname, String realName, String sex, String birthday, String signText);

        void bindingPhoneNum(String sessionId, String userNum, String phoneNum);

        void bindingEmailNum(String email, String code, String oldCode);

        void checkBindingPhoneNum(String phoneNum, String userNum, String sessionId);

        void checkBindingEmailNum(String email, String userNum);

        void sendMobileCode(String phoneNum, String type);

        void updateUserPwd(String nowPwd, String newPwd, String confirmPwd);

        void sendEmailCode(String emailNum, String type);

        void bindingPhoneNumNew(String phoneNum, String userNum, String sessionId);
    }
}
