/*
 * Same sectioned-row wrapper as ExamSection, but for sub-trunk items from ExamQuestionEntity;
 * header rows carry a title, content rows wrap one item.
 */
package com.talrivel.zhuoyue.exam.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ExamSection2 extends SectionEntity<ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.SubTrunkListBean>{
    public ExamSection2(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ExamSection2(ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.SubTrunkListBean subTrunksBean) {
        super(subTrunksBean);

    }
}
