/*
 * Models a response pairing an order with a user account balance. The order carries its number,
 * its type and three double amounts, plus detail lines giving a shop id, a shop type and a buy
 * count.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

public class PayAgainEnity {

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

        private OrderBean order;
        /**
         * userAccount is null when unset, so reading the balance needs a null check; an unset
         * balance reads 0.0.
         */
        private UserAccountBean userAccount;

        public OrderBean getOrder() {
            return order;
        }

        public UserAccountBean getUserAccount() {
            return userAccount;
        }

        public static class OrderBean {

            private String orderNo;
            private String orderType;
            /**
             * realPrice, freightPrice and yhPrice are separate stored values; nothing here adds or
             * subtracts them, so any total shown must be worked out by the caller.
             */
            private double realPrice;
            private double freightPrice;
            private double yhPrice;
            private List<OrderDetailsListBean> orderDetailsList;

            public String getOrderNo() {
                return orderNo;
            }

            public String getOrderType() {
                return orderType;
            }

            public double getRealPrice() {
                return realPrice;
            }

            public double getFreightPrice() {
                return freightPrice;
            }

            public double getYhPrice() {
                return yhPrice;
            }

            public List<OrderDetailsListBean> getOrderDetailsList() {
                return orderDetailsList;
            }

            public static class OrderDetailsListBean {

                private int shopId;
                private String shopType;
                /**
                 * buyNum is an int count for each detail line and reads 0 when unset.
                 */
                private int buyNum;

                public int getShopId() {
                    return shopId;
                }

                public String getShopType() {
                    return shopType;
                }

                public int getBuyNum() {
                    return buyNum;
                }
            }
        }

        public static class UserAccountBean {

            private double balance;

            public double getBalance() {
                return balance;
            }
        }
    }
}
