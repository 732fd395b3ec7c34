package com.talrivel.zhuoyue.entity;

/**
 * Common response wrapper: the payload of type T sits in "entity".
 */
public class BaseBean<T> {

    private T entity;
    private String message;
    private boolean success;

    public T getEntity() {
        return entity;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
