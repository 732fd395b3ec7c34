/*
 * One question on the report page's answer card. It stores the full score and the user's score;
 * both are settable so callers can build entries themselves.
 */
package com.talrivel.zhuoyue.exam.entity;

/**
 * 报告页答题卡的一题：满分和用户得分
 */
public class ExamReportQuestionEntity {

    private int score;
    private int userScore;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getUserScore() {
        return userScore;
    }

    public void setUserScore(int userScore) {
        this.userScore = userScore;
    }
}
