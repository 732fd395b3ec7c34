/*
 * Wraps one boolean likeFlag in EntityBean beside success and message; an unfilled likeFlag reads
 * false, and a null entity leaves no flag to read.
 */
package com.talrivel.zhuoyue.entity;

public class LikeTopicEntity {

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

        private boolean likeFlag;

        public boolean isLikeFlag() {
            return likeFlag;
        }
    }
}
