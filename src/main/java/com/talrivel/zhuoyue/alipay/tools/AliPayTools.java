// Stand-in for the Alipay SDK wrapper: Alipay payment is not available here, so every payment answers
// unpaid (onAlipayError(PAY_UNAVAILABLE)). Only a test may switch payment on, through
// setPaymentAvailableForTest; no app code calls it.
package com.talrivel.zhuoyue.alipay.tools;

import android.app.Activity;

/**
 * 支付宝支付 (替身：支付不可用，总是回调失败)
 */
public class AliPayTools {

    /** 支付不可用时回调的信息 */
    public static final String PAY_UNAVAILABLE = "支付宝支付不可用";

    private static boolean paymentAvailable;

    /** 仅供测试：让之后的支付回调成功 */
    public static void setPaymentAvailableForTest(boolean available) {
        paymentAvailable = available;
    }

    public static void aliPay(Activity activity, String orderInfo, OnRequestListener listener) {
        if (listener == null) {
            return;
        }
        if (paymentAvailable) {
            listener.onAlipaySuccess(orderInfo);
        } else {
            listener.onAlipayError(PAY_UNAVAILABLE);
        }
    }

    public interface OnRequestListener {
        void onAlipaySuccess(String info);

        void onAlipayError(String error);
    }
}
