/*
 * Asks the server whether the current user may play a course catalog entry and, if so, trades the
 * returned play sign for a play code, reporting results to one registered listener. Each request
 * resets ParameterUtils' parameter map, fills it, signs it and reads its timestamp back, so those
 * steps must stay together before the next reset. getVideoPlayCode chains both requests with
 * flatMap, while checkPlay first sorts the permission result into pay, playable or locked and only
 * then calls getPlayCode. The listener must be set before any request, as callbacks use it
 * unchecked.
 */
package com.talrivel.zhuoyue.util;

import android.util.Log;

import com.talrivel.zhuoyue.app.DemoApplication;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.entity.AudioPayEvent;
import com.talrivel.zhuoyue.entity.PlayCodeInfoEntity;
import com.talrivel.zhuoyue.model.CourseDirPlayModel;

import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 检查视频播放权限，同时获取播放码
 */
public class VideoCodeNetTools {

	/**
	 * Lazily created singleton, built under the class lock in getInstance.
	 */
	private static VideoCodeNetTools instance;
    private String TAG ="zqservice";
	private NetCheckPlayDataListener listener;

    /**
     * Static, so every caller shares the same model and user id.
     */
    private static CourseDirPlayModel courseDetailModel;
    private static String userId;

    public static VideoCodeNetTools getInstance() {
        synchronized (VideoCodeNetTools.class) {
            if (instance == null) {
                instance = new VideoCodeNetTools();
                courseDetailModel = new CourseDirPlayModel();
            }
            // Read again on every getInstance call, not just the first, so a different saved user
            // id is picked up the next time the instance is fetched.
            userId = String.valueOf(PreferencesUtils.getInt(DemoApplication.mContext, Constant.USERIDKEY));
        }
        return instance;
    }


    /**
     * 检查播放权限，同时返回播放码。
     */
    public void getVideoPlayCode(String cid, String dirId, String classId, String liveId) {

        // Starts from an empty map so only the five keys below are signed.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("courseId", cid);
        ParameterUtils.putParams("catalogId", dirId);
        ParameterUtils.putParams("buyCourseId", classId);
        ParameterUtils.putParams("prevCatalogId", liveId);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        // The sign covers the whole map, and the timestamp passed next comes from the same map, so
        // the two match.
        String sign = ParameterUtils.getSign(params);

        courseDetailModel.getVideoPlaySign(Address.AUTHORIZATION_CODE, sign, params.get(Constant.TIME_STAMP),
                cid, dirId, userId, classId, liveId)
                .flatMap(entity -> {
                    // A missing entity or sign throws with the server message, which ends in the
                    // error handler below with the address-error prefix.
                    if (null != entity.getEntity()) {
                        String playSign = entity.getEntity().getSign();
                        if (null != playSign) {
                            ParameterUtils.resetParams();
                            ParameterUtils.putParams("palySign", playSign);
                            TreeMap<String, String> params1 = ParameterUtils.getParamsMap();
                            // The second request signs only the play sign, using a fresh map.
                            return courseDetailModel.getVideoPlayCode(Address.AUTHORIZATION_CODE,
                                    ParameterUtils.getSign(params1), params1.get(Constant.TIME_STAMP),
                                    playSign);
                        }
                        throw new Exception(entity.getMessage());
                    }
                    throw new Exception(entity.getMessage());
                }).subscribe(
                realEntity -> {
                    // Success or failure of the play code response decides the callback.
                    if (realEntity.isSuccess()) {
                        listener.checkPlaySuccess(realEntity);
                    } else {
                        listener.checkPlayFailed(realEntity.getMessage());
                    }
                }, throwable -> {
                    listener.checkPlayFailed("服务器播放地址错误! 错误代码:" + throwable.getMessage());
                });
    }


    public void checkPlay(String cid, String dirId, String classId, String liveId) {

        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("courseId", cid);
        ParameterUtils.putParams("catalogId", dirId);
        ParameterUtils.putParams("buyCourseId", classId);
        ParameterUtils.putParams("prevCatalogId", liveId);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        String sign = ParameterUtils.getSign(params);

        courseDetailModel.getVideoPlaySign(Address.AUTHORIZATION_CODE, sign, params.get(Constant.TIME_STAMP),
                cid, dirId, userId, classId, liveId)
                .subscribe(entity -> {
                            //audition 免费试听

                            if (entity.isSuccess()) {
                                boolean isPlay = entity.getEntity().isPlay();
                                boolean isTry = entity.getEntity().isAudition();
                                int needBuy = entity.getEntity().getNeedBuy();

                                // Payment wins over playability: needBuy = 1 with isPlay = true
                                // still calls needBuy and posts an AudioPayEvent carrying 1.
                                if (needBuy != 0) { //需要支付
                                    listener.needBuy();
                                    EventBus.getDefault().post(new AudioPayEvent(needBuy));                 //支付状态的event
                                } else if (isPlay || isTry) {   //可播放 ||试看
                                    getPlayCode(entity.getEntity().getSign());
                                } else {        //视频不能播放
                                    // Locked entry: only a toast is shown, and the listener gets
                                    // no callback.
                                    ToastUtil.showShort("请先完成上一节的学习");
                                }
                            } else {
                                // A failed permission check is also shown only as a toast.
                                ToastUtil.showShort(entity.getMessage());
                            }
                        }
                        , throwable -> {
                            Log.i("wtf", "检查播放异常");
                            // Request or stream errors, unlike server-side failures, do reach the
                            // listener.
                            listener.checkPlayFailed("检查播放异常:" + throwable.getMessage());
                        }
                );
    }

    //获取播放码
    public void getPlayCode(String sign) {
        // Called by checkPlay once play or trial is allowed; the sign is both the signed parameter
        // and the request argument.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("palySign", sign);
        TreeMap<String, String> params1 = ParameterUtils.getParamsMap();
        courseDetailModel.getVideoPlayCode(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params1)
                , params1.get(Constant.TIME_STAMP), sign)
                .subscribe(entity -> {
                            if (entity.isSuccess()) {
                                listener.checkPlaySuccess(entity);
                            } else {
                                listener.checkPlayFailed(entity.getMessage());
                            }
                        }
                        , throwable -> {
                            Log.i("wtf", "检查播放异常");
                            listener.checkPlayFailed("服务器播放地址错误! 错误代码:" + throwable.getMessage());
                        }
                );
    }


    /** 设置检查播放是否有权限监听 **/
    public void setNetCheckPlayDataListener(NetCheckPlayDataListener listener) {
        // Replaces any earlier listener; only one is kept.
        this.listener = listener;
    }

    /**
     * Results of getVideoPlayCode, checkPlay and getPlayCode arrive here; needBuy fires only from
     * checkPlay.
     */
    public interface NetCheckPlayDataListener {
        // 获取播放地址成功回调
        void checkPlaySuccess(PlayCodeInfoEntity entity);
        // 获取播放地址失败回调
        void checkPlayFailed(String message);
        //需要支付回调
        void needBuy();
    }
}
