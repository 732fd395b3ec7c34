/*
 * Holds a response whose payload is a map from string keys to lists of chilllBean records,
 * together with a success flag and a message. The outer class and chilllBean both implement
 * Serializable, so a filled instance can go through Java serialization, provided every value
 * reachable from it is serializable too. The getters and setters only store and return references.
 * Grouping, ordering and lookup by key are left to the caller.
 */
package com.talrivel.zhuoyue.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class VocationNewEntity implements Serializable {

    /**
     * A Boolean wrapper, so it is null until set. Writing if (getSuccess()) then throws
     * NullPointerException on unboxing, while Boolean.TRUE.equals(getSuccess()) treats null as
     * false.
     */
    private Boolean success;
    /**
     * Declared as HashMap rather than Map, so the setter cannot take a TreeMap or another Map
     * type. HashMap keeps no key order, so iterating gives the groups in no fixed sequence.
     * Example: keys a and b holding two and three records give five chilllBean objects, reachable
     * only through those lists.
     */
    private HashMap<String, List<chilllBean>> entity;
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored map itself, so a caller's edits change this object's state.
     */
    public HashMap<String, List<chilllBean>> getEntity() {
        return entity;
    }

    public void setEntity(HashMap<String, List<chilllBean>> entity) {
        this.entity = entity;
    }

    /**
     * One record within a group list. Its Object fields accept any value, but serializing the
     * enclosing entity throws NotSerializableException if any of them holds a non-serializable
     * object at that moment.
     */
    public static class chilllBean implements Serializable {
        private int createUserId;
        private String subjectName;
        private String depict;
        /**
         * A plain int, so an unset parent reads as 0; the shown code gives 0 no special meaning.
         */
        private int parentId;
        private int status;
        private String createTime;
        private String updateTime;
        /**
         * Apart from id, the fields from here down are typed Object. Callers must cast or convert
         * them, since nothing here turns them into typed values such as lists of chilllBean.
         */
        private Object notIds;
        private int id;
        private Object parentIds;
        private Object queryIds;
        private Object tenantId;
        private Object subjectList;
        private Object subjectIds;
        private Object imageMap;
        private Object createUser;
        private Object imageJson;
        private Object childSubjectList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public Object getImageJson() {
            return imageJson;
        }

        public void setImageJson(Object imageJson) {
            this.imageJson = imageJson;
        }

        public Object getImageMap() {
            return imageMap;
        }

        public void setImageMap(Object imageMap) {
            this.imageMap = imageMap;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public Object getCreateUser() {
            return createUser;
        }

        public void setCreateUser(Object createUser) {
            this.createUser = createUser;
        }

        public Object getSubjectIds() {
            return subjectIds;
        }

        public void setSubjectIds(Object subjectIds) {
            this.subjectIds = subjectIds;
        }

        public Object getSubjectList() {
            return subjectList;
        }

        public void setSubjectList(Object subjectList) {
            this.subjectList = subjectList;
        }

        public Object getTenantId() {
            return tenantId;
        }

        public void setTenantId(Object tenantId) {
            this.tenantId = tenantId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getDepict() {
            return depict;
        }

        public void setDepict(String depict) {
            this.depict = depict;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public Object getChildSubjectList() {
            return childSubjectList;
        }

        public void setChildSubjectList(Object childSubjectList) {
            this.childSubjectList = childSubjectList;
        }

        public Object getQueryIds() {
            return queryIds;
        }

        public void setQueryIds(Object queryIds) {
            this.queryIds = queryIds;
        }

        public Object getParentIds() {
            return parentIds;
        }

        public void setParentIds(Object parentIds) {
            this.parentIds = parentIds;
        }

        public Object getNotIds() {
            return notIds;
        }

        public void setNotIds(Object notIds) {
            this.notIds = notIds;
        }
    }

}
