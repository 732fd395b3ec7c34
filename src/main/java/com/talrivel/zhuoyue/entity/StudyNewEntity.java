/*
 * Mirrors a nested JSON reply in a form Gson can decode: Gson fills each private field by
 * reflection from the key of the same name, or from the name given in @SerializedName, and never
 * calls the setters. The root holds a success flag, a message, shareUrl, sealSwitch and one
 * EntityBean. EntityBean holds four lists whose elements nest course, teacher, statistics and
 * image objects several levels down. No class holds logic: values are stored as received, never
 * validated or derived, and getters return the stored references. A key absent from the JSON
 * leaves its field null, 0, 0.0 or false, so a deep read needs a null check at every step.
 */
package com.talrivel.zhuoyue.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 学习页面
 */

public class StudyNewEntity {

    /**
     * Root of the payload tree. It stays null when the reply has no "entity" key or carries JSON
     * null there, so every call into its list getters must first check it, or the first
     * getHotCourseList() call throws a NullPointerException.
     */
    private EntityBean entity;
    /**
     * Text copied from the reply as is; null when the key is absent, since this class supplies no
     * default and does not trim or translate it.
     */
    private String message;
    /**
     * As a primitive it cannot hold null: a missing key or a JSON null leaves it false, so a reply
     * lacking the key reads exactly like a failed one. Gson skips assigning null to primitive
     * fields rather than throwing, which is why decoding still succeeds in that case.
     */
    private boolean success;
    /**
     * Held as plain text. It is neither parsed nor checked as a URL here, so a malformed or
     * relative value passes through unchanged to whoever reads it.
     */
    private String shareUrl;
    /**
     * Declared as String rather than boolean, so whatever token the JSON carries is stored
     * untouched. Tests on it must compare strings; when the key is absent the field is null, so
     * sealSwitch.equals(...) would throw a NullPointerException while a constant-first comparison
     * such as "x".equals(sealSwitch) simply returns false.
     */
    private String sealSwitch;
    /**
     * Returns the stored string with no trimming or case folding, so two values that differ only
     * in surrounding spaces or letter case compare unequal.
     */
    public String getSealSwitch() {
        return sealSwitch;
    }

    /**
     * Setters assign directly with no checks, and Gson does not route decoding through them, so a
     * rule added to any setter in this file would run only for manual assignments, never for
     * parsed replies.
     */
    public void setSealSwitch(String sealSwitch) {
        this.sealSwitch = sealSwitch;
    }
    /**
     * Uses the is-prefix because the field is a primitive boolean. The accessor name plays no part
     * in mapping: Gson binds the key "success" to the field itself, so renaming this method is
     * harmless but renaming the field changes the key read.
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * Overwrites the decoded flag alone; nothing else in this object changes with it, so message
     * and entity may no longer agree with the new value.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the raw string, null when the key was missing; callers building a share action must
     * handle that null themselves.
     */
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
     * Returns the held EntityBean itself rather than a copy, so changes made through it, such as
     * clearing one of its lists, are visible to every holder of this object.
     */
    public EntityBean getEntity() {
        return entity;
    }

    /**
     * Swaps the whole subtree at once; an EntityBean obtained earlier through getEntity() remains
     * a separate object and is not updated.
     */
    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    /**
     * Groups the four course lists of the reply. It is a static nested class with only the
     * implicit no-argument constructor, which Gson calls to create it; being static, it needs no
     * enclosing StudyNewEntity instance. Each list maps its own JSON array: an empty array gives
     * an empty list, a missing key gives null, and callers must tell the two apart before
     * iterating, since a for-each over null throws.
     */
    public static class EntityBean {


        /**
         * Gson builds this as an ArrayList of HotCourseListBean in the array's order, so index 0
         * is the first JSON element. Its elements carry DataTypeMapBean, whose liveCourseCatalog
         * and customList are decoded as generic maps and lists.
         */
        private List<HotCourseListBean> hotCourseList;
        /**
         * Elements share the placement shape of the other lists, but their dataTypeMap is
         * DataTypeMapBeanX, whose liveCourseCatalog class keeps just lessonStartTime and drops
         * every other catalog key.
         */
        private List<HotLiveCourseListBean> hotLiveCourseList;
        /**
         * Elements use DataTypeMapBeanXX, the only course variant here whose liveCourseCatalog is
         * a typed class with many catalog fields; the other variants use either a raw Object or a
         * one-field class.
         */
        private List<ChoiceCourseListBean> choiceCourseList;
        /**
         * Unlike the other three lists, each element is a subject carrying its own courseList, so
         * reaching a course takes two list indexes, for example
         * getSubjectCourseList().get(0).getCourseList().get(2), and either level can be null or
         * empty.
         */
        private List<SubjectCourseListBean> subjectCourseList;

        /**
         * Returns the live list, not a copy: adding, removing or sorting items through it changes
         * this bean. A null result means the key was absent, not that the list was empty.
         */
        public List<HotCourseListBean> getHotCourseList() {
            return hotCourseList;
        }

        /**
         * Keeps the caller's list reference as given, so later edits the caller makes to that list
         * show up here too.
         */
        public void setHotCourseList(List<HotCourseListBean> hotCourseList) {
            this.hotCourseList = hotCourseList;
        }

        public List<HotLiveCourseListBean> getHotLiveCourseList() {
            return hotLiveCourseList;
        }

        public void setHotLiveCourseList(List<HotLiveCourseListBean> hotLiveCourseList) {
            this.hotLiveCourseList = hotLiveCourseList;
        }

        /**
         * Same contract as the other list getters: null for an absent key, the stored list
         * otherwise, with elements in JSON array order.
         */
        public List<ChoiceCourseListBean> getChoiceCourseList() {
            return choiceCourseList;
        }

        public void setChoiceCourseList(List<ChoiceCourseListBean> choiceCourseList) {
            this.choiceCourseList = choiceCourseList;
        }

        /**
         * Each element's courseList can itself be null or empty independently of this outer list
         * being populated.
         */
        public List<SubjectCourseListBean> getSubjectCourseList() {
            return subjectCourseList;
        }

        public void setSubjectCourseList(List<SubjectCourseListBean> subjectCourseList) {
            this.subjectCourseList = subjectCourseList;
        }

        /**
         * One subject entry with its nested courses. Scalar keys such as id, status, parentId,
         * createUserId and count go into ints, while childSubjectList, queryIds, notIds and
         * similar keys are typed Object, so Gson accepts any JSON shape for them: an object
         * becomes a Map, an array a List, a number a Double and a string a String. A mismatch in
         * an int field, by contrast, aborts decoding of the whole reply.
         */
        public static class SubjectCourseListBean {

            /**
             * As an Object, a JSON array here arrives as a List of Maps, not of
             * SubjectCourseListBean, so casting one of its elements to this class fails at run
             * time with a ClassCastException.
             */
            private Object childSubjectList;
            /**
             * An int here, while the placement beans type count as Object; a JSON value of 12
             * lands as 12 in this field but as the Double 12.0 in theirs. A number outside int
             * range, such as 3000000000, makes Gson throw and the whole reply fails to decode.
             */
            private int count;
            /**
             * Kept as text without parsing; comparing two of these strings orders them by
             * characters, not by time.
             */
            private String createTime;
            private Object createUser;
            /**
             * The int createUserId and the Object createUser come from separate keys; neither is
             * filled from the other here, so one can be set while the other is null.
             */
            private int createUserId;
            private String depict;
            /**
             * Reads 0 when the key is missing or JSON null, so a 0 here cannot distinguish an
             * absent id from a real one of that value.
             */
            private int id;
            /**
             * The raw imageJson string and the decoded imageMap are filled independently from
             * their own keys; nothing here parses one into the other, so they can disagree or one
             * can be null while the other is set.
             */
            private String imageJson;
            /**
             * Uses the flat ImageMapBeanXXXXXX with fileName, createTime, savePath and url, unlike
             * the course image classes, which nest separate mobile and pc URL maps.
             */
            private ImageMapBeanXXXXXX imageMap;
            private Object notIds;
            private Object parentIds;
            private Object placeKey;
            /**
             * Typed String, while placeKey beside it is Object, so the same JSON number decodes
             * differently in each: placeKeys stores its literal text, placeKey a Double.
             */
            private String placeKeys;
            private Object queryIds;
            /**
             * A primitive, so a missing status reads as 0, exactly like an explicit 0; no
             * constants in this class name its values.
             */
            private int status;
            private Object subjectIds;
            private Object subjectList;
            private String subjectName;
            private Object tenantId;
            private String updateTime;
            /**
             * Single int parent, separate from the Object-typed parentIds; a missing key leaves 0,
             * and nothing here checks that the two fields agree.
             */
            private int parentId;
            /**
             * Decoded into CourseListBean objects in array order; null when absent, empty for an
             * empty array.
             */
            private List<CourseListBean> courseList;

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

            public String getImageJson() {
                return imageJson;
            }

            public void setImageJson(String imageJson) {
                this.imageJson = imageJson;
            }

            /**
             * Returns the nested image object or null; its url is whatever the JSON carried,
             * nothing here builds it from savePath or fileName.
             */
            public ImageMapBeanXXXXXX getImageMap() {
                return imageMap;
            }

