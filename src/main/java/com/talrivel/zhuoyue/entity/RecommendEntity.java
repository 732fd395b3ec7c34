/*
 * Holds the parsed form of a JSON reply whose top level carries a success flag, a message and an
 * entity payload. Gson fills the fields by reflection, matching JSON keys to field names except
 * where @SerializedName gives another key. The payload holds two lists of the same course type,
 * and each course nests a profile, an image descriptor and a teacher list. Nothing here parses or
 * checks values: each getter returns what Gson stored, and each setter replaces it. Keys absent
 * from the JSON leave numbers at zero, booleans at false and references at null.
 */
package com.talrivel.zhuoyue.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level reply wrapper with no constructor of its own, so Gson builds it through the implicit
 * no-argument constructor and then sets fields directly, without calling the setters.
 */
public class RecommendEntity {

    /**
     * Primitive, so a reply without a "success" key, or with "success": null, reads as false, the
     * same as an explicit failure; callers cannot tell the two apart.
     */
    private boolean success;
    /**
     * Stays null when the key is missing, so callers that display or compare it need a null check.
     */
    private String message;
    /**
     * Null whenever the reply has no "entity" key or sends it as null, which can happen alongside
     * a true or false success flag; nothing here ties the two together.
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

    /**
     * Returns the stored reference as is, so chained calls such as getEntity().getCourseMapList()
     * throw NullPointerException when the payload was absent.
     */
    public EntityBean getEntity() {
        return entity;
    }

    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    /**
     * Static nested class, so Gson can create it without an enclosing RecommendEntity instance; it
     * carries a flag and two independently filled course lists.
     */
    public static class EntityBean {

        /**
         * Bound to the JSON key "isCustom" by its field name; a missing key yields false.
         */
        private boolean isCustom;
        /**
         * Gson reads this list from the JSON key "accurateList", not "courseMapList", so a reply
         * that uses the field's own name leaves it null; when this object is serialized, the list
         * is also written under "accurateList".
         */
        @SerializedName("accurateList")
        private List<CourseMapListBean> courseMapList;
        /**
         * Uses the same element type as courseMapList but comes from its own key
         * "groomCourseList"; either list can be null, empty or populated regardless of the other.
         */
        private List<CourseMapListBean> groomCourseList;


        /**
         * The getter is named isIsCustom because the field already begins with "is"; Gson ignores
         * accessor names, so renaming this method does not change which key is read.
         */
        public boolean isIsCustom() {
            return isCustom;
        }

        public void setIsCustom(boolean isCustom) {
            this.isCustom = isCustom;
        }

        /**
         * Returns the live list Gson created rather than a copy, so adding or removing items
         * through the returned reference changes this entity's state.
         */
        public List<CourseMapListBean> getCourseMapList() {
            return courseMapList;
        }

        /**
         * Stores the caller's list reference directly; later changes the caller makes to that list
         * show through getCourseMapList.
         */
        public void setCourseMapList(List<CourseMapListBean> courseMapList) {
            this.courseMapList = courseMapList;
        }

        public List<CourseMapListBean> getGroomCourseList() {
            return groomCourseList;
        }

        public void setGroomCourseList(List<CourseMapListBean> groomCourseList) {
            this.groomCourseList = groomCourseList;
        }


