/*
 * Declares a Presenter that lists live courses by vocation and subject, with an int user id and
 * page, and that loads vocation data. The View has a callback for that data.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.LiveCourseListEntity;
import com.talrivel.zhuoyue.entity.VocationNewEntity;

public interface LiveListNewActContract {

    interface View extends BaseViewI<LiveCourseListEntity> {
        void showVocationData(VocationNewEntity vocationEntity);
    }

    interface Presenter {
        void getLiveCourseList(String vocationId, String subjectId, int userId, int page);


        void getVocationData();
    }

}
