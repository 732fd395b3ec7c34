package com.talrivel.zhuoyue.entity;

/**
 * 可下载的课程目录 (no field of it is read by the app yet)
 */
public class CourserDownListEntity {
}
