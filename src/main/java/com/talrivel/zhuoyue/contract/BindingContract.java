/*
 * Queries which accounts the user has linked, links one by app type and unlinks one with a
 * password, with success callbacks carrying the open id.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.BindingEntity;

public interface BindingContract {

    interface View extends BaseViewI<BindingEntity> {
        void onBindingSuccess(String openId, String userName);

        void onUnBindingSuccess(BindingEntity bindingEntity, String openId);
    }

    interface Presenter {
        void queryUserBundling();

        void bindingWith(String appType);

        void unBinding(String appType, String passWord);
    }
}
