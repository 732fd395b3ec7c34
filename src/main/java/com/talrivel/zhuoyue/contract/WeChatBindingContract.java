/*
 * Declares the presenter and view for WeChat binding: sending a message to a phone, then saving or
 * updating the account with a code.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.PublicEntity;

public interface WeChatBindingContract {
    interface Presenter {
        void sendBindingMsg(String phone);

        void saveOrUpdateAccount(String code, String phone,String msg);
    }

    interface View extends BaseViewI<PublicEntity> {

    }
}
