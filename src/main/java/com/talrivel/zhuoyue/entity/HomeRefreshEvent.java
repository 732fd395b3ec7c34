/*
 * Immutable pair of a head URL string and a user name, both set only by the constructor; either
 * may be null.
 */
package com.talrivel.zhuoyue.entity;

public class HomeRefreshEvent {
    private String headUrl;
    private String userName;

    public HomeRefreshEvent(String headUrl, String userName) {
        this.headUrl = headUrl;
        this.userName = userName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getUserName() {
        return userName;
    }
}
