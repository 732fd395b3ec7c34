package com.talrivel.zhuoyue.entity;

/**
 * One blank of a fill-in question: the answer text and, for the user's answer, whether it is right.
 */
public class AnswerEntity {

    private String answer;
    private boolean show;
    private boolean isTrue;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isTrue() {
        return isTrue;
    }

    public void setTrue(boolean isTrue) {
        this.isTrue = isTrue;
    }
}
