/*
 * Public-field message pairing a what code with an order number and a teacher id.
 */
package com.talrivel.zhuoyue.entity;

public class CourseFrgToAcMessage {
    public int what;
    public String orderNo;
    public int teacherId;//大章节下找老师名称


}
