/*
 * Declares the presenter and view for the settlement account screen: a paged list of settlement
 * income and a user's settled amount.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.BaseBean;
import com.talrivel.zhuoyue.entity.SettlementIncomeEntity;

public interface SettlementAccountContract {
    interface Presenter {
        //获取结算账户列表数据
        void settlementIncomeInfo(int page);
        //获取已结算钱数
        void countAvailableIncome(String userId);
    }

    /**
     * The base view carries a Double, separate from the list callback below.
     */
    interface View extends BaseViewI<BaseBean<Double>> {
        //列表数据成功
        void showSettlementDataSuccess(SettlementIncomeEntity settlementIncomeEntity);
    }
}
