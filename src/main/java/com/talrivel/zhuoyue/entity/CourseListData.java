/*
 * Pairs a course name with its URL in two public mutable fields.
 */
package com.talrivel.zhuoyue.entity;

public class CourseListData {
    public String courseName;
    public String courseUrl;
}
