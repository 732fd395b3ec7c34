/*
 * Carries one flag saying whether looped playback is switched on.
 */
package com.talrivel.zhuoyue.course96k;

public class LoopPlayEvent {

    private boolean isLoop;

    public LoopPlayEvent(boolean isLoop) {
        this.isLoop = isLoop;
    }

    public boolean isLoop() {
        return isLoop;
    }
}
