/*
 * Pairs a Presenter that loads a user's course list and an argument-free recommended list with a
 * View typed on MyCourseEntity plus a RecommendEntity callback.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.MyCourseEntity;
import com.talrivel.zhuoyue.entity.RecommendEntity;

public interface MyCourseContract {
    interface Presenter {
        //获取我的课程列表
        void getMyCourseList(String userId);
        //获取推荐课程列表
        void getRecommendCourseList();
    }

    interface View extends BaseViewI<MyCourseEntity> {
        void recommendCourseEntity(RecommendEntity recommendEntity);
    }
}
