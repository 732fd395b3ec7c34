/*
 * Read-only result of an exam-creation request. It carries a success flag, a message, and the new
 * exam record ID in entity, all filled by deserialization.
 */
package com.talrivel.zhuoyue.exam.entity;

/**
 * 创建考试(组卷/真题/错题/知识点练习)的返回结果，entity 为考试记录 ID
 */
public class CreateCustomExamEntity {

    private boolean success;
    private String message;
    private int entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getEntity() {
        return entity;
    }
}
