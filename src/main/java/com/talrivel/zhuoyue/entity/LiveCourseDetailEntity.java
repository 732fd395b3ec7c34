/*
 * Holds one parsed course-detail reply as a tree of plain beans: a top-level envelope with a
 * success flag, message, URL strings, a switch value and a list of activities, wrapping one
 * EntityBean that carries the course record itself. EntityBean nests further beans for image URLs,
 * counters and ratings, purchase flags, one catalog entry, teachers (each with its own image map),
 * custom key/value pairs and a catalog name. Every member is a field with a getter and setter and
 * no logic, so data flows one way: Gson fills the fields from JSON and callers read them back.
 * Every class implements Serializable, so a filled tree can be written with Java serialization as
 * one unit.
 */
package com.talrivel.zhuoyue.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the tree. Gson needs only the implicit no-argument constructor and writes the fields
 * directly by reflection, so the setters are never called during parsing and can't be used to
 * check or change incoming values. No serialVersionUID is declared, so the JVM derives one from
 * the class shape; adding, removing or retyping any field changes it, and copies serialized before
 * the change can no longer be read.
 */
public class LiveCourseDetailEntity implements Serializable {

    private String consultationUrl;
    /**
     * Kept as a String rather than a boolean or number. Gson's string adapter also accepts a JSON
     * boolean or number here and stores its text, so true arrives as "true" and 1 as "1", and
     * callers must compare text.
     */
    private String sealSwitch;
    /**
     * A primitive, so a missing key or a JSON null leaves it at false. A reply without the flag
     * can't be told apart from an explicit failure.
     */
    private boolean success;
    private String shareUrl;
    /**
     * Text sent alongside the flag; it is null when the key is absent, and nothing here ties its
     * presence to the value of success.
     */
    private String message;
    /**
     * The course payload. It stays null when the key is missing or null in the JSON, so callers
     * must check it before reaching any nested bean.
     */
    private EntityBean entity;
    /**
     * Sits beside entity at the top level of the reply, not inside it, which is why
     * CourseInfoActivityBean is declared on this class rather than inside EntityBean. Gson builds
     * the list in array order; a missing key leaves it null rather than empty.
     */
    private java.util.List<CourseInfoActivityBean> courseInfoActivity;

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by every other
     * holder of this entity.
     */
    public java.util.List<CourseInfoActivityBean> getCourseInfoActivity() {
        return courseInfoActivity;
    }

    /**
     * Stores the given reference without copying, so the caller and this object share one list
     * afterwards; passing null is accepted.
     */
    public void setCourseInfoActivity(java.util.List<CourseInfoActivityBean> courseInfoActivity) {
        this.courseInfoActivity = courseInfoActivity;
    }

    public String getConsultationUrl() {
        return consultationUrl;
    }

    public void setConsultationUrl(String consultationUrl) {
        this.consultationUrl = consultationUrl;
    }

    public String getSealSwitch() {
        return sealSwitch;
    }

    public void setSealSwitch(String sealSwitch) {
        this.sealSwitch = sealSwitch;
    }

