/*
 * Binds a settlement account, WeChat or Alipay, for the current user through two server calls:
 * sendBindingMsg requests a verification code for a phone number, and saveOrUpdateAccount stores
 * the account with the holder's real name. Both check input locally first and return after one
 * showDataError without sending a request. They then fill the static parameters in ParameterUtils,
 * sign them and call WeChatBindingModel. A server failure flag goes to showDataError; a thrown
 * error goes to showDataError, the log and showContentView.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.WeChatBindingContract;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.model.WeChatBindingModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PhoneUtil;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class WeChatBindingPresenter extends BasePresenter<WeChatBindingContract.View> implements WeChatBindingContract.Presenter {
    public static final TreeMap<String, String> PARAMS_MAP = ParameterUtils.getParamsMap();
    private final WeChatBindingModel weChatBindingModel;
    private final Context mContext;

    public WeChatBindingPresenter(Context context) {
        this.mContext = context;
        weChatBindingModel = new WeChatBindingModel();
    }

    @Override
    public void sendBindingMsg(String phone) {
        // The empty check comes first so a null or blank number never reaches PhoneUtil.isMobile;
        // each failed check shows one message and stops.
        if (TextUtils.isEmpty(phone)) {
            mView.showDataError("手机号不能为空!");
            return;
        }
        if (!PhoneUtil.isMobile(phone)) {
            mView.showDataError("手机号码不正确!");
            return;
        }
        // The order is reset, put, then read the map, so the signature covers the mobile entry
        // built for this call, and the timestamp sent is taken from that same map.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("mobile", phone);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(weChatBindingModel.sendBindingMsg(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params),
                params.get(Constant.TIME_STAMP),
                phone).subscribe(new Consumer<PublicEntity>() {
            @Override
            public void accept(PublicEntity publicEntity) throws Exception {
                if (publicEntity.isSuccess()) {
                    mView.showDataSuccess(publicEntity);
                } else {
                    mView.showDataError(publicEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showDataError("绑定结算账号发送验证码异常:" + throwable.getMessage());
                Log.e("zqerror","绑定结算账号发送验证码异常:" + throwable.getMessage());
                mView.showContentView();
            }
        }));
    }

    @Override
    public void saveOrUpdateAccount(String trueName, String type, String account) {
        if (TextUtils.isEmpty(trueName)) {
            mView.showDataError("账户真实姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(account)) {
            // type picks the wording: "1" gives the WeChat message and any other number the Alipay
            // one; a non-numeric type makes Integer.parseInt throw NumberFormatException here.
            mView.showDataError(Integer.parseInt(type) == 1 ? "微信账号不能为空!" : "支付宝账号不能为空!");
            return;
        }
        // The user id comes from stored preferences; when none is stored, Constant.USERDEFAULTID
        // is sent instead.
        String userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID));
        //重置一下参数然后加入新的参数
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("accountType", type);
        ParameterUtils.putParams("account", account);
        ParameterUtils.putParams("realName", trueName);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        // The same four values that were put into the signed map are also passed as separate
        // request arguments.
        addSubscription(weChatBindingModel.saveOrUpdateAccount(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params),
                params.get(Constant.TIME_STAMP),
                userId,
                account,
                type,
                trueName).subscribe(new Consumer<PublicEntity>() {
            @Override
            public void accept(PublicEntity publicEntity) throws Exception {
                if (publicEntity.isSuccess()) {
                    // Success here calls applyResult rather than showDataSuccess, so the view
                    // receives no entity.
                    mView.applyResult();
                } else {
                    mView.showDataError(publicEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showDataError("绑定结算账号异常:" + throwable.getMessage());
                Log.e("zqerror","绑定结算账号异常:" + throwable.getMessage());
                mView.showContentView();
            }
        }));
    }
}
