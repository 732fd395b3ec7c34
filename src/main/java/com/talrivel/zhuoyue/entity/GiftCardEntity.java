/*
 * Holds a parsed gift-card list: a success flag, a message and an entity with a list of cards.
 * Each card has its code and code password strings, card and use type codes, and a gift card
 * holding an amount and a course list.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

/**
 * 礼品卡列表
 */
public class GiftCardEntity {

    private EntityBean entity;
    private String message;
    private boolean success;

    public EntityBean getEntity() {
        return entity;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class EntityBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String code;
            private String codePwd;
            // 1 学生卡, 2 课程卡, 3 金额卡
            private int cardType;
            // 1 未用
            private int useType;
            private GiftCardBean giftCard;

            public int getId() {
                return id;
            }

            public String getCode() {
                return code;
            }

            public String getCodePwd() {
                return codePwd;
            }

            public int getCardType() {
                return cardType;
            }

            public int getUseType() {
                return useType;
            }

            public GiftCardBean getGiftCard() {
                return giftCard;
            }

            public static class GiftCardBean {

                /**
                 * amount is a double, so a value like 50.5 is held as the nearest binary fraction,
                 * and a card with no amount reads as 0.0.
                 */
                private double amount;
                private List<CourseListBean> courseList;

                public double getAmount() {
                    return amount;
                }

                public List<CourseListBean> getCourseList() {
                    return courseList;
                }

                public static class CourseListBean {

                    private String courseName;

                    public String getCourseName() {
                        return courseName;
                    }
                }
            }
        }
    }
}
