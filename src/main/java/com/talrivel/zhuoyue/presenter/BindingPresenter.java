/*
 * Links the signed-in user's account to a QQ or WEIXIN login through ShareSDK, queries existing
 * links, and removes them. Every server call follows the same steps: clear the static
 * ParameterUtils parameter set, add the request fields, sign the resulting map, send the timestamp
 * read back from that same map, and pass the result to the view through a subscription registered
 * with addSubscription. Binding takes two steps: bindingWith starts ShareSDK authorization, whose
 * listener posts the outcome to a main-looper Handler, and handleMessage then calls loginBinding
 * with the third-party profile. The type field is written by bindingWith and read in
 * handleMessage, so it holds the platform requested most recently.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.BindingContract;
import com.talrivel.zhuoyue.model.BindingModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.ToastUtil;

import java.util.HashMap;
import java.util.TreeMap;

public class BindingPresenter extends BasePresenter<BindingContract.View> implements BindingContract.Presenter, Handler.Callback {

    private BindingModel bindingModel = new BindingModel();
    private final Context mContext;
    private String userId;

    public BindingPresenter(Context mContext) {
        this.mContext = mContext;
        // The user id is read once here, so later requests keep sending this value even if the
        // stored id changes afterwards.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        // Bound to the main looper with this presenter as callback, so handleMessage, which
        // touches the view and shows toasts, runs on the main thread whatever thread ShareSDK
        // reports from.
        handler = new Handler(Looper.getMainLooper(),this);
    }


    @Override
    public void queryUserBundling() {
        // Only the success branch below replaces the loading view with the content view; an
        // unsuccessful response just reports its message.
        mView.showLoadingView();
        // ParameterUtils keeps one shared parameter set, so it must be reset first or fields from
        // an earlier request would end up in this signature.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        // The timestamp is taken from the same map that is signed, so the sent timestamp and the
        // signature are built from the same values.
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(bindingModel.queryUserBundling(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP),
                userId)
                .subscribe(entity -> {
                    if (entity.isSuccess()) {
                        mView.showDataSuccess(entity);
                        mView.showContentView();
                        mView.applyResult();
                    } else {
                        mView.showDataError(entity.getMessage());
                    }
                }, throwable -> {
                    Log.e("zqerror", " 获取用户绑定信息异常:" + throwable.getMessage());
                    // Any transport or parsing failure swaps to the retry view instead of showing
                    // a message.
                    mView.showRetryView();
                }));
    }

    /**
     * 绑定
     *
     * @param appType
     */
    @Override
    public void bindingWith(String appType) {
        // TextUtils.equals is null-safe, so null or any string other than exactly "QQ" (for
        // example "qq") records WEIXIN, while the unchanged appType still selects the ShareSDK
        // platform.
        if (TextUtils.equals(appType, "QQ")) {
            type = "QQ";
        } else {
            type = "WEIXIN";
        }
        Platform platform = ShareSDK.getPlatform(appType);
        platform.SSOSetting(false);
        // Set before authorize() so no result is missed; each callback only wraps its result in a
        // Message, with the action code in arg2, and hands it to handler instead of touching the
        // view.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Message msg = new Message();
                msg.what = MSG_COMPLETE;
                msg.arg2 = i;
                msg.obj = platform;
                handler.sendMessage(msg);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Message msg = new Message();
                msg.what = MSG_ERROR;
                msg.arg2 = i;
                msg.obj = throwable;
                handler.sendMessage(msg);
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Message msg = new Message();
                msg.what = MSG_CANCEL;
                msg.arg2 = i;
                msg.obj = platform;
                handler.sendMessage(msg);
            }
        });
        // Starts the authorization; the outcome arrives later through the listener and
        // handleMessage.
        platform.authorize();
    }

    private Handler handler;
    private static final int MSG_CANCEL = 1;
    private static final int MSG_ERROR = 2;
    private static final int MSG_COMPLETE = 3;

    @Override
    public boolean handleMessage(Message msg) {
        // Message codes other than the three constants fall through and do nothing.
        switch (msg.what) {
            case MSG_COMPLETE:
                Platform platform = (Platform) msg.obj;
                Log.e("wtf", "MSG_COMPLETE");
                Log.e("wtf", "getUserId---" + platform.getDb().getUserId());
                Log.e("wtf", "getUserName---" + platform.getDb().getUserName());
                Log.e("wtf", "getUserIcon---" + platform.getDb().getUserIcon());
                Log.e("wtf", "getUnionid---" + platform.getDb().get("unionid"));
                Log.e("wtf", "getOpenId---" + platform.getDb().get("openid"));

                // The unionid from the platform database is sent as the appId, together with the
                // type chosen in bindingWith; the password argument is empty because loginBinding
                // does not use it.
                loginBinding("",
                        type,
                        platform.getDb().get("unionid"),
                        platform.getDb().getUserName(),
                        platform.getDb().getUserIcon()
                );
                break;
            case MSG_ERROR:
                Throwable throwable = (Throwable) msg.obj;
                ToastUtil.showShort("失败:" + throwable.getMessage());
                throwable.printStackTrace();
                break;
            case MSG_CANCEL:
                ToastUtil.showShort("取消");
                break;
        }
        // Returning false tells the Handler the message was not fully consumed, so its own
        // handleMessage also runs; a plain Handler's does nothing.
        return false;
    }

    @Override
    public void unBinding(String appType, String passWord) {
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("appType", appType);
        ParameterUtils.putParams("passWord", passWord);
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(bindingModel.unBinding(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP),
                appType, passWord, userId)
                .subscribe(entity -> {
                    // The loading view is cleared before checking the result, so both outcomes end
                    // on the content view.
                    mView.showContentView();
                    if (entity.isSuccess()) {
                        // appType is handed back so the view knows which link was removed.
                        mView.onUnBindingSuccess(entity,appType);
                    } else {
                        mView.showDataError(entity.getMessage());
                    }

                }, e -> {
                    Log.e("zqerror", " 解绑信息异常:" + e.getMessage());
                    mView.showContentView();
                    mView.showDataError("解绑信息异常" + e.getMessage());
                }));
    }

    /**
     * Written by bindingWith and read in handleMessage when authorization completes; it holds
     * either "QQ" or "WEIXIN".
     */
    private String type;

    /**
     * @param cusPassword 未使用
     * @param appType     第三方类型，如 QQ、WEIXIN
     * @param appId       唯一标识ID
     * @param cusName     用户名称
     * @param avatar      用户头像
     */
    private void loginBinding(String cusPassword, String appType,
                              String appId, String cusName, String avatar) {
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("appType", appType);
        ParameterUtils.putParams("appId", appId);
        ParameterUtils.putParams("cusName", cusName);
        ParameterUtils.putParams("avatar", avatar);
        // The fixed value "1" is both signed and sent, so it has to be put into the parameter set
        // before the map is read.
        String from = "1";
        ParameterUtils.putParams("from", from);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(bindingModel.loginBinding(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP),
                appType, appId, cusName, avatar, from
        )
                .subscribe(entity -> {
                    // A successful response triggers nothing beyond clearing the loading view.
                    mView.showContentView();
                    if (!entity.isSuccess()) {
                        mView.showDataError(entity.getMessage());
                    }

                }, e -> {
                    mView.showDataError("第三方绑定异常" + e.getMessage());
                    Log.e("zqerror", " 第三方绑定异常:" + e.getMessage());
                    mView.showContentView();
                }));
    }
}
