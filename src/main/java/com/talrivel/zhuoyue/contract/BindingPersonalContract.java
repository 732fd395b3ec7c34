/*
 * Three layers for binding a phone number or email and setting a password. The view receives
 * results, the presenter takes the values the user enters, and the model returns RxJava
 * Observables for each server call. Presenter methods carry only user input, while model calls
 * also take an authentication code and, in most cases, a user id and a client value.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.entity.PublicStringEntity;

import io.reactivex.Observable;

public interface BindingPersonalContract {

    interface View extends BaseViewI<PublicEntity> {
        /**
         * Overloads the parameterless applyResult from BaseViewI with a variant that takes a
         * message.
         */
        void applyResult(String msg);

        /**
         * Receives the whole response entity, unlike the email variant below, which gets only a
         * message.
         */
        void sendCodeNum(PublicEntity entity);

        void sendEmailCodeNum(String msg);

        void setLoginPwd();

        void setPerfectPwdSuccess(String msg);
    }

    interface Presenter {
        void bindingPhoneNumNew(String mobile, String mobileCode, String oldMobileCode);

        void sendMobileCode(String mobile, String status);

        void bindingPhoneNum(String sessionId, String mobileCode, String mobile);

        void checkBindingPhoneNum(String mobile, String mobileCode, String status);

        void sendEmailCode(String email, String status);

        void bindingEmailNum(String email, String emailCode, String oldEmailCode);

        void checkBindingEmailNum(String email, String emailCode);

        void setPerfectPwd(String userPassword, String confirmPassword);
    }

    interface Model {
        Observable<PublicEntity> sendMobileCode(String authenticationCode, String mobile, String sendCodeType, String signature, String timestamp);

        Observable<PublicEntity> bindingPhoneNum(String authenticationCode, String userId, String appType, String loginMode, String mobile, String password);

        Observable<PublicEntity> bindingPhoneNumNew(String authenticationCode, String userId, String appType, String loginMode, String content, String usertype, String client);

        /**
         * The two check calls return PublicStringEntity, where every other model call returns
         * PublicEntity.
         */
        Observable<PublicStringEntity> checkBindingPhoneNumUser(String authenticationCode, String userId, String value, String type, String client);

        Observable<PublicEntity> sendEmailCode(String authenticationCode, String userId, String email, String type, String client);

        Observable<PublicEntity> bindingEmailNum(String authenticationCode, String userId, String appType, String loginMode, String password, String usertype, String client);

        Observable<PublicStringEntity> checkBindingEmailNum(String authenticationCode, String userId, String email, String type, String client);
    }
}