        /**
         * One course record, shared by both lists in EntityBean. Primitive fields default to 0,
         * 0.0 or false when their keys are missing, and a JSON null on a primitive also leaves the
         * default in place. A non-integral or out-of-range number sent for an int field makes Gson
         * fail the whole parse with a JsonSyntaxException.
         */
        public static class CourseMapListBean {
            private int allow;
            private int buyNum;
            /**
             * Declared as Object, so Gson keeps whatever JSON shape arrives: a number becomes a
             * Double, text a String, an array an ArrayList and an object a map. For example,
             * "containNodeType": 2 arrives as Double 2.0, so a cast to Integer throws
             * ClassCastException.
             */
            private Object containNodeType;
            private int contextStatus;
            /**
             * Object like containNodeType, so a numeric value here also arrives as a Double, not
             * an int, and must be converted before any integer comparison.
             */
            private Object courseBuyStatus;
            private String courseName;
            private int courseNum;
            /**
             * A nested object parsed into CourseProfileBean; it is null when the course JSON omits
             * it, so the profile counters must be read through a null check.
             */
            private CourseProfileBean courseProfile;
            private String courseTypeKey;
            private int createClass;
            private String createTime;
            private Object createUser;
            private int createUserId;
            private String customAttr;
            /**
             * The wildcard element type means Gson fills this list with generic values (maps,
             * Doubles, Strings) rather than typed beans, and callers can read elements only as
             * Object.
             */
            private List<?> customList;
            private String details;
            private int id;
            /**
             * The raw imageJson string and the parsed imageMap below come from separate keys; Gson
             * does not derive one from the other, and the setters do not keep them in step.
             */
            private String imageJson;
            /**
             * Null when the course JSON has no "imageMap" object; the URL getters on its children
             * are reachable only through a null check.
             */
            private ImageMapBean imageMap;
            private int initBuyNum;
            private int memberCourse;
            /**
             * This and the other double fields take any JSON number, fractional or whole, so
             * "memberPrice": 10 reads as 10.0, and a missing key reads as 0.0.
             */
            private double memberPrice;
            private int nodeNum;
            /**
             * Like realPrice and memberPrice, this is a plain double with no rounding, so values
             * such as 0.1 plus 0.2 do not add to exactly 0.3.
             */
            private double orPrice;
            /**
             * Object-typed like the other catch-all fields; a JSON array here becomes an ArrayList
             * of maps, not a list of CourseMapListBean.
             */
            private Object packageCourseList;
            /**
             * "package" is a Java keyword and cannot be a field name, so the field is named
             * packageX and bound to the JSON key "package" by the annotation; the JSON value must
             * be a boolean, and a missing key reads as false.
             */
            @SerializedName("package")
            private boolean packageX;
            private double realPrice;
            private int scorePercent;
            private int status;
            /**
             * studyLimit and studyLimited below are read from two separate keys; the code does not
             * derive the boolean from the int or check that they agree.
             */
            private int studyLimit;
            private boolean studyLimited;
            private String studySpeed;
            /**
             * A plain string holding whatever the server sent; nothing here splits it into ids or
             * relates it to subjectList.
             */
            private String subjectIds;
            /**
             * Object-typed, so when present it arrives as an ArrayList or map of generic values
             * rather than typed beans.
             */
            private Object subjectList;
            private String suitableUser;
            private String summary;
            /**
             * Kept as one raw string; it is filled independently of teacherList, so the ids in it
             * need not match the parsed teacher entries.
             */
            private String teacherIds;
            /**
             * Parsed into typed TeacherListBean objects; null when the key is missing and empty
             * when the JSON array is empty.
             */
            private List<TeacherListBean> teacherList;
            private Object tenantId;
            private int testNum;
            private String trait;
            /**
             * Time values such as this one, createTime and validTime are kept as unparsed strings,
             * so any date arithmetic or ordering needs explicit parsing by the caller.
             */
            private String updateTime;
            private int useNum;
            private int validDay;
            private String validHint;
            private String validTime;
            private int validType;
            /**
             * A String, not an int, so a JSON number here is read as its text form, and
             * comparisons made on it are textual.
             */
            private String year;


            public String getValidHint() {
                return validHint;
            }

            public void setValidHint(String validHint) {
                this.validHint = validHint;
            }

            public String getStudySpeed() {
                return studySpeed;
            }

