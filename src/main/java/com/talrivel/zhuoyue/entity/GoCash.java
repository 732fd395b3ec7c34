/*
 * Holds a result with a success flag, a top-level message and a nested bean that carries its own
 * message; every field is null or false until filled.
 */
package com.talrivel.zhuoyue.entity;

/**
 * 围观收益提取结果
 */
public class GoCash {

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

        private String message;

        public String getMessage() {
            return message;
        }
    }
}