            public void setImageMap(ImageMapBeanXXXXXX imageMap) {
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
             * Returns whatever Gson built for the raw value, so callers must check the runtime
             * type, such as List or Map, before using it.
             */
            public Object getChildSubjectList() {
                return childSubjectList;
            }

            public void setChildSubjectList(Object childSubjectList) {
                this.childSubjectList = childSubjectList;
            }

            public String getPlaceKeys() {
                return placeKeys;
            }

            public void setPlaceKeys(String placeKeys) {
                this.placeKeys = placeKeys;
            }

            /**
             * Hands back a generic Object; with a JSON array of numbers the elements are Doubles,
             * so reading 7 from it gives 7.0 and needs ((Number) x).intValue() to become an int.
             */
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

            /**
             * Returns the primitive count: 0 both for a missing key and for a real zero.
             */
            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            /**
             * Returns the stored list itself; sorting it in place reorders the courses inside this
             * bean for every other reader as well.
             */
            public List<CourseListBean> getCourseList() {
                return courseList;
            }

            public void setCourseList(List<CourseListBean> courseList) {
                this.courseList = courseList;
            }

            /**
             * Full course record nested under a subject. It has the same field names as the three
             * dataTypeMap classes of the placement lists, but its liveCourseCatalog is a raw
             * Object and its customList holds CustomListBeanX. These classes share no common
             * supertype besides Object, so code written for one variant cannot accept another
             * without converting field by field.
             */
            public static class CourseListBean {

                /**
                 * Raw int copied from the JSON; no constants or checks in this class give its
                 * values meaning, and a missing key reads as 0.
                 */
                private int allow;
                /**
                 * buyNum and initBuyNum are separate ints from separate keys; no total or
                 * difference is computed from them here.
                 */
                private int buyNum;
                private String containNodeType;
                private int contextStatus;
                /**
                 * Object-typed, so its runtime class follows the JSON: a number arrives as a
                 * Double, a string as a String, an object as a Map, and JSON null as null.
                 */
                private Object courseBuyStatus;
                private String courseName;
                private int courseNum;
                /**
                 * Statistics object of type CourseProfileBeanXXX; null when the course JSON lacks
                 * it, so getCourseProfile().getViewCount() needs a guard before the second call.
                 */
                private CourseProfileBeanXXX courseProfile;
                private String courseTypeKey;
                private int createClass;
                private String createTime;
                private Object createUser;
                private int createUserId;
                /**
                 * The raw customAttr string and the decoded customList come from separate keys;
                 * nothing keeps them in step, so changing one leaves the other as it was.
                 */
                private String customAttr;
                /**
                 * Decoded into CustomListBeanX pairs in array order; duplicate keys are all kept,
                 * and no map is built for lookup.
                 */
                private List<CustomListBeanX> customList;
                private String details;
                private int id;
                private String imageJson;
                private ImageMapBeanXXXXXXX imageMap;
                private int initBuyNum;
                private Object lastCoursePlayRecord;
                /**
                 * Raw Object here, so a catalog object arrives as a Map keyed by strings; reading
                 * its lesson start then takes map.get("lessonStartTime") instead of a getter, and
                 * the result is whatever JSON type that key held.
                 */
                private Object liveCourseCatalog;
                private int memberCourse;
                /**
                 * Prices are binary doubles, so decimal amounts are inexact: adding 0.1 and 0.2
                 * gives 0.30000000000000004. Sums or displays of memberPrice, orPrice and
                 * realPrice need rounding, or conversion to BigDecimal, to show exact cents.
                 */
                private double memberPrice;
                private int nodeNum;
                /**
                 * orPrice and realPrice are both stored as received; neither is derived from the
                 * other, and no discount or percentage is computed here.
                 */
                private double orPrice;
                private Object packageCourseList;
                /**
                 * Binds the JSON key "package", a Java reserved word that cannot name a field, to
                 * packageX. Without the annotation Gson would look for a key "packageX", find
                 * none, and the field would stay false; the same key "package" is written back on
                 * toJson.
                 */
                @SerializedName("package")
                private boolean packageX;
                private double realPrice;
                /**
                 * Double with no range check here; whatever scale the JSON uses is kept as is.
                 */
                private double scorePercent;
                private int status;
                /**
                 * The int studyLimit and the boolean studyLimited come from separate keys; neither
                 * is derived from the other, so they can disagree.
                 */
                private int studyLimit;
                private boolean studyLimited;
                /**
                 * Object-typed subjectId and String-typed subjectIds come from separate keys; a
                 * numeric subjectId arrives as a Double, so 5 reads back as 5.0.
                 */
                private Object subjectId;
                private String subjectIds;
                private Object subjectList;
                private String suitableUser;
                private String summary;
                private String teacherIds;
                private Object tenantId;
                private int testNum;
                private String trait;
                private String updateTime;
                private int useNum;
                /**
                 * validDay, validTime and validType are decoded independently; no expiry or
                 * remaining time is computed from them in this class.
                 */
                private int validDay;
                private Object validTime;
                private int validType;
                /**
                 * A String field: a JSON number here is stored as its text rather than as an int,
                 * and a JSON object in this key makes decoding throw.
                 */
                private String year;
                /**
                 * Teacher records decoded in array order; null when absent, and each element may
                 * carry its own null image map.
                 */
                private List<TeacherListBeanXXX> teacherList;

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

                public String getImageJson() {
                    return imageJson;
                }

                public void setImageJson(String imageJson) {
                    this.imageJson = imageJson;
                }

                public ImageMapBeanXXXXXXX getImageMap() {
                    return imageMap;
                }

                public void setImageMap(ImageMapBeanXXXXXXX imageMap) {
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

                public String getCourseName() {
                    return courseName;
                }

                public void setCourseName(String courseName) {
                    this.courseName = courseName;
                }

                /**
                 * Returns the stored double; 0.0 when the key was missing, which reads the same as
                 * a price of zero.
                 */
                public double getOrPrice() {
                    return orPrice;
                }

                public void setOrPrice(double orPrice) {
                    this.orPrice = orPrice;
                }

                /**
                 * Returns the decoded value with no rounding, so formatting for display must round
                 * itself, for instance to two decimals.
                 */
                public double getRealPrice() {
                    return realPrice;
                }

                public void setRealPrice(double realPrice) {
                    this.realPrice = realPrice;
                }

                public int getMemberCourse() {
                    return memberCourse;
                }

                public void setMemberCourse(int memberCourse) {
                    this.memberCourse = memberCourse;
                }

                public double getMemberPrice() {
                    return memberPrice;
                }

                public void setMemberPrice(double memberPrice) {
                    this.memberPrice = memberPrice;
                }

                public int getValidType() {
                    return validType;
                }

                public void setValidType(int validType) {
                    this.validType = validType;
                }

                public int getValidDay() {
                    return validDay;
                }

                public void setValidDay(int validDay) {
                    this.validDay = validDay;
                }

                public Object getValidTime() {
                    return validTime;
                }

                public void setValidTime(Object validTime) {
                    this.validTime = validTime;
                }

                public String getCourseTypeKey() {
                    return courseTypeKey;
                }

                public void setCourseTypeKey(String courseTypeKey) {
                    this.courseTypeKey = courseTypeKey;
                }

                public String getTeacherIds() {
                    return teacherIds;
                }

                public void setTeacherIds(String teacherIds) {
                    this.teacherIds = teacherIds;
                }

                public int getCourseNum() {
                    return courseNum;
                }

                public void setCourseNum(int courseNum) {
                    this.courseNum = courseNum;
                }

                public int getNodeNum() {
                    return nodeNum;
                }

                public void setNodeNum(int nodeNum) {
                    this.nodeNum = nodeNum;
                }

                public int getBuyNum() {
                    return buyNum;
                }

                public void setBuyNum(int buyNum) {
                    this.buyNum = buyNum;
                }

                public int getInitBuyNum() {
                    return initBuyNum;
                }

                public void setInitBuyNum(int initBuyNum) {
                    this.initBuyNum = initBuyNum;
                }

                public int getTestNum() {
                    return testNum;
                }

                public void setTestNum(int testNum) {
                    this.testNum = testNum;
                }

                public int getUseNum() {
                    return useNum;
                }

                public void setUseNum(int useNum) {
                    this.useNum = useNum;
                }

                public int getAllow() {
                    return allow;
                }

                public void setAllow(int allow) {
                    this.allow = allow;
                }

                public String getTrait() {
                    return trait;
                }

                public void setTrait(String trait) {
                    this.trait = trait;
                }

                public String getSuitableUser() {
                    return suitableUser;
                }

                public void setSuitableUser(String suitableUser) {
                    this.suitableUser = suitableUser;
                }

                public String getDetails() {
                    return details;
                }

                public void setDetails(String details) {
                    this.details = details;
                }

                public String getSummary() {
                    return summary;
                }

                public void setSummary(String summary) {
                    this.summary = summary;
                }

                public String getCustomAttr() {
                    return customAttr;
                }

                public void setCustomAttr(String customAttr) {
                    this.customAttr = customAttr;
                }

                public int getContextStatus() {
                    return contextStatus;
                }

                public void setContextStatus(int contextStatus) {
                    this.contextStatus = contextStatus;
                }

                public int getStudyLimit() {
                    return studyLimit;
                }

                public void setStudyLimit(int studyLimit) {
                    this.studyLimit = studyLimit;
                }

                public double getScorePercent() {
                    return scorePercent;
                }

                public void setScorePercent(double scorePercent) {
                    this.scorePercent = scorePercent;
                }

                public String getYear() {
                    return year;
                }

                public void setYear(String year) {
                    this.year = year;
                }

                public int getCreateClass() {
                    return createClass;
                }

                public void setCreateClass(int createClass) {
                    this.createClass = createClass;
                }

                public String getContainNodeType() {
                    return containNodeType;
                }

                public void setContainNodeType(String containNodeType) {
                    this.containNodeType = containNodeType;
                }

                public CourseProfileBeanXXX getCourseProfile() {
                    return courseProfile;
                }

                public void setCourseProfile(CourseProfileBeanXXX courseProfile) {
                    this.courseProfile = courseProfile;
                }

                public Object getPackageCourseList() {
                    return packageCourseList;
                }

                public void setPackageCourseList(Object packageCourseList) {
                    this.packageCourseList = packageCourseList;
                }

                public Object getCourseBuyStatus() {
                    return courseBuyStatus;
                }

                public void setCourseBuyStatus(Object courseBuyStatus) {
                    this.courseBuyStatus = courseBuyStatus;
                }

                public Object getLastCoursePlayRecord() {
                    return lastCoursePlayRecord;
                }

                public void setLastCoursePlayRecord(Object lastCoursePlayRecord) {
                    this.lastCoursePlayRecord = lastCoursePlayRecord;
                }

                public Object getSubjectId() {
                    return subjectId;
                }

                public void setSubjectId(Object subjectId) {
                    this.subjectId = subjectId;
                }

                public Object getLiveCourseCatalog() {
                    return liveCourseCatalog;
                }

                public void setLiveCourseCatalog(Object liveCourseCatalog) {
                    this.liveCourseCatalog = liveCourseCatalog;
                }

                public boolean isStudyLimited() {
                    return studyLimited;
                }

                public void setStudyLimited(boolean studyLimited) {
                    this.studyLimited = studyLimited;
                }

                /**
                 * Reads the field mapped from the key "package"; renaming this accessor or the
                 * field does not change the key, because the annotation fixes it.
                 */
                public boolean isPackageX() {
                    return packageX;
                }

                public void setPackageX(boolean packageX) {
                    this.packageX = packageX;
                }

                /**
                 * Returns the live teacher list; null when absent.
                 */
                public List<TeacherListBeanXXX> getTeacherList() {
                    return teacherList;
                }

                public void setTeacherList(List<TeacherListBeanXXX> teacherList) {
                    this.teacherList = teacherList;
                }

                /**
                 * Returns the live pair list; finding a key means scanning it, since no lookup map
                 * is built and duplicates stay in place.
                 */
                public List<CustomListBeanX> getCustomList() {
                    return customList;
                }

                public void setCustomList(List<CustomListBeanX> customList) {
                    this.customList = customList;
                }

                /**
                 * One key/value pair from customList. Both parts stay strings: a JSON number value
                 * arrives as its text, and a JSON object as a value makes decoding throw. Either
                 * part may be null when its key is absent from that array element.
                 */
                public static class CustomListBeanX {

                    private String key;
                    private String value;

                    public String getKey() {
                        return key;
                    }

                    public void setKey(String key) {
                        this.key = key;
                    }

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }
                }

                /**
                 * Teacher record inside a subject's course. Here account is an Object, so a JSON
                 * string arrives as a String but an object as a Map; TeacherListBeanX and
                 * TeacherListBean type the same key as String, where a JSON object instead makes
                 * Gson throw. The other fields match those classes in name and type.
                 */
                public static class TeacherListBeanXXX {

                    private Object account;
                    private Object accountAddress;
                    /**
                     * accountType is a primitive int, so absence reads as 0; no constants here
                     * give its values meaning.
                     */
                    private int accountType;
                    private Object courseMap;
                    private int courseNum;
                    private String createTime;
                    private Object createUser;
                    private int createUserId;
                    private String depict;
                    private int id;
                    private String imageJson;
                    private ImageMapBeanXXXXXXXX imageMap;
                    private int isQuestion;
                    private Object qaType;
                    private int qaTypeId;
                    /**
                     * questionFee and separateInto are doubles with the same decimal inexactness
                     * as the course prices; neither is computed from the other here.
                     */
                    private double questionFee;
                    private int questionNum;
                    private double separateInto;
                    /**
                     * Plain int; the class applies no ordering, so teacherList keeps the JSON
                     * array order whatever this field holds.
                     */
                    private int sort;
                    private int status;
                    private String subjectIds;
                    private Object subjectList;
                    /**
                     * sysCreateUser, sysSubjectList and sysUser are Objects whose runtime type
                     * follows the JSON, while sysUserId is an int that reads 0 when absent.
                     */
                    private Object sysCreateUser;
                    private Object sysSubjectList;
                    private Object sysUser;
                    private int sysUserId;
                    private String teacherName;
                    private int teacherType;
                    private Object tenantId;
                    private String updateTime;
                    /**
                     * Counter held in a 32-bit int; a JSON value above 2147483647 aborts decoding
                     * of the whole reply rather than clamping.
                     */
                    private int userNum;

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

                    public String getImageJson() {
                        return imageJson;
                    }

                    public void setImageJson(String imageJson) {
                        this.imageJson = imageJson;
                    }

                    public ImageMapBeanXXXXXXXX getImageMap() {
                        return imageMap;
                    }

                    public void setImageMap(ImageMapBeanXXXXXXXX imageMap) {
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

                    /**
                     * Returns the name string or null; no trimming happens here.
                     */
                    public String getTeacherName() {
                        return teacherName;
                    }

                    public void setTeacherName(String teacherName) {
                        this.teacherName = teacherName;
                    }

                    public int getSysUserId() {
                        return sysUserId;
                    }

                    public void setSysUserId(int sysUserId) {
                        this.sysUserId = sysUserId;
                    }

                    public String getDepict() {
                        return depict;
                    }

                    public void setDepict(String depict) {
                        this.depict = depict;
                    }

                    public int getTeacherType() {
                        return teacherType;
                    }

                    public void setTeacherType(int teacherType) {
                        this.teacherType = teacherType;
                    }

                    public int getIsQuestion() {
                        return isQuestion;
                    }

                    public void setIsQuestion(int isQuestion) {
                        this.isQuestion = isQuestion;
                    }

                    public int getQaTypeId() {
                        return qaTypeId;
                    }

                    public void setQaTypeId(int qaTypeId) {
                        this.qaTypeId = qaTypeId;
                    }

                    public double getQuestionFee() {
                        return questionFee;
                    }

                    public void setQuestionFee(double questionFee) {
                        this.questionFee = questionFee;
                    }

                    public double getSeparateInto() {
                        return separateInto;
                    }

                    public void setSeparateInto(double separateInto) {
                        this.separateInto = separateInto;
                    }

                    public int getAccountType() {
                        return accountType;
                    }

                    public void setAccountType(int accountType) {
                        this.accountType = accountType;
                    }

                    /**
                     * Returns the Object Gson produced; test instanceof String before treating it
                     * as text, since a JSON object here arrives as a Map.
                     */
                    public Object getAccount() {
                        return account;
                    }

                    public void setAccount(Object account) {
                        this.account = account;
                    }

                    public Object getAccountAddress() {
                        return accountAddress;
                    }

                    public void setAccountAddress(Object accountAddress) {
                        this.accountAddress = accountAddress;
                    }

                    /**
                     * Returns the raw sort value; ordering teachers by it requires sorting
                     * teacherList explicitly with a comparator on this getter.
                     */
                    public int getSort() {
                        return sort;
                    }

                    public void setSort(int sort) {
                        this.sort = sort;
                    }

                    public int getCourseNum() {
                        return courseNum;
                    }

                    public void setCourseNum(int courseNum) {
                        this.courseNum = courseNum;
                    }

                    public int getQuestionNum() {
                        return questionNum;
                    }

                    public void setQuestionNum(int questionNum) {
                        this.questionNum = questionNum;
                    }

                    public int getUserNum() {
                        return userNum;
                    }

                    public void setUserNum(int userNum) {
                        this.userNum = userNum;
                    }

                    public Object getSysSubjectList() {
                        return sysSubjectList;
                    }

                    public void setSysSubjectList(Object sysSubjectList) {
                        this.sysSubjectList = sysSubjectList;
                    }

                    public Object getSysCreateUser() {
                        return sysCreateUser;
                    }

                    public void setSysCreateUser(Object sysCreateUser) {
                        this.sysCreateUser = sysCreateUser;
                    }

                    public Object getSysUser() {
                        return sysUser;
                    }

                    public void setSysUser(Object sysUser) {
                        this.sysUser = sysUser;
                    }

                    public Object getCourseMap() {
                        return courseMap;
                    }

                    public void setCourseMap(Object courseMap) {
                        this.courseMap = courseMap;
                    }

                    public Object getQaType() {
                        return qaType;
                    }

                    public void setQaType(Object qaType) {
                        this.qaType = qaType;
                    }

                    /**
                     * Teacher image holder: a file name, a creation time string and two URL maps,
                     * one under mobileUrlMap and one under pcUrlMap; each map is null when its key
                     * is absent.
                     */
                    public static class ImageMapBeanXXXXXXXX {

                        private String createTime;
                        private String fileName;
                        private MobileUrlMapBeanXXXXXXX mobileUrlMap;
                        private PcUrlMapBeanXXXXXXX pcUrlMap;

                        public String getCreateTime() {
                            return createTime;
                        }

                        public void setCreateTime(String createTime) {
                            this.createTime = createTime;
                        }

                        public String getFileName() {
                            return fileName;
                        }

                        public void setFileName(String fileName) {
                            this.fileName = fileName;
                        }

                        public MobileUrlMapBeanXXXXXXX getMobileUrlMap() {
                            return mobileUrlMap;
                        }

                        public void setMobileUrlMap(MobileUrlMapBeanXXXXXXX mobileUrlMap) {
                            this.mobileUrlMap = mobileUrlMap;
                        }

                        public PcUrlMapBeanXXXXXXX getPcUrlMap() {
                            return pcUrlMap;
                        }

                        public void setPcUrlMap(PcUrlMapBeanXXXXXXX pcUrlMap) {
                            this.pcUrlMap = pcUrlMap;
                        }

                        /**
                         * Maps only the large key; Gson drops keys without a matching field, so
                         * any other sizes in this JSON object are lost on decode and absent from
                         * toJson output.
                         */
                        public static class MobileUrlMapBeanXXXXXXX {


                            private String large;


                            public String getLarge() {
                                return large;
                            }

                            public void setLarge(String large) {
                                this.large = large;
                            }

                        }

                        /**
                         * Also keeps just large, so a caller wanting any other pc size has no
                         * field to read and can only fall back to this one.
                         */
                        public static class PcUrlMapBeanXXXXXXX {


                            private String large;

                            public String getLarge() {
                                return large;
                            }

                            public void setLarge(String large) {
                                this.large = large;
                            }

                        }
                    }
                }

                /**
                 * Statistics attached to a course. Its seven count fields are ints defaulting to
                 * 0, and quality, teach, feel and multiple are doubles defaulting to 0.0, so a
                 * profile whose keys are all missing reads as all zeros rather than as absent.
                 * Only a missing profile object itself shows up as null.
                 */
                public static class CourseProfileBeanXXX {

                    private int id;
                    /**
                     * Object here, though the course classes type status as int; a JSON 1 here
                     * becomes the Double 1.0, so Integer.valueOf(1).equals(status) is false and a
                     * comparison needs ((Number) status).intValue().
                     */
                    private Object status;
                    private String createTime;
                    private String updateTime;
                    private Object imageJson;
                    private Object imageMap;
                    /**
                     * Object-typed, unlike the int createUserId of the course that holds this
                     * profile; a numeric value arrives as a Double.
                     */
                    private Object createUserId;
                    private Object createUser;
                    private Object subjectIds;
                    private Object subjectList;
                    private Object tenantId;
                    /**
                     * buyCount is an int; a JSON value above 2147483647 makes Gson throw for the
                     * whole reply rather than clamp or wrap.
                     */
                    private int buyCount;
                    private int viewCount;
                    private int commentCount;
                    private int questionCount;
                    private int noteCount;
                    private int playCount;
                    private int favoritesCount;
                    /**
                     * quality, teach, feel and multiple are doubles with no range check here; a
                     * missing key gives 0.0, indistinguishable from a real zero.
                     */
                    private double quality;
                    private double teach;
                    private double feel;
                    private double multiple;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    /**
                     * Returns the raw Object; a null means the key was absent or JSON null,
                     * anything else needs a type check before use.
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
                     * Returns the stored counter; 0 when the key was absent.
                     */
                    public int getBuyCount() {
                        return buyCount;
                    }

                    public void setBuyCount(int buyCount) {
                        this.buyCount = buyCount;
                    }

                    public int getViewCount() {
                        return viewCount;
                    }

                    public void setViewCount(int viewCount) {
                        this.viewCount = viewCount;
                    }

                    public int getCommentCount() {
                        return commentCount;
                    }

                    public void setCommentCount(int commentCount) {
                        this.commentCount = commentCount;
                    }

                    public int getQuestionCount() {
                        return questionCount;
                    }

                    public void setQuestionCount(int questionCount) {
                        this.questionCount = questionCount;
                    }

                    public int getNoteCount() {
                        return noteCount;
                    }

                    public void setNoteCount(int noteCount) {
                        this.noteCount = noteCount;
                    }

                    public int getPlayCount() {
                        return playCount;
                    }

                    public void setPlayCount(int playCount) {
                        this.playCount = playCount;
                    }

                    public int getFavoritesCount() {
                        return favoritesCount;
                    }

                    public void setFavoritesCount(int favoritesCount) {
                        this.favoritesCount = favoritesCount;
                    }

                    public double getQuality() {
                        return quality;
                    }

                    public void setQuality(double quality) {
                        this.quality = quality;
                    }

                    public double getTeach() {
                        return teach;
                    }

                    public void setTeach(double teach) {
                        this.teach = teach;
                    }

                    public double getFeel() {
                        return feel;
                    }

                    public void setFeel(double feel) {
                        this.feel = feel;
                    }

                    /**
                     * Returns the stored double; nothing here combines it with quality, teach or
                     * feel.
                     */
                    public double getMultiple() {
                        return multiple;
                    }

                    public void setMultiple(double multiple) {
                        this.multiple = multiple;
                    }
                }

                /**
                 * Course image holder. Unlike the teacher image classes, its mobile map keeps
                 * large and small and its pc map keeps large, medium and small.
                 */
                public static class ImageMapBeanXXXXXXX {

                    private String createTime;
                    private String fileName;
                    private MobileUrlMapBeanXXXXXX mobileUrlMap;
                    private PcUrlMapBeanXXXXXX pcUrlMap;

                    public String getCreateTime() {
                        return createTime;
                    }

                    public void setCreateTime(String createTime) {
                        this.createTime = createTime;
                    }

                    public String getFileName() {
                        return fileName;
                    }

                    public void setFileName(String fileName) {
                        this.fileName = fileName;
                    }

                    public MobileUrlMapBeanXXXXXX getMobileUrlMap() {
                        return mobileUrlMap;
                    }

                    public void setMobileUrlMap(MobileUrlMapBeanXXXXXX mobileUrlMap) {
                        this.mobileUrlMap = mobileUrlMap;
                    }

                    public PcUrlMapBeanXXXXXX getPcUrlMap() {
                        return pcUrlMap;
                    }

                    public void setPcUrlMap(PcUrlMapBeanXXXXXX pcUrlMap) {
                        this.pcUrlMap = pcUrlMap;
                    }

                    /**
                     * The two sizes decode independently, so either can be null while the other is
                     * set; choosing one needs a fallback check.
                     */
                    public static class MobileUrlMapBeanXXXXXX {

                        private String large;
                        private String small;

                        public String getLarge() {
                            return large;
                        }

                        public void setLarge(String large) {
                            this.large = large;
                        }

                        public String getSmall() {
                            return small;
                        }

                        public void setSmall(String small) {
                            this.small = small;
                        }
                    }

                    /**
                     * Three sizes, each null when absent; nothing here fills a missing size from
                     * another, so a caller must pick its own fallback order, for example medium,
                     * then large, then small.
                     */
                    public static class PcUrlMapBeanXXXXXX {

                        private String large;
                        private String medium;
                        private String small;

                        public String getLarge() {
                            return large;
                        }

                        public void setLarge(String large) {
                            this.large = large;
                        }

                        public String getMedium() {
                            return medium;
                        }

                        public void setMedium(String medium) {
                            this.medium = medium;
                        }

                        public String getSmall() {
                            return small;
                        }

                        public void setSmall(String small) {
                            this.small = small;
                        }
                    }
                }
            }

            /**
             * Flat image record of a subject: fileName, createTime, savePath and url as plain
             * strings. No URL is assembled from savePath and fileName here; url holds exactly what
             * the JSON carried, and it may be null while the others are set.
             */
            public static class ImageMapBeanXXXXXX {

                private String fileName;
                private String createTime;
                private String savePath;
                private String url;

                public String getFileName() {
                    return fileName;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getSavePath() {
                    return savePath;
                }

                public void setSavePath(String savePath) {
                    this.savePath = savePath;
                }

                /**
                 * Returns the url text as received; a relative value is not resolved against
                 * anything here.
                 */
                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

            }
        }

        /**
         * One entry of choiceCourseList wrapping a course in dataTypeMap. Gson picks
         * DataTypeMapBeanXX from the declared field type, not from dataType, so whatever dataType
         * says, the nested object is read as a course: keys the class lacks are dropped, and a
         * value of the wrong JSON kind for an int or String field aborts decoding.
         */
        public static class ChoiceCourseListBean {

            /**
             * Object-typed, so a JSON 3 is stored as the Double 3.0 and needs ((Number)
             * count).intValue() for int use.
             */
            private Object count;
            private String createTime;
            private Object createUser;
            private Object createUserId;
            /**
             * Decoded independently of dataTypeMap.id; this class does not check that the two
             * match.
             */
            private int dataId;
            /**
             * Raw string; no branching on it happens in this class, and it does not influence how
             * dataTypeMap is decoded.
             */
            private String dataType;
            private DataTypeMapBeanXX dataTypeMap;
            private int id;
            private Object imageJson;
            private Object imageMap;
            /**
             * A String here, whereas SubjectCourseListBean types placeKey as Object; the same JSON
             * number becomes text here and a Double there.
             */
            private String placeKey;
            /**
             * Object-typed status; its runtime class follows the JSON value, so a number is a
             * Double.
             */
            private Object status;
            private Object subjectIds;
            private Object subjectList;
            private Object tenantId;
            private String updateTime;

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

            public int getDataId() {
                return dataId;
            }

            public void setDataId(int dataId) {
                this.dataId = dataId;
            }

            public String getDataType() {
                return dataType;
            }

            public void setDataType(String dataType) {
                this.dataType = dataType;
            }

            public String getPlaceKey() {
                return placeKey;
            }

            public void setPlaceKey(String placeKey) {
                this.placeKey = placeKey;
            }

            /**
             * Returns the nested course or null; a null must be handled before reading any course
             * field.
             */
            public DataTypeMapBeanXX getDataTypeMap() {
                return dataTypeMap;
            }

            public void setDataTypeMap(DataTypeMapBeanXX dataTypeMap) {
                this.dataTypeMap = dataTypeMap;
            }

            public Object getCount() {
                return count;
            }

            public void setCount(Object count) {
                this.count = count;
            }

            /**
             * Course payload of a choice entry, with the same field names as CourseListBean. Its
             * liveCourseCatalog is the typed LiveCourseCatalogBean declared inside this class and
             * its customList holds CustomListBean pairs, so both are reached through getters
             * rather than map lookups.
             */
            public static class DataTypeMapBeanXX {

                private int allow;
                private int buyNum;
                private String containNodeType;
                private int contextStatus;
                private Object courseBuyStatus;
                private String courseName;
                private int courseNum;
                private CourseProfileBeanXX courseProfile;
                private String courseTypeKey;
                private int createClass;
                private String createTime;
                private Object createUser;
                private int createUserId;
                private String customAttr;
                /**
                 * Decoded into CustomListBean objects in array order; duplicates are kept.
                 */
                private List<CustomListBean> customList;
                private String details;
                private int id;
                private String imageJson;
                private ImageMapBeanXXXX imageMap;
                private int initBuyNum;
                private Object lastCoursePlayRecord;
                /**
                 * Within this class the simple name LiveCourseCatalogBean resolves to the nested
                 * class declared here, not to the one-field class of the same name under
                 * DataTypeMapBeanX.
                 */
                private LiveCourseCatalogBean liveCourseCatalog;
                private int memberCourse;
                /**
                 * Prices stored as doubles; equality checks such as realPrice == orPrice can fail
                 * for values that print alike after arithmetic, so compare after rounding.
                 */
                private double memberPrice;
                private int nodeNum;
                private double orPrice;
                private Object packageCourseList;
                /**
                 * Maps the reserved JSON key "package" onto packageX; both decoding and toJson use
                 * "package".
                 */
                @SerializedName("package")
                private boolean packageX;
                private double realPrice;
                private double scorePercent;
                private int status;
                private int studyLimit;
                /**
                 * Primitive boolean: absence and JSON null both leave false.
                 */
                private boolean studyLimited;
                private Object subjectId;
                private String subjectIds;
                private Object subjectList;
                private String suitableUser;
                private String summary;
                private String teacherIds;
                private Object tenantId;
                private int testNum;
                private String trait;
                private String updateTime;
                private int useNum;
                private int validDay;
                private Object validTime;
                private int validType;
                private String year;
                /**
                 * Teacher records of type TeacherListBeanXX in array order.
                 */
                private List<TeacherListBeanXX> teacherList;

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

                public String getImageJson() {
                    return imageJson;
                }

                public void setImageJson(String imageJson) {
                    this.imageJson = imageJson;
                }

                public ImageMapBeanXXXX getImageMap() {
                    return imageMap;
                }

                public void setImageMap(ImageMapBeanXXXX imageMap) {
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

                public String getCourseName() {
                    return courseName;
                }

                public void setCourseName(String courseName) {
                    this.courseName = courseName;
                }

                public double getOrPrice() {
                    return orPrice;
                }

                public void setOrPrice(double orPrice) {
                    this.orPrice = orPrice;
                }

                public double getRealPrice() {
                    return realPrice;
                }

                /**
                 * Stores the value with no range check; a negative price passes unchanged.
                 */
                public void setRealPrice(double realPrice) {
                    this.realPrice = realPrice;
                }

                public int getMemberCourse() {
                    return memberCourse;
                }

                public void setMemberCourse(int memberCourse) {
                    this.memberCourse = memberCourse;
                }

                public double getMemberPrice() {
                    return memberPrice;
                }

                public void setMemberPrice(double memberPrice) {
                    this.memberPrice = memberPrice;
                }

                public int getValidType() {
                    return validType;
                }

                public void setValidType(int validType) {
                    this.validType = validType;
                }

                public int getValidDay() {
                    return validDay;
                }

                public void setValidDay(int validDay) {
                    this.validDay = validDay;
                }

                public Object getValidTime() {
                    return validTime;
                }

                public void setValidTime(Object validTime) {
                    this.validTime = validTime;
                }

                public String getCourseTypeKey() {
                    return courseTypeKey;
                }

                public void setCourseTypeKey(String courseTypeKey) {
                    this.courseTypeKey = courseTypeKey;
                }

                public String getTeacherIds() {
                    return teacherIds;
                }

                public void setTeacherIds(String teacherIds) {
                    this.teacherIds = teacherIds;
                }

                public int getCourseNum() {
                    return courseNum;
                }

                public void setCourseNum(int courseNum) {
                    this.courseNum = courseNum;
                }

                public int getNodeNum() {
                    return nodeNum;
                }

                public void setNodeNum(int nodeNum) {
                    this.nodeNum = nodeNum;
                }

                public int getBuyNum() {
                    return buyNum;
                }

                public void setBuyNum(int buyNum) {
                    this.buyNum = buyNum;
                }

                public int getInitBuyNum() {
                    return initBuyNum;
                }

                public void setInitBuyNum(int initBuyNum) {
                    this.initBuyNum = initBuyNum;
                }

                public int getTestNum() {
                    return testNum;
                }

                public void setTestNum(int testNum) {
                    this.testNum = testNum;
                }

                public int getUseNum() {
                    return useNum;
                }

                public void setUseNum(int useNum) {
                    this.useNum = useNum;
                }

                public int getAllow() {
                    return allow;
                }

                public void setAllow(int allow) {
                    this.allow = allow;
                }

                public String getTrait() {
                    return trait;
                }

                public void setTrait(String trait) {
                    this.trait = trait;
                }

                public String getSuitableUser() {
                    return suitableUser;
                }

                public void setSuitableUser(String suitableUser) {
                    this.suitableUser = suitableUser;
                }

                public String getDetails() {
                    return details;
                }

                public void setDetails(String details) {
                    this.details = details;
                }

                public String getSummary() {
                    return summary;
                }

                public void setSummary(String summary) {
                    this.summary = summary;
                }

                public String getCustomAttr() {
                    return customAttr;
                }

                public void setCustomAttr(String customAttr) {
                    this.customAttr = customAttr;
                }

                public int getContextStatus() {
                    return contextStatus;
                }

                public void setContextStatus(int contextStatus) {
                    this.contextStatus = contextStatus;
                }

                public int getStudyLimit() {
                    return studyLimit;
                }

                public void setStudyLimit(int studyLimit) {
                    this.studyLimit = studyLimit;
                }

                public double getScorePercent() {
                    return scorePercent;
                }

                public void setScorePercent(double scorePercent) {
                    this.scorePercent = scorePercent;
                }

                public String getYear() {
                    return year;
                }

                public void setYear(String year) {
                    this.year = year;
                }

                public int getCreateClass() {
                    return createClass;
                }

                public void setCreateClass(int createClass) {
                    this.createClass = createClass;
                }

                public String getContainNodeType() {
                    return containNodeType;
                }

                public void setContainNodeType(String containNodeType) {
                    this.containNodeType = containNodeType;
                }

                public CourseProfileBeanXX getCourseProfile() {
                    return courseProfile;
                }

                public void setCourseProfile(CourseProfileBeanXX courseProfile) {
                    this.courseProfile = courseProfile;
                }

                public Object getPackageCourseList() {
                    return packageCourseList;
                }

                public void setPackageCourseList(Object packageCourseList) {
                    this.packageCourseList = packageCourseList;
                }

                public Object getCourseBuyStatus() {
                    return courseBuyStatus;
                }

                public void setCourseBuyStatus(Object courseBuyStatus) {
                    this.courseBuyStatus = courseBuyStatus;
                }

                public Object getLastCoursePlayRecord() {
                    return lastCoursePlayRecord;
                }

                public void setLastCoursePlayRecord(Object lastCoursePlayRecord) {
                    this.lastCoursePlayRecord = lastCoursePlayRecord;
                }

                public Object getSubjectId() {
                    return subjectId;
                }

                public void setSubjectId(Object subjectId) {
                    this.subjectId = subjectId;
                }

                /**
                 * Returns the typed catalog or null; its fields follow the JSON catalog object key
                 * by key.
                 */
                public LiveCourseCatalogBean getLiveCourseCatalog() {
                    return liveCourseCatalog;
                }

                public void setLiveCourseCatalog(LiveCourseCatalogBean liveCourseCatalog) {
                    this.liveCourseCatalog = liveCourseCatalog;
                }

                public boolean isStudyLimited() {
                    return studyLimited;
                }

                public void setStudyLimited(boolean studyLimited) {
                    this.studyLimited = studyLimited;
                }

                public boolean isPackageX() {
                    return packageX;
                }

                public void setPackageX(boolean packageX) {
                    this.packageX = packageX;
                }

                public List<TeacherListBeanXX> getTeacherList() {
                    return teacherList;
                }

                public void setTeacherList(List<TeacherListBeanXX> teacherList) {
                    this.teacherList = teacherList;
                }

                /**
                 * Returns the stored list; null for an absent key.
                 */
                public List<CustomListBean> getCustomList() {
                    return customList;
                }

                public void setCustomList(List<CustomListBean> customList) {
                    this.customList = customList;
                }

                /**
                 * Same two-string shape as CustomListBeanX, but a separate class, so a List of one
                 * cannot be assigned to a variable typed for the other.
                 */
                public static class CustomListBean {

                    private String key;
                    private String value;

                    public String getKey() {
                        return key;
                    }

                    public void setKey(String key) {
                        this.key = key;
                    }

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }
                }

                /**
                 * Full catalog node of a live course. Most fields are Object, so their runtime
                 * type follows the JSON: numbers become Double, objects Map, arrays List. Only
                 * catalogName, lessonStartTime, lessonEndTime and materialTypeKey are Strings, and
                 * only courseId, id and livePlayState are ints, the only fields whose decoding can
                 * throw on a type mismatch.
                 */
                public static class LiveCourseCatalogBean {

                    private Object audition;
                    private Object auditionTime;
                    private Object backCode;
                    private String catalogName;
                    private Object childCourseCatalogList;
                    private Object commentCount;
                    private Object course;
                    /**
                     * A missing key leaves 0, which reads the same as a real id of 0.
                     */
                    private int courseId;
                    private Object coursePlayRecord;
                    /**
                     * Object here, although every other class types createTime as String; a JSON
                     * number would arrive as a Double whose toString switches to exponent form
                     * from 10^7 up, so 12345678 prints as 1.2345678E7.
                     */
                    private Object createTime;
                    private Object createUser;
                    private Object createUserId;
                    private Object datumList;
                    private Object datums;
                    private Object feel;
                    private int id;
                    private Object imageJson;
                    private Object imageMap;
                    private Object layeredQuestionList;
                    /**
                     * Both lesson bounds stay strings; nothing here parses them or checks that the
                     * start precedes the end.
                     */
                    private String lessonEndTime;
                    private String lessonStartTime;
                    private Object lessonTime;
                    /**
                     * Primitive int; a missing key reads as 0, and no constants here name its
                     * values.
                     */
                    private int livePlayState;
                    private Object lorePointIds;
                    private Object loresetDataMap;
                    private Object material;
                    private Object materialId;
                    private String materialTypeKey;
                    private Object mouldId;
                    private Object parentCatalog;
                    /**
                     * Object-typed parentId, unlike the int parentId of SubjectCourseListBean; a
                     * numeric value arrives as a Double.
                     */
                    private Object parentId;
                    private Object practice;
                    private Object quality;
                    private Object questionIds;
                    private Object questionList;
                    private Object replay;
                    /**
                     * Object here; test with instanceof Number before reading it as a number.
                     */
                    private Object status;
                    private Object subjectIds;
                    private Object subjectList;
                    private Object teach;
                    private Object tenantId;
                    private Object updateTime;

                    public Object getAudition() {
                        return audition;
                    }

                    public void setAudition(Object audition) {
                        this.audition = audition;
                    }

                    public Object getAuditionTime() {
                        return auditionTime;
                    }

                    public void setAuditionTime(Object auditionTime) {
                        this.auditionTime = auditionTime;
                    }

                    public Object getBackCode() {
                        return backCode;
                    }

                    public void setBackCode(Object backCode) {
                        this.backCode = backCode;
                    }

                    public String getCatalogName() {
                        return catalogName;
                    }

                    public void setCatalogName(String catalogName) {
                        this.catalogName = catalogName;
                    }

                    public Object getChildCourseCatalogList() {
                        return childCourseCatalogList;
                    }

                    public void setChildCourseCatalogList(Object childCourseCatalogList) {
                        this.childCourseCatalogList = childCourseCatalogList;
                    }

                    public Object getCommentCount() {
                        return commentCount;
                    }

                    public void setCommentCount(Object commentCount) {
                        this.commentCount = commentCount;
                    }

                    public Object getCourse() {
                        return course;
                    }

                    public void setCourse(Object course) {
                        this.course = course;
                    }

                    /**
                     * Returns the int course id; 0 when absent.
                     */
                    public int getCourseId() {
                        return courseId;
                    }

                    public void setCourseId(int courseId) {
                        this.courseId = courseId;
                    }

                    public Object getCoursePlayRecord() {
                        return coursePlayRecord;
                    }

                    public void setCoursePlayRecord(Object coursePlayRecord) {
                        this.coursePlayRecord = coursePlayRecord;
                    }

                    public Object getCreateTime() {
                        return createTime;
                    }

                    public void setCreateTime(Object createTime) {
                        this.createTime = createTime;
                    }

                    public Object getCreateUser() {
                        return createUser;
                    }

                    public void setCreateUser(Object createUser) {
                        this.createUser = createUser;
                    }

                    public Object getCreateUserId() {
                        return createUserId;
                    }

                    public void setCreateUserId(Object createUserId) {
                        this.createUserId = createUserId;
                    }

                    public Object getDatumList() {
                        return datumList;
                    }

                    public void setDatumList(Object datumList) {
                        this.datumList = datumList;
                    }

                    public Object getDatums() {
                        return datums;
                    }

                    public void setDatums(Object datums) {
                        this.datums = datums;
                    }

                    public Object getFeel() {
                        return feel;
                    }

                    public void setFeel(Object feel) {
                        this.feel = feel;
                    }

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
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

                    public Object getLayeredQuestionList() {
                        return layeredQuestionList;
                    }

                    public void setLayeredQuestionList(Object layeredQuestionList) {
                        this.layeredQuestionList = layeredQuestionList;
                    }

                    /**
                     * Returns the end text exactly as received.
                     */
                    public String getLessonEndTime() {
                        return lessonEndTime;
                    }

                    public void setLessonEndTime(String lessonEndTime) {
                        this.lessonEndTime = lessonEndTime;
                    }

                    /**
                     * Returns the start text; ordering lessons by it compares characters, which
                     * matches time order only if every value uses the same fixed-width layout with
                     * the most significant part first.
                     */
                    public String getLessonStartTime() {
                        return lessonStartTime;
                    }

                    public void setLessonStartTime(String lessonStartTime) {
                        this.lessonStartTime = lessonStartTime;
                    }

                    public Object getLessonTime() {
                        return lessonTime;
                    }

                    public void setLessonTime(Object lessonTime) {
                        this.lessonTime = lessonTime;
                    }

                    /**
                     * Returns the raw int; 0 if the key was missing.
                     */
                    public int getLivePlayState() {
                        return livePlayState;
                    }

                    public void setLivePlayState(int livePlayState) {
                        this.livePlayState = livePlayState;
                    }

                    public Object getLorePointIds() {
                        return lorePointIds;
                    }

                    public void setLorePointIds(Object lorePointIds) {
                        this.lorePointIds = lorePointIds;
                    }

                    public Object getLoresetDataMap() {
                        return loresetDataMap;
                    }

                    public void setLoresetDataMap(Object loresetDataMap) {
                        this.loresetDataMap = loresetDataMap;
                    }

                    public Object getMaterial() {
                        return material;
                    }

                    public void setMaterial(Object material) {
                        this.material = material;
                    }

                    public Object getMaterialId() {
                        return materialId;
                    }

                    public void setMaterialId(Object materialId) {
                        this.materialId = materialId;
                    }

                    /**
                     * Returns the raw type key string, null when absent.
                     */
                    public String getMaterialTypeKey() {
                        return materialTypeKey;
                    }

                    public void setMaterialTypeKey(String materialTypeKey) {
                        this.materialTypeKey = materialTypeKey;
                    }

                    public Object getMouldId() {
                        return mouldId;
                    }

                    public void setMouldId(Object mouldId) {
                        this.mouldId = mouldId;
                    }

                    public Object getParentCatalog() {
                        return parentCatalog;
                    }

                    public void setParentCatalog(Object parentCatalog) {
                        this.parentCatalog = parentCatalog;
                    }

                    public Object getParentId() {
                        return parentId;
                    }

                    public void setParentId(Object parentId) {
                        this.parentId = parentId;
                    }

                    public Object getPractice() {
                        return practice;
                    }

                    public void setPractice(Object practice) {
                        this.practice = practice;
                    }

                    public Object getQuality() {
                        return quality;
                    }

                    public void setQuality(Object quality) {
                        this.quality = quality;
                    }

                    public Object getQuestionIds() {
                        return questionIds;
                    }

                    public void setQuestionIds(Object questionIds) {
                        this.questionIds = questionIds;
                    }

                    public Object getQuestionList() {
                        return questionList;
                    }

                    public void setQuestionList(Object questionList) {
                        this.questionList = questionList;
                    }

                    public Object getReplay() {
                        return replay;
                    }

                    public void setReplay(Object replay) {
                        this.replay = replay;
                    }

                    public Object getStatus() {
                        return status;
                    }

                    public void setStatus(Object status) {
                        this.status = status;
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

                    public Object getTeach() {
                        return teach;
                    }

                    public void setTeach(Object teach) {
                        this.teach = teach;
                    }

                    public Object getTenantId() {
                        return tenantId;
                    }

                    public void setTenantId(Object tenantId) {
                        this.tenantId = tenantId;
                    }

                    public Object getUpdateTime() {
                        return updateTime;
                    }

                    public void setUpdateTime(Object updateTime) {
                        this.updateTime = updateTime;
                    }


                }

                /**
                 * Teacher record of a choice course. As in TeacherListBeanXXX, account is an
                 * Object; its image class ImageMapBeanXXXXX keeps only the large size in each of
                 * its two URL maps.
                 */
                public static class TeacherListBeanXX {

                    /**
                     * Object-typed account: a JSON string arrives as String, a JSON object as a
                     * Map.
                     */
                    private Object account;
                    private Object accountAddress;
                    private int accountType;
                    private Object courseMap;
                    private int courseNum;
                    private String createTime;
                    private Object createUser;
                    private int createUserId;
                    private String depict;
                    private int id;
                    private String imageJson;
                    private ImageMapBeanXXXXX imageMap;
                    private int isQuestion;
                    private Object qaType;
                    private int qaTypeId;
                    /**
                     * Decimal doubles; sums over many teachers collect rounding error, so totals
                     * should be rounded before display.
                     */
                    private double questionFee;
                    private int questionNum;
                    private double separateInto;
                    /**
                     * Sort value kept as received; teacherList order is not changed by it here.
                     */
                    private int sort;
                    private int status;
                    private String subjectIds;
                    private Object subjectList;
                    private Object sysCreateUser;
                    private Object sysSubjectList;
                    private Object sysUser;
                    private int sysUserId;
                    private String teacherName;
                    private int teacherType;
                    private Object tenantId;
                    private String updateTime;
                    private int userNum;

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

                    public String getImageJson() {
                        return imageJson;
                    }

                    public void setImageJson(String imageJson) {
                        this.imageJson = imageJson;
                    }

                    public ImageMapBeanXXXXX getImageMap() {
                        return imageMap;
                    }

                    public void setImageMap(ImageMapBeanXXXXX imageMap) {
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

                    public String getTeacherName() {
                        return teacherName;
                    }

                    public void setTeacherName(String teacherName) {
                        this.teacherName = teacherName;
                    }

                    public int getSysUserId() {
                        return sysUserId;
                    }

                    public void setSysUserId(int sysUserId) {
                        this.sysUserId = sysUserId;
                    }

                    public String getDepict() {
                        return depict;
                    }

                    public void setDepict(String depict) {
                        this.depict = depict;
                    }

                    public int getTeacherType() {
                        return teacherType;
                    }

                    public void setTeacherType(int teacherType) {
                        this.teacherType = teacherType;
                    }

                    public int getIsQuestion() {
                        return isQuestion;
                    }

                    public void setIsQuestion(int isQuestion) {
                        this.isQuestion = isQuestion;
                    }

                    public int getQaTypeId() {
                        return qaTypeId;
                    }

                    public void setQaTypeId(int qaTypeId) {
                        this.qaTypeId = qaTypeId;
                    }

                    public double getQuestionFee() {
                        return questionFee;
                    }

                    public void setQuestionFee(double questionFee) {
                        this.questionFee = questionFee;
                    }

                    public double getSeparateInto() {
                        return separateInto;
                    }

                    public void setSeparateInto(double separateInto) {
                        this.separateInto = separateInto;
                    }

                    public int getAccountType() {
                        return accountType;
                    }

                    public void setAccountType(int accountType) {
                        this.accountType = accountType;
                    }

                    /**
                     * Returns the raw Object; callers must check its runtime type.
                     */
                    public Object getAccount() {
                        return account;
                    }

                    public void setAccount(Object account) {
                        this.account = account;
                    }

                    public Object getAccountAddress() {
                        return accountAddress;
                    }

                    public void setAccountAddress(Object accountAddress) {
                        this.accountAddress = accountAddress;
                    }

                    public int getSort() {
                        return sort;
                    }

                    public void setSort(int sort) {
                        this.sort = sort;
                    }

                    public int getCourseNum() {
                        return courseNum;
                    }

                    public void setCourseNum(int courseNum) {
                        this.courseNum = courseNum;
                    }

                    public int getQuestionNum() {
                        return questionNum;
                    }

                    public void setQuestionNum(int questionNum) {
                        this.questionNum = questionNum;
                    }

                    public int getUserNum() {
                        return userNum;
                    }

                    public void setUserNum(int userNum) {
                        this.userNum = userNum;
                    }

                    public Object getSysSubjectList() {
                        return sysSubjectList;
                    }

                    public void setSysSubjectList(Object sysSubjectList) {
                        this.sysSubjectList = sysSubjectList;
                    }

                    public Object getSysCreateUser() {
                        return sysCreateUser;
                    }

                    public void setSysCreateUser(Object sysCreateUser) {
                        this.sysCreateUser = sysCreateUser;
                    }

                    public Object getSysUser() {
                        return sysUser;
                    }

                    public void setSysUser(Object sysUser) {
                        this.sysUser = sysUser;
                    }

                    public Object getCourseMap() {
                        return courseMap;
                    }

                    public void setCourseMap(Object courseMap) {
                        this.courseMap = courseMap;
                    }

                    public Object getQaType() {
                        return qaType;
                    }

                    public void setQaType(Object qaType) {
                        this.qaType = qaType;
                    }

                    /**
                     * Image holder of a choice-course teacher, with a file name, creation time
                     * text and two URL maps, each null when absent.
                     */
                    public static class ImageMapBeanXXXXX {

                        private String createTime;
                        private String fileName;
                        private MobileUrlMapBeanXXXXX mobileUrlMap;
                        private PcUrlMapBeanXXXXX pcUrlMap;

                        public String getCreateTime() {
                            return createTime;
                        }

                        public void setCreateTime(String createTime) {
                            this.createTime = createTime;
                        }

                        public String getFileName() {
                            return fileName;
                        }

                        public void setFileName(String fileName) {
                            this.fileName = fileName;
                        }

                        public MobileUrlMapBeanXXXXX getMobileUrlMap() {
                            return mobileUrlMap;
                        }

                        public void setMobileUrlMap(MobileUrlMapBeanXXXXX mobileUrlMap) {
                            this.mobileUrlMap = mobileUrlMap;
                        }

                        public PcUrlMapBeanXXXXX getPcUrlMap() {
                            return pcUrlMap;
                        }

                        public void setPcUrlMap(PcUrlMapBeanXXXXX pcUrlMap) {
                            this.pcUrlMap = pcUrlMap;
                        }

                        /**
                         * Only the large key is mapped; Gson drops other keys of this object.
                         */
                        public static class MobileUrlMapBeanXXXXX {

                            private String large;


                            public String getLarge() {
                                return large;
                            }

                            public void setLarge(String large) {
                                this.large = large;
                            }

                        }

                        /**
                         * Likewise keeps just large; a JSON "small" key here is ignored on decode
                         * and absent from toJson output.
                         */
                        public static class PcUrlMapBeanXXXXX {

                            private String large;

                            public String getLarge() {
                                return large;
                            }

                            public void setLarge(String large) {
                                this.large = large;
                            }

                        }
                    }
                }

                /**
                 * Profile counters of a choice course, with the same keys and types as
                 * CourseProfileBeanXXX but a distinct class, so a helper typed for one will not
                 * take the other.
                 */
                public static class CourseProfileBeanXX {

                    private int id;
                    /**
                     * Object status; a JSON number here arrives as a Double.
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
                     * These ints default to 0, and a value above 2147483647 aborts decoding.
                     */
                    private int buyCount;
                    private int viewCount;
                    private int commentCount;
                    private int questionCount;
                    private int noteCount;
                    private int playCount;
                    private int favoritesCount;
                    /**
                     * Double values without range checks; missing keys give 0.0.
                     */
                    private double quality;
                    private double teach;
                    private double feel;
                    private double multiple;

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

                    public int getBuyCount() {
                        return buyCount;
                    }

                    public void setBuyCount(int buyCount) {
                        this.buyCount = buyCount;
                    }

                    public int getViewCount() {
                        return viewCount;
                    }

                    public void setViewCount(int viewCount) {
                        this.viewCount = viewCount;
                    }

                    public int getCommentCount() {
                        return commentCount;
                    }

                    public void setCommentCount(int commentCount) {
                        this.commentCount = commentCount;
                    }

                    public int getQuestionCount() {
                        return questionCount;
                    }

                    public void setQuestionCount(int questionCount) {
                        this.questionCount = questionCount;
                    }

                    public int getNoteCount() {
                        return noteCount;
                    }

                    public void setNoteCount(int noteCount) {
                        this.noteCount = noteCount;
                    }

                    public int getPlayCount() {
                        return playCount;
                    }

                    public void setPlayCount(int playCount) {
                        this.playCount = playCount;
                    }

                    public int getFavoritesCount() {
                        return favoritesCount;
                    }

                    public void setFavoritesCount(int favoritesCount) {
                        this.favoritesCount = favoritesCount;
                    }

                    public double getQuality() {
                        return quality;
                    }

                    public void setQuality(double quality) {
                        this.quality = quality;
                    }

                    public double getTeach() {
                        return teach;
                    }

                    public void setTeach(double teach) {
                        this.teach = teach;
                    }

                    public double getFeel() {
                        return feel;
                    }

                    public void setFeel(double feel) {
                        this.feel = feel;
                    }

                    public double getMultiple() {
                        return multiple;
                    }

                    public void setMultiple(double multiple) {
                        this.multiple = multiple;
                    }
                }

                /**
                 * Course image holder of a choice entry; mobile keeps large and small, pc keeps
                 * large, medium and small.
                 */
                public static class ImageMapBeanXXXX {

                    private String createTime;
                    private String fileName;
                    private MobileUrlMapBeanXXXX mobileUrlMap;
                    private PcUrlMapBeanXXXX pcUrlMap;

                    public String getCreateTime() {
                        return createTime;
                    }

                    public void setCreateTime(String createTime) {
                        this.createTime = createTime;
                    }

                    public String getFileName() {
                        return fileName;
                    }

                    public void setFileName(String fileName) {
                        this.fileName = fileName;
                    }

                    public MobileUrlMapBeanXXXX getMobileUrlMap() {
                        return mobileUrlMap;
                    }

                    public void setMobileUrlMap(MobileUrlMapBeanXXXX mobileUrlMap) {
                        this.mobileUrlMap = mobileUrlMap;
                    }

                    public PcUrlMapBeanXXXX getPcUrlMap() {
                        return pcUrlMap;
                    }

                    public void setPcUrlMap(PcUrlMapBeanXXXX pcUrlMap) {
                        this.pcUrlMap = pcUrlMap;
                    }

                    /**
                     * Two mobile sizes, each possibly null on its own.
                     */
                    public static class MobileUrlMapBeanXXXX {

                        private String large;
                        private String small;

                        public String getLarge() {
                            return large;
                        }

                        public void setLarge(String large) {
                            this.large = large;
                        }

                        public String getSmall() {
                            return small;
                        }

                        public void setSmall(String small) {
                            this.small = small;
                        }
                    }

                    /**
                     * Three pc sizes with no fallback between them here.
                     */
                    public static class PcUrlMapBeanXXXX {

                        private String large;
                        private String medium;
                        private String small;

                        public String getLarge() {
                            return large;
                        }

                        public void setLarge(String large) {
                            this.large = large;
                        }

                        public String getMedium() {
                            return medium;
                        }

                        public void setMedium(String medium) {
                            this.medium = medium;
                        }

                        public String getSmall() {
                            return small;
                        }

                        public void setSmall(String small) {
                            this.small = small;
                        }
                    }
                }
            }
        }

        /**
         * One entry of hotLiveCourseList. Its dataTypeMap is always read as DataTypeMapBeanX,
         * whatever dataType holds, because Gson chooses the class from the declared field type.
         */
        public static class HotLiveCourseListBean {

            /**
             * Object-typed count; numeric JSON arrives as a Double.
             */
            private Object count;
            private String createTime;
            private Object createUser;
            private Object createUserId;
            /**
             * dataId is decoded separately from dataTypeMap.id; nothing here makes them agree.
             */
            private int dataId;
            private String dataType;
            /**
             * Nested course of the hot live entry; null when absent.
             */
            private DataTypeMapBeanX dataTypeMap;
            private int id;
            private Object imageJson;
            private Object imageMap;
            private String placeKey;
            private Object status;
            private Object subjectIds;
            private Object subjectList;
            private Object tenantId;
            private String updateTime;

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

            public int getDataId() {
                return dataId;
            }

            public void setDataId(int dataId) {
                this.dataId = dataId;
            }

            public String getDataType() {
                return dataType;
            }

            public void setDataType(String dataType) {
                this.dataType = dataType;
            }

            public String getPlaceKey() {
                return placeKey;
            }

            public void setPlaceKey(String placeKey) {
                this.placeKey = placeKey;
            }

            /**
             * Returns the nested course or null.
             */
            public DataTypeMapBeanX getDataTypeMap() {
                return dataTypeMap;
            }

            public void setDataTypeMap(DataTypeMapBeanX dataTypeMap) {
                this.dataTypeMap = dataTypeMap;
            }

            public Object getCount() {
                return count;
            }

            public void setCount(Object count) {
                this.count = count;
            }

            /**
             * Course payload of a hot live entry. Three fields differ from its siblings:
             * customList is List<?>, details is Object, and liveCourseCatalog is the one-field
             * LiveCourseCatalogBean declared inside this class.
             */
            public static class DataTypeMapBeanX {

                private int allow;
                private int buyNum;
                private String containNodeType;
                private int contextStatus;
                private Object courseBuyStatus;
                private String courseName;
                private int courseNum;
                private CourseProfileBeanX courseProfile;
                private String courseTypeKey;
                private int createClass;
                private String createTime;
                private Object createUser;
                private int createUserId;
                private String customAttr;
                /**
                 * Gson treats the unbounded wildcard as Object, so each pair object arrives as a
                 * Map; reading a pair's key takes ((Map<?, ?>) item).get("key").
                 */
                private List<?> customList;
                /**
                 * Object here but String in the other course classes; a JSON string still arrives
                 * as a String, while a JSON object arrives as a Map instead of making decoding
                 * throw.
                 */
                private Object details;
                private int id;
                private String imageJson;
                private ImageMapBeanXX imageMap;
                private int initBuyNum;
                private Object lastCoursePlayRecord;
                /**
                 * Resolves to the LiveCourseCatalogBean declared in this class, which maps only
                 * lessonStartTime.
                 */
                private LiveCourseCatalogBean liveCourseCatalog;
                private int memberCourse;
                private double memberPrice;
                private int nodeNum;
                private double orPrice;
                private Object packageCourseList;
                /**
                 * Reserved-word mapping again: the key "package" lands in packageX.
                 */
                @SerializedName("package")
                private boolean packageX;
                private double realPrice;
                private double scorePercent;
                private int status;
                private int studyLimit;
                private boolean studyLimited;
                private Object subjectId;
                private String subjectIds;
                private Object subjectList;
                private String suitableUser;
                private String summary;
                private String teacherIds;
                private Object tenantId;
                private int testNum;
                private String trait;
                private String updateTime;
                private int useNum;
                private int validDay;
                private Object validTime;
                private int validType;
                private String year;
                /**
                 * Teacher records of type TeacherListBeanX in array order.
                 */
                private List<TeacherListBeanX> teacherList;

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

                public String getImageJson() {
                    return imageJson;
                }

                public void setImageJson(String imageJson) {
                    this.imageJson = imageJson;
                }

                public ImageMapBeanXX getImageMap() {
                    return imageMap;
                }

                public void setImageMap(ImageMapBeanXX imageMap) {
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

                public String getCourseName() {
                    return courseName;
                }

                public void setCourseName(String courseName) {
                    this.courseName = courseName;
                }

                public double getOrPrice() {
                    return orPrice;
                }

                public void setOrPrice(double orPrice) {
                    this.orPrice = orPrice;
                }

                public double getRealPrice() {
                    return realPrice;
                }

                public void setRealPrice(double realPrice) {
                    this.realPrice = realPrice;
                }

                public int getMemberCourse() {
                    return memberCourse;
                }

                public void setMemberCourse(int memberCourse) {
                    this.memberCourse = memberCourse;
                }

                public double getMemberPrice() {
                    return memberPrice;
                }

                public void setMemberPrice(double memberPrice) {
                    this.memberPrice = memberPrice;
                }

                public int getValidType() {
                    return validType;
                }

                public void setValidType(int validType) {
                    this.validType = validType;
                }

                public int getValidDay() {
                    return validDay;
                }

                public void setValidDay(int validDay) {
                    this.validDay = validDay;
                }

                public Object getValidTime() {
                    return validTime;
                }

                public void setValidTime(Object validTime) {
                    this.validTime = validTime;
                }

                public String getCourseTypeKey() {
                    return courseTypeKey;
                }

                public void setCourseTypeKey(String courseTypeKey) {
                    this.courseTypeKey = courseTypeKey;
                }

                public String getTeacherIds() {
                    return teacherIds;
                }

                public void setTeacherIds(String teacherIds) {
                    this.teacherIds = teacherIds;
                }

                public int getCourseNum() {
                    return courseNum;
                }

                public void setCourseNum(int courseNum) {
                    this.courseNum = courseNum;
                }

                public int getNodeNum() {
                    return nodeNum;
                }

                public void setNodeNum(int nodeNum) {
                    this.nodeNum = nodeNum;
                }

                public int getBuyNum() {
                    return buyNum;
                }

                public void setBuyNum(int buyNum) {
                    this.buyNum = buyNum;
                }

                public int getInitBuyNum() {
                    return initBuyNum;
                }

                public void setInitBuyNum(int initBuyNum) {
                    this.initBuyNum = initBuyNum;
                }

                public int getTestNum() {
                    return testNum;
                }

                public void setTestNum(int testNum) {
                    this.testNum = testNum;
                }

                public int getUseNum() {
                    return useNum;
                }

                public void setUseNum(int useNum) {
                    this.useNum = useNum;
                }

                public int getAllow() {
                    return allow;
                }

                public void setAllow(int allow) {
                    this.allow = allow;
                }

                public String getTrait() {
                    return trait;
                }

                public void setTrait(String trait) {
                    this.trait = trait;
                }

                public String getSuitableUser() {
                    return suitableUser;
                }

                public void setSuitableUser(String suitableUser) {
                    this.suitableUser = suitableUser;
                }

                /**
                 * Returns the raw Object; call toString() only after a null check.
                 */
                public Object getDetails() {
                    return details;
                }

                public void setDetails(Object details) {
                    this.details = details;
                }

                public String getSummary() {
                    return summary;
                }

                public void setSummary(String summary) {
                    this.summary = summary;
                }

                public String getCustomAttr() {
                    return customAttr;
                }

                public void setCustomAttr(String customAttr) {
                    this.customAttr = customAttr;
                }

                public int getContextStatus() {
                    return contextStatus;
                }

                public void setContextStatus(int contextStatus) {
                    this.contextStatus = contextStatus;
                }

                public int getStudyLimit() {
                    return studyLimit;
                }

                public void setStudyLimit(int studyLimit) {
                    this.studyLimit = studyLimit;
                }

                public double getScorePercent() {
                    return scorePercent;
                }

                public void setScorePercent(double scorePercent) {
                    this.scorePercent = scorePercent;
                }

                public String getYear() {
                    return year;
                }

                public void setYear(String year) {
                    this.year = year;
                }

                public int getCreateClass() {
                    return createClass;
                }

                public void setCreateClass(int createClass) {
                    this.createClass = createClass;
                }

                public String getContainNodeType() {
                    return containNodeType;
                }

                public void setContainNodeType(String containNodeType) {
                    this.containNodeType = containNodeType;
                }

                public CourseProfileBeanX getCourseProfile() {
                    return courseProfile;
                }

                public void setCourseProfile(CourseProfileBeanX courseProfile) {
                    this.courseProfile = courseProfile;
                }

                public Object getPackageCourseList() {
                    return packageCourseList;
                }

                public void setPackageCourseList(Object packageCourseList) {
                    this.packageCourseList = packageCourseList;
                }

                public Object getCourseBuyStatus() {
                    return courseBuyStatus;
                }

                public void setCourseBuyStatus(Object courseBuyStatus) {
                    this.courseBuyStatus = courseBuyStatus;
                }

                public Object getLastCoursePlayRecord() {
                    return lastCoursePlayRecord;
                }

                public void setLastCoursePlayRecord(Object lastCoursePlayRecord) {
                    this.lastCoursePlayRecord = lastCoursePlayRecord;
                }

                public Object getSubjectId() {
                    return subjectId;
                }

                public void setSubjectId(Object subjectId) {
                    this.subjectId = subjectId;
                }

                /**
                 * Returns the one-field catalog or null; all other catalog keys were dropped on
                 * decode.
                 */
                public LiveCourseCatalogBean getLiveCourseCatalog() {
                    return liveCourseCatalog;
                }

                public void setLiveCourseCatalog(LiveCourseCatalogBean liveCourseCatalog) {
                    this.liveCourseCatalog = liveCourseCatalog;
                }

                public boolean isStudyLimited() {
                    return studyLimited;
                }

                public void setStudyLimited(boolean studyLimited) {
                    this.studyLimited = studyLimited;
                }

                public boolean isPackageX() {
                    return packageX;
                }

                public void setPackageX(boolean packageX) {
                    this.packageX = packageX;
                }

                public List<TeacherListBeanX> getTeacherList() {
                    return teacherList;
                }

                public void setTeacherList(List<TeacherListBeanX> teacherList) {
                    this.teacherList = teacherList;
                }

                /**
                 * Returns a List whose elements are Maps, not typed pairs.
                 */
                public List<?> getCustomList() {
                    return customList;
                }

                public void setCustomList(List<?> customList) {
                    this.customList = customList;
                }

                /**
                 * Teacher record of a hot live course. account is a String here, so a JSON number
                 * is stored as its text, while a JSON object in that key makes the whole decode
                 * throw.
                 */
                public static class TeacherListBeanX {

                    /**
                     * String-typed account; compare TeacherListBeanXX, where the same key is an
                     * Object.
                     */
                    private String account;
                    private Object accountAddress;
                    private int accountType;
                    private Object courseMap;
                    private int courseNum;
                    private String createTime;
                    private Object createUser;
                    private int createUserId;
                    private String depict;
                    private int id;
                    private String imageJson;
                    /**
                     * Image holder whose two URL maps keep only the large size.
                     */
                    private ImageMapBeanXXX imageMap;
                    private int isQuestion;
                    private Object qaType;
                    private int qaTypeId;
                    private double questionFee;
                    private int questionNum;
                    private double separateInto;
                    /**
                     * Sort value as received; no ordering is applied here.
                     */
                    private int sort;
                    private int status;
                    private String subjectIds;
                    private Object subjectList;
                    private Object sysCreateUser;
                    private Object sysSubjectList;
                    private Object sysUser;
                    private int sysUserId;
                    private String teacherName;
                    private int teacherType;
                    private Object tenantId;
                    private String updateTime;
                    private int userNum;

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

                    public String getImageJson() {
                        return imageJson;
                    }

                    public void setImageJson(String imageJson) {
                        this.imageJson = imageJson;
                    }

                    public ImageMapBeanXXX getImageMap() {
                        return imageMap;
                    }

                    public void setImageMap(ImageMapBeanXXX imageMap) {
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

                    public String getTeacherName() {
                        return teacherName;
                    }

                    public void setTeacherName(String teacherName) {
                        this.teacherName = teacherName;
                    }

                    public int getSysUserId() {
                        return sysUserId;
                    }

                    public void setSysUserId(int sysUserId) {
                        this.sysUserId = sysUserId;
                    }

                    public String getDepict() {
                        return depict;
                    }

                    public void setDepict(String depict) {
                        this.depict = depict;
                    }

                    public int getTeacherType() {
                        return teacherType;
                    }

                    public void setTeacherType(int teacherType) {
                        this.teacherType = teacherType;
                    }

                    public int getIsQuestion() {
                        return isQuestion;
                    }

                    public void setIsQuestion(int isQuestion) {
                        this.isQuestion = isQuestion;
                    }

                    public int getQaTypeId() {
                        return qaTypeId;
                    }

                    public void setQaTypeId(int qaTypeId) {
                        this.qaTypeId = qaTypeId;
                    }

                    public double getQuestionFee() {
                        return questionFee;
                    }

                    public void setQuestionFee(double questionFee) {
                        this.questionFee = questionFee;
                    }

                    public double getSeparateInto() {
                        return separateInto;
                    }

                    public void setSeparateInto(double separateInto) {
                        this.separateInto = separateInto;
                    }

                    public int getAccountType() {
                        return accountType;
                    }

                    public void setAccountType(int accountType) {
                        this.accountType = accountType;
                    }

                    /**
                     * Returns the account text, null when absent.
                     */
                    public String getAccount() {
                        return account;
                    }

                    public void setAccount(String account) {
                        this.account = account;
                    }

                    public Object getAccountAddress() {
                        return accountAddress;
                    }

                    public void setAccountAddress(Object accountAddress) {
                        this.accountAddress = accountAddress;
                    }

                    public int getSort() {
                        return sort;
                    }

                    public void setSort(int sort) {
                        this.sort = sort;
                    }

                    public int getCourseNum() {
                        return courseNum;
                    }

                    public void setCourseNum(int courseNum) {
                        this.courseNum = courseNum;
                    }

                    public int getQuestionNum() {
                        return questionNum;
                    }

                    public void setQuestionNum(int questionNum) {
                        this.questionNum = questionNum;
                    }

                    public int getUserNum() {
                        return userNum;
                    }

                    public void setUserNum(int userNum) {
                        this.userNum = userNum;
                    }

                    public Object getSysSubjectList() {
                        return sysSubjectList;
                    }

                    public void setSysSubjectList(Object sysSubjectList) {
                        this.sysSubjectList = sysSubjectList;
                    }

                    public Object getSysCreateUser() {
                        return sysCreateUser;
                    }

                    public void setSysCreateUser(Object sysCreateUser) {
                        this.sysCreateUser = sysCreateUser;
                    }

                    public Object getSysUser() {
                        return sysUser;
                    }

                    public void setSysUser(Object sysUser) {
                        this.sysUser = sysUser;
                    }

                    public Object getCourseMap() {
                        return courseMap;
                    }

                    public void setCourseMap(Object courseMap) {
                        this.courseMap = courseMap;
                    }

                    public Object getQaType() {
                        return qaType;
                    }

                    public void setQaType(Object qaType) {
                        this.qaType = qaType;
                    }

                    /**
                     * Teacher image holder of a hot live course, with two URL maps, each null when
                     * its key is absent.
                     */
                    public static class ImageMapBeanXXX {

                        private String createTime;
                        private String fileName;
                        private MobileUrlMapBeanXXX mobileUrlMap;
                        private PcUrlMapBeanXXX pcUrlMap;

                        public String getCreateTime() {
                            return createTime;
                        }

                        public void setCreateTime(String createTime) {
                            this.createTime = createTime;
                        }

                        public String getFileName() {
                            return fileName;
                        }

                        public void setFileName(String fileName) {
                            this.fileName = fileName;
                        }

                        public MobileUrlMapBeanXXX getMobileUrlMap() {
                            return mobileUrlMap;
                        }

                        public void setMobileUrlMap(MobileUrlMapBeanXXX mobileUrlMap) {
                            this.mobileUrlMap = mobileUrlMap;
                        }

                        public PcUrlMapBeanXXX getPcUrlMap() {
                            return pcUrlMap;
                        }

                        public void setPcUrlMap(PcUrlMapBeanXXX pcUrlMap) {
                            this.pcUrlMap = pcUrlMap;
                        }

                        /**
                         * Maps large only; other keys of this object are skipped by Gson.
                         */
                        public static class MobileUrlMapBeanXXX {

                            private String large;

                            public String getLarge() {
                                return large;
                            }

                            public void setLarge(String large) {
                                this.large = large;
                            }

                        }

                        /**
                         * Also large only, so a pc small or medium image cannot be read from it.
                         */
                        public static class PcUrlMapBeanXXX {

                            private String large;

                            public String getLarge() {
                                return large;
                            }

                            public void setLarge(String large) {
                                this.large = large;
                            }

                        }
                    }
                }

                /**
                 * Profile counters of a hot live course, same shape as the other profile classes
                 * but its own type.
                 */
                public static class CourseProfileBeanX {

                    private int id;
                    /**
                     * Object status; a numeric value is a Double, so compare via ((Number)
                     * status).intValue().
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
                     * Counters are ints defaulting to 0; a value too large for int makes decoding
                     * fail.
                     */
                    private int buyCount;
                    private int viewCount;
                    private int commentCount;
                    private int questionCount;
                    private int noteCount;
                    private int playCount;
                    private int favoritesCount;
                    private double quality;
                    private double teach;
                    private double feel;
                    private double multiple;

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

                    public int getBuyCount() {
                        return buyCount;
                    }

                    public void setBuyCount(int buyCount) {
                        this.buyCount = buyCount;
                    }

                    public int getViewCount() {
                        return viewCount;
                    }

                    public void setViewCount(int viewCount) {
                        this.viewCount = viewCount;
                    }

                    public int getCommentCount() {
                        return commentCount;
                    }

                    public void setCommentCount(int commentCount) {
                        this.commentCount = commentCount;
                    }

                    public int getQuestionCount() {
                        return questionCount;
                    }

                    public void setQuestionCount(int questionCount) {
                        this.questionCount = questionCount;
                    }

                    public int getNoteCount() {
                        return noteCount;
                    }

                    public void setNoteCount(int noteCount) {
                        this.noteCount = noteCount;
                    }

                    public int getPlayCount() {
                        return playCount;
                    }

                    public void setPlayCount(int playCount) {
                        this.playCount = playCount;
                    }

                    public int getFavoritesCount() {
                        return favoritesCount;
                    }

                    public void setFavoritesCount(int favoritesCount) {
                        this.favoritesCount = favoritesCount;
                    }

                    public double getQuality() {
                        return quality;
                    }

                    public void setQuality(double quality) {
                        this.quality = quality;
                    }

                    public double getTeach() {
                        return teach;
                    }

                    public void setTeach(double teach) {
                        this.teach = teach;
                    }

                    public double getFeel() {
                        return feel;
                    }

                    public void setFeel(double feel) {
                        this.feel = feel;
                    }

                    public double getMultiple() {
                        return multiple;
                    }

                    public void setMultiple(double multiple) {
                        this.multiple = multiple;
                    }
                }

                /**
                 * Course image holder of a hot live entry; mobile keeps large and small, pc keeps
                 * large, medium and small.
                 */
                public static class ImageMapBeanXX {

                    private String createTime;
                    private String fileName;
                    private MobileUrlMapBeanXX mobileUrlMap;
                    private PcUrlMapBeanXX pcUrlMap;

                    public String getCreateTime() {
                        return createTime;
                    }

                    public void setCreateTime(String createTime) {
                        this.createTime = createTime;
                    }

                    public String getFileName() {
                        return fileName;
                    }

                    public void setFileName(String fileName) {
                        this.fileName = fileName;
                    }

                    public MobileUrlMapBeanXX getMobileUrlMap() {
                        return mobileUrlMap;
                    }

                    public void setMobileUrlMap(MobileUrlMapBeanXX mobileUrlMap) {
                        this.mobileUrlMap = mobileUrlMap;
                    }

                    public PcUrlMapBeanXX getPcUrlMap() {
                        return pcUrlMap;
                    }

                    public void setPcUrlMap(PcUrlMapBeanXX pcUrlMap) {
                        this.pcUrlMap = pcUrlMap;
                    }

                    /**
                     * Two mobile sizes decoded independently.
                     */
                    public static class MobileUrlMapBeanXX {

                        private String large;
                        private String small;

                        public String getLarge() {
                            return large;
                        }

                        public void setLarge(String large) {
                            this.large = large;
                        }

                        public String getSmall() {
                            return small;
                        }

                        public void setSmall(String small) {
                            this.small = small;
                        }
                    }

                    /**
                     * Three pc sizes, each null on its own when absent.
                     */
                    public static class PcUrlMapBeanXX {

                        private String large;
                        private String medium;
                        private String small;

                        public String getLarge() {
                            return large;
                        }

                        public void setLarge(String large) {
                            this.large = large;
                        }

                        public String getMedium() {
                            return medium;
                        }

                        public void setMedium(String medium) {
                            this.medium = medium;
                        }

                        public String getSmall() {
                            return small;
                        }

                        public void setSmall(String small) {
                            this.small = small;
                        }
                    }
                }

                /**
                 * Keeps only lessonStartTime from the catalog object; Gson skips every other key,
                 * so the rest of the catalog is lost on decode and absent from toJson output.
                 */
                public static class LiveCourseCatalogBean {

                    /**
                     * Kept as text; comparing it with another time needs parsing, which this class
                     * does not do.
                     */
                    private String lessonStartTime;

                    /**
                     * Returns the start text, or null when the catalog lacked it.
                     */
                    public String getLessonStartTime() {
                        return lessonStartTime;
                    }

                    public void setLessonStartTime(String lessonStartTime) {
                        this.lessonStartTime = lessonStartTime;
                    }
                }
            }
        }

        /**
         * One entry of hotCourseList. Its dataTypeMap is read as DataTypeMapBean regardless of
         * dataType, since Gson uses the declared field type.
         */
        public static class HotCourseListBean {

            /**
             * Object-typed count; a JSON 8 arrives as 8.0.
             */
            private Object count;
            private String createTime;
            private Object createUser;
            private Object createUserId;
            /**
             * dataId is independent of dataTypeMap.id.
             */
            private int dataId;
            private String dataType;
            /**
             * Nested course payload; null when absent.
             */
            private DataTypeMapBean dataTypeMap;
            private int id;
            private Object imageJson;
            private Object imageMap;
            private String placeKey;
            private Object status;
            private Object subjectIds;
            private Object subjectList;
            private Object tenantId;
            private String updateTime;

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

            public int getDataId() {
                return dataId;
            }

            public void setDataId(int dataId) {
                this.dataId = dataId;
            }

            public String getDataType() {
                return dataType;
            }

            public void setDataType(String dataType) {
                this.dataType = dataType;
            }

            public String getPlaceKey() {
                return placeKey;
            }

            public void setPlaceKey(String placeKey) {
                this.placeKey = placeKey;
            }

            /**
             * Returns the nested course or null.
             */
            public DataTypeMapBean getDataTypeMap() {
                return dataTypeMap;
            }

            public void setDataTypeMap(DataTypeMapBean dataTypeMap) {
                this.dataTypeMap = dataTypeMap;
            }

            public Object getCount() {
                return count;
            }

            public void setCount(Object count) {
                this.count = count;
            }

            /**
             * Course payload of a hot entry. customList is List<?> and liveCourseCatalog a raw
             * Object, so both come back as generic Maps and Lists rather than typed beans; details
             * stays a String.
             */
            public static class DataTypeMapBean {

                private int allow;
                private int buyNum;
                private String containNodeType;
                private int contextStatus;
                private Object courseBuyStatus;
                private String courseName;
                private int courseNum;
                private CourseProfileBean courseProfile;
                private String courseTypeKey;
                private int createClass;
                private String createTime;
                private Object createUser;
                private int createUserId;
                private String customAttr;
                /**
                 * Each element of this wildcard list arrives as a Map, not a pair bean.
                 */
                private List<?> customList;
                private String details;
                private int id;
                private String imageJson;
                private ImageMapBean imageMap;
                private int initBuyNum;
                private Object lastCoursePlayRecord;
                /**
                 * Raw Object, so a catalog JSON object becomes a Map and its lessonStartTime is
                 * read with map.get.
                 */
                private Object liveCourseCatalog;
                private int memberCourse;
                private double memberPrice;
                private int nodeNum;
                private double orPrice;
                private Object packageCourseList;
                /**
                 * Key "package" maps onto packageX for both decoding and encoding.
                 */
                @SerializedName("package")
                private boolean packageX;
                /**
                 * Decimal price stored as a double; format with rounding for display.
                 */
                private double realPrice;
                private double scorePercent;
                private int status;
                private int studyLimit;
                private boolean studyLimited;
                private Object subjectId;
                private String subjectIds;
                private Object subjectList;
                private String suitableUser;
                private String summary;
                private String teacherIds;
                private Object tenantId;
                private int testNum;
                private String trait;
                private String updateTime;
                private int useNum;
                private int validDay;
                private Object validTime;
                private int validType;
                private String year;
                /**
                 * Teacher records of type TeacherListBean in array order.
                 */
                private List<TeacherListBean> teacherList;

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

                public String getImageJson() {
                    return imageJson;
                }

                public void setImageJson(String imageJson) {
                    this.imageJson = imageJson;
                }

                public ImageMapBean getImageMap() {
                    return imageMap;
                }

                public void setImageMap(ImageMapBean imageMap) {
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

                public String getCourseName() {
                    return courseName;
                }

                public void setCourseName(String courseName) {
                    this.courseName = courseName;
                }

                public double getOrPrice() {
                    return orPrice;
                }

                public void setOrPrice(double orPrice) {
                    this.orPrice = orPrice;
                }

                public double getRealPrice() {
                    return realPrice;
                }

                public void setRealPrice(double realPrice) {
                    this.realPrice = realPrice;
                }

                public int getMemberCourse() {
                    return memberCourse;
                }

                public void setMemberCourse(int memberCourse) {
                    this.memberCourse = memberCourse;
                }

                public double getMemberPrice() {
                    return memberPrice;
                }

                public void setMemberPrice(double memberPrice) {
                    this.memberPrice = memberPrice;
                }

                public int getValidType() {
                    return validType;
                }

                public void setValidType(int validType) {
                    this.validType = validType;
                }

                public int getValidDay() {
                    return validDay;
                }

                public void setValidDay(int validDay) {
                    this.validDay = validDay;
                }

                public Object getValidTime() {
                    return validTime;
                }

                public void setValidTime(Object validTime) {
                    this.validTime = validTime;
                }

                public String getCourseTypeKey() {
                    return courseTypeKey;
                }

                public void setCourseTypeKey(String courseTypeKey) {
                    this.courseTypeKey = courseTypeKey;
                }

                public String getTeacherIds() {
                    return teacherIds;
                }

                public void setTeacherIds(String teacherIds) {
                    this.teacherIds = teacherIds;
                }

                public int getCourseNum() {
                    return courseNum;
                }

                public void setCourseNum(int courseNum) {
                    this.courseNum = courseNum;
                }

                public int getNodeNum() {
                    return nodeNum;
                }

                public void setNodeNum(int nodeNum) {
                    this.nodeNum = nodeNum;
                }

                public int getBuyNum() {
                    return buyNum;
                }

                public void setBuyNum(int buyNum) {
                    this.buyNum = buyNum;
                }

                public int getInitBuyNum() {
                    return initBuyNum;
                }

                public void setInitBuyNum(int initBuyNum) {
                    this.initBuyNum = initBuyNum;
                }

                public int getTestNum() {
                    return testNum;
                }

                public void setTestNum(int testNum) {
                    this.testNum = testNum;
                }

                public int getUseNum() {
                    return useNum;
                }

                public void setUseNum(int useNum) {
                    this.useNum = useNum;
                }

                public int getAllow() {
                    return allow;
                }

                public void setAllow(int allow) {
                    this.allow = allow;
                }

                public String getTrait() {
                    return trait;
                }

                public void setTrait(String trait) {
                    this.trait = trait;
                }

                public String getSuitableUser() {
                    return suitableUser;
                }

                public void setSuitableUser(String suitableUser) {
                    this.suitableUser = suitableUser;
                }

                public String getDetails() {
                    return details;
                }

                public void setDetails(String details) {
                    this.details = details;
                }

                public String getSummary() {
                    return summary;
                }

                public void setSummary(String summary) {
                    this.summary = summary;
                }

                public String getCustomAttr() {
                    return customAttr;
                }

                public void setCustomAttr(String customAttr) {
                    this.customAttr = customAttr;
                }

                public int getContextStatus() {
                    return contextStatus;
                }

                public void setContextStatus(int contextStatus) {
                    this.contextStatus = contextStatus;
                }

                public int getStudyLimit() {
                    return studyLimit;
                }

                public void setStudyLimit(int studyLimit) {
                    this.studyLimit = studyLimit;
                }

                public double getScorePercent() {
                    return scorePercent;
                }

                public void setScorePercent(double scorePercent) {
                    this.scorePercent = scorePercent;
                }

                public String getYear() {
                    return year;
                }

                public void setYear(String year) {
                    this.year = year;
                }

                public int getCreateClass() {
                    return createClass;
                }

                public void setCreateClass(int createClass) {
                    this.createClass = createClass;
                }

                public String getContainNodeType() {
                    return containNodeType;
                }

                public void setContainNodeType(String containNodeType) {
                    this.containNodeType = containNodeType;
                }

                public CourseProfileBean getCourseProfile() {
                    return courseProfile;
                }

                public void setCourseProfile(CourseProfileBean courseProfile) {
                    this.courseProfile = courseProfile;
                }

                public Object getPackageCourseList() {
                    return packageCourseList;
                }

                public void setPackageCourseList(Object packageCourseList) {
                    this.packageCourseList = packageCourseList;
                }

                public Object getCourseBuyStatus() {
                    return courseBuyStatus;
                }

                public void setCourseBuyStatus(Object courseBuyStatus) {
                    this.courseBuyStatus = courseBuyStatus;
                }

                public Object getLastCoursePlayRecord() {
                    return lastCoursePlayRecord;
                }

                public void setLastCoursePlayRecord(Object lastCoursePlayRecord) {
                    this.lastCoursePlayRecord = lastCoursePlayRecord;
                }

                public Object getSubjectId() {
                    return subjectId;
                }

                public void setSubjectId(Object subjectId) {
                    this.subjectId = subjectId;
                }

                /**
                 * Returns the raw catalog value; check instanceof Map before reading keys from it.
                 */
                public Object getLiveCourseCatalog() {
                    return liveCourseCatalog;
                }

                public void setLiveCourseCatalog(Object liveCourseCatalog) {
                    this.liveCourseCatalog = liveCourseCatalog;
                }

                public boolean isStudyLimited() {
                    return studyLimited;
                }

                public void setStudyLimited(boolean studyLimited) {
                    this.studyLimited = studyLimited;
                }

                public boolean isPackageX() {
                    return packageX;
                }

                public void setPackageX(boolean packageX) {
                    this.packageX = packageX;
                }

                public List<TeacherListBean> getTeacherList() {
                    return teacherList;
                }

                public void setTeacherList(List<TeacherListBean> teacherList) {
                    this.teacherList = teacherList;
                }

                /**
                 * Returns a list of Maps, or null when the key was absent.
                 */
                public List<?> getCustomList() {
                    return customList;
                }

                public void setCustomList(List<?> customList) {
                    this.customList = customList;
                }

                /**
                 * Teacher record of a hot course. account is a String, so a JSON object in that
                 * key makes decoding throw.
                 */
                public static class TeacherListBean {

                    /**
                     * String-typed account, stored verbatim.
                     */
                    private String account;
                    private Object accountAddress;
                    private int accountType;
                    private Object courseMap;
                    private int courseNum;
                    private String createTime;
                    private Object createUser;
                    private int createUserId;
                    private String depict;
                    private int id;
                    private String imageJson;
                    /**
                     * Image holder whose URL maps keep just large.
                     */
                    private ImageMapBeanX imageMap;
                    private int isQuestion;
                    private Object qaType;
                    private int qaTypeId;
                    private double questionFee;
                    private int questionNum;
                    private double separateInto;
                    /**
                     * Sort value as received; teacherList keeps JSON order.
                     */
                    private int sort;
                    private int status;
                    private String subjectIds;
                    private Object subjectList;
                    private Object sysCreateUser;
                    private Object sysSubjectList;
                    private Object sysUser;
                    private int sysUserId;
                    private String teacherName;
                    private int teacherType;
                    private Object tenantId;
                    private String updateTime;
                    private int userNum;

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

                    public String getImageJson() {
                        return imageJson;
                    }

                    public void setImageJson(String imageJson) {
                        this.imageJson = imageJson;
                    }

                    public ImageMapBeanX getImageMap() {
                        return imageMap;
                    }

                    public void setImageMap(ImageMapBeanX imageMap) {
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

                    public String getTeacherName() {
                        return teacherName;
                    }

                    public void setTeacherName(String teacherName) {
                        this.teacherName = teacherName;
                    }

                    public int getSysUserId() {
                        return sysUserId;
                    }

                    public void setSysUserId(int sysUserId) {
                        this.sysUserId = sysUserId;
                    }

                    public String getDepict() {
                        return depict;
                    }

                    public void setDepict(String depict) {
                        this.depict = depict;
                    }

                    public int getTeacherType() {
                        return teacherType;
                    }

                    public void setTeacherType(int teacherType) {
                        this.teacherType = teacherType;
                    }

                    public int getIsQuestion() {
                        return isQuestion;
                    }

                    public void setIsQuestion(int isQuestion) {
                        this.isQuestion = isQuestion;
                    }

                    public int getQaTypeId() {
                        return qaTypeId;
                    }

                    public void setQaTypeId(int qaTypeId) {
                        this.qaTypeId = qaTypeId;
                    }

                    public double getQuestionFee() {
                        return questionFee;
                    }

                    public void setQuestionFee(double questionFee) {
                        this.questionFee = questionFee;
                    }

                    public double getSeparateInto() {
                        return separateInto;
                    }

                    public void setSeparateInto(double separateInto) {
                        this.separateInto = separateInto;
                    }

                    public int getAccountType() {
                        return accountType;
                    }

                    public void setAccountType(int accountType) {
                        this.accountType = accountType;
                    }

                    /**
                     * Returns the account text or null.
                     */
                    public String getAccount() {
                        return account;
                    }

                    public void setAccount(String account) {
                        this.account = account;
                    }

                    public Object getAccountAddress() {
                        return accountAddress;
                    }

                    public void setAccountAddress(Object accountAddress) {
                        this.accountAddress = accountAddress;
                    }

                    public int getSort() {
                        return sort;
                    }

                    public void setSort(int sort) {
                        this.sort = sort;
                    }

                    public int getCourseNum() {
                        return courseNum;
                    }

                    public void setCourseNum(int courseNum) {
                        this.courseNum = courseNum;
                    }

                    public int getQuestionNum() {
                        return questionNum;
                    }

                    public void setQuestionNum(int questionNum) {
                        this.questionNum = questionNum;
                    }

                    public int getUserNum() {
                        return userNum;
                    }

                    public void setUserNum(int userNum) {
                        this.userNum = userNum;
                    }

                    public Object getSysSubjectList() {
                        return sysSubjectList;
                    }

                    public void setSysSubjectList(Object sysSubjectList) {
                        this.sysSubjectList = sysSubjectList;
                    }

                    public Object getSysCreateUser() {
                        return sysCreateUser;
                    }

                    public void setSysCreateUser(Object sysCreateUser) {
                        this.sysCreateUser = sysCreateUser;
                    }

                    public Object getSysUser() {
                        return sysUser;
                    }

                    public void setSysUser(Object sysUser) {
                        this.sysUser = sysUser;
                    }

                    public Object getCourseMap() {
                        return courseMap;
                    }

                    public void setCourseMap(Object courseMap) {
                        this.courseMap = courseMap;
                    }

                    public Object getQaType() {
                        return qaType;
                    }

                    public void setQaType(Object qaType) {
                        this.qaType = qaType;
                    }

                    /**
                     * Teacher image holder of a hot course with two URL maps, each null when
                     * absent.
                     */
                    public static class ImageMapBeanX {

                        private String createTime;
                        private String fileName;
                        private MobileUrlMapBeanX mobileUrlMap;
                        private PcUrlMapBeanX pcUrlMap;

                        public String getCreateTime() {
                            return createTime;
                        }

                        public void setCreateTime(String createTime) {
                            this.createTime = createTime;
                        }

                        public String getFileName() {
                            return fileName;
                        }

                        public void setFileName(String fileName) {
                            this.fileName = fileName;
                        }

                        public MobileUrlMapBeanX getMobileUrlMap() {
                            return mobileUrlMap;
                        }

                        public void setMobileUrlMap(MobileUrlMapBeanX mobileUrlMap) {
                            this.mobileUrlMap = mobileUrlMap;
                        }

                        public PcUrlMapBeanX getPcUrlMap() {
                            return pcUrlMap;
                        }

                        public void setPcUrlMap(PcUrlMapBeanX pcUrlMap) {
                            this.pcUrlMap = pcUrlMap;
                        }

                        /**
                         * Large only; other keys are dropped on decode.
                         */
                        public static class MobileUrlMapBeanX {

                            private String large;


                            public String getLarge() {
                                return large;
                            }

                            public void setLarge(String large) {
                                this.large = large;
                            }

                        }

                        /**
                         * Large only as well, so no other pc size is available from it.
                         */
                        public static class PcUrlMapBeanX {

                            private String large;

                            public String getLarge() {
                                return large;
                            }

                            public void setLarge(String large) {
                                this.large = large;
                            }

                        }
                    }
                }

                /**
                 * Profile counters of a hot course; same keys as the other profile classes but its
                 * own type.
                 */
                public static class CourseProfileBean {

                    private int id;
                    /**
                     * Object status; numeric values become Doubles.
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
                     * Counters default to 0; values above int range abort decoding.
                     */
                    private int buyCount;
                    private int viewCount;
                    private int commentCount;
                    private int questionCount;
                    private int noteCount;
                    private int playCount;
                    private int favoritesCount;
                    /**
                     * Doubles with no range check; a missing key gives 0.0.
                     */
                    private double quality;
                    private double teach;
                    private double feel;
                    private double multiple;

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

                    public int getBuyCount() {
                        return buyCount;
                    }

                    public void setBuyCount(int buyCount) {
                        this.buyCount = buyCount;
                    }

                    public int getViewCount() {
                        return viewCount;
                    }

                    public void setViewCount(int viewCount) {
                        this.viewCount = viewCount;
                    }

                    public int getCommentCount() {
                        return commentCount;
                    }

                    public void setCommentCount(int commentCount) {
                        this.commentCount = commentCount;
                    }

                    public int getQuestionCount() {
                        return questionCount;
                    }

                    public void setQuestionCount(int questionCount) {
                        this.questionCount = questionCount;
                    }

                    public int getNoteCount() {
                        return noteCount;
                    }

                    public void setNoteCount(int noteCount) {
                        this.noteCount = noteCount;
                    }

                    public int getPlayCount() {
                        return playCount;
                    }

                    public void setPlayCount(int playCount) {
                        this.playCount = playCount;
                    }

                    public int getFavoritesCount() {
                        return favoritesCount;
                    }

                    public void setFavoritesCount(int favoritesCount) {
                        this.favoritesCount = favoritesCount;
                    }

                    public double getQuality() {
                        return quality;
                    }

                    public void setQuality(double quality) {
                        this.quality = quality;
                    }

                    public double getTeach() {
                        return teach;
                    }

                    public void setTeach(double teach) {
                        this.teach = teach;
                    }

                    public double getFeel() {
                        return feel;
                    }

                    public void setFeel(double feel) {
                        this.feel = feel;
                    }

                    public double getMultiple() {
                        return multiple;
                    }

                    public void setMultiple(double multiple) {
                        this.multiple = multiple;
                    }
                }

                /**
                 * Course image holder of a hot entry; mobile keeps large and small, pc keeps
                 * large, medium and small.
                 */
                public static class ImageMapBean {

                    private String createTime;
                    private String fileName;
                    private MobileUrlMapBean mobileUrlMap;
                    private PcUrlMapBean pcUrlMap;

                    public String getCreateTime() {
                        return createTime;
                    }

                    public void setCreateTime(String createTime) {
                        this.createTime = createTime;
                    }

                    public String getFileName() {
                        return fileName;
                    }

                    public void setFileName(String fileName) {
                        this.fileName = fileName;
                    }

                    public MobileUrlMapBean getMobileUrlMap() {
                        return mobileUrlMap;
                    }

                    public void setMobileUrlMap(MobileUrlMapBean mobileUrlMap) {
                        this.mobileUrlMap = mobileUrlMap;
                    }

                    public PcUrlMapBean getPcUrlMap() {
                        return pcUrlMap;
                    }

                    public void setPcUrlMap(PcUrlMapBean pcUrlMap) {
                        this.pcUrlMap = pcUrlMap;
                    }

                    /**
                     * Mobile sizes, either of which can be null alone.
                     */
                    public static class MobileUrlMapBean {

                        private String large;
                        private String small;

                        public String getLarge() {
                            return large;
                        }

                        public void setLarge(String large) {
                            this.large = large;
                        }

                        public String getSmall() {
                            return small;
                        }

                        public void setSmall(String small) {
                            this.small = small;
                        }
                    }

                    /**
                     * Pc sizes with no fallback between them in this class.
                     */
                    public static class PcUrlMapBean {

                        private String large;
                        private String medium;
                        private String small;

                        public String getLarge() {
                            return large;
                        }

                        public void setLarge(String large) {
                            this.large = large;
                        }

                        public String getMedium() {
                            return medium;
                        }

                        public void setMedium(String medium) {
                            this.medium = medium;
                        }

                        public String getSmall() {
                            return small;
                        }

                        /**
                         * Like every setter here, stores the value with no check; Gson does not
                         * call it while decoding.
                         */
                        public void setSmall(String small) {
                            this.small = small;
                        }
                    }
                }
            }
        }
    }
}
