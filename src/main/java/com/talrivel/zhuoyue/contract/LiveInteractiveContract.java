/*
 * Pairs a Presenter that fetches courses bound to a class by id with a View that receives them as
 * a list of LiveInteractiveEntity.EntityBean.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.LiveInteractiveEntity;

import java.util.List;

public interface LiveInteractiveContract {

    interface View extends BaseViewI<LiveInteractiveEntity> {
        void setClassBindingCourse(List<LiveInteractiveEntity.EntityBean> courseList);
    }

    interface Presenter {
        void getClassBindingCourse(String id);
    }

}
