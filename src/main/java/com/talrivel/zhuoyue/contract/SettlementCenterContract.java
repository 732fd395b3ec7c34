/*
 * Declares the presenter and view for a paged settlement list, with page number and page size
 * passed as strings.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.SettlementListEntity;

public interface SettlementCenterContract {
    interface Presenter {
        void querySettlementList(String pageNumber, String pageSize);
    }

    interface View extends BaseViewI<SettlementListEntity> {

    }
}
