/*
 * Serializable pair of an index and a finished flag, both set at construction and changeable later
 * through setters.
 */
package com.talrivel.zhuoyue.exam.entity;

import java.io.Serializable;

public class ExamCardEntity implements Serializable {
    private int trueIndex;
    private boolean finish;

    /**
     * This is the only constructor, so code that creates a card with new always supplies an index
     * and a flag.
     */
    public ExamCardEntity(int trueIndex, boolean finish) {
        this.trueIndex = trueIndex;
        this.finish = finish;
    }

    public int getTrueIndex() {
        return trueIndex;
    }

    public void setTrueIndex(int trueIndex) {
        this.trueIndex = trueIndex;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

}
