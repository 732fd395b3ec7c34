/*
 * Loads a filtered, paged live course list and the vocation data, both as Observables on
 * RetrofitUtil.getDemoApi() that run on the io scheduler and deliver on the Android main thread.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.LiveCourseListEntity;
import com.talrivel.zhuoyue.entity.VocationNewEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LiveListNewActModel {

    /**
     * The parameters arrive as page, subjectId, phase, pageSize but are forwarded as page,
     * pageSize, subjectId, phase. Keep this mapping when changing either signature, since
     * subjectId and phase are both strings and a swap between them would still compile.
     */
    public Observable<LiveCourseListEntity> getLiveCourseListData(String authorizationCode,
                                                                   String sign,
                                                                   String timeStamp,
                                                                   int currentPage,
                                                                   String subjectId,
                                                                   String phase,
                                                                   int pageSize) {
        return RetrofitUtil.getDemoApi()
                .getLiveCourseListData(authorizationCode,
                        sign,
                        timeStamp,
                        currentPage,
                        pageSize,
                        subjectId,
                        phase)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Makes the same getVocationDataText call as MajorSelectModel.getVocationDataNew, without a
     * cached variant here.
     */
    public Observable<VocationNewEntity> getVocationData(
            String authorizationCode,
            String sign,
            String timeStamp) {
        return RetrofitUtil.getDemoApi()
                .getVocationDataText(authorizationCode,sign,timeStamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
