/*
 * Pairs a view typed on ClassAllEntity with a presenter that pages my class list. The view gets
 * only a user name when the list is empty and the entity otherwise.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.ClassAllEntity;

public interface ClassMyContract {

    interface View extends BaseViewI<ClassAllEntity> {
        void onDataEmpty(String userName);

        void onDataNoEmpty(ClassAllEntity classAllEntity);
    }

    interface Presenter {
        void getMyClassList(int currentPage);
    }
}
