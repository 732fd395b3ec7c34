/*
 * Declares the presenter and view for paying an order; gotoPay takes the same five strings as in
 * SubmitOrderContract, and the view is typed to PaySuccessEntity.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.GoToPayEntity;
import com.talrivel.zhuoyue.entity.PaySuccessEntity;

public interface SureOrderContract {
    interface View extends BaseViewI<PaySuccessEntity> {
        void showPayResult(GoToPayEntity goToPayEntity);
    }

    interface Presenter {
        void gotoPay(String commodityId, String commodityUser, String payUserId, String payType, String paySign);
    }
}
