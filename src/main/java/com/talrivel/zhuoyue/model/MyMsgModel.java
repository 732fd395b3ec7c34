/*
 * Provides message requests for listing, marking as read and removing, plus a cached variant of
 * the list. The network methods pass their arguments to RetrofitUtil.getDemoApi() and apply
 * IO-scheduler subscription with main-thread delivery. getLocalMsgList instead takes an already
 * built list Observable, such as one returned by getMsgList, and routes it through the RxCache
 * provider so a stored copy can be served in its place.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.cacheprovider.CacheProvider;
import com.talrivel.zhuoyue.entity.MsgEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictDynamicKey;

public class MyMsgModel {

    /**
     * 获取消息列表
     *
     * @param authorizationCode
     * @param sign
     * @param timeStamp
     * @param userId
     * @return
     */
    public Observable<MsgEntity> getMsgList(String authorizationCode, String sign,
                                            String timeStamp, String userId, String currentPage) {
        Observable<MsgEntity> msgList = RetrofitUtil.getDemoApi().getMsgList(authorizationCode,
                sign, timeStamp, userId, currentPage);
        return msgList.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }

    /**
     * RxCache keys the entry by sign as the dynamic key and time as the group, so a different sign
     * or time selects a separate cache entry. EvictDynamicKey(false) keeps any stored entry, and
     * the passed Observable is only subscribed when the cache has nothing usable. The
     * subscribeOn/observeOn pair is applied again to the provider's result so the lookup also runs
     * on IO and emits on the main thread.
     */
    public Observable<MsgEntity> getLocalMsgList(Observable<MsgEntity> msgEntityObservable, String
            sign, String time) {
        return CacheProvider.getUserCache().getMsgList(msgEntityObservable, new DynamicKeyGroup
                (sign, time), new EvictDynamicKey(false)).subscribeOn(io.reactivex.schedulers
                .Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 更新消息已读状态
     */
    public Observable<MsgEntity> changeMsgStatus(String authorizationCode, String sign,
                                                 String timeStamp, String userId, String msgIds) {
        Observable<MsgEntity> msgList = RetrofitUtil.getDemoApi().ChangeMsgStatus
                (authorizationCode, sign, timeStamp, userId, msgIds);
        return msgList.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }

    /***
     * 删除消息
     */
    public Observable<MsgEntity> removeMsg(String authorizationCode, String sign,
                                           String timeStamp, String msgId) {
        Observable<MsgEntity> msgList = RetrofitUtil.getDemoApi().removeMsg(authorizationCode,
                sign, timeStamp, msgId);
        return msgList.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }
}
