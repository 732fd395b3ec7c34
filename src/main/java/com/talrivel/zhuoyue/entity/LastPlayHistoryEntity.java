/*
 * Holds one parsed JSON reply as a tree of plain beans. The outer object carries the top-level
 * reply values, and entity carries a nested record. That record in turn holds a BuyCourseBean
 * (with its image maps), a CourseCatalogBean and a DurationMapBean. Gson fills each field by
 * matching the JSON key to the field name under its default naming, except packageX, which is
 * renamed with @SerializedName, and leaves any field whose key is absent at its Java default. No
 * method computes anything: each getter returns the stored reference and each setter overwrites
 * it, so the beans need no call order and share no state beyond the references they hold to one
 * another.
 */
package com.talrivel.zhuoyue.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top level of the reply. Gson builds it through the implicit no-argument constructor and then
 * writes the fields by reflection, so the setters are not called while parsing and any logic added
 * to them would not run on parsed data. When written back out with a default Gson, null reference
 * fields are omitted but the primitive fields are always emitted, so success appears as false and
 * mothNum as 0 even if they were never set.
 */
public class LastPlayHistoryEntity {

    /**
     * Null when the reply has no entity key or holds JSON null there, so a chain such as
     * getEntity().getBuyCourse().getCourseName() needs a null check at each level.
     */
    private EntityBean entity;
    private String shareUrl;
    private String message;
    /**
     * Primitive, so a missing key or JSON null leaves it false, which cannot be told apart from an
     * explicit false in the reply.
     */
    private boolean success;
    private String orderInfo;
    /**
     * Missing or null gives 0. A quoted numeric string such as "3" is accepted and gives 3, while
     * a fractional value such as 2.5 or one beyond int range makes Gson throw JsonSyntaxException,
     * and the whole reply fails to parse.
     */
    private int mothNum;
    /**
     * Kept as text with no parsing. Gson's string adapter also accepts a JSON boolean or number
     * here and stores its literal text, so true becomes "true" and 1 becomes "1".
     */
    private String sealSwitch;

    public String getSealSwitch() {
        return sealSwitch;
    }

    public void setSealSwitch(String sealSwitch) {
        this.sealSwitch = sealSwitch;
    }

    public int getMothNum() {
        return mothNum;
    }

    public void setMothNum(int mothNum) {
        this.mothNum = mothNum;
    }

    /**
     * Reads only the stored primitive; Gson itself reads fields, not this accessor, so the
     * is-prefix naming does not affect parsing.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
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
     * Returns the live nested object, so changes made through its setters are seen by every holder
     * of this reply.
     */
    public EntityBean getEntity() {
        return entity;
    }

    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    /**
     * Static nested class, so Gson can create it without an enclosing LastPlayHistoryEntity. Its
     * primitive ints default to 0 when their keys are absent, while each Object field accepts any
     * JSON shape without failing the parse.
     */
    public static class EntityBean {

        private int id;
        /**
         * Typed Object, so under Gson's default handling a JSON number arrives as Double (1 reads
         * back as 1.0), a JSON object as a LinkedTreeMap, an array as an ArrayList and a string as
         * String. Callers must check the runtime type before casting.
         */
        private Object status;
        /**
         * Timestamps here and in updateTime are plain strings; nothing in this class parses or
         * compares them as dates.
         */
        private String createTime;
        private String updateTime;
        /**
         * These three ids are stored separately from the nested buyCourse and courseCatalog beans.
         * Nothing here keeps them equal to buyCourse.id or courseCatalog.id, so a reply may carry
         * an id here with a null bean below.
         */
        private int buyCourseId;
        private int courseId;
        private int catalogId;
        private int source;
        private int practice;
        private int finish;
        /**
         * duration (int), durationNum (Object) and durationMap (three strings) are independent
         * fields. No method converts between them or checks that they agree.
         */
        private int duration;
        /**
         * Declared as a concrete bean type, unlike course. A JSON value of another shape here,
         * such as a string or array, makes Gson throw instead of storing it.
         */
        private BuyCourseBean buyCourse;
        /**
         * Object rather than a bean type, so a course object in the reply arrives as a
         * LinkedTreeMap of generic values, not as a typed bean.
         */
        private Object course;
        private CourseCatalogBean courseCatalog;
        private Object user;
        private Object durationNum;
        private DurationMapBean durationMap;
        private Object weekDurationNum;
        private int orderType;
        private Object timeAxis;
        private int userId;
        private Object imageJson;
        private Object imageMap;
        private Object createUserId;
        private Object createUser;
        private Object subjectIds;
        private Object subjectList;
        private Object tenantId;

