/*
 * Carries an upload response with a success flag, a message and a LinkedHashMap, which keeps
 * insertion order, so iterating it yields entries in the order they were put.
 */
package com.talrivel.zhuoyue.entity;

import java.util.LinkedHashMap;

/**
 * 图片上传结果: the uploaded images' urls keyed by their order ("1", "2", ...)
 */
public class ImgEntity {

    private LinkedHashMap<String, String> entity;
    private String message;
    private boolean success;

    public LinkedHashMap<String, String> getEntity() {
        return entity;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
