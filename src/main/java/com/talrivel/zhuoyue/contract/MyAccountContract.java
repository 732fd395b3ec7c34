/*
 * Pairs a Presenter requesting account data by user id with a View typed on MyAccountDataEntity.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.MyAccountDataEntity;

public interface MyAccountContract {

    interface View extends BaseViewI<MyAccountDataEntity> {

    }

    interface Presenter {
        void requestMyAccountData(String userId);
    }


}
