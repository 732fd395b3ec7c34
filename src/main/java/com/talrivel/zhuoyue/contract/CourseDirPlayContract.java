/*
 * Pairs a View and a Presenter for a course directory and playback screen. The Presenter takes all
 * of its ids as strings and returns void. The View is typed on CourseDetailEntity and adds
 * callbacks for a directory, a play code and a play check.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.CourseDetailEntity;
import com.talrivel.zhuoyue.entity.PlayCodeInfoEntity;
import com.talrivel.zhuoyue.entity.PlayInfoEntity;

public interface CourseDirPlayContract {
    interface View extends BaseViewI<CourseDetailEntity> {
        void showCourseDirData(CourseDetailEntity.DirectoryEntity directoryEntity);

        void onPlayCodeSuccess(PlayCodeInfoEntity result);

        void checkPlaySuccess(PlayInfoEntity playInfo);
    }

    interface Presenter {
        void getCourseDirectory(String courseId, String userId);

        void getVideoPlayCode(String liveId);

        void checkPlay(String courseId,String userId,String channelId,String codeUrl);
    }


}
