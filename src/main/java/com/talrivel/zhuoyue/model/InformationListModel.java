/*
 * Loads the list of information types and, page by page, the items of one type, as Observables on
 * RetrofitUtil.getDemoApi() that run on the io scheduler and deliver on the Android main thread.
 * The two calls are independent here, so a caller needing a typeId for getDataList must obtain it
 * itself.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.InformationDataListEntity;
import com.talrivel.zhuoyue.entity.InformationTypeListEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InformationListModel {

    /**
     * Carries only the three request fields common to every call in this package, with no user or
     * page argument.
     */
    public Observable<InformationTypeListEntity> getTypeList(String authorizationCode,
                                                             String sign,
                                                             String timeStamp) {
        return RetrofitUtil.getDemoApi()
                .getFindType(authorizationCode,
                        sign,
                        timeStamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<InformationDataListEntity> getDataList(String authorizationCode,
                                                             String sign,
                                                             String timeStamp,
                                                             String typeId,
                                                             String currentPage) {
        return RetrofitUtil.getDemoApi()
                .getDataList(authorizationCode,
                        sign,
                        timeStamp,
                        typeId,
                        currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