        /**
         * Returns 0 both when the key was missing and when the reply sent 0.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * May return null, a Double, a String, a Boolean, a LinkedTreeMap or an ArrayList
         * depending on the JSON, so compare with instanceof before use.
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

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getBuyCourseId() {
            return buyCourseId;
        }

        public void setBuyCourseId(int buyCourseId) {
            this.buyCourseId = buyCourseId;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getCatalogId() {
            return catalogId;
        }

        public void setCatalogId(int catalogId) {
            this.catalogId = catalogId;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public int getPractice() {
            return practice;
        }

        public void setPractice(int practice) {
            this.practice = practice;
        }

        public int getFinish() {
            return finish;
        }

        public void setFinish(int finish) {
            this.finish = finish;
        }

        /**
         * Returns the raw int from the reply, with no unit conversion applied here.
         */
        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        /**
         * Null when the reply lacks the key or sends null.
         */
        public BuyCourseBean getBuyCourse() {
            return buyCourse;
        }

        public void setBuyCourse(BuyCourseBean buyCourse) {
            this.buyCourse = buyCourse;
        }

        public Object getCourse() {
            return course;
        }

        public void setCourse(Object course) {
            this.course = course;
        }

        public CourseCatalogBean getCourseCatalog() {
            return courseCatalog;
        }

        public void setCourseCatalog(CourseCatalogBean courseCatalog) {
            this.courseCatalog = courseCatalog;
        }

        public Object getUser() {
            return user;
        }

        public void setUser(Object user) {
            this.user = user;
        }

        public Object getDurationNum() {
            return durationNum;
        }

        public void setDurationNum(Object durationNum) {
            this.durationNum = durationNum;
        }

        public Object getWeekDurationNum() {
            return weekDurationNum;
        }

