/*
 * An immutable event carrying a boolean flag, a teacher id and a catalog id, all fixed by the
 * constructor and exposed through getters only.
 */
package com.talrivel.zhuoyue.entity;

public class UpdateQusEvent {
    private boolean isQa;//是否更新Qa问答列表
    private int teacherId;
    private int catalogId;//目录id

    public UpdateQusEvent(boolean isQa, int teacherId,int catalogId) {
        this.isQa=isQa;
        this.teacherId=teacherId;
        this.catalogId=catalogId;
    }

    public boolean isQa() {
        return isQa;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public int getCatalogId() {
        return catalogId;
    }
}
