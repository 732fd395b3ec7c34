/*
 * Pairs a Presenter that loads vocation data and the subject list with a View typed on
 * VocationNewEntity; the Model interface declares no methods.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.AllSubjectEntity;
import com.talrivel.zhuoyue.entity.VocationNewEntity;

public interface MajorSelectContract {
    interface View extends BaseViewI<VocationNewEntity> {
        //全部专业成功后
        void showAllData(AllSubjectEntity allSubjectEntity);
    }

    interface Presenter {
        void getVocationData();
        void querySubjectList();
    }

    interface Model {
    }
}
