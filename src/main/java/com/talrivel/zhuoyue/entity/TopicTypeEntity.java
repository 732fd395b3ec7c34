/*
 * Envelope whose entity is a list of name and value string pairs, with no message field. A null
 * list and an empty list are distinct outcomes.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

public class TopicTypeEntity {

    private List<EntityBean> entity;
    private boolean success;

    public List<EntityBean> getEntity() {
        return entity;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class EntityBean {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
