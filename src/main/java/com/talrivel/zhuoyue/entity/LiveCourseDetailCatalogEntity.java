/*
 * Holds a course catalogue as plain data objects: a wrapper with a success flag, a message, a
 * share link, a switch string and a list of top-level catalogue entries. Each top-level entry is
 * an expandable header row that reports item type 0 and level 0, and it carries its own material
 * record and a typed list of child entries. Each child entry reports item type 1 and carries its
 * own material record and a sort value. Apart from those fixed type and level values, every method
 * reads or writes exactly one field and stores references as given, so whoever fills these objects
 * decides their contents.
 */
package com.talrivel.zhuoyue.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 直播课  课程详情-目录
 */

public class LiveCourseDetailCatalogEntity {

    /**
     * Kept as text rather than a boolean, so code that reads it must compare strings; it stays
     * null if it is never set.
     */
    private String sealSwitch;
    /**
     * A primitive, so an object whose flag was never set reports false, the same as an explicit
     * failure; callers cannot tell the two cases apart from this field alone.
     */
    private boolean success;
    /**
     * Stored exactly as given; nothing here checks or builds the link, and it is null until set.
     */
    private String shareUrl;
    /**
     * Free text paired with the success flag; it is never read or changed by any method in this
     * class besides its own accessor pair.
     */
    private String message;
    /**
     * Top-level catalogue rows in the order they were supplied; null, not empty, until a list is
     * set, so callers should check before iterating.
     */
    private List<EntityBean> entity;


    /**
     * Returns the raw switch text; any meaning of its values is decided by the reader, since this
     * class never interprets it.
     */
    public String getSealSwitch() {
        return sealSwitch;
    }

    public void setSealSwitch(String sealSwitch) {
        this.sealSwitch = sealSwitch;
    }

    /**
     * Follows the JavaBeans "is" prefix for boolean properties, so the property name is success
     * rather than isSuccess.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the same list object held in the field, not a copy, so adding or removing rows
     * through it changes this wrapper too.
     */
    public List<EntityBean> getEntity() {
        return entity;
    }

    /**
     * Keeps the caller's list reference as is; later changes the caller makes to that list show up
     * here.
     */
    public void setEntity(List<EntityBean> entity) {
        this.entity = entity;
    }

