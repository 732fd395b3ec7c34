/*
 * Pairs a Presenter that loads an information list by a type string with a View typed on
 * InformationListEntity.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.InformationListEntity;

public interface InformationListFragmentContract {
    interface Presenter {
        void getInformationList(String type);
    }

    interface View extends BaseViewI<InformationListEntity> {

    }
}
