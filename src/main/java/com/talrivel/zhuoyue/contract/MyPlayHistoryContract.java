/*
 * Pairs a Presenter loading a play history list by user id with a View typed on
 * MyPlayHistoryEntity.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.MyPlayHistoryEntity;

public interface MyPlayHistoryContract {

    interface View extends BaseViewI<MyPlayHistoryEntity> {

    }

    interface Presenter {

        void getDataList(String userId);

    }


}