    /**
     * Top-level catalogue row. It extends the imported expandable-item base typed on the child
     * class, so an expandable adapter can fold and unfold its children, and it reports item type 0
     * so a multi-type adapter can give it a header layout distinct from the children.
     */
    public static class EntityBean extends AbstractExpandableItem<EntityBean.ChildCourseCatalogListBean>
            implements MultiItemEntity {

        /**
         * A primitive int, so a missing id reads as 0 rather than null; 0 cannot be told apart
         * from a real id of 0 here.
         */
        private int id;
        /**
         * This and the other fields declared as Object keep whatever value they were given with no
         * fixed type, so readers must check the runtime type before casting; they are null when
         * unset.
         */
        private Object status;
        private String createTime;
        private String updateTime;
        private Object imageJson;
        private Object imageMap;
        private Object createUserId;
        private Object createUser;
        private Object subjectIds;
        private Object subjectList;
        private Object tenantId;
        /**
         * Course this row belongs to; an int, so it reads 0 when absent.
         */
        private int courseId;
        /**
         * Display title of the row; nothing here trims or checks it.
         */
        private String catalogName;
        /**
         * A string key kept alongside the material object; the material record has its own typeKey
         * field and nothing in this class keeps the two equal.
         */
        private String materialTypeKey;
        /**
         * Separate from material.getId(); both are plain fields and no method here syncs them, so
         * they can differ if filled from different sources.
         */
        private int materialId;
        /**
         * Kept as an int in this row and again in the material record; each copy is set on its
         * own.
         */
        private int mouldId;
        /**
         * Primitive int, so a top-level row with no parent reads 0 rather than null.
         */
        private int parentId;
        /**
         * Typed Object while the start and end times below are Strings; the three are independent
         * fields and no duration is computed here.
         */
        private Object lessonTime;
        /**
         * Start and end are held as text; nothing here parses them into dates or checks that the
         * start comes before the end.
         */
        private String lessonStartTime;
        private String lessonEndTime;
        /**
         * Stored as an int, not a boolean; this class gives no meaning to particular values, so
         * callers decide how to test it.
         */
        private int replay;
        private Object backCode;
        /**
         * An int flag kept apart from the time value that follows; neither one is checked against
         * the other here.
         */
        private int audition;
        /**
         * An int with no unit stated in this code; it reads 0 when absent.
         */
        private int auditionTime;
        private Object lorePointIds;
        private Object questionIds;
        /**
         * Another int kept as is, with no range check.
         */
        private int practice;
        private Object datums;
        /**
         * A plain count that this class never updates; it only reflects the value set.
         */
        private int commentCount;
        /**
         * This and the two fields after it are plain ints with no range check, so any value given,
         * including negatives, is kept.
         */
        private int quality;
        private int teach;
        private int feel;
        /**
         * The String-typed material variant: its room, code and live-time fields are Strings,
         * unlike the Object-typed fields of the child rows' material class.
         */
        private MaterialBean material;
        /**
         * Kept separately from the material's own liveState and playStatus; nothing here derives
         * one from another.
         */
        private int livePlayState;
        private Object datumList;
        private Object loresetDataMap;
        private Object questionList;
        private Object layeredQuestionList;
        private Object coursePlayRecord;
        private Object course;
        private Object parentCatalog;
        /**
         * Typed children of this header. The expandable base class keeps its own sub-item list,
         * and the setter below only writes this field, so filling this list does not by itself
         * give the expandable adapter any children to show.
         */
        private List<ChildCourseCatalogListBean> childCourseCatalogList;


        /**
         * Plain accessor; returns 0 when the id was never set, because the field is a primitive.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns an untyped value that may be null; callers must cast it to whatever type they
         * expect.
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

        /**
         * Returns the stored course id unchanged; it is never checked against the course field
         * below.
         */
        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        /**
         * Returns the title exactly as stored; it may be null.
         */
        public String getCatalogName() {
            return catalogName;
        }

        public void setCatalogName(String catalogName) {
            this.catalogName = catalogName;
        }

        public String getMaterialTypeKey() {
            return materialTypeKey;
        }

        public void setMaterialTypeKey(String materialTypeKey) {
            this.materialTypeKey = materialTypeKey;
        }

        public int getMaterialId() {
            return materialId;
        }

        public void setMaterialId(int materialId) {
            this.materialId = materialId;
        }

        public int getMouldId() {
            return mouldId;
        }

        public void setMouldId(int mouldId) {
            this.mouldId = mouldId;
        }

        /**
         * Returns 0 for a row whose parent was never set; no lookup of the parent row happens
         * here.
         */
        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public Object getLessonTime() {
            return lessonTime;
        }

        public void setLessonTime(Object lessonTime) {
            this.lessonTime = lessonTime;
        }

        /**
         * Returns raw text; any date formatting is left to the caller.
         */
        public String getLessonStartTime() {
            return lessonStartTime;
        }

        public void setLessonStartTime(String lessonStartTime) {
            this.lessonStartTime = lessonStartTime;
        }

        public String getLessonEndTime() {
            return lessonEndTime;
        }

        public void setLessonEndTime(String lessonEndTime) {
            this.lessonEndTime = lessonEndTime;
        }

        public int getReplay() {
            return replay;
        }

        public void setReplay(int replay) {
            this.replay = replay;
        }

        public Object getBackCode() {
            return backCode;
        }

        public void setBackCode(Object backCode) {
            this.backCode = backCode;
        }

        public int getAudition() {
            return audition;
        }

        public void setAudition(int audition) {
            this.audition = audition;
        }

        public int getAuditionTime() {
            return auditionTime;
        }

        public void setAuditionTime(int auditionTime) {
            this.auditionTime = auditionTime;
        }

        public Object getLorePointIds() {
            return lorePointIds;
        }

        public void setLorePointIds(Object lorePointIds) {
            this.lorePointIds = lorePointIds;
        }

        public Object getQuestionIds() {
            return questionIds;
        }

        public void setQuestionIds(Object questionIds) {
            this.questionIds = questionIds;
        }

        public int getPractice() {
            return practice;
        }

        public void setPractice(int practice) {
            this.practice = practice;
        }

        public Object getDatums() {
            return datums;
        }

        public void setDatums(Object datums) {
            this.datums = datums;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public int getQuality() {
            return quality;
        }

        public void setQuality(int quality) {
            this.quality = quality;
        }

        public int getTeach() {
            return teach;
        }

        public void setTeach(int teach) {
            this.teach = teach;
        }

        public int getFeel() {
            return feel;
        }

        public void setFeel(int feel) {
            this.feel = feel;
        }

        /**
         * Returns the same material object held here, not a copy, so changes made through it
         * affect this row.
         */
        public MaterialBean getMaterial() {
            return material;
        }

        /**
         * Stores the reference as given; passing null clears the material, and later reads then
         * return null.
         */
        public void setMaterial(MaterialBean material) {
            this.material = material;
        }

        /**
         * Returns the stored int; no mapping to named states exists in this class.
         */
        public int getLivePlayState() {
            return livePlayState;
        }

        public void setLivePlayState(int livePlayState) {
            this.livePlayState = livePlayState;
        }

        public Object getDatumList() {
            return datumList;
        }

        public void setDatumList(Object datumList) {
            this.datumList = datumList;
        }

        public Object getLoresetDataMap() {
            return loresetDataMap;
        }

        public void setLoresetDataMap(Object loresetDataMap) {
            this.loresetDataMap = loresetDataMap;
        }

        public Object getQuestionList() {
            return questionList;
        }

        public void setQuestionList(Object questionList) {
            this.questionList = questionList;
        }

        public Object getLayeredQuestionList() {
            return layeredQuestionList;
        }

        public void setLayeredQuestionList(Object layeredQuestionList) {
            this.layeredQuestionList = layeredQuestionList;
        }

        public Object getCoursePlayRecord() {
            return coursePlayRecord;
        }

        public void setCoursePlayRecord(Object coursePlayRecord) {
            this.coursePlayRecord = coursePlayRecord;
        }

        /**
         * Untyped and null when unset; it holds no link back to the wrapper object above.
         */
        public Object getCourse() {
            return course;
        }

        public void setCourse(Object course) {
            this.course = course;
        }

        public Object getParentCatalog() {
            return parentCatalog;
        }

        public void setParentCatalog(Object parentCatalog) {
            this.parentCatalog = parentCatalog;
        }

        /**
         * Returns the typed child list itself, not a copy; this is not the list the expandable
         * base class reads.
         */
        public List<ChildCourseCatalogListBean> getChildCourseCatalogList() {
            return childCourseCatalogList;
        }

        /**
         * Only writes this field; copying the children into the inherited sub-item list, if
         * wanted, is a separate step.
         */
        public void setChildCourseCatalogList(List<ChildCourseCatalogListBean> childCourseCatalogList) {
            this.childCourseCatalogList = childCourseCatalogList;
        }

        @Override
        public int getItemType() {
            return 0;
        }

        @Override
        public int getLevel() {
            return 0;
        }

        /**
         * Child catalogue row. It implements only the multi-item interface, not the expandable
         * base, so it reports an item type but has no expand state or level of its own.
         */
        public static class ChildCourseCatalogListBean implements MultiItemEntity {

            /**
             * Same field set as the header row, so a reader can treat both the same way for shared
             * values; the differences are the material type, the Object-typed child list and the
             * extra sort value.
             */
            private int id;
            private Object status;
            private String createTime;
            private String updateTime;
            private Object imageJson;
            private Object imageMap;
            private Object createUserId;
            private Object createUser;
            private Object subjectIds;
            private Object subjectList;
            private Object tenantId;
            private int courseId;
            private String catalogName;
            private String materialTypeKey;
            private int materialId;
            private int mouldId;
            private int parentId;
            private Object lessonTime;
            private String lessonStartTime;
            private String lessonEndTime;
            private int replay;
            private Object backCode;
            private int audition;
            private int auditionTime;
            private Object lorePointIds;
            private Object questionIds;
            private int practice;
            private Object datums;
            private int commentCount;
            private int quality;
            private int teach;
            private int feel;
            /**
             * Uses the Object-typed material variant, so code that reads room, code or live-time
             * values from a child must cast them, unlike for the header's material.
             */
            private MaterialBeanX material;
            /**
             * Declared Object rather than a typed list, so children of a child are not mapped into
             * typed rows; typed nesting stops at two levels.
             */
            private Object childCourseCatalogList;
            private int livePlayState;
            private Object datumList;
            private Object loresetDataMap;
            private Object questionList;
            private Object layeredQuestionList;
            private Object coursePlayRecord;
            private Object course;
            private Object parentCatalog;
            /**
             * Only children carry this value; headers have no sort field. Nothing here orders the
             * list by it, so any sorting is done by whoever reads it.
             */
            private int sort;

            /**
             * Returns 0 when unset, which also equals any real sort value of 0.
             */
            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            /**
             * Primitive id; a missing id reads as 0, as in the header row.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public String getCatalogName() {
                return catalogName;
            }

            public void setCatalogName(String catalogName) {
                this.catalogName = catalogName;
            }

            public String getMaterialTypeKey() {
                return materialTypeKey;
            }

            public void setMaterialTypeKey(String materialTypeKey) {
                this.materialTypeKey = materialTypeKey;
            }

            public int getMaterialId() {
                return materialId;
            }

            public void setMaterialId(int materialId) {
                this.materialId = materialId;
            }

            public int getMouldId() {
                return mouldId;
            }

            public void setMouldId(int mouldId) {
                this.mouldId = mouldId;
            }

            /**
             * For a child, this is a plain int copied in with the other data; nothing here checks
             * that it matches the id of the header whose list holds this child.
             */
            public int getParentId() {
                return parentId;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public Object getLessonTime() {
                return lessonTime;
            }

            public void setLessonTime(Object lessonTime) {
                this.lessonTime = lessonTime;
            }

            public String getLessonStartTime() {
                return lessonStartTime;
            }

            public void setLessonStartTime(String lessonStartTime) {
                this.lessonStartTime = lessonStartTime;
            }

            public String getLessonEndTime() {
                return lessonEndTime;
            }

            public void setLessonEndTime(String lessonEndTime) {
                this.lessonEndTime = lessonEndTime;
            }

            public int getReplay() {
                return replay;
            }

            public void setReplay(int replay) {
                this.replay = replay;
            }

            public Object getBackCode() {
                return backCode;
            }

            public void setBackCode(Object backCode) {
                this.backCode = backCode;
            }

            public int getAudition() {
                return audition;
            }

            public void setAudition(int audition) {
                this.audition = audition;
            }

            public int getAuditionTime() {
                return auditionTime;
            }

            public void setAuditionTime(int auditionTime) {
                this.auditionTime = auditionTime;
            }

            public Object getLorePointIds() {
                return lorePointIds;
            }

            public void setLorePointIds(Object lorePointIds) {
                this.lorePointIds = lorePointIds;
            }

            public Object getQuestionIds() {
                return questionIds;
            }

            public void setQuestionIds(Object questionIds) {
                this.questionIds = questionIds;
            }

            public int getPractice() {
                return practice;
            }

            public void setPractice(int practice) {
                this.practice = practice;
            }

            public Object getDatums() {
                return datums;
            }

            public void setDatums(Object datums) {
                this.datums = datums;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public int getQuality() {
                return quality;
            }

            public void setQuality(int quality) {
                this.quality = quality;
            }

            public int getTeach() {
                return teach;
            }

            public void setTeach(int teach) {
                this.teach = teach;
            }

            public int getFeel() {
                return feel;
            }

            public void setFeel(int feel) {
                this.feel = feel;
            }

            /**
             * Returns the same material object, not a copy; it may be null.
             */
            public MaterialBeanX getMaterial() {
                return material;
            }

            public void setMaterial(MaterialBeanX material) {
                this.material = material;
            }

            /**
             * Returns an untyped value; a caller expecting a list must check its runtime type
             * first.
             */
            public Object getChildCourseCatalogList() {
                return childCourseCatalogList;
            }

            /**
             * Accepts any object, so nothing stops a non-list value from being stored here.
             */
            public void setChildCourseCatalogList(Object childCourseCatalogList) {
                this.childCourseCatalogList = childCourseCatalogList;
            }

            public int getLivePlayState() {
                return livePlayState;
            }

            public void setLivePlayState(int livePlayState) {
                this.livePlayState = livePlayState;
            }

            public Object getDatumList() {
                return datumList;
            }

            public void setDatumList(Object datumList) {
                this.datumList = datumList;
            }

            public Object getLoresetDataMap() {
                return loresetDataMap;
            }

            public void setLoresetDataMap(Object loresetDataMap) {
                this.loresetDataMap = loresetDataMap;
            }

            public Object getQuestionList() {
                return questionList;
            }

            public void setQuestionList(Object questionList) {
                this.questionList = questionList;
            }

            public Object getLayeredQuestionList() {
                return layeredQuestionList;
            }

            public void setLayeredQuestionList(Object layeredQuestionList) {
                this.layeredQuestionList = layeredQuestionList;
            }

            public Object getCoursePlayRecord() {
                return coursePlayRecord;
            }

            public void setCoursePlayRecord(Object coursePlayRecord) {
                this.coursePlayRecord = coursePlayRecord;
            }

            public Object getCourse() {
                return course;
            }

            public void setCourse(Object course) {
                this.course = course;
            }

            public Object getParentCatalog() {
                return parentCatalog;
            }

            public void setParentCatalog(Object parentCatalog) {
                this.parentCatalog = parentCatalog;
            }

            @Override
            public int getItemType() {
                return 1;
            }

            /**
             * Material record for child rows. It has the same field names as the header's material
             * class, but room, admin, teacher and student codes and the live begin and end times
             * are Object here and String there, so the two classes cannot be swapped without
             * casts.
             */
            public static class MaterialBeanX {

                private int id;
                /**
                 * An int here, while the catalogue rows hold status as Object; the two are
                 * separate values.
                 */
                private int status;
                private String createTime;
                private String updateTime;
                private Object imageJson;
                private Object imageMap;
                /**
                 * Typed int here but Object in the catalogue rows, so a missing value reads 0 in
                 * this class and null there.
                 */
                private int createUserId;
                private Object createUser;
                /**
                 * Held as a single string here, and nothing splits it into parts; the catalogue
                 * rows keep the same-named field as Object.
                 */
                private String subjectIds;
                private Object subjectList;
                private Object tenantId;
                private String name;
                private String typeKey;
                private int mouldId;
                private int teacherId;
                /**
                 * Text key for how the item plays; this class never interprets it.
                 */
                private String playType;
                /**
                 * Untyped and null when unset; no link is built or checked here.
                 */
                private Object playUrl;
                /**
                 * From here through the live end time, these fields are Object in this class;
                 * readers must cast them, while the header's material keeps the same names as
                 * Strings.
                 */
                private Object roomId;
                private Object adminCode;
                private Object teacherCode;
                private Object studentCode;
                private Object liveBeginTime;
                private Object liveEndTime;
                private Object articleSummary;
                private Object articleContext;
                /**
                 * This state, liveState and the live flag below are three independent fields; no
                 * method here keeps them consistent.
                 */
                private int playStatus;
                /**
                 * A plain int with no unit stated in this code; it reads 0 when absent.
                 */
                private int preEnterTime;
                private Object teacher;
                private int liveState;
                /**
                 * Primitive boolean, so it reads false when never set.
                 */
                private boolean live;
                /**
                 * Primitive, so it reads false when absent; the getter uses the JavaBeans "is"
                 * prefix, so the property name is teacherQuestion.
                 */
                private boolean teacherQuestion;

                public boolean isTeacherQuestion() {
                    return teacherQuestion;
                }

                public void setTeacherQuestion(boolean teacherQuestion) {
                    this.teacherQuestion = teacherQuestion;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                /**
                 * Returns the int status, 0 when never set; it is not the same field as the
                 * catalogue row's Object status.
                 */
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

                /**
                 * Returns the raw string form, possibly null; callers parse it themselves if they
                 * need parts.
                 */
                public String getSubjectIds() {
                    return subjectIds;
                }

                public void setSubjectIds(String subjectIds) {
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

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getTypeKey() {
                    return typeKey;
                }

                public void setTypeKey(String typeKey) {
                    this.typeKey = typeKey;
                }

                public int getMouldId() {
                    return mouldId;
                }

                public void setMouldId(int mouldId) {
                    this.mouldId = mouldId;
                }

                public int getTeacherId() {
                    return teacherId;
                }

                public void setTeacherId(int teacherId) {
                    this.teacherId = teacherId;
                }

                public String getPlayType() {
                    return playType;
                }

                public void setPlayType(String playType) {
                    this.playType = playType;
                }

                public Object getPlayUrl() {
                    return playUrl;
                }

                public void setPlayUrl(Object playUrl) {
                    this.playUrl = playUrl;
                }

                public Object getRoomId() {
                    return roomId;
                }

                public void setRoomId(Object roomId) {
                    this.roomId = roomId;
                }

                /**
                 * Returns an untyped value; compare MaterialBean.getAdminCode, which returns a
                 * String for the same name.
                 */
                public Object getAdminCode() {
                    return adminCode;
                }

                public void setAdminCode(Object adminCode) {
                    this.adminCode = adminCode;
                }

                public Object getTeacherCode() {
                    return teacherCode;
                }

                public void setTeacherCode(Object teacherCode) {
                    this.teacherCode = teacherCode;
                }

                public Object getStudentCode() {
                    return studentCode;
                }

                public void setStudentCode(Object studentCode) {
                    this.studentCode = studentCode;
                }

                /**
                 * Untyped begin time; the header-side material returns a String here, so shared
                 * code must handle both types.
                 */
                public Object getLiveBeginTime() {
                    return liveBeginTime;
                }

                public void setLiveBeginTime(Object liveBeginTime) {
                    this.liveBeginTime = liveBeginTime;
                }

                public Object getLiveEndTime() {
                    return liveEndTime;
                }

                public void setLiveEndTime(Object liveEndTime) {
                    this.liveEndTime = liveEndTime;
                }

                public Object getArticleSummary() {
                    return articleSummary;
                }

                public void setArticleSummary(Object articleSummary) {
                    this.articleSummary = articleSummary;
                }

                public Object getArticleContext() {
                    return articleContext;
                }

                public void setArticleContext(Object articleContext) {
                    this.articleContext = articleContext;
                }

                /**
                 * Returns the stored int as is; this class gives no meaning to particular values.
                 */
                public int getPlayStatus() {
                    return playStatus;
                }

                public void setPlayStatus(int playStatus) {
                    this.playStatus = playStatus;
                }

                public int getPreEnterTime() {
                    return preEnterTime;
                }

                public void setPreEnterTime(int preEnterTime) {
                    this.preEnterTime = preEnterTime;
                }

                public Object getTeacher() {
                    return teacher;
                }

                public void setTeacher(Object teacher) {
                    this.teacher = teacher;
                }

                /**
                 * Kept apart from playStatus and the live flag; reading one tells nothing about
                 * the others here.
                 */
                public int getLiveState() {
                    return liveState;
                }

                public void setLiveState(int liveState) {
                    this.liveState = liveState;
                }

                /**
                 * Returns the stored flag only; it is not computed from liveState or playStatus.
                 */
                public boolean isLive() {
                    return live;
                }

                public void setLive(boolean live) {
                    this.live = live;
                }
            }
        }

        /**
         * Material record for header rows. It matches the child-side material in field names but
         * types the room, admin, teacher and student codes and the live begin and end times as
         * String.
         */
        public static class MaterialBean {

            private int id;
            /**
             * A primitive int, so a missing status reads 0 and cannot be told apart from a real 0.
             */
            private int status;
            private String createTime;
            private String updateTime;
            private Object imageJson;
            private Object imageMap;
            /**
             * An int here, unlike the Object-typed creator id on the catalogue rows, so it reads 0
             * when absent instead of null.
             */
            private int createUserId;
            private Object createUser;
            private String subjectIds;
            private Object subjectList;
            private Object tenantId;
            private String name;
            private String typeKey;
            private int mouldId;
            private int teacherId;
            private String playType;
            /**
             * Untyped in both material classes, so callers cast it the same way in either.
             */
            private Object playUrl;
            /**
             * Typed String here, so a non-text value cannot be stored through the setter; the
             * child-side class accepts any object for the same name.
             */
            private String roomId;
            private String adminCode;
            private String teacherCode;
            private String studentCode;
            /**
             * Begin and end are kept as text and never parsed; nothing here checks that the begin
             * time comes before the end time.
             */
            private String liveBeginTime;
            private String liveEndTime;
            private Object articleSummary;
            private Object articleContext;
            private int playStatus;
            /**
             * A plain int with no unit stated in this code and no range check.
             */
            private int preEnterTime;
            private Object teacher;
            private int liveState;
            /**
             * Primitive flags read false when never set, as in the child-side material.
             */
            private boolean live;
            private boolean teacherQuestion;

            public boolean isTeacherQuestion() {
                return teacherQuestion;
            }

            public void setTeacherQuestion(boolean teacherQuestion) {
                this.teacherQuestion = teacherQuestion;
            }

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

            public String getSubjectIds() {
                return subjectIds;
            }

            public void setSubjectIds(String subjectIds) {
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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTypeKey() {
                return typeKey;
            }

            public void setTypeKey(String typeKey) {
                this.typeKey = typeKey;
            }

            public int getMouldId() {
                return mouldId;
            }

            public void setMouldId(int mouldId) {
                this.mouldId = mouldId;
            }

            public int getTeacherId() {
                return teacherId;
            }

            public void setTeacherId(int teacherId) {
                this.teacherId = teacherId;
            }

            public String getPlayType() {
                return playType;
            }

            public void setPlayType(String playType) {
                this.playType = playType;
            }

            public Object getPlayUrl() {
                return playUrl;
            }

            public void setPlayUrl(Object playUrl) {
                this.playUrl = playUrl;
            }

            /**
             * Returns a String directly; the same getter on the child-side material returns Object
             * and needs a cast.
             */
            public String getRoomId() {
                return roomId;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public String getAdminCode() {
                return adminCode;
            }

            public void setAdminCode(String adminCode) {
                this.adminCode = adminCode;
            }

            public String getTeacherCode() {
                return teacherCode;
            }

            public void setTeacherCode(String teacherCode) {
                this.teacherCode = teacherCode;
            }

            public String getStudentCode() {
                return studentCode;
            }

            public void setStudentCode(String studentCode) {
                this.studentCode = studentCode;
            }

            /**
             * Returns raw text; any date parsing or formatting belongs to the caller.
             */
            public String getLiveBeginTime() {
                return liveBeginTime;
            }

            public void setLiveBeginTime(String liveBeginTime) {
                this.liveBeginTime = liveBeginTime;
            }

            public String getLiveEndTime() {
                return liveEndTime;
            }

            public void setLiveEndTime(String liveEndTime) {
                this.liveEndTime = liveEndTime;
            }

            public Object getArticleSummary() {
                return articleSummary;
            }

            public void setArticleSummary(Object articleSummary) {
                this.articleSummary = articleSummary;
            }

            public Object getArticleContext() {
                return articleContext;
            }

            public void setArticleContext(Object articleContext) {
                this.articleContext = articleContext;
            }

            /**
             * Returns the stored int unchanged; no named states are defined for it in this class.
             */
            public int getPlayStatus() {
                return playStatus;
            }

            public void setPlayStatus(int playStatus) {
                this.playStatus = playStatus;
            }

            public int getPreEnterTime() {
                return preEnterTime;
            }

            public void setPreEnterTime(int preEnterTime) {
                this.preEnterTime = preEnterTime;
            }

            public Object getTeacher() {
                return teacher;
            }

            public void setTeacher(Object teacher) {
                this.teacher = teacher;
            }

            /**
             * Independent of playStatus and the live flag; no method keeps the three in step.
             */
            public int getLiveState() {
                return liveState;
            }

            public void setLiveState(int liveState) {
                this.liveState = liveState;
            }

            /**
             * Returns only the stored flag; it is never derived from the time or state fields.
             */
            public boolean isLive() {
                return live;
            }

            /**
             * Overwrites the flag alone; liveState and playStatus keep whatever values they had.
             */
            public void setLive(boolean live) {
                this.live = live;
            }
        }
    }
}
