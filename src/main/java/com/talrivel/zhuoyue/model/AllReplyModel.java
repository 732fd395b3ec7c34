/*
 * Fetches the child replies of a reply, either straight from the API or through an RxCache
 * provider that can serve a stored copy.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.cacheprovider.CacheProvider;
import com.talrivel.zhuoyue.entity.AllReplyEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictDynamicKey;

/**
 * Description: <AllReplyModel><br>
 */
public class AllReplyModel {
    /**
     * 根据回复id获取子级回复
     *
     * @param pageNumber pageNumber
     * @param applyReplyId applyReplyId
     * @param pageSize pageSize
     * @param resId resId
     * @param resType resType
     */
    public Observable<AllReplyEntity> getChildReplyListByReplyId(String applyReplyId, String pageNumber, String pageSize, String resId,String resType) {
        // Plain network call; the thread switch lets subscribers update views directly.
        return RetrofitUtil.getDemoApi().getChildReplyListByReplyId(applyReplyId,pageNumber,pageSize,resId,resType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 根据回复id获取子级回复--离线缓存
     */
    public Observable<AllReplyEntity> getLocalChildReplyListByReplyId(Observable<AllReplyEntity> userCache, String applyReplyId, String pageNumber) {
            // userCache is the network Observable that the cache falls back to. The cache entry is
            // keyed by applyReplyId plus pageNumber only, so calls that differ just in pageSize,
            // resId or resType share one entry. EvictDynamicKey(false) keeps any stored entry
            // instead of forcing a reload.
            return CacheProvider.getUserCache().getChildReplyListByReplyId(userCache,new DynamicKeyGroup(applyReplyId, pageNumber), new EvictDynamicKey
                (false)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
