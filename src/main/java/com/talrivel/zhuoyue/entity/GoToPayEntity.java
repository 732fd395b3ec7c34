package com.talrivel.zhuoyue.entity;

import java.util.LinkedHashMap;

/**
 * 去支付: the pay parameters for WeChat or the Alipay order string
 */
public class GoToPayEntity {

    private String message;
    private boolean success;
    private String orderInfo;
    private LinkedHashMap<String, String> weixinInfo;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public LinkedHashMap<String, String> getWeixinInfo() {
        return weixinInfo;
    }
}
