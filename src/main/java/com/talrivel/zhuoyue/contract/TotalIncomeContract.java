/*
 * Declares the presenter and view for pending settlement income: the presenter loads agent income,
 * a settlement's income list by settlement and user ID, and a user's settlement info. The view is
 * typed to BaseBean<AgentUserListBean.AgentUserBean>.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.AgentUserListBean;
import com.talrivel.zhuoyue.entity.BaseBean;
import com.talrivel.zhuoyue.entity.InComeListBean;
import com.talrivel.zhuoyue.entity.SettlementIncomeEntity;

//待结算收益
public interface TotalIncomeContract {
    interface Presenter {
        //获取收益列表
        void queryAgentIncome();
        //查询收益列表数据（根据结算账户id查询）
        void queryIncomeInfoList(int settlementId,int userId);
        //获取待结算ID
        void settlementIncomeInfo(int userId);
    }

    interface View extends BaseViewI<BaseBean<AgentUserListBean.AgentUserBean>>{
        //展示收益列表数据
        void showIncomeList(BaseBean<InComeListBean> responseText);
        void showSettlementDataSuccess(SettlementIncomeEntity responseText);
    }
}
