/*
 * Serves promotion income queries: one agent's income record, a paged income list filtered by
 * state, and the settlement-period income and ratio query also found in SettlementAccountModel.
 * Each returns an Observable that runs the Retrofit call on the io scheduler and emits on the
 * Android main thread.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.AgentUserListBean;
import com.talrivel.zhuoyue.entity.BaseBean;
import com.talrivel.zhuoyue.entity.InComeListBean;
import com.talrivel.zhuoyue.entity.SettlementIncomeEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TotalIncomeModel {
    /**
     * 查询推广收益
     *
     * @param userId
     * @param token
     * @param agentId
     * @return
     */
    public Observable<BaseBean<AgentUserListBean.AgentUserBean>> queryAgentIncome(String userId, String token, String agentId, String pageIndex) {
        // Although a pageIndex is sent, the response is typed as BaseBean wrapping a single
        // AgentUserListBean.AgentUserBean.
        return RetrofitUtil.getDemoApi().queryAgentIncome(userId, token, agentId, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询推广员下级收益列表
     *
     * @param userId
     * @param token
     * @param state
     * @param agentId
     * @param pageIndex
     * @return
     */
    public Observable<BaseBean<InComeListBean>> queryIncomeInfoList(String userId, String token, String state, String agentId, String pageIndex) {
        // state and agentId are both strings, forwarded in that order after the identity values.
        return RetrofitUtil.getDemoApi().queryIncomeInfoList(userId, token, state, agentId, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询结算区间收入，比例信息
     *
     * @param userId
     * @param token
     * @param startTime
     * @param endTime
     * @param sortIndex
     * @return
     */
    public Observable<SettlementIncomeEntity> settlementIncomeInfo(String userId, String token, String startTime, String endTime, int sortIndex) {
        // Same API method and arguments as SettlementAccountModel.settlementIncomeInfo, so a
        // change to that API method affects both.
        return RetrofitUtil.getDemoApi().settlementIncomeInfo(userId, token, startTime, endTime, sortIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
