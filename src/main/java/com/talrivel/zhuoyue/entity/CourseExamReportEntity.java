/*
 * Declares an empty class; instances carry no data and have no behaviour.
 */
package com.talrivel.zhuoyue.entity;

public class CourseExamReportEntity {//课程考试测试记录详情
}
