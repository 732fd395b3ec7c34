package com.talrivel.zhuoyue.base;

/**
 * 协议标记接口
 */
public interface BasePresenterI {
}