    /**
     * Named with "is" to match the primitive boolean; Gson reads and writes the field by its own
     * name, so renaming the field changes the JSON key, while renaming this method does not.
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
     * Returns the same EntityBean instance each time, so edits made through it change this reply
     * object.
     */
    public EntityBean getEntity() {
        return entity;
    }

    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }



    /**
     * The course record. It must stay a static nested class: Gson can build static nested classes
     * through their no-argument constructor, but a non-static inner class would need an enclosing
     * instance. Fields declared as Object receive Gson's generic forms, which are maps for JSON
     * objects, lists for arrays, and Double, String or Boolean for scalars.
     */
    public static class EntityBean implements Serializable{

        /**
         * Gson fills this from a JSON number; a whole value such as 42 is stored as is, while a
         * fractional one such as 42.5 makes the whole parse fail, because the int adapter does not
         * round.
         */
        private int id;
        private int status;
        /**
         * Kept as raw text; nothing here parses it as a date, so its format is whatever the JSON
         * carries.
         */
        private String createTime;
        private String updateTime;
        /**
         * Holds the image data as a JSON string, while imageMap holds a parsed object. The two are
         * filled independently from separate keys, and neither setter touches the other, so they
         * can disagree.
         */
        private String imageJson;
        private ImageMapBean imageMap;
        private int createUserId;
        /**
         * Typed as Object, so any JSON shape is accepted. For example, an object arrives as a map
         * and a number such as 7 as the Double 7.0, and callers must check the runtime type before
         * casting.
         */
        private Object createUser;
        /**
         * A String here, while subjectId further down is an Object and subjectList is an Object.
         * The three are independent fields, and nothing splits this string into a list.
         */
        private String subjectIds;
        private Object subjectList;
        /**
         * Any JSON number placed here becomes a Double, so 3 is read back as 3.0, not as an
         * Integer.
         */
        private Object tenantId;
        private String courseName;
        /**
         * Both prices are doubles, so a JSON integer such as 99 is stored as 99.0. A missing or
         * null price leaves 0.0, which can't be told apart from a real zero price.
         */
        private double orPrice;
        private double realPrice;
        /**
         * A primitive int, so an absent key reads as 0, the same as an explicit 0.
         */
        private int memberCourse;
        private double memberPrice;
        /**
         * Read together with validDay and validTime; the first two are primitives that default to
         * 0 when missing, while validTime is an Object that stays null.
         */
        private int validType;
        private int validDay;
        private Object validTime;
        private String courseTypeKey;
        /**
         * A single string; the parsed teacher records come separately in teacherList, and nothing
         * here keeps the two consistent.
         */
        private String teacherIds;
        /**
         * Every counter from here to useNum is a primitive int, so a missing or null key leaves 0,
         * and a value above 2147483647 makes the parse fail instead of wrapping.
         */
        private int courseNum;
        private int nodeNum;
        private int buyNum;
        private int initBuyNum;
        private int testNum;
        private int useNum;
        private int allow;
        /**
         * These text fields are stored exactly as sent, with no trimming or length checks.
         */
        private String trait;
        private String suitableUser;
        private String details;
        private String summary;
        private String customAttr;
        private int contextStatus;
        /**
         * An int, separate from the boolean studyLimited below; each is filled from its own key,
         * and nothing derives one from the other.
         */
        private int studyLimit;
        /**
         * An int filled by Gson's int adapter, so 85 is kept as 85, while 85.5 would make the
         * whole parse fail rather than round.
         */
        private int scorePercent;
        /**
         * A String even though a number might be sent; Gson's string adapter turns a JSON number
         * such as 2020 into the text "2020".
         */
        private String year;
        private int createClass;
        private String containNodeType;
        /**
         * Null when the key is absent, so callers must check it before reading any count or rating
         * from it.
         */
        private CourseProfileBean courseProfile;
        /**
         * One bean of purchase flags and a pay-type string; like the other nested beans, it is
         * null if the key is missing.
         */
        private CourseBuyStatusBean courseBuyStatus;
        /**
         * Typed as Object, so whatever record the JSON holds arrives as a generic map, or null
         * when absent.
         */
        private Object lastCoursePlayRecord;
        private Object subjectId;
        /**
         * A single catalog entry, not a list. If the JSON sends an array under this key, Gson
         * fails the whole parse, because it expects an object here.
         */
        private LiveCourseCatalogBean liveCourseCatalog;
        private boolean studyLimited;
        /**
         * package is a Java keyword and can't be a field name, so the annotation makes Gson read
         * and write the JSON key "package" into packageX. Renaming the field is then harmless, but
         * removing the annotation would make Gson look for the key "packageX" instead.
         */
        @SerializedName("package")
        private boolean packageX;
        /**
         * Each element is parsed into a TeacherListBean; the list keeps the JSON order and any
         * duplicates.
         */
        private List<TeacherListBean> teacherList;
        /**
         * The wildcard gives Gson no element type, so elements come back in Gson's generic forms,
         * maps for objects, instead of typed beans.
         */
        private List<?> packageCourseList;
        private List<CustomListBean> customList;
        /**
         * Stored as raw text, unlike newCatalog below, which is a parsed object; the two come from
         * different keys.
         */
        private String freshCatalog;
        private String courseService;
        private NewCatalogBean newCatalog;

        /**
         * These accessors were added apart from the ones that follow, but they behave the same
         * way: a plain read or write of one field.
         */
        public String getFreshCatalog() {
            return freshCatalog;
        }

        public void setFreshCatalog(String freshCatalog) {
            this.freshCatalog = freshCatalog;
        }

        public String getCourseService() {
            return courseService;
        }

        public void setCourseService(String courseService) {
            this.courseService = courseService;
        }

        public NewCatalogBean getNewCatalog() {
            return newCatalog;
        }

        public void setNewCatalog(NewCatalogBean newCatalog) {
            this.newCatalog = newCatalog;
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

        /**
         * Returns the nested bean or null; reaching a URL takes two null checks, one here and one
         * on the per-platform map.
         */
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

        public CourseBuyStatusBean getCourseBuyStatus() {
            return courseBuyStatus;
        }

        public void setCourseBuyStatus(CourseBuyStatusBean courseBuyStatus) {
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

        public LiveCourseCatalogBean getLiveCourseCatalog() {
            return liveCourseCatalog;
        }

        public void setLiveCourseCatalog(LiveCourseCatalogBean liveCourseCatalog) {
            this.liveCourseCatalog = liveCourseCatalog;
        }

        /**
         * Returns the boolean flag only; it is not computed from studyLimit.
         */
        public boolean isStudyLimited() {
            return studyLimited;
        }

        public void setStudyLimited(boolean studyLimited) {
            this.studyLimited = studyLimited;
        }

        /**
         * The accessor keeps the field's name, so bean tools see the property as "packageX", while
         * Gson uses the annotated key "package".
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
         * With the wildcard type, a caller can't add anything but null to the returned list at
         * compile time, though it can still read and remove elements.
         */
        public List<?> getPackageCourseList() {
            return packageCourseList;
        }

        /**
         * Accepts a list of any element type; whatever is stored is what the getter returns, with
         * no copying.
         */
        public void setPackageCourseList(List<?> packageCourseList) {
            this.packageCourseList = packageCourseList;
        }

        /**
         * Returns the list as parsed, in JSON order, with duplicate keys kept side by side.
         */
        public List<CustomListBean> getCustomList() {
            return customList;
        }

        public void setCustomList(List<CustomListBean> customList) {
            this.customList = customList;
        }



        /**
         * Image data for the course itself. A separate class, ImageMapBeanX, serves teachers,
         * because the two hold different sets of URL sizes.
         */
        public static class ImageMapBean implements Serializable {

            /**
             * Null if the JSON has no such key; each platform map is filled on its own, so one can
             * be present while the other is missing.
             */
            private PcUrlMapBean pcUrlMap;
            private MobileUrlMapBean mobileUrlMap;
            private String createTime;
            /**
             * Kept beside the URL maps as plain text, with no link to them in this code.
             */
            private String fileName;

            public PcUrlMapBean getPcUrlMap() {
                return pcUrlMap;
            }

            public void setPcUrlMap(PcUrlMapBean pcUrlMap) {
                this.pcUrlMap = pcUrlMap;
            }

            public MobileUrlMapBean getMobileUrlMap() {
                return mobileUrlMap;
            }

            public void setMobileUrlMap(MobileUrlMapBean mobileUrlMap) {
                this.mobileUrlMap = mobileUrlMap;
            }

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

            /**
             * Three size slots. Any other key inside this JSON object is silently ignored by Gson,
             * and a missing size stays null.
             */
            public static class PcUrlMapBean implements Serializable{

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
             * Only two sizes. If the JSON also sends a "medium" entry under this map, Gson drops
             * it, because there is no field for it.
             */
            public static class MobileUrlMapBean implements Serializable{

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

        /**
         * Counters and ratings for the course. Several shared fields, such as status and
         * createUserId, are Object here, although EntityBean declares the same names as int or
         * String, so values read from here need a type check first.
         */
        public static class CourseProfileBean implements Serializable{

            private int id;
            /**
             * An Object here but an int in EntityBean; a JSON number under this key arrives as a
             * Double, so 1 reads as 1.0.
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
             * Each count is a primitive int that defaults to 0 when missing, and a fractional JSON
             * value makes the parse fail.
             */
            private int buyCount;
            private int viewCount;
            private int commentCount;
            private int questionCount;
            private int noteCount;
            private int playCount;
            private int favoritesCount;
            /**
             * The four scores are doubles, so a JSON 4 becomes 4.0. A missing score reads as 0.0,
             * the same as a real zero.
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
         * Nine boolean flags and one String; no method here combines them, and each is read on its
         * own. A missing flag reads as false, so an absent key looks the same as a flag that is
         * off.
         */
        public static class CourseBuyStatusBean implements Serializable{

            private boolean priceBut;
            private boolean memberFreePriceBut;
            /**
             * Plain text, accepted from a JSON string, number or boolean alike through Gson's
             * string adapter.
             */
            private String payType;
            private boolean memberPriceBut;
            private boolean freeBuyBut;
            /**
             * The field is named buy, so Gson uses the key "buy"; the accessor pair isBuy and
             * setBuy follows the boolean bean naming.
             */
            private boolean buy;
            private boolean memberBut;
            private boolean buyBut;
            private boolean addCartBut;
            private boolean freePriceBut;

            public boolean isPriceBut() {
                return priceBut;
            }

            public void setPriceBut(boolean priceBut) {
                this.priceBut = priceBut;
            }

            public boolean isMemberFreePriceBut() {
                return memberFreePriceBut;
            }

            public void setMemberFreePriceBut(boolean memberFreePriceBut) {
                this.memberFreePriceBut = memberFreePriceBut;
            }

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public boolean isMemberPriceBut() {
                return memberPriceBut;
            }

            public void setMemberPriceBut(boolean memberPriceBut) {
                this.memberPriceBut = memberPriceBut;
            }

            public boolean isFreeBuyBut() {
                return freeBuyBut;
            }

            public void setFreeBuyBut(boolean freeBuyBut) {
                this.freeBuyBut = freeBuyBut;
            }

            public boolean isBuy() {
                return buy;
            }

            public void setBuy(boolean buy) {
                this.buy = buy;
            }

            public boolean isMemberBut() {
                return memberBut;
            }

            public void setMemberBut(boolean memberBut) {
                this.memberBut = memberBut;
            }

            public boolean isBuyBut() {
                return buyBut;
            }

            public void setBuyBut(boolean buyBut) {
                this.buyBut = buyBut;
            }

            public boolean isAddCartBut() {
                return addCartBut;
            }

            public void setAddCartBut(boolean addCartBut) {
                this.addCartBut = addCartBut;
            }

            public boolean isFreePriceBut() {
                return freePriceBut;
            }

            public void setFreePriceBut(boolean freePriceBut) {
                this.freePriceBut = freePriceBut;
            }
        }

        /**
         * One catalog entry. Apart from a few ints and Strings, almost every field is Object, so
         * most of its data arrives as generic maps, lists, Doubles or Strings and has to be cast
         * by the reader.
         */
        public static class LiveCourseCatalogBean implements Serializable{

            /**
             * Both ids are primitives, so a missing value reads as 0 instead of null.
             */
            private int id;
            private int courseId;
            private String catalogName;
            private String materialTypeKey;
            private Object materialId;
            private Object mouldId;
            private Object parentId;
            private Object lessonTime;
            /**
             * Start and end are kept as unparsed text; no ordering between them is checked.
             */
            private String lessonStartTime;
            private String lessonEndTime;
            /**
             * An int; a missing key gives 0.
             */
            private int replay;
            private Object backCode;
            private Object audition;
            private Object auditionTime;
            private Object lorePointIds;
            private Object questionIds;
            private Object practice;
            private Object datums;
            /**
             * An Object here, while CourseProfileBean declares commentCount as an int; a number
             * under this key arrives as a Double.
             */
            private Object commentCount;
            private Object quality;
            private Object teach;
            private Object feel;
            private Object material;
            /**
             * Not typed as a list. A JSON array here comes back as a generic list of maps, not as
             * LiveCourseCatalogBean instances.
             */
            private Object childCourseCatalogList;
            /**
             * A primitive int; a missing key gives 0, the same as an explicit 0.
             */
            private int livePlayState;
            private Object datumList;
            private Object loresetDataMap;
            private Object questionList;
            private Object layeredQuestionList;
            private Object coursePlayRecord;
            /**
             * course and parentCatalog are plain Objects, so any nested course or parent record
             * stays a generic map and does not become an EntityBean or another
             * LiveCourseCatalogBean.
             */
            private Object course;
            private Object parentCatalog;
            /**
             * These shared fields are declared after the rest but are read and written the same
             * way; their accessors come first in the class.
             */
            private Object status;
            private Object createTime;
            private Object updateTime;
            private Object imageJson;
            private Object imageMap;
            private Object createUserId;
            private Object createUser;
            private Object subjectIds;
            private Object subjectList;
            private Object tenantId;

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

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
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

            public Object getMaterialId() {
                return materialId;
            }

            public void setMaterialId(Object materialId) {
                this.materialId = materialId;
            }

            public Object getMouldId() {
                return mouldId;
            }

            public void setMouldId(Object mouldId) {
                this.mouldId = mouldId;
            }

            public Object getParentId() {
                return parentId;
            }

            public void setParentId(Object parentId) {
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

            public Object getPractice() {
                return practice;
            }

            public void setPractice(Object practice) {
                this.practice = practice;
            }

            public Object getDatums() {
                return datums;
            }

            public void setDatums(Object datums) {
                this.datums = datums;
            }

            public Object getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(Object commentCount) {
                this.commentCount = commentCount;
            }

            public Object getQuality() {
                return quality;
            }

            public void setQuality(Object quality) {
                this.quality = quality;
            }

            public Object getTeach() {
                return teach;
            }

            public void setTeach(Object teach) {
                this.teach = teach;
            }

            public Object getFeel() {
                return feel;
            }

            public void setFeel(Object feel) {
                this.feel = feel;
            }

            public Object getMaterial() {
                return material;
            }

            public void setMaterial(Object material) {
                this.material = material;
            }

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

        }

        /**
         * One teacher record inside EntityBean.teacherList. Its image map uses ImageMapBeanX,
         * whose per-platform maps hold only one size each.
         */
        public static class TeacherListBean implements Serializable{

            private int id;
            /**
             * An int here, unlike the Object status in CourseProfileBean and
             * LiveCourseCatalogBean; a fractional or non-numeric value fails the parse.
             */
            private int status;
            private String createTime;
            private String updateTime;
            private String imageJson;
            /**
             * Null when the teacher has no image object in the JSON; the separate imageJson string
             * is not used to fill it.
             */
            private ImageMapBeanX imageMap;
            private int createUserId;
            private Object createUser;
            private String subjectIds;
            private Object subjectList;
            private Object tenantId;
            private String teacherName;
            private int sysUserId;
            private String depict;
            private int teacherType;
            /**
             * An int flag, not a boolean, so it holds whatever number the JSON sends, with 0 when
             * the key is absent.
             */
            private int isQuestion;
            private int qaTypeId;
            /**
             * A double, so a JSON 20 is stored as 20.0; a missing fee reads as 0.0.
             */
            private double questionFee;
            private int separateInto;
            private int accountType;
            /**
             * Both account fields are Object, so their contents arrive as Gson's generic forms or
             * null.
             */
            private Object account;
            private Object accountAddress;
            /**
             * Holds whatever number is sent; this class does not sort teacherList by it, so the
             * list keeps JSON order.
             */
            private int sort;
            /**
             * Each of these counts defaults to 0 when missing and is not derived from any list in
             * this object.
             */
            private int courseNum;
            private int questionNum;
            private int userNum;
            /**
             * These related records are plain Objects, so nested data comes back as generic maps
             * or lists, not typed beans.
             */
            private Object sysSubjectList;
            private Object sysCreateUser;
            private Object sysUser;
            private Object courseMap;
            private Object qaType;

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
             * A separate image holder for teachers, with its own nested classes so that it can
             * hold fewer sizes than the course's ImageMapBean.
             */
            public static class ImageMapBeanX implements Serializable{

                private PcUrlMapBeanX pcUrlMap;
                private MobileUrlMapBeanX mobileUrlMap;
                private String createTime;
                private String fileName;

                public PcUrlMapBeanX getPcUrlMap() {
                    return pcUrlMap;
                }

                public void setPcUrlMap(PcUrlMapBeanX pcUrlMap) {
                    this.pcUrlMap = pcUrlMap;
                }

                public MobileUrlMapBeanX getMobileUrlMap() {
                    return mobileUrlMap;
                }

                public void setMobileUrlMap(MobileUrlMapBeanX mobileUrlMap) {
                    this.mobileUrlMap = mobileUrlMap;
                }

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

                /**
                 * Holds only the large size; any other size key sent for a teacher's PC image is
                 * ignored by Gson.
                 */
                public static class PcUrlMapBeanX implements Serializable{

                    private String large;

                    public String getLarge() {
                        return large;
                    }

                    public void setLarge(String large) {
                        this.large = large;
                    }
                }

                /**
                 * Also holds only the large size; other keys under the teacher's mobile map are
                 * dropped during parsing.
                 */
                public static class MobileUrlMapBeanX implements Serializable {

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
         * One key/value pair. The holding list keeps pairs in JSON order, and a repeated key
         * simply gives two entries; no lookup by key is offered here.
         */
        public static class CustomListBean implements Serializable{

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
         * A wrapper around a single name string, filled from the JSON object under newCatalog; it
         * is null when that key is missing.
         */
        public static class NewCatalogBean implements Serializable{

            private String catalogName;

            public String getCatalogName() {
                return catalogName;
            }

            public void setCatalogName(String catalogName) {
                this.catalogName = catalogName;
            }
        }
    }
    /**
     * One activity from the top-level courseInfoActivity array. The id is a primitive and defaults
     * to 0, while the name stays null when missing.
     */
    public static class CourseInfoActivityBean implements Serializable{

        private int id;
        private String activityName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }
    }
}
