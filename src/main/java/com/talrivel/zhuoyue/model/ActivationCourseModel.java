/*
 * Wraps the two activation-code API calls, running each request on an I/O thread and delivering
 * its result on the Android main thread.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.ActivationEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Description: <ActivationCourseModel><br>
 */
public class ActivationCourseModel {
    /**
     * 获取激活码列表
     */
    public Observable<ActivationEntity> getActivationList(String authenticationCode,String itemId, String itemType, String pageNumber, String pageSize){
        // Requests one page of the activation-code list, chosen by pageNumber and pageSize; the
        // request is made only when the returned Observable is subscribed.
        return RetrofitUtil.getDemoApi().getActivationList(authenticationCode,itemId,itemType,pageNumber,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 激活码激活
     */
    public Observable<ActivationEntity> activationComb(String resType,String resId,String sourceId,String source,String code,String skuId){
        // Submits a code for activation against the resource, source and skuId values, with the
        // same thread switch as the list call.
        return RetrofitUtil.getDemoApi().activationComb(resType,resId,sourceId,source,code,skuId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
