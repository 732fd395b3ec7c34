/*
 * Holds a nested result: an outer object with a message string, a success flag and a list of
 * EntityBean items, each of which may hold a list of ChildSubjectListBean items. Every class here
 * is a plain mutable holder with getters and setters and no constructors, logic or validation, so
 * its values are filled in after construction. Typed nesting stops at two levels: the inner bean's
 * own childSubjectList is declared Object, so any deeper levels reach callers untyped and must be
 * cast. Fields that are never set read back as null, false or 0.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

public class ExamMajorTvEntity {

    private String message;
    private boolean success;
    /**
     * Top-level items; stays null until setEntity is called, so callers need to handle null as
     * well as an empty list.
     */
    private List<EntityBean> entity;

    public String getMessage() {
        return message;
    }

    /**
     * Returns false when setSuccess was never called, because boolean fields start as false.
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * The flag and the message are stored independently; nothing ties the message text to the
     * value of success.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored list reference itself, so changes made through it are seen by this object
     * as well.
     */
    public List<EntityBean> getEntity() {
        return entity;
    }

    public void setEntity(List<EntityBean> entity) {
        this.entity = entity;
    }

    /**
     * One top-level item, static so it can be built without an outer ExamMajorTvEntity instance;
     * its fields match ChildSubjectListBean except that childSubjectList is a typed list here and
     * placeKeys is a String rather than Object.
     */
    public static class EntityBean {

        /**
         * Fields declared Object accept a value of any type and start as null, so reading one
         * needs an instanceof check or a cast by the caller.
         */
        private Object imageMap;
        private Object courseList;
        /**
         * The int fields (count, createUserId, parentId, id, status) start at 0 and can never be
         * null, so an unset value and a stored 0 look the same.
         */
        private int count;
        private String depict;
        private Object placeKey;
        private Object subjectIds;
        private int createUserId;
        private Object queryIds;
        private int parentId;
        private int id;
        /**
         * Both times are kept as plain strings, with no parsing or format check on set or get.
         */
        private String createTime;
        private Object createUser;
        private Object parentIds;
        private Object notIds;
        private int status;
        /**
         * Declared String here but Object in ChildSubjectListBean, so code handling both levels
         * cannot read this value through one typed accessor.
         */
        private String placeKeys;
        private Object subjectList;
        private String subjectName;
        private String updateTime;
        private Object tenantId;
        private Object imageJson;
        /**
         * Typed list of child items; this is the only typed level of nesting, since each child's
         * own childSubjectList is a plain Object.
         */
        private List<ChildSubjectListBean> childSubjectList;

        public int getId() {
            return id;
        }

        /**
         * Any int is accepted, including 0 or negative values, and no uniqueness is checked across
         * items in the list.
         */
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

        public String getPlaceKeys() {
            return placeKeys;
        }

        public void setPlaceKeys(String placeKeys) {
            this.placeKeys = placeKeys;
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

        public Object getPlaceKey() {
            return placeKey;
        }

        public void setPlaceKey(Object placeKey) {
            this.placeKey = placeKey;
        }

        public Object getCourseList() {
            return courseList;
        }

        public void setCourseList(Object courseList) {
            this.courseList = courseList;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Returns the stored list reference itself, or null when setChildSubjectList was never
         * called.
         */
        public List<ChildSubjectListBean> getChildSubjectList() {
            return childSubjectList;
        }

        public void setChildSubjectList(List<ChildSubjectListBean> childSubjectList) {
            this.childSubjectList = childSubjectList;
        }

        /**
         * One child item under an EntityBean, also static so it can be created on its own; it
         * keeps no reference to the EntityBean whose list contains it.
         */
        public static class ChildSubjectListBean {

            private Object imageMap;
            private Object courseList;
            private int count;
            /**
             * Declared Object rather than a typed list, so whatever is stored here comes back as
             * is and any further nesting must be checked and cast by the caller.
             */
            private Object childSubjectList;
            private String depict;
            private Object placeKey;
            private Object subjectIds;
            private int createUserId;
            private Object queryIds;
            private int parentId;
            private int id;
            private String createTime;
            private Object createUser;
            private Object parentIds;
            private Object notIds;
            private int status;
            /**
             * Object here, unlike the String placeKeys of EntityBean, so getPlaceKeys returns it
             * untyped.
             */
            private Object placeKeys;
            private Object subjectList;
            private String subjectName;
            private String updateTime;
            private Object tenantId;
            private Object imageJson;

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

            /**
             * Returns the stored value untyped; a caller expecting a list must check its type
             * before casting.
             */
            public Object getChildSubjectList() {
                return childSubjectList;
            }

            public void setChildSubjectList(Object childSubjectList) {
                this.childSubjectList = childSubjectList;
            }

            public Object getPlaceKeys() {
                return placeKeys;
            }

            public void setPlaceKeys(Object placeKeys) {
                this.placeKeys = placeKeys;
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

            public Object getPlaceKey() {
                return placeKey;
            }

            public void setPlaceKey(Object placeKey) {
                this.placeKey = placeKey;
            }

            public Object getCourseList() {
                return courseList;
            }

            public void setCourseList(Object courseList) {
                this.courseList = courseList;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
