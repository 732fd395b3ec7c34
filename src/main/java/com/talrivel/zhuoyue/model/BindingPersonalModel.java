/*
 * Implements the BindingPersonalContract model: sending phone or email codes, the phone and email
 * check calls, binding either one, and setting a password. Every method only forwards its
 * arguments to the Retrofit API and moves the request to an I/O thread with results on the main
 * thread. The caller therefore deals with no threading here and gets no argument checks.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.contract.BindingPersonalContract;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.entity.PublicStringEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Description: <BindingPersonalModel><br>
 */
public class BindingPersonalModel implements BindingPersonalContract.Model {

    @Override
    public Observable<PublicEntity> sendMobileCode(String authenticationCode, String mobile, String sendCodeType, String signature, String timestamp) {
        // The signature and timestamp values are forwarded as given; this method does not produce
        // them.
        return RetrofitUtil.getDemoApi().sendMobileCode(authenticationCode, mobile, sendCodeType, signature,timestamp)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<PublicEntity> bindingPhoneNum(String authenticationCode, String userId, String appType, String loginMode, String mobile, String password) {
        // Sends mobile and password as separate fields, whereas bindingPhoneNumNew carries a
        // single content value plus usertype and client.
        return RetrofitUtil.getDemoApi().bindingPhoneNum(authenticationCode, userId,appType,loginMode,mobile,password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    @Override
    public Observable<PublicEntity> bindingPhoneNumNew(String authenticationCode, String userId, String appType, String loginMode, String content, String usertype, String client) {
        return RetrofitUtil.getDemoApi().bindingPhoneNumNew(authenticationCode, userId,appType,loginMode,content,usertype,client)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<PublicStringEntity> checkBindingPhoneNumUser(String authenticationCode, String userId,  String value, String type, String client) {
        // Returns a PublicStringEntity, the type both check calls use, instead of PublicEntity.
        return RetrofitUtil.getDemoApi().checkBindingPhoneNumUser(authenticationCode, userId,value,type,client)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<PublicEntity> sendEmailCode(String authenticationCode, String userId, String email, String type, String client) {
        // The email code request is made through the API's checkBinding method, passing email and
        // type on unchanged.
        return RetrofitUtil.getDemoApi().checkBinding(authenticationCode, userId, email, type,client)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<PublicEntity> bindingEmailNum(String authenticationCode, String userId, String appType, String loginMode, String password, String usertype, String client) {
        // Unlike the phone variant, no email address is sent here, only password, usertype and
        // client alongside the user and login fields.
        return RetrofitUtil.getDemoApi().bindingEmailNum(authenticationCode, userId, appType, loginMode, password,usertype, client)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<PublicStringEntity> checkBindingEmailNum(String authenticationCode, String userId, String email, String type, String client) {
        // Takes the same argument order as sendEmailCode, so one set of values can feed both
        // calls.
        return RetrofitUtil.getDemoApi().checkBindingEmailNum(authenticationCode, userId, email, type, client)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 设置登录密码
     * @param authenticationCode  token
     * @param userId  用户Id
     * @param appType "ANDROID"
     * @param loginMode  loginMode登陆方式
     * @param newPwd  新密码
     * @param oldPwd   旧密码
     * @param usertype  1 手机
     * @param client  userId
     */
    public Observable<PublicEntity> setPerfectPwd(String authenticationCode, String userId,String appType,String loginMode, String newPwd,String oldPwd,String usertype,String client) {
        // Both the new and the old password go in one request; the order of newPwd before oldPwd
        // must match the API method's parameters.
        return RetrofitUtil.getDemoApi().setPerfectPwd(authenticationCode, userId,appType,loginMode, newPwd,  oldPwd, usertype,client)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
