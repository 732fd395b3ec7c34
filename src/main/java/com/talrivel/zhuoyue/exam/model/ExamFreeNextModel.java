/*
 * Exposes two endpoints of RetrofitUtil.getDemoApi() as Observables that subscribe on the IO
 * scheduler and emit on the Android main thread: loading question types and starting a free custom
 * exam.
 */
package com.talrivel.zhuoyue.exam.model;

import com.talrivel.zhuoyue.exam.entity.CreateCustomExamEntity;
import com.talrivel.zhuoyue.exam.entity.QuestionType;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExamFreeNextModel {

    public Observable<QuestionType> getExamQuestionType(String token, String typeId, String typeName, String groupName) {
        return RetrofitUtil.getDemoApi().getExamQuestionType(token, typeId, typeName, groupName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Makes the same API call as ExamFreeRecordModel.startExamFreeCustom, with the same argument
     * order.
     */
    public Observable<CreateCustomExamEntity> startExamFreeCustom(String token, String calculateRules, String openSign, String recordId, String typeName) {
        return RetrofitUtil.getDemoApi().startExamFreeCustom(token, calculateRules, openSign, recordId, typeName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
