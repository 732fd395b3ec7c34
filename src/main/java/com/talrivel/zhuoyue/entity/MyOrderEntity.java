/*
 * Models a list of orders: each ListBean row has an id, an order number, a String status, a
 * creation time, three double amounts and a list of detail lines, each with a shop name, a shop
 * type and a price. The detail type implements Serializable, and its fields are two Strings and a
 * double, so a detail line can be written with Java serialization.
 */
package com.talrivel.zhuoyue.entity;

import java.io.Serializable;
import java.util.List;

public class MyOrderEntity {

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
            private String orderNo;
            private String orderStatus;
            private String createTime;
            /**
             * sumPrice, yhPrice and realPrice are stored independently; nothing here derives one
             * from the others.
             */
            private double sumPrice;
            private double yhPrice;
            private double realPrice;
            private List<OrderDetailsListBean> orderDetailsList;

            public int getId() {
                return id;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            /**
             * orderStatus is the only row field with a setter, so a caller can update a row's
             * status in place without rebuilding the list; it is a String, not a numeric code.
             */
            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getCreateTime() {
                return createTime;
            }

            public double getSumPrice() {
                return sumPrice;
            }

            public double getYhPrice() {
                return yhPrice;
            }

            public double getRealPrice() {
                return realPrice;
            }

            public List<OrderDetailsListBean> getOrderDetailsList() {
                return orderDetailsList;
            }

            public static class OrderDetailsListBean implements Serializable {

                private String shopName;
                private String shopType;
                private double price;

                public String getShopName() {
                    return shopName;
                }

                public String getShopType() {
                    return shopType;
                }

                public double getPrice() {
                    return price;
                }
            }
        }
    }
}
