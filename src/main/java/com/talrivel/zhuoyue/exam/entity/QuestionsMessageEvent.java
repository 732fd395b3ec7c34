/*
 * Carries a zongPosition value and a message string together as one serializable event. The
 * constructor sets both fields, and the setters can replace either one afterwards.
 */
package com.talrivel.zhuoyue.exam.entity;

import java.io.Serializable;

/**
 * 题目消息事件
 */

public class QuestionsMessageEvent implements Serializable {

    private int zongPosition;
    /**
     * 消息内容
     */
    private String message;

    /**
     * The two assignments are independent, so their order does not matter, and message is stored
     * even when it is null.
     */
    public QuestionsMessageEvent(int zongPosition, String message) {
        this.message = message;
        this.zongPosition = zongPosition;
    }

    public int getZongPosition() {
        return zongPosition;
    }

    public void setZongPosition(int zongPosition) {
        this.zongPosition = zongPosition;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
