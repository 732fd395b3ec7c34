/*
 * Here entity is a list of beans rather than one bean, and each signDate stays an unparsed string.
 * A missing list reads as null, not as an empty list.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

/**
 * 签到记录
 */
public class DataCheckSignInEntity {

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

        private String signDate;

        public String getSignDate() {
            return signDate;
        }
    }
}
