/*
 * Pairs a view typed on ClassDetailEntity with a presenter for one class: it fetches the details,
 * pages the class topics, joins the class and loads course info by id. The view has separate
 * callbacks for the topic list, join success, join failure, an empty state and the course detail.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.AddClassEntity;
import com.talrivel.zhuoyue.entity.ClassDetailEntity;
import com.talrivel.zhuoyue.entity.ClassTopicListEntity;
import com.talrivel.zhuoyue.entity.CourseDetailEntity;

public interface ClassDetailsContract {

    interface View extends BaseViewI<ClassDetailEntity> {
        void onTopicListResult(ClassTopicListEntity classTopicListEntity);

        void onAddClassSuccess(AddClassEntity entity);

        void onAddClassFailed();

        void onEmpty();

        void onCourseInfoSuccess(CourseDetailEntity.DetailEntity data);
    }

    interface Presenter {
        void getClassDetails(String classId);

        void getClassTopicList(String classId, int currentPage);

        void addClass(String classId, int position);

        void getCourseInfo(String courseId);
    }
}
