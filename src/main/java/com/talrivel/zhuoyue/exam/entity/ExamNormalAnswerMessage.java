package com.talrivel.zhuoyue.exam.entity;

import java.util.List;

public class ExamNormalAnswerMessage {
    //问题的索引
    public int index;
    //问题ID
    public int questionId;
    //问题类型
    public int type;
    //location
    public int position;
    public int typeValue;
    //判断 和 单选的选项
    public String answer;
    //多选的答案
    public List<String> multi;

    public int examRecordId;
}
