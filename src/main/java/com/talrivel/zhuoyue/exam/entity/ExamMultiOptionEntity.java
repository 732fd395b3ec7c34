/*
 * Public fields link a question's number and id to its chosen options, kept both as a list and as
 * one string, plus a finished flag.
 */
package com.talrivel.zhuoyue.exam.entity;

import java.util.List;

/**
 * 类描述：用户传递多选题的选择答案
 */

public class ExamMultiOptionEntity {
    public int questionNum;
    //这里是多选题的item下标，从1开始
    public int msgFlag;
    //答案的内容
    public List<QuestionContentEntity.EntityBean.OptionBean>  optionsBeanList;
    //当前题目的ID
    public int questionId;
    public String optionsBeanCList;
    public boolean isFinish;

}
