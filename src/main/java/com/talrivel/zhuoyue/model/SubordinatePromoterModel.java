/*
 * Fetches one page of promoters under a given agent as an Observable of BaseBean. The call runs on
 * the io scheduler and emits on the Android main thread.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.AgentUserListBean;
import com.talrivel.zhuoyue.entity.BaseBean;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SubordinatePromoterModel {

    /**
     * 查询下级推广人员
     */
    public Observable<BaseBean<AgentUserListBean>> queryChildAgentUserList(String userId, String token, String agentId, String pageIndex, String pageSize) {
        // pageIndex and pageSize are strings, so the caller computes paging.
        return RetrofitUtil.getDemoApi().queryChildAgentUserList(userId, token, agentId, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
