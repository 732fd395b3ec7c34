/*
 * Here entity is a plain int rather than a bean, so an absent value reads as 0, not null.
 */
package com.talrivel.zhuoyue.entity;

/**
 * 累计签到天数
 */
public class DateCheckTotalEntity {

    private int entity;
    private String message;
    private boolean success;

    public int getEntity() {
        return entity;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
