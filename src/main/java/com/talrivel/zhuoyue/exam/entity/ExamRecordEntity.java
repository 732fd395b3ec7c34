/*
 * Holds one exam record's numeric values, all as double, behind plain getters and setters with no
 * checks; unset fields read 0.0.
 */
package com.talrivel.zhuoyue.exam.entity;

public class ExamRecordEntity {

    private double answerTime;
    private double examId;
    private double examTime;
    /**
     * Ids and counts are doubles too, so using one as an int key or index needs a cast that
     * truncates, e.g. (int) 12.9 gives 12.
     */
    private double id;
    private double mode;
    private double questionCount;
    private double type;

    public double getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(double answerTime) {
        this.answerTime = answerTime;
    }

    public double getExamId() {
        return examId;
    }

    public void setExamId(double examId) {
        this.examId = examId;
    }

    public double getExamTime() {
        return examTime;
    }

    public void setExamTime(double examTime) {
        this.examTime = examTime;
    }

    public double getId() {
        return id;
    }

    public void setId(double id) {
        this.id = id;
    }

    public double getMode() {
        return mode;
    }

    public void setMode(double mode) {
        this.mode = mode;
    }

    public double getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(double questionCount) {
        this.questionCount = questionCount;
    }

    public double getType() {
        return type;
    }

    public void setType(double type) {
        this.type = type;
    }
}
