/*
 * Sends two comment requests as Observables that subscribe on the IO scheduler and emit on the
 * Android main thread. One reads a topic's comments page by page; the other posts a comment.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.AllCommentEntity;
import com.talrivel.zhuoyue.entity.TopicCommentEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ClassCommentModel {
    /**
     * page is an int that is forwarded unchanged with topicId, so the caller picks which page to
     * load.
     */
    public Observable<AllCommentEntity> getAllComment(String userId, String siteId, String token,
                                                      String sign, String topicId, int page) {
        return RetrofitUtil.getDemoApi().getAllComment(userId, siteId, token, sign, topicId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * topicId and parentId are longs while courseId is a String; all eight values are forwarded in
     * this order, so any reordering here must match the API method.
     */
    public Observable<TopicCommentEntity> commentTopic(String userId, String siteId, String token, String sign,
                                                       String content, long topicId, String courseId,long parentId) {
        return RetrofitUtil.getDemoApi().commentTopic(userId, siteId, token, sign, content, topicId, courseId,parentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
