/*
 * Declares the presenter and view for a topic's detail screen: loading the topic and its paged
 * comments, liking, commenting and reporting. The view gets the topic, an empty case, a like
 * result, and response strings for comments and reports.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.LikeTopicEntity;
import com.talrivel.zhuoyue.entity.TopicDetailsEntity;
import com.talrivel.zhuoyue.entity.TopicEntity;

public interface TopicDetailsContract {
    interface View extends BaseViewI<TopicDetailsEntity> {

        void onDetailsSuccess(TopicEntity topicEntity);

        void onEmpty();

        void onLikeSuccess(LikeTopicEntity likeTopicEntity);

        void onCommentSuccess(String responseText);

        //举报操作
        void onReportSuccess(String responseText);
    }

    interface Presenter {

        void getTopicDetails(String topicId);

        void getTopicDetailsComment(String topicId, String userId, int currentPager);

        void likeTopic(String topicId);

        void commentTopic(String userId, long topicId, String isAnonymous, long replyId);
        //举报操作
        void topicReport(String topicId, String userId,String topicTitle);
    }
}
