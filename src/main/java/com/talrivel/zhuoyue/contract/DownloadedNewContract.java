/*
 * Pairs a directory request by id and user id with a View that is typed on
 * CourseDetailEntity.DirectoryEntity and adds nothing.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.CourseDetailEntity;

public interface DownloadedNewContract {
    interface Presenter {
        void getCourseDirectory(String id, String userId);
    }

    interface View extends BaseViewI<CourseDetailEntity.DirectoryEntity> {

    }
}
