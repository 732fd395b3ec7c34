/*
 * Pairs a view typed on AllCommentEntity with a presenter that pages the comments under a topic
 * and a root and posts a new comment. The view gets a message string through onCommentSuccess.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.AllCommentEntity;

public interface ClassCommentContract {

    interface View extends BaseViewI<AllCommentEntity> {
        void onCommentSuccess(String msg);
    }

    interface Presenter {
        void getAllComment(String topicId, String rootId, int currentPage);

        /**
         * targetId and rootId are long here, while getAllComment takes rootId as a String.
         */
        void commentTopic(String topicId, long targetId, String content, long rootId);
    }
}
