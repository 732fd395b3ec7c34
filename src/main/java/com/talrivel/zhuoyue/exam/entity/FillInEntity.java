/*
 * One blank in a fill-in question. Its number is fixed at construction, while the user's text can
 * be replaced with setQuestionContent as they type.
 */
package com.talrivel.zhuoyue.exam.entity;

/**
 * 填空题的一个空：序号和用户填写的内容
 */
public class FillInEntity {

    private String questionNum;
    private String questionContent;

    public FillInEntity(String questionNum, String questionContent) {
        this.questionNum = questionNum;
        this.questionContent = questionContent;
    }

    public String getQuestionNum() {
        return questionNum;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }
}
