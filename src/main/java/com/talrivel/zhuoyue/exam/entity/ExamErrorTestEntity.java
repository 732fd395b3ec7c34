/*
 * Declares an empty class with no fields or methods.
 */
package com.talrivel.zhuoyue.exam.entity;

public class ExamErrorTestEntity {

}
