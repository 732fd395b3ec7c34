/*
 * Loads the course listing of one catalog for the given user, running on an I/O thread and
 * delivering its result on the main thread.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.VocationNewEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Description: <CLClassificationFragmentModel><br>
 */
public class CLClassificationFragmentModel {

    /**
     * 获取学科下面课程展示
     * @param authenticationCode authenticationCode
     * @param catalogId 分类Id
     */
    public Observable<VocationNewEntity> getVocationData(String authenticationCode, String catalogId, String userId) {
        // Delegates to the API's getVocationDataText call; the resulting VocationNewEntity arrives
        // on the main thread.
        return RetrofitUtil.getDemoApi().getVocationDataText(authenticationCode,catalogId,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