        public void setWeekDurationNum(Object weekDurationNum) {
            this.weekDurationNum = weekDurationNum;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public Object getTimeAxis() {
            return timeAxis;
        }

        public void setTimeAxis(Object timeAxis) {
            this.timeAxis = timeAxis;
        }

        /**
         * Null when the key is absent; otherwise each of its three strings may still be null
         * individually.
         */
        public DurationMapBean getDurationMap() {
            return durationMap;
        }

        public void setDurationMap(DurationMapBean durationMap) {
            this.durationMap = durationMap;
        }

        /**
         * Holds three String fields, each filled from the same-named JSON key. A JSON number sent
         * here is kept as its literal text, so 5 is stored as "5" and 5.0 as "5.0"; no arithmetic
         * is done on them here.
         */
        public static class DurationMapBean {

            private String s;
            private String h;
            private String m;

            public String getS() {
                return s;
            }

            public void setS(String s) {
                this.s = s;
            }

            public String getH() {
                return h;
            }

            public void setH(String h) {
                this.h = h;
            }

            public String getM() {
                return m;
            }

            public void setM(String m) {
                this.m = m;
            }
        }

        /**
         * Unlike EntityBean, most identifiers and counts here are primitives, so a JSON null
         * leaves them at 0 or false, but a non-numeric string in any int or double field fails the
         * parse.
         */
        public static class BuyCourseBean {

            private int id;
            /**
             * An int here, while the same key is an Object in EntityBean and CourseCatalogBean. A
             * string or object status parses there but throws here.
             */
            private int status;
            private String createTime;
            private String updateTime;
            private int createUserId;
            private Object createUser;
            /**
             * String here but Object in the other two beans. If the reply sends an array under
             * this key, only the Object fields accept it; this one makes Gson throw.
             */
            private String subjectIds;
            private Object subjectList;
            private Object tenantId;
            private String containNodeType;
            private Object courseProfile;
            private Object subjectId;
            private Object liveCourseCatalog;
            /**
             * Kept as the raw string from the reply; nothing here splits it into separate values.
             */
            private String teacherIds;
            private Object packageCourseList;
            private Object lastCoursePlayRecord;
            private Object courseBuyStatus;
            private Object teacherList;
            private Object validTime;
            private int courseNum;
            private int nodeNum;
            private int buyNum;
            private int initBuyNum;
            private int memberCourse;
            private int testNum;
            // "package" is a Java keyword, so the JSON key is mapped onto packageX
            @SerializedName("package")
            private boolean packageX;
            private int allow;
            private int validType;
            private int validDay;
            private String summary;
            private int studyLimit;
            private int contextStatus;
            /**
             * The three price fields are binary doubles: an integer JSON value like 99 reads as
             * 99.0, and arithmetic on them rounds, e.g. 0.1 + 0.2 yields 0.30000000000000004.
             */
            private double orPrice;
            private double realPrice;
            private double memberPrice;
            private String courseTypeKey;
            private String customAttr;
            private String suitableUser;
            private String trait;
            private int createClass;
            /**
             * A boolean kept separately from the int studyLimit; no method derives one from the
             * other or checks that they agree.
             */
            private boolean studyLimited;
            /**
             * A String, so a numeric JSON year such as 2000 is stored as the text "2000".
             */
            private String year;
            private int useNum;
            /**
             * The raw imageJson text and the structured imageMap are filled independently from
             * their own keys; nothing here parses one into the other.
             */
            private String imageJson;
            private String courseName;
            private double scorePercent;
            private ImageMapBean imageMap;
            /**
             * A wildcard list, so Gson builds an ArrayList whose elements are generic values
             * (LinkedTreeMap, Double, String, Boolean). A missing key leaves it null, while []
             * gives an empty list.
             */
            private List<?> customList;
            private Object details;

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

            /**
             * Returns the unparsed string exactly as received.
             */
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

            /**
             * 0.0 when the key is missing, the same as a reply that sends 0.
             */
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

            public Object getCourseProfile() {
                return courseProfile;
            }

            public void setCourseProfile(Object courseProfile) {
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
             * Reflects the JSON "package" key. A default Gson also writes it back under "package"
             * when serializing, because the annotation applies in both directions.
             */
            public boolean isPackageX() {
                return packageX;
            }

            /**
             * Sets only the Java field; the JSON key used for it is fixed by the annotation, not
             * by this method.
             */
            public void setPackageX(boolean packageX) {
                this.packageX = packageX;
            }

            /**
             * Returns the same list instance, so adding or removing elements through it changes
             * this bean's contents.
             */
            public List<?> getCustomList() {
                return customList;
            }

            public void setCustomList(List<?> customList) {
                this.customList = customList;
            }

            /**
             * Built only when the reply's imageMap is a JSON object. Its two URL beans have
             * different shapes, so code handling both must not assume a medium entry on the mobile
             * one.
             */
            public static class ImageMapBean {

                private String createTime;
                private String fileName;
                /**
                 * Either bean may be null on its own, even when the other is present.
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
                 * Three independent String fields, each null when its key is missing. No method
                 * picks a fallback between them.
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

                /**
                 * Declares only large and small, so a "medium" key under this object is silently
                 * dropped, because Gson ignores JSON keys that have no matching field.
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
            }
        }

        /**
         * Mixes a few typed ints with many Object fields. Nested lists and objects under this
         * catalog arrive as generic Gson maps and lists, not as instances of this class.
         */
        public static class CourseCatalogBean {

            private int id;
            /**
             * Object, like EntityBean.status, so a numeric status arrives as Double; e.g. 1
             * compares unequal to Integer.valueOf(1).
             */
            private Object status;
            private String createTime;
            private String updateTime;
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
            /**
             * An int, so 0 is stored both for a missing key and for an explicit 0. parentCatalog
             * is filled independently and may be null even when parentId is non-zero.
             */
            private int parentId;
            private Object parentCatalog;
            /**
             * Typed Object, so a JSON array of catalogs arrives as an ArrayList of LinkedTreeMap
             * entries, not as CourseCatalogBean instances.
             */
            private Object childCourseCatalogList;
            private int livePlayState;
            private Object course;
            private Object datumList;
            private Object coursePlayRecord;
            private Object questionList;
            private Object layeredQuestionList;
            private Object datums;
            private Object lorePointIds;
            private Object questionIds;
            private Object loresetDataMap;
            /**
             * The three lesson time fields are Object, so the same key may hold a string, a number
             * (as Double) or null without failing the parse.
             */
            private Object lessonTime;
            private Object lessonStartTime;
            private Object lessonEndTime;
            private Object imageJson;
            private Object imageMap;
            /**
             * audition and auditionTime are separate ints; no method links one to the other.
             */
            private int audition;
            private int auditionTime;
            /**
             * Independent of EntityBean.practice; the two are parsed from different JSON objects
             * and nothing syncs them.
             */
            private int practice;
            private Object material;
            private Object backCode;
            private Object teacher;
            /**
             * quality, teach and feel are plain ints. A fractional JSON value such as 4.5 in any
             * of them makes Gson throw instead of rounding.
             */
            private int quality;
            private int teach;
            private int feel;
            private int commentCount;
            private int replay;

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
             * Returns the stored int only; it does not look at parentCatalog.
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

            public Object getLessonStartTime() {
                return lessonStartTime;
            }

            public void setLessonStartTime(Object lessonStartTime) {
                this.lessonStartTime = lessonStartTime;
            }

            public Object getLessonEndTime() {
                return lessonEndTime;
            }

            public void setLessonEndTime(Object lessonEndTime) {
                this.lessonEndTime = lessonEndTime;
            }

            /**
             * 0 when the key is missing or JSON null, because the field is primitive.
             */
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

            public Object getMaterial() {
                return material;
            }

            public void setMaterial(Object material) {
                this.material = material;
            }

            /**
             * Casting the result to a typed list of this class fails at the element level, since
             * the elements are generic maps.
             */
            public Object getChildCourseCatalogList() {
                return childCourseCatalogList;
            }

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

            /**
             * A generic Gson value or null; no typed play-record bean is built here.
             */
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

            /**
             * Like the other Object getters, this returns whatever generic value Gson produced, so
             * callers check the type before use.
             */
            public Object getTeacher() {
                return teacher;
            }

            public void setTeacher(Object teacher) {
                this.teacher = teacher;
            }
        }
    }
}
