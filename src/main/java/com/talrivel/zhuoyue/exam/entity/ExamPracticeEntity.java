/*
 * Models a response with a record id, a success flag, a message and a list of point entries; each
 * entry can hold more entries of the same type in childLoresetPointList, so the data forms a tree.
 * Each field is read and written only through plain accessors, and the class does no validation or
 * conversion.
 */
package com.talrivel.zhuoyue.exam.entity;

import java.util.List;

public class ExamPracticeEntity {

    /**
     * examRecordId : 26
     * entity : [{"id":47,"createTime":"2018-04-13 10:36:57","updateTime":"2018-04-13 10:39:27","imageJson":null,"imageMap":null,"createUserId":null,"createUser":null,"subjectIds":null,"subjectList":null,"tenantId":null,"pointName":"采光和照明","loresetId":140,"teachingNamePage":"","depict":"","parentId":41,"frequency":17,"questionCount":3,"fraction":null,"childLoresetPointList":[]}]
     * success : true
     * message :
     * error : 0
     */

    private int examRecordId;
    /**
     * Plain boolean, so it reads false until it is set.
     */
    private boolean success;
    private String message;
    /**
     * Top-level point list; it stays null until setEntity is called, so callers check it before
     * iterating.
     */
    private List<EntityBean> entity;

    /**
     * Returns 0 when the id was never set, because an int cannot hold null, so a real id of 0
     * cannot be told apart from an unset one.
     */
    public int getExamRecordId() {
        return examRecordId;
    }

    public void setExamRecordId(int examRecordId) {
        this.examRecordId = examRecordId;
    }

    /**
     * Uses the isSuccess form that is usual for boolean getters, not getSuccess.
     */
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

    /**
     * Returns the stored list itself, so a caller's edits change this object's entries.
     */
    public List<EntityBean> getEntity() {
        return entity;
    }

    public void setEntity(List<EntityBean> entity) {
        this.entity = entity;
    }

    /**
     * One point entry. The class is static, so it can be created without an enclosing
     * ExamPracticeEntity, and it nests through childLoresetPointList, which the sample shows as an
     * empty list for a leaf.
     */
    public static class EntityBean {
        /**
         * id : 47
         * createTime : 2018-04-13 10:36:57
         * updateTime : 2018-04-13 10:39:27
         * imageJson : null
         * imageMap : null
         * createUserId : null
         * createUser : null
         * subjectIds : null
         * subjectList : null
         * tenantId : null
         * pointName : 采光和照明
         * loresetId : 140
         * teachingNamePage :
         * depict :
         * parentId : 41
         * frequency : 17
         * questionCount : 3
         * fraction : null
         * childLoresetPointList : []
         */

        private int id;
        private String createTime;
        private String updateTime;
        /**
         * This field and the six after it are typed Object and are null in the sample, so any
         * value is kept as given and readers must cast it.
         */
        private Object imageJson;
        private Object imageMap;
        private Object createUserId;
        private Object createUser;
        private Object subjectIds;
        private Object subjectList;
        private Object tenantId;
        private String pointName;
        /**
         * loresetId and parentId are ints, so an unset value reads as 0.
         */
        private int loresetId;
        private String teachingNamePage;
        private String depict;
        private int parentId;
        /**
         * frequency and questionCount are held as int counts; the sample gives 17 and 3.
         */
        private int frequency;
        private int questionCount;
        /**
         * Typed String, so the null in the sample stays null and does not become 0.
         */
        private String fraction;
        /**
         * Children of the same EntityBean type, so entries form a tree of any depth; walking it
         * needs recursion or a stack, with a null check at each level.
         */
        private List<EntityBean> childLoresetPointList;
        /**
         * Absent from the sample, so it stays null unless setStatus is called.
         */
        private Object status;

        /**
         * Returns 0 for an entry whose id was never set.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns Object, so callers must cast to whatever type was stored.
         */
        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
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

        public Object getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(Object createUserId) {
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

        public String getPointName() {
            return pointName;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        public int getLoresetId() {
            return loresetId;
        }

        public void setLoresetId(int loresetId) {
            this.loresetId = loresetId;
        }

        public String getTeachingNamePage() {
            return teachingNamePage;
        }

        public void setTeachingNamePage(String teachingNamePage) {
            this.teachingNamePage = teachingNamePage;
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

        public int getFrequency() {
            return frequency;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        /**
         * Returns the stored count without checking it against the size of the child list.
         */
        public int getQuestionCount() {
            return questionCount;
        }

        public void setQuestionCount(int questionCount) {
            this.questionCount = questionCount;
        }

        public String getFraction() {
            return fraction;
        }

        public void setFraction(String fraction) {
            this.fraction = fraction;
        }

        /**
         * Returns the child list itself, so adding to it changes this entry's subtree directly.
         */
        public List<EntityBean> getChildLoresetPointList() {
            return childLoresetPointList;
        }

        /**
         * Accepts any list, null or empty included; a leaf in the sample uses an empty list.
         */
        public void setChildLoresetPointList(List<EntityBean> childLoresetPointList) {
            this.childLoresetPointList = childLoresetPointList;
        }
    }
}
