// Stand-in for the WeChat Pay SDK wrapper: WeChat payment is not available here, so every payment
// answers unpaid (onWechatPayError(ERROR_PAY_UNAVAILABLE)). Only a test may switch payment on, through
// setPaymentAvailableForTest; no app code calls it.
package com.talrivel.zhuoyue.wxapi;

import android.content.Context;

import java.util.Map;

/**
 * 微信支付 (替身：支付不可用，总是回调失败)
 */
public class WechatPay {

    /** 支付不可用 */
    public static final int ERROR_PAY_UNAVAILABLE = -1;

    private static WechatPay instance;
    private static boolean paymentAvailable;

    private WechatPay() {
    }

    public static synchronized void init(Context context, String wxAppId) {
        if (instance == null) {
            instance = new WechatPay();
        }
    }

    public static synchronized WechatPay getInstance() {
        if (instance == null) {
            instance = new WechatPay();
        }
        return instance;
    }

    /** 仅供测试：让之后的支付回调成功 */
    public static void setPaymentAvailableForTest(boolean available) {
        paymentAvailable = available;
    }

    public void doPay(Map<String, String> payInfo, WXPayResultCallBack callback) {
        if (callback == null) {
            return;
        }
        if (paymentAvailable) {
            callback.onWechatPaySuccess();
        } else {
            callback.onWechatPayError(ERROR_PAY_UNAVAILABLE);
        }
    }

    public interface WXPayResultCallBack {
        void onWechatPaySuccess();

        void onWechatPayError(int errorCode);

        void onWechatPayCancel();
    }
}
