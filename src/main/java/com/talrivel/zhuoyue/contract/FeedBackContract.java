/*
 * Pairs a Presenter that submits a course comment with a View typed on PublicEntity. The comment's
 * score, type and commentType are all passed as strings.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.PublicEntity;

public interface FeedBackContract {
    interface Presenter {
        void commentCourse(String courseId, String userId, String courseComment, String score,String type,String commentType);
    }

    interface View extends BaseViewI<PublicEntity> {

    }
}
