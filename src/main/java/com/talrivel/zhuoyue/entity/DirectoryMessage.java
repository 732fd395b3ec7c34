/*
 * Carries a what code, one directory entry and its course context in public fields.
 */
package com.talrivel.zhuoyue.entity;

public class DirectoryMessage {
    public int what;
    public CourseDetailEntity.DirectoryEntity directoryEntity;
    public int courseId;
    public String courseType;
    public String teacherName;
}
