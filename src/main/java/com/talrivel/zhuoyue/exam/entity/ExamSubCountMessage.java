/*
 * Public-field holder pairing a question id with its sub-question count and msgFlag.
 */
package com.talrivel.zhuoyue.exam.entity;

/**
 * 子题数量信息
 */
public class ExamSubCountMessage {

    public int msgFlag;
    /** 每道题的id */
    public int questionId;
    public int subSize;
}
