/*
 * Reports study activity to the server: playback progress, offline playback time and page visits.
 * Every report method follows the same steps on ParameterUtils' static parameters: reset, put each
 * field, take the map and sign it. It then passes the sign, the map's timestamp and the raw values
 * to RecordStudyModel and subscribes, only logging the server message or the error. The user id
 * comes from the int preference under Constant.USERIDKEY.
 */
package com.talrivel.zhuoyue.util;

import android.util.Log;

import com.talrivel.zhuoyue.app.DemoApplication;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.model.RecordStudyModel;

import java.util.TreeMap;

/**
 * 上报学习记录 (播放进度、离线播放时长) 与页面访问统计
 */
public class RecordStudyTools {

    /** 记录来源 */
    private static final String SOURCE = "ANDROID";
    private static final String TAG = "RecordStudyTools";

    /**
     * Created on the first getInstance call; the synchronized getter keeps two concurrent first
     * calls from making two instances.
     */
    private static RecordStudyTools instance;
    private final RecordStudyModel model = new RecordStudyModel();

    public static synchronized RecordStudyTools getInstance() {
        if (instance == null) {
            instance = new RecordStudyTools();
        }
        return instance;
    }

    /**
     * Turns the saved int into text, so a missing id is sent as the text of
     * PreferencesUtils.getInt's default rather than as null.
     */
    private String userId() {
        return String.valueOf(PreferencesUtils.getInt(DemoApplication.getAppContext(), Constant.USERIDKEY));
    }

    /**
     * 保存播放记录流水
     *
     * @param duration        播放位置/学习时长 (秒)
     * @param materialTypeKey VIDEO / AUDIO / LIVE / ARTICLE
     * @param finish          Constant.FINISH_YES / FINISH_NO
     * @param buyCourseId     购买的课程 (套餐) id
     */
    public void savePlayRecordFlow(String courseId, String catalogId, String duration, String materialTypeKey,
                                   String finish, String buyCourseId) {
        String userId = userId();
        // Called before the puts, so the signed map starts from this call's fields alone.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseId", courseId);
        ParameterUtils.putParams("catalogId", catalogId);
        ParameterUtils.putParams("duration", duration);
        ParameterUtils.putParams("buyCourseId", buyCourseId);
        ParameterUtils.putParams("materialTypeKey", materialTypeKey);
        ParameterUtils.putParams("finish", finish);
        ParameterUtils.putParams("source", SOURCE);
        ParameterUtils.putParams("userId", userId);
        // The sign and the timestamp both come from this one map, so the timestamp that is sent is
        // the one that was signed.
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        // Subscribing starts the request; the outcome is only logged, so a failed report is
        // neither retried nor passed back to the caller.
        model.savePlayRecordFlow(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP),
                courseId, catalogId, duration, buyCourseId, materialTypeKey, finish, SOURCE, userId)
                .subscribe(entity -> Log.i(TAG, "播放记录: " + entity.getMessage()),
                        throwable -> Log.e(TAG, "播放记录异常: " + throwable.getMessage()));
    }

    /** 保存离线播放记录 */
    public void saveLocalPlayRecord(String courseId, String videoCode, String duration) {
        String userId = userId();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseId", courseId);
        ParameterUtils.putParams("videoCode", videoCode);
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("duration", duration);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        model.saveLocalPlayRecord(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP),
                courseId, videoCode, userId, duration)
                .subscribe(entity -> Log.i(TAG, "离线播放记录: " + entity.getMessage()),
                        throwable -> Log.e(TAG, "离线播放记录异常: " + throwable.getMessage()));
    }

    /** 页面访问统计，key 为页面编号 */
    public void savePageCount(String key) {
        // Page counts send no user id; only the page key and the source are signed.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("key", key);
        ParameterUtils.putParams("fromSource", SOURCE);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        model.savePageCount(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), key, SOURCE)
                .subscribe(entity -> Log.i(TAG, "页面统计: " + entity.getMessage()),
                        throwable -> Log.e(TAG, "页面统计异常: " + throwable.getMessage()));
    }
}
