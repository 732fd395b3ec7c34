/*
 * Declares an empty class; instances carry no data and have no behaviour.
 */
package com.talrivel.zhuoyue.entity;

public class ClassBindingCourseEntity {//绑定课程

}
