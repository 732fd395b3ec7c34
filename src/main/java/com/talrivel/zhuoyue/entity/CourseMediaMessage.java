/*
 * Carries a what code and identifiers for one media item, in public fields.
 */
package com.talrivel.zhuoyue.entity;

public class CourseMediaMessage {
    public int what;
    public int catalogId;
    public String courseName;
    public String videoCode;
}
