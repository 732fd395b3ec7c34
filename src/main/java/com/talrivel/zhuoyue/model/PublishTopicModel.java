/*
 * Supports publishing a class topic: uploading images, fetching the available topic categories,
 * and sending the topic itself. Each method forwards its arguments to the matching call on
 * RetrofitUtil.getDemoApi() and returns an Observable subscribed on the IO scheduler and observed
 * on the Android main thread. Images travel as multipart parts through updateImg, while
 * publishTopic takes imgUrl as a plain string, so the image and the topic go out in separate
 * requests.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.ImgEntity;
import com.talrivel.zhuoyue.entity.PublishTopicEntity;
import com.talrivel.zhuoyue.entity.TopicTypeEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;

public class PublishTopicModel {

    /***
     * 发布主题
     * @param authorizationCode
     * @param sign
     * @param timeStamp
     * @param userId
     * @param title
     * @param isOpen
     * @param content
     * @param tag
     * @param roomId
     * @param parentId
     * @param imgUrl
     * @return
     */
    public Observable<PublishTopicEntity> publishTopic(String authorizationCode, String sign,
                                                       String timeStamp, String userId, String
                                                               title, String isOpen, String content
            , String tag, String roomId, String parentId, String imgUrl) {
        // All eleven values are forwarded positionally, so their order here must match the API
        // method's parameter order. isOpen, tag, roomId and parentId are strings and are neither
        // checked nor converted.
        Observable<PublishTopicEntity> publishTopic = RetrofitUtil.getDemoApi().publishTopic
                (authorizationCode, sign, timeStamp, userId, title, isOpen, content, tag, roomId,
                        parentId, imgUrl);
        return publishTopic.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }

    /**
     * 上传图片
     *
     * @param part
     * @return
     */
    public Observable<ImgEntity> updateImg(List<MultipartBody.Part> part) {
        Observable<ImgEntity> courseDetailImg = RetrofitUtil.getDemoApi().updateImg(part);
        return courseDetailImg.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }

    /**
     * 班级主题分类
     *
     * @param authorizationCode
     * @param sign
     * @param timeStamp
     * @param userId
     * @return
     */
    public Observable<TopicTypeEntity> getClassesTopicType(String authorizationCode, String sign,
                                                           String timeStamp, String userId) {
        Observable<TopicTypeEntity> courseDetailImg = RetrofitUtil.getDemoApi()
                .getClassesTopicType(authorizationCode, sign, timeStamp, userId);
        return courseDetailImg.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }
}
