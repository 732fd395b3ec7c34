/*
 * Wraps QuestionContentEntity sub-trunk items as rows of a sectioned list: the (boolean, String)
 * constructor builds a header row with a title, and the one-argument constructor wraps one item as
 * a content row.
 */
package com.talrivel.zhuoyue.exam.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ExamSection extends SectionEntity<QuestionContentEntity.EntityBean.ExamPaperQuestionTypeListBean.ExamPaperQuestionListBean.ExamQuestionBean.ExamQuestionContentBean.SubTrunksBean>{
    public ExamSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ExamSection(QuestionContentEntity.EntityBean.ExamPaperQuestionTypeListBean.ExamPaperQuestionListBean.ExamQuestionBean.ExamQuestionContentBean.SubTrunksBean subTrunksBean) {
        super(subTrunksBean);

    }
}
