/*
 * Builds account data by pairing the account summary with one page of account history. The two
 * request methods subscribe on the io scheduler but do not switch to the main thread.
 * requestMyAccountData signs each request through ParameterUtils' shared parameter map, zips the
 * two results into a MyAccountDataEntity and only then moves to the Android main thread. Callers
 * that use the two lower methods directly get results on an io thread.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.entity.MyAccountDataEntity;
import com.talrivel.zhuoyue.entity.MyAccountEntity;
import com.talrivel.zhuoyue.entity.MyAccountListEntity;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class MyAccountModel {

    public Observable<MyAccountEntity> myAccount(String authorizationCode,
                                                 String sign,
                                                 String timestamp,
                                                 String userId) {
        return RetrofitUtil.getDemoApi().myAccount(authorizationCode, sign,  timestamp, userId)
                .subscribeOn(Schedulers.io());
    }

    public Observable<MyAccountListEntity> queryUserAccountHistories(String authorizationCode,
                                                                     String sign,
                                                                     String timestamp,
                                                                     String userId,
                                                                     String currentPage){
        return RetrofitUtil.getDemoApi().queryUserAccountHistories(authorizationCode,
                sign,
                timestamp,
                userId,
                currentPage)
                .subscribeOn(Schedulers.io());
    }

    public Observable<MyAccountDataEntity> requestMyAccountData(final String userId,
                                                                final String currentPage) {
        // ParameterUtils holds one shared map, so it is reset and filled for this request. The
        // sign and the timestamp are both read from that map before the next reset reuses it.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        final TreeMap<String, String> myAccountParams = ParameterUtils.getParamsMap();
        Observable<MyAccountEntity> myAccountObservable = myAccount(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(myAccountParams),
                myAccountParams.get(Constant.TIME_STAMP),
                userId);
        // Must come after the first sign is taken; the second request's sign covers userId and
        // currentPage.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("currentPage", currentPage);
        // Parsed here so the page number can travel into the zipped result. A non-numeric
        // currentPage throws NumberFormatException before any Observable is returned or
        // subscribed.
        final int page = Integer.parseInt(currentPage);
        TreeMap<String, String> queryUserAccountHistoriesParams = ParameterUtils.getParamsMap();
        Observable<MyAccountListEntity> accountListObservable = queryUserAccountHistories(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(queryUserAccountHistoriesParams),
                queryUserAccountHistoriesParams.get(Constant.TIME_STAMP),
                userId,
                currentPage);
        // zip waits for one item from each source, so the combined entity appears only after both
        // replies arrive, and an error from either source ends the stream. For example, page "2"
        // yields MyAccountDataEntity(account, history, 2).
        return Observable.zip(myAccountObservable, accountListObservable, new BiFunction<MyAccountEntity, MyAccountListEntity, MyAccountDataEntity>() {
            @Override
            public MyAccountDataEntity apply(MyAccountEntity myAccountEntity, MyAccountListEntity myAccountListEntity) throws Exception {
                return new MyAccountDataEntity(myAccountEntity, myAccountListEntity, page);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }
}
