/*
 * Mutable holder for one sub-question answer: the question and exam record ids, blank position and
 * index, typed answer text, a list of answer strings, and subKey.
 */
package com.talrivel.zhuoyue.exam.entity;

import java.util.List;

/**
 * 子题答案信息
 */

public class ExamSubAnswerMessage {

    public int type;
    /** 每道题的id */
    public int questionId;
    public int examRecordId;
    /** 输入的答案 */
    public String answer;
    /** 第几个空格*/
    public int position;
    /** 每题索引 */
    public int index;
    /** 单选或判断或者简答题的答案 */
    public List<String> multi;
    /** subKey 用来判断code，1：填空题，2：分析题，3：选项题 */
    public int subKey;
    public String subAnswer;
}
