/*
 * Loads vocation data into a VocationNewEntity view and, separately, the full subject list, which
 * is delivered through showAllData.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.AllSubjectEntity;
import com.talrivel.zhuoyue.entity.VocationNewEntity;

public interface CLClassificationFragmentContract {

    interface View extends BaseViewI<VocationNewEntity> {
        void showAllData(AllSubjectEntity allSubjectEntity);
    }

    interface Presenter {
        void getVocationData();

        void querySubjectList();
    }
}
