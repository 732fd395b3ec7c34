/*
 * Pairs a Presenter that loads information types and a searchable, paged data list with a View
 * typed on InformationTypeListEntity. The View also has one callback per list.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.InformationDataListEntity;
import com.talrivel.zhuoyue.entity.InformationTypeListEntity;

public interface InformationListContract {
    interface Presenter {
        void getTypeList();

        /**
         * PageIndex is the only int parameter here.
         */
        void getDataList(String searchText, String typeId, int PageIndex);
    }

    interface View extends BaseViewI<InformationTypeListEntity> {
        void showTypeListSuccess(InformationTypeListEntity typeListEntity);

        void showDataListSuccess(InformationDataListEntity dataListEntity);
    }
}
