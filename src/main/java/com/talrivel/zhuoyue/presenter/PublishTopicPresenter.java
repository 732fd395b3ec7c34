/*
 * Presenter for publishing a topic: it sends the topic fields, uploads topic images and loads the
 * topic types of a class, each through PublishTopicModel, with the reply routed to mView.
 * publishTopic and getClassesTopicType fill the shared ParameterUtils map, sign it and pass the
 * signature and timestamp along with the fields. updateImg signs a small map and carries that
 * signature inside a multipart form instead. The image upload and the topic post are separate
 * calls, and publishTopic sends whatever topicImages string its caller supplies.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.PublishTopicContract;
import com.talrivel.zhuoyue.entity.ImgEntity;
import com.talrivel.zhuoyue.entity.PublishTopicEntity;
import com.talrivel.zhuoyue.model.PublishTopicModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PublishTopicPresenter extends BasePresenter<PublishTopicContract.View> implements PublishTopicContract.Presenter {
    private final Context mContext;
    private PublishTopicModel model;
    private String userId;

    public PublishTopicPresenter(Context context) {
        this.mContext = context;
        model = new PublishTopicModel();
        // The user id from preferences, as text; it is sent with the publish and upload requests.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
    }

    @Override
    public void publishTopic(String content, String title, String classId, String topicTypeId, String replyPermission, String topicImages, String lookPermission) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("content", content);
        ParameterUtils.putParams("title", title);
        ParameterUtils.putParams("classesId", classId);
        ParameterUtils.putParams("classify", topicTypeId);
        ParameterUtils.putParams("replyPermission", replyPermission);
        // topicImages enters the signed map only when non-empty, while the model call still
        // receives it as given, so a topic without images is signed without that key.
        if (!TextUtils.isEmpty(topicImages)) {
            ParameterUtils.putParams("topicImages", topicImages);
        }
        ParameterUtils.putParams("lookPermission", lookPermission);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        // The timestamp is read back from the same map that was signed, so the sign and the
        // timestamp sent together come from one parameter set.
        addSubscription(model.publishTopic(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP), userId, content, title, classId, topicTypeId, replyPermission, topicImages, lookPermission)
                .subscribe(new Consumer<PublishTopicEntity>() {
                    @Override
                    public void accept(PublishTopicEntity publishTopicEntity) throws Exception {
                        if (publishTopicEntity.isSuccess()) {
                            mView.showDataSuccess(publishTopicEntity);
                        } else {
                            mView.showDataError(publishTopicEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("发表话题异常,请稍后重试" + throwable.getMessage());
                        Log.e("zqerror", "发表话题异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                }));
    }

    @Override
    public void updateImg(ArrayList<File> files) {
        ParameterUtils.resetParams();
        // Only params and userId are signed; the file parts and the other form fields are not part
        // of the signature.
        ParameterUtils.putParams("params", "topicImg");
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        // The form repeats the signing inputs as text fields named privateKey, sign, timestamps,
        // userId and params, placed before any file parts.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("privateKey", Address.AUTHORIZATION_CODE)
                .addFormDataPart("sign", ParameterUtils.getSign(map))
                .addFormDataPart("timestamps", map.get(Constant.TIME_STAMP))
                .addFormDataPart("userId", userId)
                .addFormDataPart("params", "topicImg");
        // Each file becomes one part named fileupload, carrying its own file name; an empty list
        // sends the text fields alone.
        for (int i = 0; i < files.size(); i++) {
            //生成requestBody
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(i));
            //添加文件部分，参数分别为name,文件名,requestBody
            builder.addFormDataPart("fileupload", files.get(i).getName(), requestBody);
        }
        // Only the built parts are passed on, so the model receives the form fields and files as a
        // list of parts rather than as one body.
        List<MultipartBody.Part> parts = builder.build().parts();
        addSubscription(model.updateImg(parts).subscribe(new Consumer<ImgEntity>() {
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
                mView.showDataError("发表话题上传图片异常,请稍后重试" + throwable.getMessage());
                Log.e("zqerror", "发表话题上传图片异常:" + throwable.getMessage());
                mView.showContentView();
            }
        }));
    }

    @Override
    public void getClassesTopicType(String classesId) {
        // The loading view shown here is cleared in both the reply path and the error path.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("classesId", classesId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(model.getClassesTopicType(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP), classesId)
                .subscribe(topicTypeEntity -> {
                    mView.showContentView();
                    // Types reach the view only for a successful reply with a non-null, non-empty
                    // entity; any other reply just returns to the content view with nothing set.
                    if (topicTypeEntity.isSuccess() && topicTypeEntity.getEntity() != null && !topicTypeEntity.getEntity().isEmpty()) {
                        mView.setClassesTopicType(topicTypeEntity.getEntity());
                    }
                }, throwable -> {
                    // A thrown error is only logged and the content view restored; no error
                    // message reaches the view.
                    Log.i("wtf", "getClassesTopicType Throwable:" + throwable.getMessage());
                    mView.showContentView();
                }));
    }
}
