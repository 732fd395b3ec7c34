/*
 * Mutable holder for a live catalog id, a live teacher id and a flag telling whether the Q&A is
 * live; the constructor sets all three, and setters can replace each one later.
 */
package com.talrivel.zhuoyue.entity;

public class QaEvent {
    private int liveCatalogId;
    private int liveTeacherId;
    private boolean isLiveQa;

    public QaEvent(int liveCatalogId, int liveTeacherId, boolean isLiveQa) {
        this.liveCatalogId = liveCatalogId;
        this.liveTeacherId = liveTeacherId;
        this.isLiveQa = isLiveQa;
    }

    public int getLiveCatalogId() {
        return liveCatalogId;
    }

    public void setLiveCatalogId(int liveCatalogId) {
        this.liveCatalogId = liveCatalogId;
    }

    public int getLiveTeacherId() {
        return liveTeacherId;
    }

    public void setLiveTeacherId(int liveTeacherId) {
        this.liveTeacherId = liveTeacherId;
    }

    public boolean isLiveQa() {
        return isLiveQa;
    }

    /**
     * The bean property is named liveQa, matching the isLiveQa() getter, although the field itself
     * is called isLiveQa.
     */
    public void setLiveQa(boolean liveQa) {
        isLiveQa = liveQa;
    }
}
