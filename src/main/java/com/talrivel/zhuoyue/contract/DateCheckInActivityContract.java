/*
 * Declares a Presenter for sign-in data, accumulated totals, a record list and the check-in
 * action. The View is typed on DataCheckSignInEntity and has one callback per result entity.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.DataCheckSignInEntity;
import com.talrivel.zhuoyue.entity.DateCheckIChectEntity;
import com.talrivel.zhuoyue.entity.DateCheckSaveSingInEntity;
import com.talrivel.zhuoyue.entity.DateCheckTotalEntity;

public interface DateCheckInActivityContract {
    interface Presenter {

        void getDataSignIn(String userId, String currentDate);

        /**
         * Unlike getDataSignIn, this call and the two below take no arguments.
         */
        void getDataAccumulative();

        void getDataRecord();

        void checkIn();
    }

    interface View extends BaseViewI<DataCheckSignInEntity> {
        void getSignInSuccess(DataCheckSignInEntity entity);

        void getDataRecordSuccess(DateCheckIChectEntity entity);

        void getAccumulativeSuccess(DateCheckTotalEntity entity);

        void signIn(DateCheckSaveSingInEntity entity);
    }
}
