package com.talrivel.zhuoyue.exam.entity;

/**
 * 类描述：自评分的数据监听
 */

public class ExamEvalMsg {
    //是哪个item的问题  下标从0开始
    public int index;
    //问题的ID
    public int questionId;
    //用户自评的分数
    public int self_score;
    //消息的类型
    public int type;
}
