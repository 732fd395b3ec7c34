package com.talrivel.zhuoyue.entity;

/**
 * 课程可领取的优惠券列表:与活动优惠券 (CouponActivityEntity) 同一结构
 */
public class CourseCouponEntity extends CouponActivityEntity {
}
