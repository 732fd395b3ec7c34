/*
 * Groups public, directly assigned fields that link a question's id and number to its fill-in
 * entries and to its answer-card section and entry.
 */
package com.talrivel.zhuoyue.exam.entity;

import java.util.List;

/**
 * 类描述：用于填空题 答案的传递
 */

public class ExamFillInMessage {
    //这里是填空题的第几个文本框
    public int msgFlag;
    //当前题目的ID
    public int questionId;
    //当前题目是第几题
    public int questionNum;
    public List<FillInEntity> fillInEntityList;

    public ExamCardSection examCardData;

    public ExamCardEntity examCardEntity;

}
