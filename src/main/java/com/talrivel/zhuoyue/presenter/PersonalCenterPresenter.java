/*
 * Drives the personal-center screen: it loads the user's profile, edits nickname, gender and
 * birthday, uploads avatar images and saves an avatar URL. Each action resets the static parameter
 * set in ParameterUtils, adds the stored user id and its own fields, and signs the map. It then
 * passes the key, the sign and the map's timestamp to a model call whose observable is registered
 * with addSubscription. updateImg only hands the upload result to the view, and updataUserAvatar
 * is a separate call taking a URL string. Errors log the message and show a fixed notice before
 * the content view is restored.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.PersonalCenterContract;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.model.ChangeUserInfoModel;
import com.talrivel.zhuoyue.model.PersonalCenterModel;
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

public class PersonalCenterPresenter extends BasePresenter<PersonalCenterContract.View> implements PersonalCenterContract.Presenter {

    private final Context mContext;
    /**
     * Serves the profile fetch, the image upload and the avatar URL update; the change model below
     * is used only by updateUserInfo.
     */
    private final PersonalCenterModel personalCenterModel;
    private final ChangeUserInfoModel changeUserInfoModel;

    public PersonalCenterPresenter(Context mContext) {
        personalCenterModel = new PersonalCenterModel();
        changeUserInfoModel = new ChangeUserInfoModel();
        this.mContext = mContext;
    }

    /**
     * 修改个人信息
     *
     * @param name
     * @param sex
     * @param birthday
     */
    @Override
    public void updateUserInfo(String name, String sex, String birthday) {
        // The loading view is shown before the request, and both callbacks end in showContentView.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY)));
        // Only non-empty fields are signed. For example, name "abc" with empty sex and birthday
        // signs just userId and nickname, while the model still receives all three arguments as
        // given.
        if (!TextUtils.isEmpty(birthday)) {
            ParameterUtils.putParams("birthday", birthday);
        }
        if (!TextUtils.isEmpty(name)) {
            ParameterUtils.putParams("nickname", name);
        }
        if (!TextUtils.isEmpty(sex)) {
            ParameterUtils.putParams("gender", sex);
        }
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(changeUserInfoModel.updateUserInfo(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP),
                String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY)),
                name, null, sex, birthday, null)
                .subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity updateUserInfoEntity) throws Exception {
                        // On failure the server message is shown first, then the content view is
                        // restored.
                        if (updateUserInfoEntity.isSuccess()) {
                            mView.showContentView();
                            mView.applyResult();
                        } else {
                            mView.showDataError(updateUserInfoEntity.getMessage());
                            mView.showContentView();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("修改个人信息异常,请稍后重试");
                        Log.e("zqerror", "修改个人信息异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                }));

    }

    /**
     * 上传头像
     *
     * @param files
     */
    @Override
    public void updateImg(ArrayList<File> files) {
        // files.get(0) means an empty list throws IndexOutOfBoundsException here, before any
        // request is built.
        Log.i("wtf", "files:" + files.size());
        Log.i("wtf", "file path:" + files.get(0).getAbsolutePath());

        // The signed params are params=avatar and userId; the same two values are repeated as
        // plain form fields alongside privateKey, sign and timestamps.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("params", "avatar");
        ParameterUtils.putParams("userId", String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY)));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("privateKey", Address.AUTHORIZATION_CODE)
                .addFormDataPart("sign", ParameterUtils.getSign(paramsMap))
                .addFormDataPart("timestamps", paramsMap.get(Constant.TIME_STAMP))
                .addFormDataPart("userId", String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY)))
                .addFormDataPart("params", "avatar");
        // Every file becomes its own part under the shared field name fileupload and keeps its
        // file name, so two files yield two fileupload parts.
        for (int i = 0; i < files.size(); i++) {
            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(i));
            builder.addFormDataPart("fileupload", files.get(i).getName(), imageBody);

        }
        // Only the parts are passed to the model; the multipart body is built just to collect
        // them.
        List<MultipartBody.Part> parts = builder.build().parts();

        addSubscription(personalCenterModel.updateImg(parts)
                .subscribe(entity -> {
                    // Success hands the whole entity to the view. A failure result shows the
                    // message but does not call showContentView.
                    if (entity.isSuccess()) {
                        mView.updateImg(entity);
                        mView.showContentView();
                    } else {
                        mView.showDataError(entity.getMessage());
                    }
                }, throwable -> {
                    mView.showDataError("头像上传错误,请重试");
                    Log.e("zqerror", "头像上传异常:" + throwable.getMessage());
                    mView.showContentView();

                }));
    }

    @Override
    public void updataUserAvatar(String imgUrl) {
        mView.showLoadingView();
        // Signs userId and avatar; the same URL is also passed to the model as its own argument.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY)));
        ParameterUtils.putParams("avatar", imgUrl);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(personalCenterModel.updateUserAvatar(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP),
                String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY)),
                imgUrl
        ).subscribe(new Consumer<PublicEntity>() {
            @Override
            public void accept(PublicEntity personalEntity) throws Exception {
                if (personalEntity.isSuccess()) {
                    mView.showDataSuccess(personalEntity);
                    mView.showContentView();
                } else {
                    mView.showDataError(personalEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showDataError("头像修改失败,请稍后重试");
                Log.e("zqerror", "头像修改异常:" + throwable.getMessage());
                mView.showContentView();
            }
        }));

    }

    /**
     * 请求个人信息
     */
    @Override
    public void getUserInfo() {
        // Unlike the other methods here, this read falls back to Constant.USERDEFAULTID when no id
        // is stored. It is read once into a local, so the signed id and the sent id match.
        int userId = PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID);
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", String.valueOf(userId));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(personalCenterModel.getPersonalData(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP),
                String.valueOf(userId))
                .subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity personalEntity) throws Exception {
                        // On success the view gets the data first, then its content state, then
                        // applyResult.
                        if (personalEntity.isSuccess()) {
                            mView.showDataSuccess(personalEntity);
                            mView.showContentView();

                            mView.applyResult();
                        } else {
                            mView.showDataError(personalEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("更新个人数据异常,请稍后重试");
                        Log.e("zqerror", "更新个人数据异常:" + throwable.getMessage());
                        mView.showContentView();

                    }
                }));

    }
}
