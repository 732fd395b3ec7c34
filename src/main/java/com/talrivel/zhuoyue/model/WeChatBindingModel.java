/*
 * Handles binding a payout account in two requests: one asks for a binding SMS and the other saves
 * the account details together with a code. Both run on the io scheduler and emit on the Android
 * main thread.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WeChatBindingModel {
    //发送绑定提现账号短信
    public Observable<PublicEntity> sendBindingMsg(String userId, String token, String siteId, String timestamp) {
        return RetrofitUtil.getDemoApi().sendBindingMsg(userId, token, siteId, timestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    //绑定提现账号
    public Observable<PublicEntity> saveOrUpdateAccount(String userId, String token, String siteId, String userFundId, String userName, String bankNumber, String code) {
        // userFundId, userName, bankNumber and code are forwarded unchanged, with no checks in
        // this method.
        return RetrofitUtil.getDemoApi().saveOrUpdateAccount(userId, token, siteId, userFundId, userName,bankNumber,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
