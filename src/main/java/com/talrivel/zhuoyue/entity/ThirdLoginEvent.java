/*
 * An immutable event holding one app-type string, set once in the constructor.
 */
package com.talrivel.zhuoyue.entity;

//第三方登录成功
public class ThirdLoginEvent {

    private String appType;
    public ThirdLoginEvent(String appType) {
        this.appType=appType;
    }
    public String getAppType() {
        return appType;
    }
}
