/*
 * Read-only model of a response whose entity is a plain list of id and subjectName pairs, next to
 * the usual success flag and message; with no setters, values arrive only through reflective
 * deserialization.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

public class AllSubjectEntity {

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
        private String subjectName;

        public int getId() {
            return id;
        }

        public String getSubjectName() {
            return subjectName;
        }
    }
}
