/*
 * Wraps the single startErrorExam endpoint from RetrofitUtil.getDemoApi(), running the request on
 * the RxJava IO scheduler and delivering the CreateCustomExamEntity result on the Android main
 * thread.
 */
package com.talrivel.zhuoyue.exam.model;

import com.talrivel.zhuoyue.exam.entity.CreateCustomExamEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExamErrorTestModel {

    public Observable<CreateCustomExamEntity> startErrorExam(String token, String openSign, String typeId, String typeName, String num, String ifXz) {
        return RetrofitUtil.getDemoApi().startErrorExam(token, openSign, typeId, typeName, num, ifXz).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
