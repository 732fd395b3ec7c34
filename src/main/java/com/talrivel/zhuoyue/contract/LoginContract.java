/*
 * Declares a Presenter that logs in with a mobile number and password, or through another login
 * type. The View is typed on PublicEntity and has separate success and failure callbacks for each
 * path.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.JudgeThirdPartySignEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;

public interface LoginContract {


    interface View extends BaseViewI<PublicEntity> {
        void onLoginFailure(PublicEntity publicEntity);

        void onLoginSuccess(PublicEntity baseData);

        /**
         * Also receives a type string alongside the result.
         */
        void onLoginWithSuccess(PublicEntity publicEntity,String type);

        void onLoginWithFailure(PublicEntity publicEntity);

        void loginWithCallback();

        void thridPartySign(JudgeThirdPartySignEntity signEntity);

        void onLoginBindingUser(PublicEntity publicEntity);


    }

    interface Presenter {

        void login(String mobile, String password);

        void loginWith(String type);

    }

}
