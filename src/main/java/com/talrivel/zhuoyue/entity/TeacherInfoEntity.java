/*
 * Envelope whose entity holds a single int isQuestion. Because it is an int rather than a boolean,
 * callers compare it with a number, and it reads 0 when never assigned.
 */
package com.talrivel.zhuoyue.entity;

public class TeacherInfoEntity {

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

        private int isQuestion;

        public int getIsQuestion() {
            return isQuestion;
        }
    }
}