            public void setStudySpeed(String studySpeed) {
                this.studySpeed = studySpeed;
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

            public String getValidTime() {
                return validTime;
            }

            public void setValidTime(String validTime) {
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

            public boolean isStudyLimited() {
                return studyLimited;
            }

            public void setStudyLimited(boolean studyLimited) {
                this.studyLimited = studyLimited;
            }

            /**
             * Reads the field that the annotation ties to the JSON key "package"; its getter and
             * setter names keep the X suffix of the field.
             */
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
             * Returns the list as List<?>, so callers can read its elements but can add nothing
             * except null without an unchecked cast.
             */
            public List<?> getCustomList() {
                return customList;
            }

            /**
             * Accepts a list of any element type, so a caller can store typed objects here even
             * though parsed data holds generic values.
             */
            public void setCustomList(List<?> customList) {
                this.customList = customList;
            }

            /**
             * Teacher entry nested in a course's teacherList. Its int and double fields follow the
             * same default and failure rules as the course fields, and its Object fields keep raw
             * JSON shapes.
             */
            public static class TeacherListBean {
                private String account;
                /**
                 * Object-typed, so it keeps whatever JSON shape arrives here, usually null or a
                 * map of generic values.
                 */
                private Object accountAddress;
                private int accountType;
                /**
                 * Kept as Object; the code does not parse it into course beans, so any nested
                 * course data stays as untyped maps and lists.
                 */
                private Object courseMap;
                private int courseNum;
                private String createTime;
                private Object createUser;
                private int createUserId;
                private String depict;
                private int id;
                private String imageJson;
                /**
                 * Uses ImageMapBeanX, whose URL holders expose only a "large" key, unlike the
                 * course's ImageMapBean.
                 */
                private ImageMapBeanX imageMap;
                private int isQuestion;
                /**
                 * Object, while qaTypeId below is an int read from a separate key; nothing keeps
                 * the two consistent.
                 */
                private Object qaType;
                private int qaTypeId;
                /**
                 * A double, so whole and fractional JSON numbers both parse, and a missing key
                 * gives 0.0.
                 */
                private double questionFee;
                private int questionNum;
                private int separateInto;
                private int sort;
                private int status;
                private String subjectIds;
                private Object subjectList;
                /**
                 * sysCreateUser, sysSubjectList and sysUser are all Object-typed, so their
                 * contents come back as generic maps or lists with no typed access.
                 */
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

                public int getSeparateInto() {
                    return separateInto;
                }

                public void setSeparateInto(int separateInto) {
                    this.separateInto = separateInto;
                }

                public int getAccountType() {
                    return accountType;
                }

                public void setAccountType(int accountType) {
                    this.accountType = accountType;
                }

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
                 * Image descriptor for a teacher. It mirrors ImageMapBean's createTime, fileName
                 * and two URL holders, but its holders are narrower types that each read a single
                 * "large" URL.
                 */
                public static class ImageMapBeanX {
                    private String createTime;
                    private String fileName;
                    private MobileUrlMapBeanX mobileUrlMap;
                    /**
                     * Null when the teacher's image JSON has no "pcUrlMap" object.
                     */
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
                     * Holds one field, so Gson skips any "medium" or "small" keys in the JSON
                     * without error, and only the large URL is available for teacher images.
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

                    /**
                     * Reads only "large", just like PcUrlMapBeanX; extra size keys sent by the
                     * server are dropped during parsing.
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
                }
            }

            /**
             * Per-course profile of counters and ratings. Integer counters default to 0 and the
             * double ratings to 0.0 when keys are missing, so a zero cannot be told apart from an
             * absent value.
             */
            public static class CourseProfileBean {
                private int buyCount;
                private int commentCount;
                private String createTime;
                private Object createUser;
                /**
                 * Object here, though the course's own createUserId is an int; a numeric value
                 * arrives as a Double, for example 7 as 7.0.
                 */
                private Object createUserId;
                private int favoritesCount;
                /**
                 * feel, multiple, quality and teach are doubles, so values such as 4.5 are kept
                 * exactly as sent, and a missing key reads as 0.0.
                 */
                private double feel;
                private int id;
                /**
                 * Unlike the course's imageJson String and typed imageMap, both image fields here
                 * are Object, so a profile image arrives as a raw string or generic map.
                 */
                private Object imageJson;
                private Object imageMap;
                private double multiple;
                private int noteCount;
                private int playCount;
                private double quality;
                private int questionCount;
                /**
                 * Object rather than int, so "status": 1 arrives as Double 1.0, and code comparing
                 * it with the course's int status must convert it first.
                 */
                private Object status;
                /**
                 * Object here though the course's subjectIds is a String, so a JSON string arrives
                 * as a String and an array as an ArrayList.
                 */
                private Object subjectIds;
                private Object subjectList;
                private double teach;
                private Object tenantId;
                private String updateTime;
                private int viewCount;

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
             * Image descriptor for a course. The URL holders are separate types for mobile and pc
             * and give different sets of sizes, and the fields hold strings exactly as sent, with
             * no URL checking.
             */
            public static class ImageMapBean {

                private String createTime;
                /**
                 * Null when "mobileUrlMap" is missing; getLarge and getSmall are reachable only
                 * through a null check.
                 */
                private MobileUrlMapBean mobileUrlMap;
                private PcUrlMapBean pcUrlMap;
                /**
                 * Declared after the URL holders, but Gson matches keys by name, so the order of
                 * fields or JSON keys does not affect parsing.
                 */
                private String fileName;

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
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

                public String getFileName() {
                    return fileName;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }

                /**
                 * Mobile URL holder with two sizes; a size key missing from the JSON leaves its
                 * field null instead of falling back to the other size.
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
                 * Pc URL holder with three sizes read from separate keys; each one missing from
                 * the JSON stays null on its own.
                 */
                public static class PcUrlMapBean {

                    private String large;
                    /**
                     * Present only on the pc holder; MobileUrlMapBean has no medium field, so code
                     * choosing sizes for both holders must handle that gap.
                     */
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
}
