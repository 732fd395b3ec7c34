/*
 * Declares the presenter and view for the study home screen, which loads user info, unread
 * messages, live and free live courses, majors, banners and the last play history. Each of the
 * seven presenter getters has a matching view callback, and only play history has its own error
 * callback here.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.ChooseBannerEntity;
import com.talrivel.zhuoyue.entity.LastPlayHistoryEntity;
import com.talrivel.zhuoyue.entity.StudyNewEntity;
import com.talrivel.zhuoyue.entity.StudyNewFreeLiveEntity;
import com.talrivel.zhuoyue.entity.StudyNewMajorEntity;
import com.talrivel.zhuoyue.entity.UserUnreadMsgEntity;

public interface StudyNewContract {


    interface View extends BaseViewI <StudyNewEntity>{
        /**
         * Takes the photo URL and user name as plain strings rather than an entity.
         */
        void showUserInfo(String photoUrl, String userName);

        void showLiveCourseListSuccess(StudyNewEntity studyNewEntity);
        void showUserUnReadMsg(UserUnreadMsgEntity userUnreadMsgEntity);

        void showMajorListSuccess(StudyNewMajorEntity studyNewMajorEntity);

        void showFreeLiveSuccess(StudyNewFreeLiveEntity studyNewFreeLiveEntity);

        void showHistoryError();

        void showHistorySuccess(LastPlayHistoryEntity lastPlayHistoryEntity);

        void showBannerSuccess(ChooseBannerEntity chooseBannerEntity);
    }

    interface Presenter {

        void getUserInfo();

        void getLiveCourseListData();

        void getUserUnReadMsg();

        void getMajorList();

        void getFreeLive();

        void getPlayHistory();

        void getBanner();
    }
}
