/*
 * Wraps a list of question ListBean items in one object and keeps the list reference as given.
 */
package com.talrivel.zhuoyue.exam.entity;

import java.util.List;

public class DataEvent {
    List<ExamQuestionEntity.EntityBean.ListBean> data;

    public DataEvent(List<ExamQuestionEntity.EntityBean.ListBean> data) {
        this.data = data;
    }

    public List<ExamQuestionEntity.EntityBean.ListBean> getData() {
        return data;
    }
}
