package com.talrivel.zhuoyue.entity;

/**
 * 今日是否已签到: success means already signed in today
 */
public class DateCheckIChectEntity {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
