/*
 * Carries one node's nested position, its kind and related ids and text in public fields; unset
 * ints stay 0.
 */
package com.talrivel.zhuoyue.entity;

/**
 * 一个专门用来在字数大章节直接消息传递的类，这些消息没有统一的归属，所以暂时都写在这个类里。
 */

public class CourseMessage {
    public int courseIndex;//记录第一层目录index
    public int parentIndex;//记录第二层目录index
    public int subIndex;//记录子节点index
    public int flag;//0、1：子节点 2：父节点
    public String qusIds;
    public boolean isCatalog;
    public String courseName;
    public int id;
}
