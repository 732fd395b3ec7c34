/*
 * Carries a course id, a catalog id, a pack-course id and a long total time, all set by the one
 * constructor. The three ids can be replaced later through setters, but the total time has only a
 * getter and keeps its constructed value.
 */
package com.talrivel.zhuoyue.entity;

public class AddRecordTimeEntity {

    public AddRecordTimeEntity(int courseId, int catalogId, int packCourseId, long totalTime) {
        this.courseId = courseId;
        this.catalogId = catalogId;
        this.packCourseId = packCourseId;
        this.totalTime = totalTime;
    }

    public long getTotalTime() {
        return totalTime;
    }

    private int catalogId;
    private int packCourseId;
    private int courseId;
    private long totalTime;

    public int getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(int catalogId) {
        this.catalogId = catalogId;
    }

    public int getPackCourseId() {
        return packCourseId;
    }

    public void setPackCourseId(int packCourseId) {
        this.packCourseId = packCourseId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

}
