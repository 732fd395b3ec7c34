/*
 * Declares a Presenter for a live course detail screen that fetches details using int ids. It also
 * requests a play code using string ids and a token, and creates a free order with a user address.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.LiveCourseDetailEntity;
import com.talrivel.zhuoyue.entity.PlayCodeInfoEntity;

public interface LiveCourseDetailContract {

    interface Presenter {
        void getLiveDetailData(int courseId, int userId);

        void getVideoPlayCode(String courseId, String liveId, String userId, String token);

        void createFreeOrder(String courseId, String userId, String userAddress);
    }

    interface View extends BaseViewI<LiveCourseDetailEntity> {

        void onPlayCodeSuccess(PlayCodeInfoEntity result);

        void showBuyFeeResult();

    }
}
