/*
 * Drives the daily check-in screen: posting a check-in, and fetching the check-in record, the
 * running total of days and one month's sign-in data. Every method reads the user id from
 * preferences at call time, rebuilds the ParameterUtils set and sends the resulting sign and
 * timestamp to DateCheckInActivityModel along with its own arguments. Replies go to matching view
 * callbacks, mostly followed by showContentView. Successful check-ins also raise static counters
 * in DynamicKeyCons.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.cacheprovider.DynamicKeyCons;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.DateCheckInActivityContract;
import com.talrivel.zhuoyue.entity.DataCheckSignInEntity;
import com.talrivel.zhuoyue.entity.DateCheckIChectEntity;
import com.talrivel.zhuoyue.entity.DateCheckSaveSingInEntity;
import com.talrivel.zhuoyue.entity.DateCheckTotalEntity;
import com.talrivel.zhuoyue.model.DateCheckInActivityModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class DateCheckInActivityPresenter extends BasePresenter<DateCheckInActivityContract
        .View> implements DateCheckInActivityContract.Presenter {


    /**
     * Kept so that each call can read the current user id from preferences instead of caching it
     * at construction.
     */
    private final Context mContext;
    private final DateCheckInActivityModel dateCheckInActivityModel;

    public DateCheckInActivityPresenter(Context context) {
        this.mContext = context;
        dateCheckInActivityModel = new DateCheckInActivityModel();
    }

    @Override
    public void checkIn() {
        // A missing user id key yields Constant.USERDEFAULTID, which is still sent and signed like
        // a real id.
        int userId = PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID);
        // The set is reset before keys are added, so the signed map holds only this request's
        // userId plus what getParamsMap itself supplies, such as the timestamp read back below.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", String.valueOf(userId));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // The sign and the timestamp are taken from the same map, so the server receives the exact
        // timestamp that went into the sign.
        addSubscription(dateCheckInActivityModel.checkIn(Address.AUTHORIZATION_CODE, ParameterUtils.getSign
                (paramsMap), paramsMap.get(Constant.TIME_STAMP), String.valueOf(userId)).subscribe(new
                Consumer<DateCheckSaveSingInEntity>() {
            @Override
            public void accept(DateCheckSaveSingInEntity dateCheckSaveSingInEntity) throws Exception {
                if (dateCheckSaveSingInEntity.isSuccess()) {
                    // Each successful check-in raises all three counters by one; for example,
                    // CHECKINTOTALDAY goes from 5 to 6. They are static fields, so the change is
                    // visible to any code that reads them.
                    DynamicKeyCons.CHECKINDATA++;
                    DynamicKeyCons.CHECKINTOTALDAY++;
                    DynamicKeyCons.IS_CHECK_IN++;
                    mView.signIn(dateCheckSaveSingInEntity);
                    mView.showContentView();
                } else {
                    mView.showDataError(dateCheckSaveSingInEntity.getMessage());
                    mView.showContentView();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A network or parse failure is only logged. Unlike a failed reply, the view gets
                // no error message, only its content state back.
                Log.e("zqerror", "签到异常:" + throwable.getMessage());
                mView.showContentView();

            }
        }));
    }



    /**
     * Sends the same check-in request as checkIn and updates the same counters on success. A reply
     * with isSuccess false is ignored entirely: no error message and no showContentView call.
     */
    public void checkIn2() {
        int userId = PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID);
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", String.valueOf(userId));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(dateCheckInActivityModel.checkIn(Address.AUTHORIZATION_CODE, ParameterUtils.getSign
                (paramsMap), paramsMap.get(Constant.TIME_STAMP), String.valueOf(userId)).subscribe(new
                Consumer<DateCheckSaveSingInEntity>() {
            @Override
            public void accept(DateCheckSaveSingInEntity dateCheckSaveSingInEntity) throws Exception {
                if (dateCheckSaveSingInEntity.isSuccess()) {
                    DynamicKeyCons.CHECKINDATA++;
                    DynamicKeyCons.CHECKINTOTALDAY++;
                    DynamicKeyCons.IS_CHECK_IN++;
                    mView.signIn(dateCheckSaveSingInEntity);
                    mView.showContentView();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("zqerror", "签到异常:" + throwable.getMessage());
                mView.showContentView();

            }
        }));
    }



    //获取签到记录
    @Override
    public void getDataRecord() {
        // This builds the same userId-only parameter set as checkIn; only the model method and the
        // reply type differ.
        int userId = PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID);
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", String.valueOf(userId));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(dateCheckInActivityModel.getDataRecord(Address.AUTHORIZATION_CODE, ParameterUtils
                .getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), String.valueOf(userId)).subscribe(new
                Consumer<DateCheckIChectEntity>() {
            @Override
            public void accept(DateCheckIChectEntity dateCheckIChectEntity) throws Exception {
                // The entity is passed on without an isSuccess check, so the view also receives
                // failed replies and must judge them itself.
                mView.getDataRecordSuccess(dateCheckIChectEntity);
                mView.showContentView();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("zqerror", "签到记录异常:" + throwable.getMessage());
                mView.showContentView();
            }
        }));
    }

    //累计签到总天数
    @Override
    public void getDataAccumulative() {
        int userId = PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID);
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", String.valueOf(userId));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(dateCheckInActivityModel.getDataAccumulative(Address.AUTHORIZATION_CODE, ParameterUtils
                .getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), String.valueOf(userId)).subscribe(new
                Consumer<DateCheckTotalEntity>() {
            @Override
            public void accept(DateCheckTotalEntity dateCheckTotalEntity) throws Exception {
                // Both branches end at showContentView below, so the view leaves its loading state
                // whether or not the total came back.
                if (dateCheckTotalEntity.isSuccess()) {
                    mView.getAccumulativeSuccess(dateCheckTotalEntity);
                } else {
                    mView.showDataError(dateCheckTotalEntity.getMessage());
                }
                mView.showContentView();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("zqerror", "累计签到总天数异常:" + throwable.getMessage());
                mView.showContentView();
            }
        }));
    }

    @Override
    public void getDataSignIn(String year, String month) {
        int userId = PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID);
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", String.valueOf(userId));
        // year and month join userId in the signed set, so the sign covers all three values the
        // model sends.
        ParameterUtils.putParams("year", String.valueOf(year));
        ParameterUtils.putParams("month", String.valueOf(month));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(dateCheckInActivityModel.getDataSignIn(Address.AUTHORIZATION_CODE, ParameterUtils.getSign
                (paramsMap), paramsMap.get(Constant.TIME_STAMP), String.valueOf(userId),year,month).subscribe(new
                Consumer<DataCheckSignInEntity>() {
            @Override
            public void accept(DataCheckSignInEntity dataCheckSignInEntity) throws Exception {
                if (dataCheckSignInEntity.isSuccess()) {
                    mView.getSignInSuccess(dataCheckSignInEntity);
                } else {
                    mView.showDataError(dataCheckSignInEntity.getMessage());
                }
                mView.showContentView();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("zqerror", "获取页面展示的数据(当天是否签到)异常:" + throwable.getMessage());
                mView.showContentView();
            }
        }));

    }
}
