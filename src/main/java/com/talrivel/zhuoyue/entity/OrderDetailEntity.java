/*
 * Models a response of two name lists, coupon and course, both of the NameBean type that holds one
 * name, under a success flag with no message.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

public class OrderDetailEntity {

    private EntityBean entity;
    private boolean success;

    public EntityBean getEntity() {
        return entity;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class EntityBean {

        /**
         * Either list is null, not empty, when unset.
         */
        private List<NameBean> coupon;
        private List<NameBean> course;

        public List<NameBean> getCoupon() {
            return coupon;
        }

        public List<NameBean> getCourse() {
            return course;
        }

        public static class NameBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
