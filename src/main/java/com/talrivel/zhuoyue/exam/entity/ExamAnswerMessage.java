package com.talrivel.zhuoyue.exam.entity;

/**
 * 类描述：用于 判断题 单选题的答案传递
 */

public class ExamAnswerMessage {
    //这里是选择题的item下标，从1开始
    public int msgFlag;
    //答案的内容
    public String answerContent;
    //当前题目的ID
    public int questionId;
    //当前全选答题的完成情况
    public boolean isFinish;
    //当前题目是第几题
    public int questionNum;
}
