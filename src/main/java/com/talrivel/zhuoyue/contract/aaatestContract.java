/*
 * Declares a model, presenter and view where only the view has a method, showAllData for an
 * AllSubjectEntity.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.AllSubjectEntity;

public interface aaatestContract  {
    interface Model{


    }
    interface Presenter{

    }
    interface View extends BaseViewI{
        void showAllData(AllSubjectEntity allSubjectEntity);

    }
}
