/*
 * Carries only a success flag and a message, with no entity payload; success defaults to false.
 */
package com.talrivel.zhuoyue.entity;

/**
 * 签到结果
 */
public class DateCheckSaveSingInEntity {

    private String message;
    private boolean success;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
