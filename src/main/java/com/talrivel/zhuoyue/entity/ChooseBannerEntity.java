/*
 * Models a JSON payload made of a success flag, a message and a list of records, each with its own
 * image, redirect fields and an optional embedded course that in turn holds image URL variants and
 * a profile of counters. Gson maps JSON keys to these fields by name through reflection, not
 * through the accessors, so renaming a field changes its key unless @SerializedName pins it, as
 * for the package flag. A key missing from the payload leaves its field at the Java default of 0,
 * false or null. Fields typed Object accept any JSON value, so readers must test the runtime type
 * before casting.
 */
package com.talrivel.zhuoyue.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * getEntity returns null, not an empty list, when the payload lacks the entity key or sets it to
 * null; an empty JSON array yields an empty list.
 */
public class ChooseBannerEntity {

    /**
     * A missing key leaves false, so a payload without it reads the same as an explicit failure.
     */
    private boolean success;
    private String message;
    /**
     * Gson fills this interface-typed field with an ArrayList; a JSON null inside the array
     * becomes a null element, so loops over it must allow for that.
     */
    private List<EntityBean> entity;

    /**
     * Returns the raw flag; no other field is checked against it, so entity may be filled even
     * when this is false.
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

    public List<EntityBean> getEntity() {
        return entity;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getEntity.
     */
    public void setEntity(List<EntityBean> entity) {
        this.entity = entity;
    }

    /**
     * One record of the list. It keeps the image twice, as the raw imageJson string and as the
     * parsed imageMap object; they are read from separate keys and nothing here keeps them
     * consistent.
     */
    public static class EntityBean {

        /**
         * A JSON value outside int range, or with a non-zero fractional part, makes Gson throw
         * while parsing, failing the whole payload; the same holds for every int field below.
         */
        private int id;
        /**
         * A missing key gives 0, which cannot be told apart from an explicit 0.
         */
        private int status;
        /**
         * Timestamps in these classes are plain strings; no date parsing or format check happens
         * here.
         */
        private String createTime;
        private String updateTime;
        /**
         * Raw text as sent; it is never parsed here, even though imageMap below carries image data
         * too.
         */
        private String imageJson;
        /**
         * Must arrive as a JSON object or null; a string or array under this key makes Gson throw
         * and the whole payload fail.
         */
        private ImageMapBean imageMap;
        /**
         * A plain int, while createUser beside it is untyped and may be any JSON value.
         */
        private int createUserId;
        /**
         * Untyped: Gson stores null, a String, a Boolean, a Double for any number, a List for an
         * array or a Map for an object.
         */
        private Object createUser;
        /**
         * Untyped here but a String in CourseMapBean, so the same key accepts different JSON at
         * the two levels.
         */
        private Object subjectIds;
        /**
         * A JSON array here becomes a List of Maps or plain values, since Gson has no element type
         * to use.
         */
        private Object subjectList;
        /**
         * Being untyped, a numeric value such as 3 arrives as the Double 3.0, so casting it to
         * Integer throws ClassCastException; going through Number avoids that.
         */
        private Object tenantId;
        /**
         * Text key taken as sent; no lookup or validation of it happens in this class.
         */
        private String placeKey;
        /**
         * Read as a plain number with no range check; any meaning of its values is left to the
         * caller.
         */
        private int redirectType;
        /**
         * Null when absent; stored without any URL parsing.
         */
        private String pageUrl;
        /**
         * Kept apart from courseMap.id; nothing checks that the two agree, and a missing key
         * leaves 0.
         */
        private int courseId;
        private Object depict;
        /**
         * An int flag read as sent; a missing key gives 0.
         */
        private int newPage;
        private Object commonKeyWord;
        private Object advertPlace;
        private Object sysUserMap;
        /**
         * Null when the key is absent or null, so callers reaching into the embedded course must
         * check it first.
         */
        private CourseMapBean courseMap;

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

        public String getPlaceKey() {
            return placeKey;
        }

        public void setPlaceKey(String placeKey) {
            this.placeKey = placeKey;
        }

        public int getRedirectType() {
            return redirectType;
        }

