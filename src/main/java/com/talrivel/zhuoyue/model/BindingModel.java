/*
 * Groups the account-binding API calls: reading a user's bindings, removing one, and linking a
 * third-party login to an account, each run on an I/O thread with its results on the main thread.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.BindingEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Description: <BindingModel><br>
 */
public class BindingModel {

    /**
     * 查询用户绑定信息
     * @param authenticationCode authenticationCode
     */
    public Observable<BindingEntity> queryUserBundling(String authenticationCode,String userId,String loginMode,String client) {
        // Returns the user's current bindings for the given loginMode and client as a
        // BindingEntity.
        return RetrofitUtil.getDemoApi().queryUserBundling(authenticationCode,userId,loginMode,client)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 解绑
     * @param authenticationCode authenticationCode
     */
    public Observable<BindingEntity> unBinding(String authenticationCode,String userId,String sourceAppId,String appCode,String appType,String sign) {
        // Forwards to the API's unbinding call; sign is passed through unchanged, and this method
        // does not compute it.
        return RetrofitUtil.getDemoApi().unbinding(authenticationCode,userId,sourceAppId,appCode,appType,sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 微信第三方登录绑定
     * @param openId openId
     */
    public Observable<PublicEntity> loginBinding(String openId,String userId,String appType,String loginMode,String mobile,String password,String email,String authenticationCode) {
        // Links openId to the account given by userId and the credentials; unlike the other two
        // calls it yields a PublicEntity.
        return RetrofitUtil.getDemoApi().loginBinding(openId,userId,appType,loginMode,mobile,password,email,authenticationCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
