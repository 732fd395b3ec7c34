/*
 * Requests a page of the user's questions, filtered by a type string, from
 * RetrofitUtil.getDemoApi(). It returns them as an Observable that is subscribed on the IO
 * scheduler and observed on the Android main thread, with every argument passed through unchanged.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.MyQuestionEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyQuestionModel {

    public Observable<MyQuestionEntity> getMyQuestionList(String authorizationCode, String sign,
                                                          String timeStamp, String userId, String type, String currentPage) {
        Observable<MyQuestionEntity> myQuestionList = RetrofitUtil.getDemoApi().
                getMyQuestionList(authorizationCode, sign, timeStamp, userId, type, currentPage);
        return myQuestionList.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
