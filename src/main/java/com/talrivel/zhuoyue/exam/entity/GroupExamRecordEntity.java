/*
 * Read-only flag response. entity is true when a previous free-composition rule is stored.
 */
package com.talrivel.zhuoyue.exam.entity;

/**
 * 是否有上次的自由组卷规则记录
 */
public class GroupExamRecordEntity {

    private boolean success;
    private boolean entity;

    public boolean isSuccess() {
        return success;
    }

    public boolean isEntity() {
        return entity;
    }
}
