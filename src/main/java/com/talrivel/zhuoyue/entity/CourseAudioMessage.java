/*
 * Holds two int durations, a total and a current position, as a mutable bean; both stay 0 until
 * set, and no unit or ordering between them is enforced.
 */
package com.talrivel.zhuoyue.entity;

public class CourseAudioMessage {
    private int allDuration;
    private int currentDuration;

    public int getAllDuration() {
        return allDuration;
    }

    public void setAllDuration(int allDuration) {
        this.allDuration = allDuration;
    }

    public int getCurrentDuration() {
        return currentDuration;
    }

    public void setCurrentDuration(int currentDuration) {
        this.currentDuration = currentDuration;
    }
}
