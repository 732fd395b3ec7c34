package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.entity.PublicStringEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Description: <ChangeUserInfoModel><br>
 */
public class ChangeUserInfoModel {

    /**
     * 发送短信验证码
     * @param authenticationCode authenticationCode
     */
    public Observable<PublicEntity> sendMobileCode(String authenticationCode, String mobile, String sendCodeType, String signature,String timestamp) {
        return RetrofitUtil.getDemoApi().sendMobileCode(authenticationCode, mobile, sendCodeType, signature,timestamp)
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
    public Observable<PublicEntity> updateUserPwd(String authenticationCode, String userId,String appType,String loginMode, String newPwd,String oldPwd,String usertype,String client) {
        return RetrofitUtil.getDemoApi().updateUserPwd(authenticationCode, userId,appType,loginMode, newPwd,  oldPwd, usertype,client)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /* 更新头像 */
    /**
     * @param authenticationCode token
     * @param userId             用户Id
     * @param userImage          头像名字
     */
    public Observable<PublicEntity> updateUserInfo(String authenticationCode, String userId, String userImage,
                                            String status, String nickName, String gender, String enabled,
                                            String userName, String netName) {
        return RetrofitUtil.getDemoApi().updateUserInfo(authenticationCode, userId, userImage,
                status, nickName, gender, enabled,
                userName, netName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /* 绑定手机号 */
    /**
     * @param authenticationCode token
     * @param userId             用户Id
     * @param mobileNum          手机号
     * @param sendCodeType       类型 1 绑定
     * @param signature          md5
     * @param timestamp          时间戳
     */

    public Observable<PublicEntity> bindingPhoneNum(String authenticationCode, String userId, String mobileNum, String sendCodeType, String signature, String timestamp) {
        return RetrofitUtil.getDemoApi().bindingPhoneNum(authenticationCode, userId, mobileNum, sendCodeType, signature, timestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /* 绑定手机号--新 */
    /**
     * @param authenticationCode  authenticationCode
     * @param userId userId
     * @param appType appType
     * @param loginMode loginMode
     * @param content content
     * @param usertype usertype
     * @param client client
     */
    public Observable<PublicEntity> bindingPhoneNumNew(String authenticationCode, String userId, String appType, String loginMode, String content, String usertype, String client) {
        return RetrofitUtil.getDemoApi().bindingPhoneNumNew(authenticationCode, userId, appType, loginMode, content, usertype, client)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /* 绑定邮箱 */
    /**
     * @param authenticationCode authenticationCode
     * @param userId userId
     * @param email email
     * @param sendCodeType sendCodeType
     * @param netName netName
     */
    public Observable<PublicEntity> bindingEmailNum(String authenticationCode, String userId, String email, String sendCodeType, String netName, String loginMode, String mobile) {
        return RetrofitUtil.getDemoApi().bindingEmailNum(authenticationCode, userId, email, sendCodeType, netName, loginMode, mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询用户绑定信息
     * @param authenticationCode authenticationCode
     */
    public Observable<PublicStringEntity> checkBindingPhoneNum(String authenticationCode, String userId,  String value, String type, String client) {
        return RetrofitUtil.getDemoApi().checkBindingPhoneNum(authenticationCode, userId,value,type,client)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询用户绑定信息
     * @param authenticationCode authenticationCode
     */
    public Observable<PublicStringEntity> checkBindingPhoneNumUser(String authenticationCode, String userId,  String value, String type, String client) {
        return RetrofitUtil.getDemoApi().checkBindingPhoneNumUser(authenticationCode, userId,value,type,client)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询邮箱是否可用
     * @param authenticationCode authenticationCode
     */
    public Observable<PublicStringEntity> checkBindingEmailNum(String authenticationCode, String userId,  String email, String type, String client) {
        return RetrofitUtil.getDemoApi().checkBindingEmailNum(authenticationCode, userId,email,type,client)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 邮箱设置发送验证码
     * @param authenticationCode authenticationCode
     */
    public Observable<PublicEntity> sendEmailCode(String authenticationCode, String userId, String email, String type, String client) {
        return RetrofitUtil.getDemoApi().checkBinding(authenticationCode, userId, email, type,client)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
