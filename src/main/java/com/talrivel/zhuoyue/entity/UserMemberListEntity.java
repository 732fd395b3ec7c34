/*
 * Envelope whose entity is a list of options, each with an id, a member name, a double price and a
 * check flag; check is the only field with a setter.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

public class UserMemberListEntity {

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
        private String memberName;
        private double price;
        /**
         * False until set; nothing here clears the other entries when one is set, so single-choice
         * behaviour is left to the caller.
         */
        private boolean check;

        public int getId() {
            return id;
        }

        public String getMemberName() {
            return memberName;
        }

        public double getPrice() {
            return price;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
