/*
 * Models a list of categories, each an id plus a typeName, under a success flag and a message.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

public class InformationTypeListEntity {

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

    /**
     * Unlike most beans here, EntityBean has setters, so any holder of the object can change its
     * id and typeName after creation.
     */
    public static class EntityBean {

        private int id;
        private String typeName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
