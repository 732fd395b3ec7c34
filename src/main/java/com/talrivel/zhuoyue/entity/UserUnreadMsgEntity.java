/*
 * Envelope whose entity is a bare int rather than an object, reading 0 when never assigned.
 */
package com.talrivel.zhuoyue.entity;

public class UserUnreadMsgEntity {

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
