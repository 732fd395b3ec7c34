/*
 * Returns the exam submission result flat, with no entity payload: adopt plus two doubles,
 * scorePercent and userPercent. These read as false and 0.0 when absent.
 */
package com.talrivel.zhuoyue.entity;

/**
 * 随堂练习交卷结果
 */
public class ExamForCourseEntity {

    private String message;
    private boolean success;
    private boolean adopt;
    private double scorePercent;
    private double userPercent;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isAdopt() {
        return adopt;
    }

    public double getScorePercent() {
        return scorePercent;
    }

    public double getUserPercent() {
        return userPercent;
    }
}