        public void setRedirectType(int redirectType) {
            this.redirectType = redirectType;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        public void setPageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public Object getDepict() {
            return depict;
        }

        public void setDepict(Object depict) {
            this.depict = depict;
        }

        public int getNewPage() {
            return newPage;
        }

        public void setNewPage(int newPage) {
            this.newPage = newPage;
        }

        public Object getCommonKeyWord() {
            return commonKeyWord;
        }

        public void setCommonKeyWord(Object commonKeyWord) {
            this.commonKeyWord = commonKeyWord;
        }

        public Object getAdvertPlace() {
            return advertPlace;
        }

        public void setAdvertPlace(Object advertPlace) {
            this.advertPlace = advertPlace;
        }

        public Object getSysUserMap() {
            return sysUserMap;
        }

        public void setSysUserMap(Object sysUserMap) {
            this.sysUserMap = sysUserMap;
        }

        public CourseMapBean getCourseMap() {
            return courseMap;
        }

        public void setCourseMap(CourseMapBean courseMap) {
            this.courseMap = courseMap;
        }

        /**
         * Image data for the record itself: one flat url with its file name and save path, unlike
         * the course image in ImageMapBeanX, which splits URLs by device and size.
         */
        public static class ImageMapBean {

            /**
             * Every field is a String and null when its key is missing; url and savePath are
             * separate keys and nothing here joins or checks them.
             */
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

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * The embedded course. It opens with the same eleven keys as EntityBean and
         * CourseProfileBean, id through tenantId, but some types differ between the three, so one
         * key parses under different rules at each level; for example status is an int here and
         * untyped in the profile.
         */
        public static class CourseMapBean {

            private int id;
            /**
             * An int here as in EntityBean, but untyped in CourseProfileBean.
             */
            private int status;
            private String createTime;
            private String updateTime;
            private String imageJson;
            /**
             * Uses ImageMapBeanX, whose nested URL maps differ from the flat ImageMapBean of the
             * outer record.
             */
            private ImageMapBeanX imageMap;
            private int createUserId;
            private Object createUser;
            /**
             * A String here: Gson also accepts a JSON number under this key and keeps its text,
             * but an array or object makes parsing throw.
             */
            private String subjectIds;
            private Object subjectList;
            /**
             * Untyped, so a numeric id arrives as a Double, as with EntityBean.tenantId.
             */
            private Object tenantId;
            /**
             * Null when absent; nothing substitutes a default name.
             */
            private String courseName;
            /**
             * orPrice and realPrice are doubles, so fractional amounts such as 9.9 parse, with the
             * usual binary rounding of double.
             */
            private double orPrice;
            private double realPrice;
            private int memberCourse;
            /**
             * Unlike the two prices above, an int: only whole numbers parse, and a value like 9.9
             * makes Gson throw.
             */
            private int memberPrice;
            private int validType;
            private int validDay;
            /**
             * Untyped, so it may hold a String, a Double, a Map or null depending on the payload;
             * validType and validDay beside it are ints defaulting to 0.
             */
            private Object validTime;
            private String courseTypeKey;
            /**
             * A single string, not a list; splitting it into separate ids is left to whoever reads
             * it.
             */
            private String teacherIds;
            /**
             * courseNum and nodeNum are independent ints; neither is computed from the course's
             * other data here.
             */
            private int courseNum;
            private int nodeNum;
            /**
             * buyNum and initBuyNum are independent fields; nothing here adds them or derives one
             * from the other.
             */
            private int buyNum;
            private int initBuyNum;
            private int testNum;
            private int useNum;
            /**
             * Read as a plain int; no set of allowed values is enforced here.
             */
            private int allow;
            private Object trait;
            private Object suitableUser;
            /**
             * details, summary and customAttr are stored as raw text with no parsing or length
             * limit here.
             */
            private String details;
            private String summary;
            private String customAttr;
            private int contextStatus;
            /**
             * Separate from the studyLimited boolean below; each comes from its own key, and
             * nothing keeps them in step.
             */
            private int studyLimit;
            /**
             * An int with no range check; whatever the payload sends is stored.
             */
            private int scorePercent;
            /**
             * Held as text, so a JSON number under this key is kept as its string form rather than
             * rejected.
             */
            private String year;
            private int createClass;
            private Object containNodeType;
            private Object courseService;
            /**
             * Null when absent; its counters are only reachable after a null check on this
             * reference.
             */
            private CourseProfileBean courseProfile;
            /**
             * teacherList and the other untyped fields below are parsed into generic Maps and
             * Lists, not into beans, when present.
             */
            private Object teacherList;
            private Object packageCourseList;
            private Object lastCoursePlayRecord;
            private Object courseBuyStatus;
            private Object subjectId;
            private Object liveCourseCatalog;
            /**
             * Defaults to false when absent, independent of studyLimit.
             */
            private boolean studyLimited;
            /**
             * package is a Java keyword and cannot be a field name, so this annotation binds the
             * JSON key package to packageX; without it Gson would look for a key named packageX
             * instead and leave the flag false.
             */
            @SerializedName("package")
            private boolean packageX;
            /**
             * The wildcard gives Gson no element type, so it treats elements as Object: each
             * becomes a Map, List, String, Double, Boolean or null per the JSON.
             */
            private List<?> customList;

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

            public int getMemberPrice() {
                return memberPrice;
            }

            public void setMemberPrice(int memberPrice) {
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

            public Object getTrait() {
                return trait;
            }

            public void setTrait(Object trait) {
                this.trait = trait;
            }

            public Object getSuitableUser() {
                return suitableUser;
            }

            public void setSuitableUser(Object suitableUser) {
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

            public int getScorePercent() {
                return scorePercent;
            }

            public void setScorePercent(int scorePercent) {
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

            public Object getContainNodeType() {
                return containNodeType;
            }

            public void setContainNodeType(Object containNodeType) {
                this.containNodeType = containNodeType;
            }

            public Object getCourseService() {
                return courseService;
            }

            public void setCourseService(Object courseService) {
                this.courseService = courseService;
            }

            public CourseProfileBean getCourseProfile() {
                return courseProfile;
            }

            public void setCourseProfile(CourseProfileBean courseProfile) {
                this.courseProfile = courseProfile;
            }

            public Object getTeacherList() {
                return teacherList;
            }

            public void setTeacherList(Object teacherList) {
                this.teacherList = teacherList;
            }

            public Object getPackageCourseList() {
                return packageCourseList;
            }

            public void setPackageCourseList(Object packageCourseList) {
                this.packageCourseList = packageCourseList;
            }

            public Object getLastCoursePlayRecord() {
                return lastCoursePlayRecord;
            }

            public void setLastCoursePlayRecord(Object lastCoursePlayRecord) {
                this.lastCoursePlayRecord = lastCoursePlayRecord;
            }

            public Object getCourseBuyStatus() {
                return courseBuyStatus;
            }

            public void setCourseBuyStatus(Object courseBuyStatus) {
                this.courseBuyStatus = courseBuyStatus;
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
             * Gson ignores accessors, so this method name has no bearing on the JSON key; only the
             * annotation on the field does.
             */
            public boolean isPackageX() {
                return packageX;
            }

            /**
             * Writes the same field the package key fills, so any Gson serialization of this
             * object emits it under the key package.
             */
            public void setPackageX(boolean packageX) {
                this.packageX = packageX;
            }

            /**
             * Returns the list Gson built; callers must cast elements after checking their runtime
             * type.
             */
            public List<?> getCustomList() {
                return customList;
            }

            public void setCustomList(List<?> customList) {
                this.customList = customList;
            }

            /**
             * Course image data split by device: each URL map holds one string per size.
             */
            public static class ImageMapBeanX {

                /**
                 * createTime and fileName are strings; the URLs live only in the two nested maps.
                 */
                private String createTime;
                private String fileName;
                /**
                 * Has no medium entry, unlike pcUrlMap, so code that picks a size must treat the
                 * two maps differently.
                 */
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
                 * Each size is null when its key is missing, so a present map does not imply a
                 * usable URL.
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
                 * Three sizes; like the mobile map, any of them may be null independently.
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

                    public void setSmall(String small) {
                        this.small = small;
                    }
                }
            }

            /**
             * Usage counters for the course. Every field after tenantId is an int defaulting to 0,
             * so an absent count reads as zero; among the shared leading fields, status,
             * createUserId, imageJson and imageMap are untyped here.
             */
            public static class CourseProfileBean {

                private int id;
                /**
                 * Untyped, whereas the two outer status fields are ints; a numeric value here
                 * therefore comes out as a Double.
                 */
                private Object status;
                private String createTime;
                private String updateTime;
                private Object imageJson;
                private Object imageMap;
                /**
                 * Untyped here but an int in the outer records; the number 7 would arrive as
                 * Double 7.0.
                 */
                private Object createUserId;
                private Object createUser;
                private Object subjectIds;
                private Object subjectList;
                private Object tenantId;
                /**
                 * Each counter accepts only whole numbers that fit in int; larger values make the
                 * parse fail.
                 */
                private int buyCount;
                private int viewCount;
                private int commentCount;
                private int questionCount;
                private int noteCount;
                private int playCount;
                private int favoritesCount;
                /**
                 * quality, teach, feel and multiple are ints, so a fractional payload value under
                 * any of them makes Gson throw.
                 */
                private int quality;
                private int teach;
                private int feel;
                private int multiple;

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

                public int getMultiple() {
                    return multiple;
                }

                public void setMultiple(int multiple) {
                    this.multiple = multiple;
                }
            }
        }
    }
}
