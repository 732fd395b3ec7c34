/*
 * Loads the data shown on a study home screen (the live and course list, the major list, free
 * lives, the banner, the last play history, unread messages, and the user's avatar and name) and
 * pushes each result to the view. Every method follows one pattern: clear the static
 * ParameterUtils parameters, add this request's fields, take the sorted map, sign it, and pass the
 * signature and the map's timestamp to a model call whose subscription is registered through
 * addSubscription. Because the parameters are static and shared, the reset must come before any
 * put, and the map must be signed before another request resets it. Success replies reach a view
 * show method, and in most methods failures reach showDataError.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.StudyNewContract;
import com.talrivel.zhuoyue.entity.LastPlayHistoryEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.entity.StudyNewEntity;
import com.talrivel.zhuoyue.entity.StudyNewFreeLiveEntity;
import com.talrivel.zhuoyue.entity.StudyNewMajorEntity;
import com.talrivel.zhuoyue.entity.UserUnreadMsgEntity;
import com.talrivel.zhuoyue.model.ChooseLessonRecommendModel;
import com.talrivel.zhuoyue.model.StudyNewModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class StudyNewPresenter extends BasePresenter<StudyNewContract.View> implements StudyNewContract.Presenter {
    /**
     * Model for the study endpoints; only the banner request goes to chooseLessonRecommendModel
     * instead.
     */
    private StudyNewModel studyNewModel;
    /**
     * Used only to read the stored user id from preferences for requests that need it.
     */
    private Context context;
    private ChooseLessonRecommendModel chooseLessonRecommendModel;

    public StudyNewPresenter(Context context) {
        this.context = context;
        studyNewModel = new StudyNewModel();
        chooseLessonRecommendModel = new ChooseLessonRecommendModel();
    }

    @Override
    public void getLiveCourseListData() {
        // Clears fields left by the previous request so they are not signed into this one;
        // noParams is used by requests that carry no fields of their own.
        ParameterUtils.resetParams();
        ParameterUtils.noParams();
        // The map is a TreeMap, so its keys iterate in sorted order for getSign, and the timestamp
        // sent below is read from this same map, so it is the value that was signed.
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(studyNewModel.getLiveCourseLive(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP))
                .subscribe(new Consumer<StudyNewEntity>() {
                    @Override
                    public void accept(StudyNewEntity liveCourseLiveEntity) {
                        // Only a success flag shows the list and reveals the content view;
                        // otherwise the server's own message goes to the view.
                        if (liveCourseLiveEntity.isSuccess()) {
                            mView.showLiveCourseListSuccess(liveCourseLiveEntity);
                            mView.showContentView();
                        } else {
                            mView.showDataError(liveCourseLiveEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.e("zqerror", "获取直播、课程列表的接口异常1:" + throwable.getMessage());
                        // Network or parse failures land here rather than in the success consumer,
                        // so the view gets the exception text instead of a server message.
                        mView.showDataError("获取直播、课程列表的接口异常" + throwable.getMessage());
                    }
                }));
    }

    /**
     * 获取专业列表
     */
    @Override
    public void getMajorList() {
        ParameterUtils.resetParams();
        ParameterUtils.noParams();
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        // Same sign-and-send pattern as the live list, with no fields beyond what ParameterUtils
        // adds itself.
        addSubscription(studyNewModel.getMajorList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP))
                .subscribe(new Consumer<StudyNewMajorEntity>() {
                    @Override
                    public void accept(StudyNewMajorEntity majorEntity) throws Exception {
                        if (majorEntity.isSuccess()) {
                            mView.showMajorListSuccess(majorEntity);
                            mView.showContentView();
                        } else {
                            mView.showDataError(majorEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.showDataError("获取公告、班级数据异常" + throwable.getMessage());
                        Log.e("zqerror", "获取公告、专 业数据异常" + throwable.getMessage());
                    }
                }));
    }

    /**
     * 获取免费直播列表
     */
    @Override
    public void getFreeLive() {
        ParameterUtils.resetParams();
        // The user id is stored as an int; String.valueOf turns it into the text that is signed
        // here and read again for the request below, so both reads must give the same value.
        ParameterUtils.putParams("userId", String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY)));
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        // The userId is sent both inside the signed map and as its own model argument.
        addSubscription(studyNewModel.getFreeLive(
                Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP),
                String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY)))
                .subscribe(new Consumer<StudyNewFreeLiveEntity>() {
                    @Override
                    public void accept(StudyNewFreeLiveEntity freeLiveEntity) throws Exception {
                        if (freeLiveEntity.isSuccess()) {
                            mView.showFreeLiveSuccess(freeLiveEntity);
                            mView.showContentView();
                        } else {
                            mView.showDataError(freeLiveEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", "获取免费直播的接口异常2:" + throwable.getMessage());
                        mView.showDataError("获取免费直播的接口异常" + throwable.getMessage());
                    }
                }));
    }

    /**
     * 获取Banner
     */
    @Override
    public void getBanner() {
        if (String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY)).equals("-1")) {
        }
        ParameterUtils.resetParams();
        ParameterUtils.noParams();
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        // The banner comes from the recommend model; unlike most calls here, a banner success does
        // not call showContentView.
        addSubscription(chooseLessonRecommendModel.getBanner(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP))
                .subscribe(bannerEntity -> {
                    if (bannerEntity.isSuccess()) {
                        mView.showBannerSuccess(bannerEntity);
                    } else {
                        mView.showDataError(bannerEntity.getMessage());
                    }
                }, throwable -> {
                    Log.e("zqerror", "banner异常:" + throwable.getMessage());
                    mView.showDataError("banner数据异常" + throwable.getMessage());
                }));
    }


    /**
     * 获取最后播放历史
     */
    @Override
    public void getPlayHistory() {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY)));
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        // Signs the userId and sends the same id again as the request field.
        addSubscription(studyNewModel.getLastHistory(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP),
                String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY)))
                .subscribe(new Consumer<LastPlayHistoryEntity>() {
                    @Override
                    public void accept(LastPlayHistoryEntity s) throws Exception {
                        // A success reply shows the history and then reveals content; a
                        // non-success reply passes the server message to showDataError.
                        if (s.isSuccess()) {
                            if (s != null) {
                                mView.showHistorySuccess(s);
                            } else {
                                mView.showHistoryError();
                            }
                            mView.showContentView();
                        } else {
                            mView.showDataError(s.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", "获取最后播放记录异常:4" + throwable.getMessage());
                        mView.showDataError("获取最后播放记录异常" + throwable.getMessage());
                    }
                }));
    }

    /**
     * 获取用户未读消息
     */
    @Override
    public void getUserUnReadMsg() {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY)));
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(studyNewModel.getUserUnreadMsg(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP),
                String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY)))
                .subscribe(new Consumer<UserUnreadMsgEntity>() {
                    @Override
                    public void accept(UserUnreadMsgEntity userUnreadMsgEntity) throws Exception {
                        // An unread-message success only updates the view and does not touch the
                        // content view.
                        if (userUnreadMsgEntity.isSuccess()) {
                            mView.showUserUnReadMsg(userUnreadMsgEntity);
                        } else {
                            mView.showDataError(userUnreadMsgEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", "获取用户未读消息异常" + throwable.getMessage());
                        mView.showDataError("获取用户未读消息异常" + throwable.getMessage());
                    }
                }));
    }

    /**
     * 获取个人信息数据(头像、昵称)
     */
    @Override
    public void getUserInfo() {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY)));
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        // Fetches the personal data used for the avatar and display name.
        addSubscription(studyNewModel.getPersonalData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP),
                String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY)))
                .subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity entity) throws Exception {
                        if (entity.isSuccess()) {
                            // The name falls back to the mobile number when the nickname is null
                            // or empty, since TextUtils.isEmpty covers both; for example, nickname
                            // "" with mobile m shows m.
                            mView.showUserInfo(entity.getEntity().getAvatar(), TextUtils.isEmpty(entity.getEntity().getNickname()) ? entity.getEntity().getMobile() : entity.getEntity().getNickname());
                            mView.showContentView();
                        } else {
                            // Content is revealed even on a non-success reply, with the server
                            // message shown after it.
                            mView.showContentView();
                            mView.showDataError(entity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", "获取个人数据异常:" + throwable.getMessage());
                        // Failures here only log and reveal content; no error message is shown to
                        // the user.
                        mView.showContentView();
                    }
                }));
    }
}
