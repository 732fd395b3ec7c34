/*
 * Carries only a success flag and a message; both ClassAllListContract and ClassDetailsContract
 * pass it to their views' onAddClassSuccess.
 */
package com.talrivel.zhuoyue.entity;

public class AddClassEntity {

    private String message;
    private boolean success;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
