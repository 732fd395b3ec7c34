/*
 * Supplies two settlement-interval requests: a paged income list and a single-settlement lookup.
 * Each is returned as an Observable that performs the call on the io scheduler and emits on the
 * Android main thread.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.BaseBean;
import com.talrivel.zhuoyue.entity.InComeListBean;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SettlementIntervalModel {

    /**
     * sortType and pageIndex are strings passed straight through, so paging arithmetic stays with
     * the caller.
     */
    public Observable<BaseBean<InComeListBean>> settlementInfoList(String userId, String token, String startTime, String endTime,
                                                                   String sortType, String pageIndex) {
        return RetrofitUtil.getDemoApi().settlementInfoList(userId, token, startTime, endTime,
                sortType, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Arguments are forwarded in the same order as received, including the one named s.
     */
    public Observable<PublicEntity> findSettlementById(String userId, String token, String s, String settlementId, String orderId) {
        return RetrofitUtil.getDemoApi().findSettlementById(userId, token, s, settlementId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
