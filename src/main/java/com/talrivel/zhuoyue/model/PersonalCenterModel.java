/*
 * Backs the personal center with three requests: reading the profile, uploading image parts, and
 * setting the avatar. Each forwards its arguments to RetrofitUtil.getDemoApi() and returns an
 * Observable subscribed on the IO scheduler and observed on the main thread. The two
 * avatar-related calls are independent here. updateImg sends only multipart parts with no
 * authorization code or sign, and updateUserAvatar sends headicon as a plain string.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.ImgEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;

public class PersonalCenterModel {

    /**
     * 获取个人资料
     */
    public Observable<PublicEntity> getPersonalData(String authorizationCode, String sign,
                                                    String timeStamp, String userId) {
        // The profile request goes to getUserInfo on the API and yields a general PublicEntity.
        Observable<PublicEntity> kCShowInfoOnlineList = RetrofitUtil.getDemoApi().getUserInfo
                (authorizationCode, sign, timeStamp, userId);
        return kCShowInfoOnlineList.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }

    /**
     * 上传图片
     *
     * @param part
     * @return
     */
    public Observable<ImgEntity> updateImg(List<MultipartBody.Part> part) {
        Observable<ImgEntity> courseDetailImg = RetrofitUtil.getDemoApi
                ().updateImg(part);
        return courseDetailImg.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }

    /**
     * 上传个人头像
     *
     * @param authorizationCode
     * @param sign
     * @param timeStamp
     * @param userId
     * @param headicon
     * @return
     */
    public Observable<PublicEntity> updateUserAvatar(String authorizationCode, String sign,
                                                     String timeStamp, String userId, String headicon) {
        // headicon is a string, not a file; it travels with the usual authorization, sign and
        // timestamp fields.
        Observable<PublicEntity> courseDetailImg = RetrofitUtil.getDemoApi
                ().updateUserAvatar(authorizationCode, sign, timeStamp, userId, headicon);
        return courseDetailImg.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }

}
