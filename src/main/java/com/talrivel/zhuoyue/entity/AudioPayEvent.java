/*
 * Carries one int, isNeedBuy, which is fixed at construction and has no setter.
 */
package com.talrivel.zhuoyue.entity;

public class AudioPayEvent {
    private int isNeedBuy;

    public AudioPayEvent(int isNeedBuy) {
        this.isNeedBuy = isNeedBuy;
    }

    public int getIsNeedBuy() {
        return isNeedBuy;
    }
}
