/*
 * Response envelope for an order submission. The entity groups a shop list, coupon codes,
 * activities, an order price with memberSubPrice, and a user account with a balance. The coupon
 * and activity types implement Serializable, and so does every type nested inside them, so one of
 * them can travel whole in an Intent or Bundle. Java serialization throws on any non-serializable
 * object reachable from such an instance, so a new nested type there needs Serializable too. No
 * class declares serialVersionUID, so each one gets a default that is computed from the class's
 * shape.
 */
package com.talrivel.zhuoyue.entity;

import java.io.Serializable;
import java.util.List;

public class SubmitOrderEntity {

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

        /**
         * Every list here stays null, not empty, when never assigned, so size checks need a null
         * guard.
         */
        private List<ShopVoListBean> shopVoList;
        private List<CouponCodeListBean> couponCodeList;
        private List<ActivityBean> activityList;
        private OrderPriceBean orderPrice;
        private UserAccountBean userAccount;

        public List<ShopVoListBean> getShopVoList() {
            return shopVoList;
        }

        public List<CouponCodeListBean> getCouponCodeList() {
            return couponCodeList;
        }

        public List<ActivityBean> getActivityList() {
            return activityList;
        }

        public OrderPriceBean getOrderPrice() {
            return orderPrice;
        }

        public UserAccountBean getUserAccount() {
            return userAccount;
        }

        public static class ShopVoListBean {

            private String shopName;

            public String getShopName() {
                return shopName;
            }
        }

        /**
         * Serializable is declared here and on CouponBean, SubjectMapBean and SubChildmapBean.
         * Dropping it at any nested level makes serializing the outer coupon throw
         * NotSerializableException.
         */
        public static class CouponCodeListBean implements Serializable {

            private String code;
            private int type;
            private int status;
            private String endTime;
            private CouponBean coupon;

            public String getCode() {
                return code;
            }

            public int getType() {
                return type;
            }

            public int getStatus() {
                return status;
            }

            public String getEndTime() {
                return endTime;
            }

            public CouponBean getCoupon() {
                return coupon;
            }

            public static class CouponBean implements Serializable {

                private String title;
                private double limitAtion;
                private double minAmount;
                private int timeType;
                private String endTime;
                private SubjectMapBean subjectMap;

                public String getTitle() {
                    return title;
                }

                public double getLimitAtion() {
                    return limitAtion;
                }

                public double getMinAmount() {
                    return minAmount;
                }

                public int getTimeType() {
                    return timeType;
                }

                public String getEndTime() {
                    return endTime;
                }

                public SubjectMapBean getSubjectMap() {
                    return subjectMap;
                }

                public static class SubjectMapBean implements Serializable {

                    private String subjectName;
                    /**
                     * A second-level subject whose subjectName is separate from the outer one;
                     * either can be null independently of the other.
                     */
                    private SubChildmapBean subChildmap;

                    public String getSubjectName() {
                        return subjectName;
                    }

                    public SubChildmapBean getSubChildmap() {
                        return subChildmap;
                    }

                    public static class SubChildmapBean implements Serializable {

                        private String subjectName;

                        public String getSubjectName() {
                            return subjectName;
                        }
                    }
                }
            }
        }

        /**
         * An activity is Serializable, but EntityBean, which holds the list of activities, is not.
         * Only single activities or coupons can be serialized, not the whole EntityBean.
         */
        public static class ActivityBean implements Serializable {

            /**
             * Declared long, so ids above 2147483647 survive intact.
             */
            private long id;
            private String activityName;
            private String activityType;
            /**
             * As doubles, these amounts compare inexactly: 0.1 + 0.2 evaluates to
             * 0.30000000000000004, which is greater than 0.3. Code that compares sums against
             * these values needs rounding or a tolerance.
             */
            private double askAmount;
            private double subAmount;
            private String depict;

            public long getId() {
                return id;
            }

            public String getActivityName() {
                return activityName;
            }

            public String getActivityType() {
                return activityType;
            }

            public double getAskAmount() {
                return askAmount;
            }

            public double getSubAmount() {
                return subAmount;
            }

            public String getDepict() {
                return depict;
            }
        }

        public static class OrderPriceBean {

            private double memberSubPrice;

            public double getMemberSubPrice() {
                return memberSubPrice;
            }
        }

        public static class UserAccountBean {

            /**
             * Reads 0.0 by Java default when never assigned; getUserAccount on the enclosing bean
             * returns null if the account object itself was never assigned.
             */
            private double balance;

            public double getBalance() {
                return balance;
            }
        }
    }
}
