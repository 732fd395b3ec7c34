/*
 * Models a response whose entity wraps a list of entries. Each entry mixes fields read from the
 * response (ids, codes, times, limitAtion and a nested coupon record) with two fields the client
 * sets afterwards. shopInfo and show have setters, while every field read from the response has
 * only a getter, so those two are the only state that changes after parsing. They start as null
 * and false.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

public class CouponEntity {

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

            private int couponId;
            private int type;
            private int status;
            /**
             * timeType is an int code exposed raw next to beginTime and endTime; no logic here
             * chooses between them.
             */
            private int timeType;
            private double limitAtion;
            private String beginTime;
            private String endTime;
            private CouponBean coupon;
            // filled in on the client from the coupon's course list; not part of the JSON
            private String shopInfo;
            /**
             * Starts false; setShow is the only way it changes once the object is built.
             */
            private boolean show;

            public int getCouponId() {
                return couponId;
            }

            public int getType() {
                return type;
            }

            public int getStatus() {
                return status;
            }

            public int getTimeType() {
                return timeType;
            }

            public double getLimitAtion() {
                return limitAtion;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public CouponBean getCoupon() {
                return coupon;
            }

            public String getShopInfo() {
                return shopInfo;
            }

            public void setShopInfo(String shopInfo) {
                this.shopInfo = shopInfo;
            }

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }

            public static class CouponBean {

                private String minAmount;
                /**
                 * endDayNum and minAmount are strings, so any day or amount arithmetic must parse
                 * them first.
                 */
                private String endDayNum;
                /**
                 * settingStatus is an int code with no values defined here; a missing key reads as
                 * 0.
                 */
                private int settingStatus;

                public String getMinAmount() {
                    return minAmount;
                }

                public String getEndDayNum() {
                    return endDayNum;
                }

                public int getSettingStatus() {
                    return settingStatus;
                }
            }
        }
    }
}
