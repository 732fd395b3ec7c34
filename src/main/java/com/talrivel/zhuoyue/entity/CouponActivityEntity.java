/*
 * Read-only model of a response whose entity is a list of entries, each with an id, a type code,
 * limitAtion and a minAmount string.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

public class CouponActivityEntity {

    private List<EntityBean> entity;
    private String message;
    private boolean success;

    public List<EntityBean> getEntity() {
        return entity;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class EntityBean {

        private int id;
        // 1 折扣券, 其他 代金券
        private int type;
        /**
         * limitAtion is a double while minAmount is a String, so comparing the two means parsing
         * minAmount first.
         */
        private double limitAtion;
        private String minAmount;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public double getLimitAtion() {
            return limitAtion;
        }

        public String getMinAmount() {
            return minAmount;
        }
    }
}
