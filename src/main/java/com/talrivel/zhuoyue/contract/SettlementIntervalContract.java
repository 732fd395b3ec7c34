/*
 * Declares the presenter and view for one settlement period: the presenter loads a period by its
 * ID and that period's list for a user, and the list arrives as BaseBean<InComeListBean>.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.BaseBean;
import com.talrivel.zhuoyue.entity.InComeListBean;
import com.talrivel.zhuoyue.entity.PublicEntity;

public interface SettlementIntervalContract {
    interface Presenter {
        //获取时间段数据
        void findSettlementById(String settlementId);
        //获取每段时间段的列表数据（根据ID）
        void settlementInfoList(String settlementId,String userId);
    }

    interface View extends BaseViewI<PublicEntity> {
        //根据时间段ID获取到列表的数据
        void showSettlementListData(BaseBean<InComeListBean> responseText);
    }
}
