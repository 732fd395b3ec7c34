/*
 * Backs a check-in screen with four requests: total check-in figures, whether the user has checked
 * in, check-in data for a date and kind, and saving a check-in. Each returns an Observable that
 * subscribes on the IO scheduler and emits on the Android main thread. Method names here differ
 * from the API methods they call.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.DataCheckSignInEntity;
import com.talrivel.zhuoyue.entity.DateCheckIChectEntity;
import com.talrivel.zhuoyue.entity.DateCheckSaveSingInEntity;
import com.talrivel.zhuoyue.entity.DateCheckTotalEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DateCheckInActivityModel {

    public Observable<DateCheckTotalEntity> getDataAccumulative(String userId, String siteId, String token,String sign) {
        // Calls getCheckInTotalData with only the four common arguments.
        return RetrofitUtil.getDemoApi().getCheckInTotalData(userId, siteId, token, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<DateCheckIChectEntity> getDataRecord(String userId, String siteId, String token,String sign) {
        // Calls getIsCheckIn and returns DateCheckIChectEntity.
        return RetrofitUtil.getDemoApi().getIsCheckIn(userId, siteId, token, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * date and kindId are forwarded unchanged as Strings, so the caller formats the date into
     * whatever form the API takes.
     */
    public Observable<DataCheckSignInEntity> getDataSignIn(String userId, String siteId, String token, String sign,String date,String kindId) {
        return RetrofitUtil.getDemoApi().getCheckInData(userId, siteId, token, sign,date,kindId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //签到
    public Observable<DateCheckSaveSingInEntity> checkIn(String userId, String siteId, String token, String sign) {
        // Calls saveSignIn with only the four common arguments, so no date is sent with the
        // check-in.
        return RetrofitUtil.getDemoApi().saveSignIn(userId, siteId, token, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
