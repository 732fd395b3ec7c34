/*
 * Carries a single chosen answer for the question at a zero-based index, tagged with a message
 * flag. answers starts as an empty Answers, so it is non-null unless setAnswers is given null.
 */
package com.talrivel.zhuoyue.exam.entity;

/**
 * 类描述：用户传递单选题的选择答案
 */
public class ExamAnswerEntity {
    //消息标记
    public int msgFlag;
    //当前是第几题，从0开始
    public int index;
    //当前题目的ID
    public int questionId;
    public Answers answers = new Answers();

    public Answers getAnswers() {
        return answers;
    }

    public void setAnswers(Answers answers) {
        this.answers = answers;
    }

    public static class Answers {
        //答案的内容
        public String answer;
    }
}
