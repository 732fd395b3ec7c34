/*
 * Bundles a catalog id, a material id, a question-id string and four boolean flags, all supplied
 * through the one constructor. The ids, the string and the catalog and same flags can be changed
 * later through setters. The audio and auto flags have getters only and keep their constructed
 * values.
 */
package com.talrivel.zhuoyue.entity;

public class CheckExamEvent {
    private int catalogId;
    private int materialId;
    /**
     * Kept as a single String that this class neither splits nor validates, so it may be null or
     * empty.
     */
    private String questionIds;
    private boolean isCatalog;
    private boolean isSame;
    private boolean isAudio;
    private boolean isAuto;

    public boolean isAuto() {
        return isAuto;
    }

    public boolean isAudio() {
        return isAudio;
    }

    public CheckExamEvent(int catalogId, int materialId, String questionIds, boolean isCatalog, boolean isSame, boolean isAudio, boolean isAuto) {
        this.catalogId = catalogId;
        this.materialId = materialId;
        this.questionIds = questionIds;
        this.isCatalog = isCatalog;
        this.isSame = isSame;
        this.isAudio = isAudio;
        this.isAuto = isAuto;
    }

    public int getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(int catalogId) {
        this.catalogId = catalogId;
    }

    public int getMaterialId() {
        return materialId;
    }

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
    }

    public String getQuestionIds() {
        return questionIds;
    }

    public void setQuestionIds(String questionIds) {
        this.questionIds = questionIds;
    }

    public boolean isCatalog() {
        return isCatalog;
    }

    public void setCatalog(boolean catalog) {
        isCatalog = catalog;
    }

    public boolean isSame() {
        return isSame;
    }

    public void setSame(boolean same) {
        isSame = same;
    }
}
