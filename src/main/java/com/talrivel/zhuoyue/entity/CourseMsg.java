/*
 * Carries an int code, a course id and an untyped payload object.
 */
package com.talrivel.zhuoyue.entity;

public class CourseMsg {
    public int msg;
    public int courseId;
    public Object obj;
}
