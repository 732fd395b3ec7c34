/*
 * Carries no data and only signals a move to the next item.
 */
package com.talrivel.zhuoyue.course96k;

/**
 *  播放的下一首
 */

public class MoveNextEvent {
    public MoveNextEvent() {
    }
}
