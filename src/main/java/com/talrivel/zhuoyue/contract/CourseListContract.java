/*
 * Defines the Presenter and View for a course list with filters, vocation data, class creation and
 * class listing. The View is typed on CourseListEntity and has one callback per other result type.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.AddClassEntity;
import com.talrivel.zhuoyue.entity.ClassAllEntity;
import com.talrivel.zhuoyue.entity.CourseListEntity;
import com.talrivel.zhuoyue.entity.VocationNewEntity;

//精品课程列表协议
public interface CourseListContract {

    interface View extends BaseViewI<CourseListEntity> {
        void showVocationData(VocationNewEntity vocationEntity);

        void onAddClassSuccess(AddClassEntity classEntity);

        void showClassListData(ClassAllEntity classAllEntity);
    }

    interface Presenter {
        /**
         * All six filters are strings, including the price bounds, sort and page.
         */
        void getCourseListData(String vocationId, String subjectId, String lowestPriice, String highestPrice, String sort, String page);


        void getVocationData();

        void addClass(String className);

        /**
         * keyId is the only int parameter in this Presenter.
         */
        void getClassAllList(String vocationId, int keyId);

    }

}
