/*
 * Holds a subject-list result: a success flag, a message and a list of top-level subjects, each of
 * which may carry child subjects. Top-level subjects act as expandable rows with item type 0 and
 * level 0, while children are plain rows with item type 1, so one multi-type list adapter can show
 * both. Both levels return subjectName as picker text, so the same objects can fill a picker
 * without conversion. Every other field is a plain stored value with no validation.
 */
package com.talrivel.zhuoyue.exam.entity;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ExamSelectSubject {

    private boolean success;
    private String message;
    /**
     * Top-level subjects in the order set; may be null.
     */
    private List<EntityBean> entity;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<EntityBean> getEntity() {
        return entity;
    }

    public void setEntity(List<EntityBean> entity) {
        this.entity = entity;
    }

    /**
     * Top-level subject. Children reached through the inherited expandable-item API are held by
     * the base class, not read from childSubjectList, so expanding a row shows only the sub-items
     * added through that base class.
     */
    public static class EntityBean extends AbstractExpandableItem<EntityBean.ChildSubjectListBean> implements MultiItemEntity,IPickerViewData{

        private int id;
        private int status;
        private String createTime;
        private String updateTime;
        /**
         * Fields typed Object accept any value and default to null; check the runtime type before
         * casting, since a wrong cast throws ClassCastException.
         */
        private Object imageJson;
        private Object imageMap;
        private int createUserId;
        private Object createUser;
        private Object subjectIds;
        private Object subjectList;
        private Object tenantId;
        /**
         * Also serves as picker text through getPickerViewText, so an unset name gives null picker
         * text.
         */
        private String subjectName;
        private String depict;
        /**
         * Defaults to 0, so a parentId of 0 cannot be told apart from one that was never set.
         */
        private int parentId;
        private Object queryIds;
        private Object parentIds;
        /**
         * Typed as a list of ChildSubjectListBean here, but the same-named field in
         * ChildSubjectListBean is a bare Object, so only one level below the top is typed.
         */
        private List<ChildSubjectListBean> childSubjectList;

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

        public List<ChildSubjectListBean> getChildSubjectList() {
            return childSubjectList;
        }

        public void setChildSubjectList(List<ChildSubjectListBean> childSubjectList) {
            this.childSubjectList = childSubjectList;
        }

        /**
         * Fixed at 0 for every top-level subject, distinct from the children's 1; a multi-type
         * adapter uses this value to pick the row layout, so changing either constant changes
         * which layout that level gets.
         */
        @Override
        public int getItemType() {
            return 0;
        }

        /**
         * Marks every top-level subject as the outermost level of the expandable tree.
         */
        @Override
        public int getLevel() {
            return 0;
        }

        /**
         * Returns the stored name directly, with no fallback for null.
         */
        @Override
        public String getPickerViewText() {
            return subjectName;
        }

        /**
         * Child subject. It implements MultiItemEntity and IPickerViewData but does not extend
         * AbstractExpandableItem, so it is a leaf row and cannot itself be expanded.
         */
        public static class ChildSubjectListBean implements MultiItemEntity,IPickerViewData {

            private int id;
            private int status;
            private String createTime;
            private String updateTime;
            private Object imageJson;
            private Object imageMap;
            private int createUserId;
            private Object createUser;
            private Object subjectIds;
            private Object subjectList;
            private Object tenantId;
            private String subjectName;
            private String depict;
            private int parentId;
            /**
             * Untyped here, unlike the parent's list field; reading deeper children requires a
             * checked cast.
             */
            private Object childSubjectList;
            private Object queryIds;
            private Object parentIds;
            /**
             * notIds exists only on the child class; the top-level subject has no such field.
             */
            private Object notIds;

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

            /**
             * Same picker text rule as the parent: the stored subjectName, null if unset.
             */
            @Override
            public String getPickerViewText() {
                return subjectName;
            }

            /**
             * The constant 1 is what separates child rows from top-level rows, which return 0.
             */
            @Override
            public int getItemType() {
                return 1;
            }
        }
    }
}
