/*
 * Pairs a Presenter that requests a download code from course, live and user ids plus a token with
 * a View that receives the code as a PlayCodeInfoEntity.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.CourseDetailEntity;
import com.talrivel.zhuoyue.entity.PlayCodeInfoEntity;

public interface DownloadSelectContract {

    interface Presenter {
        void getResDownloadCode(String courseId, String liveId, String userId, String token);
    }

    interface View extends BaseViewI<CourseDetailEntity> {

        void onCodeSuccess(PlayCodeInfoEntity result);
    }

}
