/*
 * Wraps exam questions as rows for a sectioned list adapter: one constructor makes a titled header
 * row with no question, the other an item row holding one question.
 */
package com.talrivel.zhuoyue.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CourseExamSection extends SectionEntity<CourseExamEntity.EntityBean.QuestionMapListBean.SubTrunksBean> {

    public CourseExamSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CourseExamSection(CourseExamEntity.EntityBean.QuestionMapListBean.SubTrunksBean question) {
        super(question);
    }

}
