/*
 * Loads a reply's child replies page by page into an AllReplyEntity view and posts a comment,
 * reporting the server's PublicEntity through showCommentSuccess.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.AllReplyEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;

public interface AllReplyContract {

    interface View extends BaseViewI<AllReplyEntity> {
        void showCommentSuccess(PublicEntity publicEntity);
    }

    interface Presenter {
        void getChildReplyListByReplyId(String replyId, String currentPage);

        void comment(String qaId, String context, String parentId, String toUserId);
    }
}
