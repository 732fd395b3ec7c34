package com.talrivel.zhuoyue.exam.entity;

/**
 * 自由组卷可选的专业科目(api/user/myAcademic)
 */
public class FreeCustomSubjectEntity {

}
