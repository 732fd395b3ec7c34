/*
 * Pairs a view typed on ClassAllEntity with a presenter that pages through classes filtered by
 * name and joins a class by id. The view receives the join result as an AddClassEntity.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.AddClassEntity;
import com.talrivel.zhuoyue.entity.ClassAllEntity;

public interface ClassAllListContract {

    interface View extends BaseViewI<ClassAllEntity> {
        void onAddClassSuccess(AddClassEntity addClassEntity);
    }

    interface Presenter {
        void getClassAllList(String className, int currentPage);

        void addClass(String classId);
    }
}
