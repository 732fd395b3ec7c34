/*
 * Pairs a view typed on ExperListEntity with a presenter that loads one page of that list, with
 * the page number passed as a string.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.ExperListEntity;

public interface ChooseLessonExperFragmentContract {

    interface View extends BaseViewI<ExperListEntity> {
    }

    interface Presenter {
        void getExperListData(String currentPage);
    }
}
