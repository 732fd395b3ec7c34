/*
 * Presenter for asking a question: it loads a teacher's question categories, uploads question
 * images and submits the question through PutQuestionModel, routing each reply to mView. Each
 * request rebuilds the shared ParameterUtils map, signs it, and sends the signature and the map's
 * timestamp alongside the fields. putQuestion checks the description length before any request and
 * adds optional values to the signed map only when they are present. The user id is read from
 * preferences once, at construction, and is used by the upload and submit requests.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.PutQuestionContract;
import com.talrivel.zhuoyue.entity.ImgEntity;
import com.talrivel.zhuoyue.entity.PutQuestionEntity;
import com.talrivel.zhuoyue.model.PutQuestionModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.StringUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PutQuestionPresenter extends BasePresenter<PutQuestionContract.View> implements PutQuestionContract.Presenter {
    private final Context mContext;
    private final PutQuestionModel putQuestionModel;
    private final String userId;

    public PutQuestionPresenter(Context context) {
        this.mContext = context;
        putQuestionModel = new PutQuestionModel();
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
    }

    @Override
    public void getQuestionClassification(String teacherId) {
        // Both reply branches and the error path call showContentView, so the loading view shown
        // here is cleared on every outcome.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("teacherId", teacherId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        // The classification request goes through the model's getQuestionDetailData, with the
        // teacher id as the only signed parameter.
        addSubscription(putQuestionModel.getQuestionDetailData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), teacherId).subscribe(questionClassificationEntity -> {
            if (questionClassificationEntity.isSuccess()) {
                mView.showDataSuccess(questionClassificationEntity);
                mView.showContentView();
            } else {
                mView.showDataError(questionClassificationEntity.getMessage());
                mView.showContentView();
            }
        }, throwable -> {
            mView.showDataError("获取提问分类异常" + throwable.getMessage());
            Log.e("zqerror", "获取提问分类异常" + throwable.getMessage());
            mView.showContentView();
        }));
    }

    @Override
    public void updateImg(ArrayList<File> files) {
        mView.showLoadingView();
        ParameterUtils.resetParams();
        // The signed parameters are params=imageStr and userId; the form below repeats them
        // together with privateKey, sign and timestamps.
        ParameterUtils.putParams("params", "imageStr");
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("privateKey", Address.AUTHORIZATION_CODE)
                .addFormDataPart("sign", ParameterUtils.getSign(map)).addFormDataPart("timestamps", map.get(Constant.TIME_STAMP))
                .addFormDataPart("userId", userId).addFormDataPart("params", "imageStr");
        // One fileupload part is added per file, named with that file's own name; with no files,
        // only the text fields are sent.
        for (int i = 0; i < files.size(); i++) {
            //生成requestBody
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(i));
            //添加文件部分，参数分别为name,文件名,requestBody
            builder.addFormDataPart("fileupload", files.get(i).getName(), requestBody);
        }
        List<MultipartBody.Part> parts = builder.build().parts();
        addSubscription(putQuestionModel.updateImg(parts).subscribe(new Consumer<ImgEntity>() {
            @Override
            public void accept(ImgEntity imgEntity) throws Exception {
                if (imgEntity.isSuccess()) {
                    mView.updateImg(imgEntity);
                } else {
                    mView.showDataError(imgEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showDataError("提问图片上传异常:" + throwable.getMessage());
                Log.e("zqerror", "提问图片上传异常:" + throwable.getMessage());
                mView.showContentView();
            }
        }));
    }

    @Override
    public void putQuestion(String anonymous, String typeId, String teacherId, String context, String imgPath, String packageId
            , String courseId, String catalogId) {
        ParameterUtils.resetParams();
        // The anonymous flag is signed under the key privacy, and the description under context,
        // so signed key names differ from the argument names.
        ParameterUtils.putParams("privacy", anonymous);
        ParameterUtils.putParams("typeId", typeId);
        ParameterUtils.putParams("teacherId", teacherId);
        // A null description is skipped entirely. A non-null one whose StringUtils.signTextLength
        // exceeds 200 stops the method with an error and sends nothing; for example, a measured
        // length of 201 returns here, while 200 passes.
        if (context != null) {
            if (StringUtils.signTextLength(context) > 200) {
                mView.showDataError("问题描述不能超过200字");
                mView.showContentView();
                return;
            }
            ParameterUtils.putParams("context", context);
        }
        // The image string is checked only for null, so an empty string still enters the signed
        // map; packageId, courseId and catalogId are skipped when null or empty.
        if (imgPath != null) {
            ParameterUtils.putParams("imageStr", imgPath);
        }
        if (!TextUtils.isEmpty(packageId)) {
            ParameterUtils.putParams("packageId", packageId);
        }
        if (!TextUtils.isEmpty(courseId)) {
            ParameterUtils.putParams("courseId", courseId);
        }
        if (!TextUtils.isEmpty(catalogId)) {
            ParameterUtils.putParams("catalogId", catalogId);
        }

        // userId is put last, but the returned map is a TreeMap, so its entries are sorted by key
        // whatever the put order.
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        // The model receives every argument as given, including null or empty optional ones, while
        // the signature covers only the values put above.
        addSubscription(putQuestionModel.putQuestion(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), anonymous, typeId, teacherId, context, imgPath, userId, packageId, courseId, catalogId).subscribe(new Consumer<PutQuestionEntity>() {
            @Override
            public void accept(PutQuestionEntity putQuestionEntity) throws Exception {
                if (putQuestionEntity.isSuccess()) {
                    mView.showPutQuestionSuccess(putQuestionEntity);
                } else {
                    mView.showDataError(putQuestionEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showDataError("提问异常:" + throwable.getMessage());
                Log.e("zqerror", "提问异常:" + throwable.getMessage());
                mView.showContentView();
            }
        }));
    }
}
