/*
 * Holds one question's submitted answer in write-only form. Setters fill it and it is then
 * converted to JSON; with no getters, the converter must read the private fields directly, so
 * renaming a field changes the submitted data. A question without sub-questions fills the
 * top-level answer fields. A question with sub-questions fills subAnswerList with one
 * SubAnswerListBean per sub-question, each repeating the answer fields plus its index.
 */
package com.talrivel.zhuoyue.exam.entity;

import java.util.List;

/**
 * 提交的一道题的答案，转成 Json 保存
 */
public class AnswerBean {
    //1无子题，2有子题
    private int type;
    //题目类型  1-单选题,2-多选题,3-判断题,4-填空题,5-问答题,6-组合题
    private int typeValue;
    /**
     * Answer values for option-based questions, kept as a list so a multiple-choice answer can
     * carry several entries.
     */
    private List<String> answerOptList;
    /**
     * One entry per blank for fill-in questions.
     */
    private List<String> answerBlankList;
    private String specialAnswer;
    /**
     * Used when type marks the question as having sub-questions.
     */
    private List<SubAnswerListBean> subAnswerList;

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeValue(int typeValue) {
        this.typeValue = typeValue;
    }

    public void setAnswerOptList(List<String> answerOptList) {
        this.answerOptList = answerOptList;
    }

    public void setAnswerBlankList(List<String> answerBlankList) {
        this.answerBlankList = answerBlankList;
    }

    public void setSpecialAnswer(String specialAnswer) {
        this.specialAnswer = specialAnswer;
    }

    public void setSubAnswerList(List<SubAnswerListBean> subAnswerList) {
        this.subAnswerList = subAnswerList;
    }

    /**
     * Mirrors the outer answer fields for a single sub-question, identified by its one-based
     * index.
     */
    public static class SubAnswerListBean {
        //子题序号，从1开始
        private int index;
        private int type;
        private int typeValue;
        private List<String> answerOptList;
        private List<String> answerBlankList;
        private String specialAnswer;

        public void setIndex(int index) {
            this.index = index;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTypeValue(int typeValue) {
            this.typeValue = typeValue;
        }

        public void setAnswerOptList(List<String> answerOptList) {
            this.answerOptList = answerOptList;
        }

        public void setAnswerBlankList(List<String> answerBlankList) {
            this.answerBlankList = answerBlankList;
        }

        public void setSpecialAnswer(String specialAnswer) {
            this.specialAnswer = specialAnswer;
        }
    }
}
