/*
 * Public-field holder tying a question id to its content text, number and msgFlag.
 */
package com.talrivel.zhuoyue.exam.entity;

/**
 * 子题选项信息
 */
public class ExamSubOptionMessage {

    public int msgFlag;
    /** 每道题的id */
    public int questionId;
    public String questionContent;
    public int questionNum;
}
