/*
 * Envelope with success, message, a top-level sealSwitch string, and an entity holding begin and
 * end times as strings plus an int validDay. Because sealSwitch sits beside entity rather than
 * inside it, it can be read even when entity is null.
 */
package com.talrivel.zhuoyue.entity;

public class UserMemberEntity {

    private EntityBean entity;
    private String sealSwitch;
    private String message;
    private boolean success;

    public EntityBean getEntity() {
        return entity;
    }

    public String getSealSwitch() {
        return sealSwitch;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class EntityBean {

        private String beginTime;
        private String endTime;
        private int validDay;

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getValidDay() {
            return validDay;
        }
    }
}
