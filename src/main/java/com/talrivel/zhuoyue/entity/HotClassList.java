package com.talrivel.zhuoyue.entity;

/**
 * 热门班级列表 (no field of it is read by the app yet)
 */
public class HotClassList {
}
