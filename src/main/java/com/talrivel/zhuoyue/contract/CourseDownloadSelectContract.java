/*
 * Declares the Presenter and View pair for choosing course downloads. Its course, chapter and
 * directory ids and its type are all ints, and the View reports download status as a plain string.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.CourserDownListEntity;

public interface CourseDownloadSelectContract {

    interface Presenter {

        void findDownloadCourse(int courseId, int chapterId, int type);

        void download(int courseId, int directoryId, boolean isAutoStart, String fileName, String videoImg, String courseName, String banner);

    }

    interface View extends BaseViewI<CourserDownListEntity> {

        void showDownloadStatuesInfo(String info);

    }


}
