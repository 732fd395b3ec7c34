/*
 * Presenter for reporting an error in an exam question, with an optional text and uploaded images.
 * Every request follows the same steps: reset the shared static ParameterUtils builder, put this
 * request's fields, take the sorted map, then send the map's signature and its timestamp entry
 * with the call. The caller uploads files through updateImg first, and the view receives an
 * ImgEntity. errorCurrection then sends the question id, content and images string. Results and
 * failures are reported back through mView, and each request is passed to addSubscription.
 */
package com.talrivel.zhuoyue.exam.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.entity.ImgEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.exam.contract.ErrorCorrectionContract;
import com.talrivel.zhuoyue.exam.model.ErrorCorrectionModel;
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

public class ErrorCorrectionPresenter extends BasePresenter<ErrorCorrectionContract.View> implements ErrorCorrectionContract.Presenter {

    private final Context mContext;

    private final ErrorCorrectionModel errorCorrectionModel;
    /**
     * Read once in the constructor and kept as text, so every request from this presenter carries
     * the same id even if the stored preference changes later.
     */
    private final String userId;

    public ErrorCorrectionPresenter(Context context) {
        this.mContext = context;
        errorCorrectionModel = new ErrorCorrectionModel();
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
    }


    @Override
    public void errorCurrection(String questionId, String content, String images) {
        // ParameterUtils holds static state, so it is reset first so that only this request's
        // fields go into the signature.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("questionId", questionId);
        // Content is optional: when it is null it is neither length-checked nor signed, but it is
        // still passed to the model unchanged.
        if (content != null) {
            // Example: if signTextLength returns 201, an error is shown, the content view is
            // restored and the method returns before any request is built.
            if (StringUtils.signTextLength(content) > 200) {
                mView.showDataError("纠错内容不能超过200字!");
                mView.showContentView();
                return;
            }else {
                ParameterUtils.putParams("content", content);
            }
        }
        // Images are added to the signed map only when non-null, so the signature matches the
        // fields that are actually present.
        if (images != null) {
            ParameterUtils.putParams("images", images);
        }
        // The timestamp is read back from the same map that was signed, so the sent timestamp and
        // the signature agree.
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(errorCorrectionModel.errorCurrection(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), userId, questionId, content, images)
                .subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity publicEntity) throws Exception {
                        // Both outcomes end with showContentView, so the view leaves any loading
                        // state whether the server accepts or rejects the report.
                        if (publicEntity.isSuccess()) {
                            mView.applyResult();
                            mView.showContentView();
                        } else {
                            mView.showDataError(publicEntity.getMessage());
                            mView.showContentView();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("题目纠错异常!");
                        Log.e("zqerror", "题目纠错异常" + throwable.getMessage());
                        mView.showContentView();
                    }
                }));

    }

    @Override
    public void updateImg(ArrayList<File> fileList) {
        mView.showLoadingView();
        ParameterUtils.resetParams();
        // Only params and userId are signed; the file parts added below are not part of the
        // signature.
        ParameterUtils.putParams("params", "imageStr");
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        // A multipart form is built by hand, repeating the signed fields as text parts next to
        // privateKey, sign and timestamps.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("privateKey", Address.AUTHORIZATION_CODE);
        builder.addFormDataPart("sign", ParameterUtils.getSign(map));
        builder.addFormDataPart("timestamps", map.get(Constant.TIME_STAMP));
        builder.addFormDataPart("userId", userId);
        builder.addFormDataPart("params", "imageStr");

        // Each file becomes its own part named fileupload, carrying the file's own name. With an
        // empty list, only the text fields are sent.
        for (int i = 0; i < fileList.size(); i++) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileList.get(i));
            builder.addFormDataPart("fileupload", fileList.get(i).getName(), requestBody);
        }

        List<MultipartBody.Part> parts = builder.build().parts();
        addSubscription(errorCorrectionModel.updateImg(parts)
                .subscribe(new Consumer<ImgEntity>() {
                    @Override
                    public void accept(ImgEntity imgEntity) throws Exception {

                        // On success, only the view's updateImg is called; the loading view shown
                        // above is not dismissed in this branch.
                        if (imgEntity.isSuccess()) {
                            mView.updateImg(imgEntity);
                        }else {
                            mView.showDataError(imgEntity.getMessage());
                            mView.showContentView();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a network or parse failure, a fixed message is shown instead of the
                        // throwable's text, which is only logged.
                        mView.showDataError("图片上传错误,请重试");
                        mView.showContentView();
                        Log.e("zqerror", "考试题目上传图片异常:" + throwable.getMessage());
                    }
                }));
    }

}
