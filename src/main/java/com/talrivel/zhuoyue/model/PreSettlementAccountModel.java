/*
 * Loads the agent account's pending settlement details via queryAgentUserAccount on
 * RetrofitUtil.getDemoApi(), passing the authorization code, sign, timestamp and userId unchanged.
 * The returned CheckAgentAccountEntity Observable does its work on the IO scheduler and delivers
 * its result on the Android main thread.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.CheckAgentAccountEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PreSettlementAccountModel {

    /**
     * 获取待结算明细
     *
     * @param authorizationCode
     * @param sign
     * @param timeStamp
     * @param userId
     * @return
     */
    public Observable<CheckAgentAccountEntity> queryAgentUserAccount(String authorizationCode,
                                                                     String sign, String
                                                                             timeStamp, String userId) {
        Observable<CheckAgentAccountEntity> agentUserAccount = RetrofitUtil.getDemoApi()
                .queryAgentUserAccount(authorizationCode, sign, timeStamp, userId);
        return agentUserAccount.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }

}
