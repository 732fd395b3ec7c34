/*
 * Backs the ask-a-question flow with three requests: loading question categories, uploading
 * images, and submitting the question. Each forwards its arguments to RetrofitUtil.getDemoApi()
 * and returns an Observable whose work runs on the IO scheduler and whose result arrives on the
 * Android main thread. Images are sent as multipart parts through updateImg, while putQuestion
 * receives imgUrl as a plain string, so uploading and asking are separate requests.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.ImgEntity;
import com.talrivel.zhuoyue.entity.PutQuestionEntity;
import com.talrivel.zhuoyue.entity.QuestionClassificationEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;

public class PutQuestionModel {
    /**
     * 获取 提问问题数据
     *
     * @param authorizationCode
     * @param sign
     * @param timeStamp
     * @param userId
     * @return
     */
    public Observable<QuestionClassificationEntity> getQuestionDetailData(String
                                                                                  authorizationCode, String sign, String timeStamp, String userId) {
        // This calls getQuestionClassification on the API, so the emitted entity holds question
        // classification data.
        Observable<QuestionClassificationEntity> questionDetailData = RetrofitUtil.getDemoApi()
                .getQuestionClassification(authorizationCode, sign, timeStamp, userId);
        return questionDetailData.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }

    /**
     * 提问
     *
     * @param authorizationCode
     * @param sign
     * @param timeStamp
     * @param userId
     * @param dutyTeacherId
     * @param isOpen
     * @param isPublic
     * @param typeId
     * @param title
     * @param question
     * @return
     */
    public Observable<PutQuestionEntity> putQuestion(String authorizationCode, String sign, String
            timeStamp, String userId, String dutyTeacherId, String isOpen, String isPublic, String
                                                             typeId, String title, String question, String imgUrl,
                                                     String extra) {
        // Twelve values are passed positionally, so their order must match the API method's
        // parameters. isOpen, isPublic, typeId and extra are strings forwarded without checks.
        Observable<PutQuestionEntity> putQuestion = RetrofitUtil.getDemoApi().putQuestion
                (authorizationCode, sign, timeStamp, userId, dutyTeacherId, isOpen, isPublic,
                        typeId, title, question, imgUrl, extra);
        return putQuestion.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }

    /**
     * 上传图片
     *
     * @param part
     * @return
     */
    public Observable<ImgEntity> updateImg(List<MultipartBody.Part> part) {
        Observable<ImgEntity> courseDetailImg = RetrofitUtil.getDemoApi
                ().updateImg(part);
        return courseDetailImg.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }
}
