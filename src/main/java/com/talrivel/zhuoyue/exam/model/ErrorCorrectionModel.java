/*
 * Wraps two calls on the API object from RetrofitUtil.getDemoApi(): uploading image parts and
 * submitting an error correction. Each returned Observable subscribes on the RxJava IO scheduler
 * and delivers its result on the Android main thread.
 */
package com.talrivel.zhuoyue.exam.model;

import com.talrivel.zhuoyue.entity.ImgEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;

public class ErrorCorrectionModel {
    /**
     * The list of multipart parts is passed through as given, with no checks on its size or
     * contents.
     */
    public Observable<ImgEntity> updateImg(List<MultipartBody.Part> img){
        return RetrofitUtil.getDemoApi().updateImg(img).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    public Observable<PublicEntity> errorCurrection(String token, String content, String courseId, String img, String rightAnswer, String title, String options){
        return RetrofitUtil.getDemoApi().errorCurrection(token,content,courseId,img,rightAnswer,title,options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
