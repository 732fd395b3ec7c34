/*
 * Holds a response with a success flag, a message and one EntityBean describing a question record:
 * ids, timestamps, question and reply text, pricing, counters and related lists. Each accessor
 * only stores or returns its field, so the class carries values and has no further behavior. With
 * no constructors, booleans start false, ints and price start at 0, and every reference starts
 * null until set. A caller reads getEntity() first and must handle null there before reading any
 * question field.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

/**
 * success and message are set independently of entity, so a false success may still carry an
 * entity and a true one may carry none.
 */
public class PutQuestionEntity {

    private boolean success;
    private String message;
    /**
     * Null until setEntity runs, so getEntity().getId() throws NullPointerException on a fresh
     * instance.
     */
    private EntityBean entity;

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

    public EntityBean getEntity() {
        return entity;
    }

    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    /**
     * Static nested class, so instances can be built on their own as new
     * PutQuestionEntity.EntityBean() and attached with setEntity.
     */
    public static class EntityBean {

        /**
         * id, status, userId, teacherId, typeId, isFree and privacy are ints that default to 0;
         * their setters store any int with no range check.
         */
        private int id;
        private int status;
        private String createTime;
        private String updateTime;
        /**
         * Image data sits in several fields (imageJson, imageMap and imageStr as Strings, imageArr
         * as a list), and nothing here keeps them consistent with one another.
         */
        private String imageJson;
        private String imageMap;
        private String createUserId;
        private String createUser;
        private String subjectIds;
        private String subjectList;
        private String tenantId;
        private int userId;
        /**
         * packageId, courseId and catalogId are Strings while userId and teacherId are ints; no
         * conversion between the two forms is done here.
         */
        private String packageId;
        private String courseId;
        private String catalogId;
        private int teacherId;
        /**
         * context and replyContext are separate texts; setting the reply fields (replyContext,
         * replyUserId, replyTime) does not touch the question text or any counter.
         */
        private String context;
        private String replyContext;
        private String replyUserId;
        private String replyTime;
        private String imageStr;
        private int isFree;
        /**
         * price is a double that reads 0.0 when never set; isFree is a separate int, and nothing
         * links a zero price to it.
         */
        private double price;
        /**
         * replyNum, attendNum, thumbNum and browseNum are held as Strings, so they read null
         * rather than 0 when unset and must be parsed before any arithmetic.
         */
        private String replyNum;
        private String attendNum;
        private String thumbNum;
        private String browseNum;
        private int typeId;
        private String tagIds;
        /**
         * completeStatus and qaType are Strings, unlike the int status field, and accept any text.
         */
        private String completeStatus;
        private int privacy;
        private String qaType;
        private String user;
        private String teacherMap;
        /**
         * imageArr is the only typed collection; the setter keeps the list reference it receives
         * and the getter hands back that same list, so edits through either side change what this
         * entity holds.
         */
        private List<String> imageArr;
        private String qaAddList;
        private String tagList;
        private String qaTeacherCommission;
        private String attendList;
        /**
         * questioner, attender and thumber are plain Strings with no link to userId or to the
         * matching counters.
         */
        private String questioner;
        private String attender;
        private String thumber;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setImageJson(String imageJson) {
            this.imageJson = imageJson;
        }

        public String getImageJson() {
            return imageJson;
        }

        public void setImageMap(String imageMap) {
            this.imageMap = imageMap;
        }

        public String getImageMap() {
            return imageMap;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setSubjectIds(String subjectIds) {
            this.subjectIds = subjectIds;
        }

        public String getSubjectIds() {
            return subjectIds;
        }

        public void setSubjectList(String subjectList) {
            this.subjectList = subjectList;
        }

        public String getSubjectList() {
            return subjectList;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserId() {
            return userId;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public String getPackageId() {
            return packageId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCatalogId(String catalogId) {
            this.catalogId = catalogId;
        }

        public String getCatalogId() {
            return catalogId;
        }

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getContext() {
            return context;
        }

        public void setReplyContext(String replyContext) {
            this.replyContext = replyContext;
        }

        public String getReplyContext() {
            return replyContext;
        }

        public void setReplyUserId(String replyUserId) {
            this.replyUserId = replyUserId;
        }

        public String getReplyUserId() {
            return replyUserId;
        }

        public void setReplyTime(String replyTime) {
            this.replyTime = replyTime;
        }

        public String getReplyTime() {
            return replyTime;
        }

        public void setImageStr(String imageStr) {
            this.imageStr = imageStr;
        }

        public String getImageStr() {
            return imageStr;
        }

        /**
         * isFree is an int rather than a boolean, so any value is kept, not just 0 or 1.
         */
        public void setIsFree(int isFree) {
            this.isFree = isFree;
        }

        public int getIsFree() {
            return isFree;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getPrice() {
            return price;
        }

        public void setReplyNum(String replyNum) {
            this.replyNum = replyNum;
        }

        public String getReplyNum() {
            return replyNum;
        }

        public void setAttendNum(String attendNum) {
            this.attendNum = attendNum;
        }

        public String getAttendNum() {
            return attendNum;
        }

        public void setThumbNum(String thumbNum) {
            this.thumbNum = thumbNum;
        }

        public String getThumbNum() {
            return thumbNum;
        }

        public void setBrowseNum(String browseNum) {
            this.browseNum = browseNum;
        }

        public String getBrowseNum() {
            return browseNum;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setTagIds(String tagIds) {
            this.tagIds = tagIds;
        }

        public String getTagIds() {
            return tagIds;
        }

        public void setCompleteStatus(String completeStatus) {
            this.completeStatus = completeStatus;
        }

        public String getCompleteStatus() {
            return completeStatus;
        }

        /**
         * privacy is stored as given; no check limits it to particular values.
         */
        public void setPrivacy(int privacy) {
            this.privacy = privacy;
        }

        public int getPrivacy() {
            return privacy;
        }

        public void setQaType(String qaType) {
            this.qaType = qaType;
        }

        public String getQaType() {
            return qaType;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getUser() {
            return user;
        }

        public void setTeacherMap(String teacherMap) {
            this.teacherMap = teacherMap;
        }

        public String getTeacherMap() {
            return teacherMap;
        }

        /**
         * Stores the caller's list as given; passing null makes getImageArr return null.
         */
        public void setImageArr(List<String> imageArr) {
            this.imageArr = imageArr;
        }

        public List<String> getImageArr() {
            return imageArr;
        }

        public void setQaAddList(String qaAddList) {
            this.qaAddList = qaAddList;
        }

        public String getQaAddList() {
            return qaAddList;
        }

        public void setTagList(String tagList) {
            this.tagList = tagList;
        }

        public String getTagList() {
            return tagList;
        }

        public void setQaTeacherCommission(String qaTeacherCommission) {
            this.qaTeacherCommission = qaTeacherCommission;
        }

        public String getQaTeacherCommission() {
            return qaTeacherCommission;
        }

        public void setAttendList(String attendList) {
            this.attendList = attendList;
        }

        public String getAttendList() {
            return attendList;
        }

        public void setQuestioner(String questioner) {
            this.questioner = questioner;
        }

        public String getQuestioner() {
            return questioner;
        }

        public void setAttender(String attender) {
            this.attender = attender;
        }

        public String getAttender() {
            return attender;
        }

        public void setThumber(String thumber) {
            this.thumber = thumber;
        }

        /**
         * Returns the stored thumber String, or null if setThumber was never called.
         */
        public String getThumber() {
            return thumber;
        }
    }
}
