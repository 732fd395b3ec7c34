/*
 * Sends self-evaluation marks through RetrofitUtil.getDemoApi(): examMark sends only ids, and
 * examMarkScore adds score, total and custom. Both run on the RxJava IO scheduler and emit a
 * PublicEntity on the Android main thread.
 */
package com.talrivel.zhuoyue.exam.model;

import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExamSelfEvalModel {
    public Observable<PublicEntity> examMark(String examId,String openSign,String questionId,String recordId,String token){
        return RetrofitUtil.getDemoApi().examMark(examId,openSign,questionId,recordId,token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    public Observable<PublicEntity> examMarkScore(String examId,String openSign,String questionId,String recordId,String score,String total,String custom,String token){
        // score and total are Strings passed as given, so no numeric check happens here.
        return RetrofitUtil.getDemoApi().examMarkScore(examId,openSign,questionId,recordId,score,total,custom,token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
