/*
 * A what code marks the message kind; the order, course and share strings carry payload and stay
 * null unless set.
 */
package com.talrivel.zhuoyue.entity;

import java.io.Serializable;

/**
 * 课程详情界面向各界面传递消息
 */

public class CourseDetailToOtherMessage implements Serializable {
    public int what;
    public String orderNo;
    public String courseName;
    public String courseDes;
    public String courseImageUrl;
    public String shareUrl;
}
