/*
 * Issues five topic requests, for reading a topic and its comments and for posting, liking and
 * reporting. Each forwards its arguments unchanged to the Retrofit API, performs the call on the
 * RxJava io scheduler and emits on the Android main thread. The class holds no state. Timestamps,
 * and for liking and reporting the sign value, come from the caller.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.LikeTopicEntity;
import com.talrivel.zhuoyue.entity.TopicCommentEntity;
import com.talrivel.zhuoyue.entity.TopicDetailsEntity;
import com.talrivel.zhuoyue.entity.TopicEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TopicDetailsModel {
    /**
     * 获取评论列表
     *
     * @param topicId
     * @param index
     * @return
     */
    public Observable<TopicDetailsEntity> getTopicDetailsComment(String userId, String token, String topicId, String siteId, int index) {
        // index is an int, unlike the string page indexes used elsewhere in these models, and is
        // forwarded as is.
        return RetrofitUtil.getDemoApi().getTopicDetailsComment(userId, token, topicId, siteId, index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取话题详情
     *
     * @param topicId
     * @param type
     * @return
     */
    public Observable<TopicEntity> getTopicDetails(String userId, String token, String topicId, String siteId, String type) {
        // type is forwarded as a string together with topicId and siteId, in the order the API
        // method declares.
        return RetrofitUtil.getDemoApi().getTopicDetails(userId, token, topicId, siteId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 话题评论
     *
     * @param userId
     * @param topicId
     * @param content
     * @param parentId
     * @param imgUrl
     * @return
     */
    public Observable<TopicCommentEntity> commentTopic(String userId, String token, String siteId, String topicId, String content, long parentId, String imgUrl, long timestamp) {
        // parentId and timestamp are longs handed on unchanged; the caller builds the timestamp,
        // since nothing here reads the clock.
        return RetrofitUtil.getDemoApi().commentTopic(userId, token, siteId, topicId, content, parentId, imgUrl, timestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 话题点赞
     *
     * @param userId
     * @return
     */
    public Observable<LikeTopicEntity> likeTopic(String userId, String token, String siteId, String sign, String timeStamp) {
        // The request carries the identity values plus sign and timeStamp, all prepared by the
        // caller.
        return RetrofitUtil.getDemoApi().likeTopic(userId, token, siteId, sign, timeStamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 话题举报
     *
     * @param assessId
     * @param reportReason
     * @param userId
     * @return
     */
    public Observable<TopicCommentEntity> topicReport(String userId, String token, String siteId, String sign, String timeStamp, String reportReason, String assessId) {
        // reportReason comes before assessId in this call, the reverse of the order in the Javadoc
        // above, so keep the argument order when editing.
        return RetrofitUtil.getDemoApi().topicReport(userId, token, siteId, sign, timeStamp, reportReason, assessId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
