/*
 * Holds the parsed result of creating an order: a success flag, a message and an entity with the
 * order number and status, both kept as strings that are null when absent.
 */
package com.talrivel.zhuoyue.entity;

public class CreatOrderEntity {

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

        private String orderNo;
        private String orderStatus;

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderStatus() {
            return orderStatus;
        }
    }
}
