package com.talrivel.zhuoyue.entity;

/**
 * 课程反馈刷新
 */
public class RefreshCourseFeedBackEvent {
}
