/*
 * Holds a nested tree of plain values: the outer object carries a success flag, a message and one
 * EntityBean, and each nested static class keeps its own fields behind matching get or is
 * accessors and set methods. EntityBean links to a TeacherMapBean (which holds an ImageMapBean
 * and, through it, a MobileUrlMapBean), to a UserBean, and to lists of QaAddListBean and
 * AttendListBean entries, each attend entry holding its own UserBeanX. No method validates,
 * converts, copies or computes anything: each getter returns the field as last stored and each
 * setter overwrites it, so the graph can be filled and read in any order. Unset primitives read as
 * 0, 0.0 or false and unset references as null.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

/**
 * Declares no constructor, so Java supplies a public no-argument one and every field starts at its
 * default. success, message and entity are set independently, so success true does not guarantee a
 * non-null entity, and a reader must null-check getEntity() on its own. No equals or hashCode
 * override exists here, so two wrappers with the same field values compare unequal under equals,
 * which falls back to identity.
 */
public class QuestionTeacherDetailEntity {

    /**
     * Holds the single nested record; null until setEntity runs, and only that setter ever
     * replaces or clears it.
     */
    private EntityBean entity;
    /**
     * A primitive, so it cannot be null: a wrapper whose flag was never set reads false, exactly
     * like one set to false explicitly, and the two cases cannot be told apart from this field.
     */
    private boolean success;
    /**
     * Free text with no check on content or length; null until set, and it may hold any value
     * whether success is true or false, since no code relates the two.
     */
    private String message;

    /**
     * The boolean accessor uses the is prefix, while the int fields further down with flag-like
     * names keep get accessors, e.g. getIsFree and getIsQuestion.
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
     * Returns the stored instance itself rather than a copy, so changes made through the returned
     * EntityBean are seen by every later caller of this getter.
     */
    public EntityBean getEntity() {
        return entity;
    }

    /**
     * Accepts null and replaces whatever was held before without merging; the previous EntityBean
     * is simply dropped from this wrapper.
     */
    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    /**
     * Static nested class, so it can be created on its own as new
     * QuestionTeacherDetailEntity.EntityBean() without an outer instance. Its fields fall into
     * three kinds: primitives (int, double, boolean) that start at 0, 0.0 or false; String and
     * List fields that start null; and Object fields that keep whatever runtime type the setter
     * received. Like every other class here it overrides neither equals nor hashCode.
     */
    public static class EntityBean {

        /**
         * An int, so its range stops at 2147483647, and an unset record reads 0, which a caller
         * cannot tell apart from a real id of 0.
         */
        private int id;
        /**
         * An int code with no range check; any int, negatives included, is stored as given.
         */
        private int status;
        /**
         * Kept as text, not a date type: no parsing or format check happens here, so ordering
         * records by time means parsing these strings in the caller, since String comparison is
         * lexicographic and only matches time order for fixed-width formats.
         */
        private String createTime;
        /**
         * Independent of createTime and of every other setter; it changes only through
         * setUpdateTime.
         */
        private String updateTime;
        /**
         * Typed Object here but String in TeacherMapBean, so the same field name carries different
         * types across the nested classes; moving a value from this field into
         * TeacherMapBean.setImageJson needs a cast or conversion.
         */
        private Object imageJson;
        /**
         * Typed Object here, while TeacherMapBean types the same name as ImageMapBean; reading it
         * as an ImageMapBean needs an instanceof check, and a wrong cast throws ClassCastException
         * where it is read, not where it was set.
         */
        private Object imageMap;
        /**
         * Object here but int in TeacherMapBean, so here an unset value is null while there it
         * reads 0.
         */
        private Object createUserId;
        private Object createUser;
        /**
         * Object here, String in TeacherMapBean and in both user classes; code that handles
         * subject ids uniformly across these classes has to cope with both types.
         */
        private Object subjectIds;
        private Object subjectList;
        /**
         * Object-typed, as is every tenantId field in every nested class of this file, so none of
         * them is limited to a number.
         */
        private Object tenantId;
        /**
         * Stored apart from teacherMap: nothing checks that teacherMap.getId() matches, so
         * teacherId 7 can sit beside a teacherMap whose id is 0 when only one of them was set.
         */
        private int teacherId;
        /**
         * Typed link to the teacher record; null until setTeacherMap runs, so a chained read such
         * as getTeacherMap().getTeacherName() throws NullPointerException on a record that never
         * received one.
         */
        private TeacherMapBean teacherMap;
        /**
         * Kept separately from user; no code keeps user.getId() equal to this value.
         */
        private int userId;
        /**
         * packageId, courseId and catalogId are three unrelated ints; none is derived from another
         * and each reads 0 when unset.
         */
        private int packageId;
        private int courseId;
        private int catalogId;
        /**
         * Question text as given; null until set, and an empty string is stored as is, with no
         * conversion to null.
         */
        private String context;
        /**
         * replyContext, replyUserId and replyTime are set one by one and nothing makes them agree,
         * so reply text may be present while replyUserId still reads 0.
         */
        private String replyContext;
        private int replyUserId;
        private String replyTime;
        /**
         * A single String, kept separate from imageArr: setting one never fills or clears the
         * other, so a record may carry images in one, both or neither.
         */
        private String imageStr;
        /**
         * An int rather than a boolean, so it accepts any int, and no code here limits it to two
         * values or ties it to price.
         */
        private int isFree;
        /**
         * A double, while AttendListBean.price is an int: copying 12.5 from here through
         * AttendListBean.setPrice needs an explicit (int) cast, which truncates to 12. As a binary
         * double it also cannot hold most decimal fractions exactly, e.g. 0.1 + 0.2 evaluates to
         * 0.30000000000000004.
         */
        private double price;
        /**
         * A stored count, not computed from any list held in this record.
         */
        private int replyNum;
        /**
         * Stored apart from attendList: nothing keeps it equal to attendList.size(), so a record
         * may report 3 while the list is empty or null.
         */
        private int attendNum;
        /**
         * thumbNum and browseNum are plain ints; a caller that increments either past 2147483647
         * wraps to -2147483648, as Java int arithmetic does.
         */
        private int thumbNum;
        private int browseNum;
        /**
         * An int type code, while qaType further down is an Object; the two are stored
         * independently and never compared.
         */
        private int typeId;
        /**
         * tagIds is one String and tagList an Object; no splitting or parsing joins them, so
         * filling one leaves the other as it was.
         */
        private String tagIds;
        /**
         * completeStatus and privacy are int codes with no range check; an unset record reads 0
         * for both.
         */
        private int completeStatus;
        private int privacy;
        private Object qaType;
        /**
         * Typed UserBean, a different class from the UserBeanX used inside AttendListBean, so a
         * user taken from an attend entry cannot be assigned here without copying fields one by
         * one.
         */
        private UserBean user;
        private Object tagList;
        private Object qaTeacherCommission;
        /**
         * questioner, attender and thumber are three independent booleans; nothing makes them
         * exclusive, so all three may be true at once, and each reads false until set.
         */
        private boolean questioner;
        private boolean attender;
        private boolean thumber;
        /**
         * Null, not an empty list, until setImageArr runs; code that loops over getImageArr() must
         * check for null first.
         */
        private List<String> imageArr;
        /**
         * Follow-up entries; like attendList it starts null and holds whatever list instance the
         * setter received, including one that contains null elements.
         */
        private List<QaAddListBean> qaAddList;
        private List<AttendListBean> attendList;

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

        public int getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }

        public TeacherMapBean getTeacherMap() {
            return teacherMap;
        }

        public void setTeacherMap(TeacherMapBean teacherMap) {
            this.teacherMap = teacherMap;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getPackageId() {
            return packageId;
        }

        public void setPackageId(int packageId) {
            this.packageId = packageId;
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

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getReplyContext() {
            return replyContext;
        }

        public void setReplyContext(String replyContext) {
            this.replyContext = replyContext;
        }

        public int getReplyUserId() {
            return replyUserId;
        }

        public void setReplyUserId(int replyUserId) {
            this.replyUserId = replyUserId;
        }

        public String getReplyTime() {
            return replyTime;
        }

        public void setReplyTime(String replyTime) {
            this.replyTime = replyTime;
        }

        public String getImageStr() {
            return imageStr;
        }

        public void setImageStr(String imageStr) {
            this.imageStr = imageStr;
        }

        public int getIsFree() {
            return isFree;
        }

        public void setIsFree(int isFree) {
            this.isFree = isFree;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getReplyNum() {
            return replyNum;
        }

        public void setReplyNum(int replyNum) {
            this.replyNum = replyNum;
        }

        public int getAttendNum() {
            return attendNum;
        }

        public void setAttendNum(int attendNum) {
            this.attendNum = attendNum;
        }

        public int getThumbNum() {
            return thumbNum;
        }

        public void setThumbNum(int thumbNum) {
            this.thumbNum = thumbNum;
        }

        public int getBrowseNum() {
            return browseNum;
        }

        public void setBrowseNum(int browseNum) {
            this.browseNum = browseNum;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getTagIds() {
            return tagIds;
        }

        public void setTagIds(String tagIds) {
            this.tagIds = tagIds;
        }

        public int getCompleteStatus() {
            return completeStatus;
        }

        public void setCompleteStatus(int completeStatus) {
            this.completeStatus = completeStatus;
        }

        public int getPrivacy() {
            return privacy;
        }

        public void setPrivacy(int privacy) {
            this.privacy = privacy;
        }

        public Object getQaType() {
            return qaType;
        }

        public void setQaType(Object qaType) {
            this.qaType = qaType;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public Object getTagList() {
            return tagList;
        }

        public void setTagList(Object tagList) {
            this.tagList = tagList;
        }

        public Object getQaTeacherCommission() {
            return qaTeacherCommission;
        }

        public void setQaTeacherCommission(Object qaTeacherCommission) {
            this.qaTeacherCommission = qaTeacherCommission;
        }

        public boolean isQuestioner() {
            return questioner;
        }

        public void setQuestioner(boolean questioner) {
            this.questioner = questioner;
        }

        public boolean isAttender() {
            return attender;
        }

        public void setAttender(boolean attender) {
            this.attender = attender;
        }

        public boolean isThumber() {
            return thumber;
        }

        public void setThumber(boolean thumber) {
            this.thumber = thumber;
        }

        /**
         * Hands back the stored list itself, so add or remove on the result changes this record,
         * and changes made here show up in the caller's list.
         */
        public List<String> getImageArr() {
            return imageArr;
        }

        /**
         * Keeps the caller's list instance rather than copying it, so later changes the caller
         * makes to that list are visible through getImageArr.
         */
        public void setImageArr(List<String> imageArr) {
            this.imageArr = imageArr;
        }

        /**
         * Returns the live list or null; element order is whatever order the list was given in,
         * since nothing here sorts it.
         */
        public List<QaAddListBean> getQaAddList() {
            return qaAddList;
        }

        /**
         * Stores the reference as given, so passing an unmodifiable list such as one from List.of
         * makes later add calls through getQaAddList throw UnsupportedOperationException.
         */
        public void setQaAddList(List<QaAddListBean> qaAddList) {
            this.qaAddList = qaAddList;
        }

        /**
         * Same sharing as getImageArr: the result is the stored list or null, never a copy.
         */
        public List<AttendListBean> getAttendList() {
            return attendList;
        }

        /**
         * Replacing the list does not update attendNum; the two change only through their own
         * setters.
         */
        public void setAttendList(List<AttendListBean> attendList) {
            this.attendList = attendList;
        }

        /**
         * Teacher record held by EntityBean.teacherMap. Unlike EntityBean it types imageJson and
         * subjectIds as String, imageMap as ImageMapBean and createUserId as int, so these fields
         * default to null or 0 instead of holding an arbitrary Object.
         */
        public static class TeacherMapBean {

            private int id;
            private int status;
            private String createTime;
            private String updateTime;
            /**
             * A String here, and separate from imageMap: setting the text does not build an
             * ImageMapBean, nor does setting imageMap write any text here.
             */
            private String imageJson;
            /**
             * Typed ImageMapBean, unlike the Object-typed imageMap fields of the other nested
             * classes, so its parts can be read without a cast once it is non-null.
             */
            private ImageMapBean imageMap;
            /**
             * An int here, while every other createUserId in this file is an Object, so this one
             * reads 0 when unset instead of null.
             */
            private int createUserId;
            private Object createUser;
            /**
             * A String here; any separator or format inside it is left to the caller, since
             * nothing splits it into a list.
             */
            private String subjectIds;
            private Object subjectList;
            private Object tenantId;
            /**
             * Display text stored as given, with no trimming or length check; null until set.
             */
            private String teacherName;
            /**
             * Stored apart from sysUser, which is an Object; nothing checks that the two refer to
             * the same user.
             */
            private int sysUserId;
            private String depict;
            /**
             * teacherType, isQuestion and qaTypeId are int codes with no range checks; isQuestion
             * keeps a get accessor despite its is-style name.
             */
            private int teacherType;
            private int isQuestion;
            private int qaTypeId;
            /**
             * A double, unrelated in code to EntityBean.price: nothing copies this fee into a
             * question's price, and the same limits on exact decimals apply as for that field.
             */
            private double questionFee;
            /**
             * An int, so a value such as 12.5 cannot be stored; passing it needs an (int) cast,
             * which yields 12.
             */
            private int separateInto;
            /**
             * accountType, account and accountAddress are set one at a time and nothing makes them
             * consistent; accountAddress alone is Object-typed.
             */
            private int accountType;
            private String account;
            private Object accountAddress;
            /**
             * A plain int; the class implements no Comparable and offers no comparator, so
             * ordering teachers by it is done by callers.
             */
            private int sort;
            /**
             * courseNum, questionNum and userNum are stored counts, not derived from any list, so
             * they change only through their setters.
             */
            private int courseNum;
            private int questionNum;
            private int userNum;
            /**
             * The remaining fields of this class are Object-typed, so each may hold any runtime
             * type or null; reading a specific type needs an instanceof check or a cast.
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

            /**
             * Returns the stored ImageMapBean or null; a caller reaching into it must check for
             * null before each further step.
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
             * Second level of a three-level chain: getImageMap() may be null, and its
             * getMobileUrlMap() may be null too, so
             * teacherMap.getImageMap().getMobileUrlMap().getLarge() throws NullPointerException if
             * either link was never set.
             */
            public static class ImageMapBean {

                /**
                 * Text like the other createTime fields, and unrelated to the enclosing
                 * TeacherMapBean.createTime; neither is copied into the other.
                 */
                private String createTime;
                /**
                 * File name kept as given; no path or extension handling is done here.
                 */
                private String fileName;
                /**
                 * Null until set; getLarge() is reachable only through this link.
                 */
                private MobileUrlMapBean mobileUrlMap;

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
                 * Returns the stored instance or null, never a fresh empty holder.
                 */
                public MobileUrlMapBean getMobileUrlMap() {
                    return mobileUrlMap;
                }

                public void setMobileUrlMap(MobileUrlMapBean mobileUrlMap) {
                    this.mobileUrlMap = mobileUrlMap;
                }

                /**
                 * Holds one String field and nothing else; in this file it is reached only through
                 * ImageMapBean.getMobileUrlMap().
                 */
                public static class MobileUrlMapBean {

                    /**
                     * Null until setLarge runs; no format check, so any string, including an empty
                     * one, is kept as given.
                     */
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
         * User record held by EntityBean.user. It shares most field names with UserBeanX but
         * differs in types: realName, birthday, lastSystemTime and lastWorkTime are String here
         * and Object there, and UserBeanX adds gapLeft and moveLeft. The two are unrelated
         * classes, so one cannot be assigned to the other and conversion means copying field by
         * field.
         */
        public static class UserBean {

            private int id;
            /**
             * Object here, while EntityBean.status is an int; reading a number from it needs an
             * instanceof check or a cast.
             */
            private Object status;
            private String createTime;
            private String updateTime;
            private Object imageJson;
            private Object imageMap;
            private Object createUserId;
            private Object createUser;
            private String subjectIds;
            private Object subjectList;
            private Object tenantId;
            /**
             * nickname and realName are separate Strings; nothing falls back from one to the other
             * when one is null.
             */
            private String nickname;
            private String email;
            /**
             * emailIsavalible, mobileIsavalible and isavalible are int flags with no range check;
             * any int is stored as given.
             */
            private int emailIsavalible;
            /**
             * mobile and email are free Strings; no format check happens here.
             */
            private String mobile;
            private int mobileIsavalible;
            private Object loginAccount;
            /**
             * getPassword returns exactly the string that was set; this class applies no
             * transformation to it.
             */
            private String password;
            private String customerkey;
            /**
             * registerType is an int code and registerFrom a String; the two are set
             * independently.
             */
            private int registerType;
            private String registerFrom;
            private int isavalible;
            private String realName;
            /**
             * An int code with no range check; unset reads 0.
             */
            private int gender;
            private String userInfo;
            private String avatar;
            private Object bannerUrl;
            /**
             * A String here but Object in UserBeanX; turning it into a date is left to callers.
             */
            private String birthday;
            private String naturalSubjectIds;
            private Object industry;
            /**
             * userType and buyCourse are int codes that read 0 when unset.
             */
            private int userType;
            private int buyCourse;
            /**
             * lastSystemTime, lastWorkTime and lastLoginTime are all Strings here, whereas
             * UserBeanX keeps only lastLoginTime as a String and types the other two as Object.
             */
            private String lastSystemTime;
            private String lastWorkTime;
            private String lastLoginTime;
            /**
             * studyTotalTime and the counters after it are ints stored as given; none is derived
             * from another, and an increment past 2147483647 in caller code wraps to a negative
             * value.
             */
            private int studyTotalTime;
            private int loginNum;
            private int signNum;
            private int joinLiveCount;
            private int studyNum;
            private int assessNum;
            private int examNum;
            private int qaNum;
            private int noteNum;
            private String regAddress;
            /**
             * An int, not a boolean, so values other than 0 and 1 are stored unchanged.
             */
            private int isWifi;
            /**
             * From here on every field of this class is Object-typed; each may be null or any
             * runtime type, and a wrong cast when reading throws ClassCastException at the read,
             * not at the setter.
             */
            private Object confirmPwd;
            private Object addresses;
            private Object memberBuyRecord;
            private Object amountOfConsumption;
            private Object newPassword;
            private Object cusUserExpAccount;
            private Object cusUserGradeConfig;
            private Object userIntegral;
            private Object isAgentUser;
            private Object mobileCode;
            private Object emailCode;
            private Object captcha;
            private Object autoThirty;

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

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public int getEmailIsavalible() {
                return emailIsavalible;
            }

            public void setEmailIsavalible(int emailIsavalible) {
                this.emailIsavalible = emailIsavalible;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public int getMobileIsavalible() {
                return mobileIsavalible;
            }

            public void setMobileIsavalible(int mobileIsavalible) {
                this.mobileIsavalible = mobileIsavalible;
            }

            public Object getLoginAccount() {
                return loginAccount;
            }

            public void setLoginAccount(Object loginAccount) {
                this.loginAccount = loginAccount;
            }

            public String getPassword() {
                return password;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public String getCustomerkey() {
                return customerkey;
            }

            public void setCustomerkey(String customerkey) {
                this.customerkey = customerkey;
            }

            public int getRegisterType() {
                return registerType;
            }

            public void setRegisterType(int registerType) {
                this.registerType = registerType;
            }

            public String getRegisterFrom() {
                return registerFrom;
            }

            public void setRegisterFrom(String registerFrom) {
                this.registerFrom = registerFrom;
            }

            public int getIsavalible() {
                return isavalible;
            }

            public void setIsavalible(int isavalible) {
                this.isavalible = isavalible;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getUserInfo() {
                return userInfo;
            }

            public void setUserInfo(String userInfo) {
                this.userInfo = userInfo;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public Object getBannerUrl() {
                return bannerUrl;
            }

            public void setBannerUrl(Object bannerUrl) {
                this.bannerUrl = bannerUrl;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getNaturalSubjectIds() {
                return naturalSubjectIds;
            }

            public void setNaturalSubjectIds(String naturalSubjectIds) {
                this.naturalSubjectIds = naturalSubjectIds;
            }

            public Object getIndustry() {
                return industry;
            }

            public void setIndustry(Object industry) {
                this.industry = industry;
            }

            public int getUserType() {
                return userType;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }

            public int getBuyCourse() {
                return buyCourse;
            }

            public void setBuyCourse(int buyCourse) {
                this.buyCourse = buyCourse;
            }

            public String getLastSystemTime() {
                return lastSystemTime;
            }

            public void setLastSystemTime(String lastSystemTime) {
                this.lastSystemTime = lastSystemTime;
            }

            public String getLastWorkTime() {
                return lastWorkTime;
            }

            public void setLastWorkTime(String lastWorkTime) {
                this.lastWorkTime = lastWorkTime;
            }

            public String getLastLoginTime() {
                return lastLoginTime;
            }

            public void setLastLoginTime(String lastLoginTime) {
                this.lastLoginTime = lastLoginTime;
            }

            public int getStudyTotalTime() {
                return studyTotalTime;
            }

            public void setStudyTotalTime(int studyTotalTime) {
                this.studyTotalTime = studyTotalTime;
            }

            public int getLoginNum() {
                return loginNum;
            }

            public void setLoginNum(int loginNum) {
                this.loginNum = loginNum;
            }

            public int getSignNum() {
                return signNum;
            }

            public void setSignNum(int signNum) {
                this.signNum = signNum;
            }

            public int getJoinLiveCount() {
                return joinLiveCount;
            }

            public void setJoinLiveCount(int joinLiveCount) {
                this.joinLiveCount = joinLiveCount;
            }

            public int getStudyNum() {
                return studyNum;
            }

            public void setStudyNum(int studyNum) {
                this.studyNum = studyNum;
            }

            public int getAssessNum() {
                return assessNum;
            }

            public void setAssessNum(int assessNum) {
                this.assessNum = assessNum;
            }

            public int getExamNum() {
                return examNum;
            }

            public void setExamNum(int examNum) {
                this.examNum = examNum;
            }

            public int getQaNum() {
                return qaNum;
            }

            public void setQaNum(int qaNum) {
                this.qaNum = qaNum;
            }

            public int getNoteNum() {
                return noteNum;
            }

            public void setNoteNum(int noteNum) {
                this.noteNum = noteNum;
            }

            public String getRegAddress() {
                return regAddress;
            }

            public void setRegAddress(String regAddress) {
                this.regAddress = regAddress;
            }

            public int getIsWifi() {
                return isWifi;
            }

            public void setIsWifi(int isWifi) {
                this.isWifi = isWifi;
            }

            public Object getConfirmPwd() {
                return confirmPwd;
            }

            public void setConfirmPwd(Object confirmPwd) {
                this.confirmPwd = confirmPwd;
            }

            public Object getAddresses() {
                return addresses;
            }

            public void setAddresses(Object addresses) {
                this.addresses = addresses;
            }

            public Object getMemberBuyRecord() {
                return memberBuyRecord;
            }

            public void setMemberBuyRecord(Object memberBuyRecord) {
                this.memberBuyRecord = memberBuyRecord;
            }

            public Object getAmountOfConsumption() {
                return amountOfConsumption;
            }

            public void setAmountOfConsumption(Object amountOfConsumption) {
                this.amountOfConsumption = amountOfConsumption;
            }

            public Object getNewPassword() {
                return newPassword;
            }

            public void setNewPassword(Object newPassword) {
                this.newPassword = newPassword;
            }

            public Object getCusUserExpAccount() {
                return cusUserExpAccount;
            }

            public void setCusUserExpAccount(Object cusUserExpAccount) {
                this.cusUserExpAccount = cusUserExpAccount;
            }

            public Object getCusUserGradeConfig() {
                return cusUserGradeConfig;
            }

            public void setCusUserGradeConfig(Object cusUserGradeConfig) {
                this.cusUserGradeConfig = cusUserGradeConfig;
            }

            public Object getUserIntegral() {
                return userIntegral;
            }

            public void setUserIntegral(Object userIntegral) {
                this.userIntegral = userIntegral;
            }

            public Object getIsAgentUser() {
                return isAgentUser;
            }

            public void setIsAgentUser(Object isAgentUser) {
                this.isAgentUser = isAgentUser;
            }

            public Object getMobileCode() {
                return mobileCode;
            }

            public void setMobileCode(Object mobileCode) {
                this.mobileCode = mobileCode;
            }

            public Object getEmailCode() {
                return emailCode;
            }

            public void setEmailCode(Object emailCode) {
                this.emailCode = emailCode;
            }

            public Object getCaptcha() {
                return captcha;
            }

            public void setCaptcha(Object captcha) {
                this.captcha = captcha;
            }

            public Object getAutoThirty() {
                return autoThirty;
            }

            public void setAutoThirty(Object autoThirty) {
                this.autoThirty = autoThirty;
            }
        }

        /**
         * One entry of EntityBean.qaAddList. With no equals override, qaAddList.contains(x) or
         * remove(x) matches only the same instance, not a field-identical copy.
         */
        public static class QaAddListBean {

            private int id;
            /**
             * Object here but int in AttendListBean, so the two entry types treat an unset status
             * differently: null here, 0 there.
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
             * A plain int with no link back to the owning EntityBean; an entry whose questionId
             * differs from that record's id is stored without complaint.
             */
            private int questionId;
            /**
             * addContext and addAnswer are independent Strings, so an entry can carry text with a
             * null answer.
             */
            private String addContext;
            private String addAnswer;
            /**
             * Object-typed and separate from questionId; the single int and this field are never
             * reconciled.
             */
            private Object questionIds;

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

            public int getQuestionId() {
                return questionId;
            }

            public void setQuestionId(int questionId) {
                this.questionId = questionId;
            }

            public String getAddContext() {
                return addContext;
            }

            public void setAddContext(String addContext) {
                this.addContext = addContext;
            }

            public String getAddAnswer() {
                return addAnswer;
            }

            public void setAddAnswer(String addAnswer) {
                this.addAnswer = addAnswer;
            }

            public Object getQuestionIds() {
                return questionIds;
            }

            public void setQuestionIds(Object questionIds) {
                this.questionIds = questionIds;
            }
        }

        /**
         * One entry of EntityBean.attendList, holding its own UserBeanX. With no equals override,
         * attendList.contains(x) or remove(x) matches only the same instance, not a
         * field-identical copy.
         */
        public static class AttendListBean {

            private int id;
            /**
             * An int here, so unlike QaAddListBean.status it cannot be null and reads 0 when
             * unset.
             */
            private int status;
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
             * questionId and userId are ints stored apart from user; nothing checks user.getId()
             * against userId.
             */
            private int questionId;
            private int userId;
            /**
             * orderId and orderNo are set separately; one may be filled while the other still
             * reads 0 or null.
             */
            private int orderId;
            private String orderNo;
            private int detailsId;
            /**
             * Kept as text rather than an enum, so any string is accepted.
             */
            private String payType;
            /**
             * An int here, unlike the double EntityBean.price, so fractional amounts cannot be
             * held: 9.99 passed through an (int) cast becomes 9.
             */
            private int price;
            /**
             * Typed UserBeanX, not UserBean, so it cannot be passed to EntityBean.setUser without
             * copying fields.
             */
            private UserBeanX user;
            /**
             * Object here, while EntityBean.teacherId is an int; comparing the two needs an
             * unboxing or cast step.
             */
            private Object teacherId;
            private Object questionIds;
            /**
             * Object-typed and not tied to the size of any list.
             */
            private Object count;
            /**
             * Object-typed, with no typed link back to EntityBean; nothing fills it from the
             * owning record.
             */
            private Object qaQuestion;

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

            public int getQuestionId() {
                return questionId;
            }

            public void setQuestionId(int questionId) {
                this.questionId = questionId;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public int getDetailsId() {
                return detailsId;
            }

            public void setDetailsId(int detailsId) {
                this.detailsId = detailsId;
            }

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            /**
             * Returns the stored UserBeanX or null; chained reads such as getUser().getNickname()
             * need a null check first.
             */
            public UserBeanX getUser() {
                return user;
            }

            public void setUser(UserBeanX user) {
                this.user = user;
            }

            public Object getTeacherId() {
                return teacherId;
            }

            public void setTeacherId(Object teacherId) {
                this.teacherId = teacherId;
            }

            public Object getQuestionIds() {
                return questionIds;
            }

            public void setQuestionIds(Object questionIds) {
                this.questionIds = questionIds;
            }

            public Object getCount() {
                return count;
            }

            public void setCount(Object count) {
                this.count = count;
            }

            public Object getQaQuestion() {
                return qaQuestion;
            }

            public void setQaQuestion(Object qaQuestion) {
                this.qaQuestion = qaQuestion;
            }

            /**
             * User record inside one attend entry; field for field close to UserBean but a
             * separate class, with the type differences noted there and two extra Object fields at
             * the end.
             */
            public static class UserBeanX {

                private int id;
                private Object status;
                private String createTime;
                private String updateTime;
                private Object imageJson;
                private Object imageMap;
                private Object createUserId;
                private Object createUser;
                private String subjectIds;
                private Object subjectList;
                private Object tenantId;
                private String nickname;
                private String email;
                private int emailIsavalible;
                private String mobile;
                private int mobileIsavalible;
                private Object loginAccount;
                private String password;
                private String customerkey;
                private int registerType;
                private String registerFrom;
                private int isavalible;
                /**
                 * Object here, String in UserBean; copying it across needs a cast or a toString
                 * call, and toString on null throws NullPointerException.
                 */
                private Object realName;
                private int gender;
                private String userInfo;
                private String avatar;
                private Object bannerUrl;
                /**
                 * Object here where UserBean uses String; lastSystemTime and lastWorkTime below
                 * differ from UserBean in the same way.
                 */
                private Object birthday;
                private String naturalSubjectIds;
                private Object industry;
                private int userType;
                private int buyCourse;
                private Object lastSystemTime;
                private Object lastWorkTime;
                /**
                 * Stays a String in both user classes, so it copies between them without a cast.
                 */
                private String lastLoginTime;
                private int studyTotalTime;
                private int loginNum;
                private int signNum;
                private int joinLiveCount;
                private int studyNum;
                private int assessNum;
                private int examNum;
                private int qaNum;
                private int noteNum;
                private String regAddress;
                private int isWifi;
                private Object confirmPwd;
                private Object addresses;
                private Object memberBuyRecord;
                private Object amountOfConsumption;
                private Object newPassword;
                private Object cusUserExpAccount;
                private Object cusUserGradeConfig;
                private Object userIntegral;
                private Object isAgentUser;
                private Object mobileCode;
                private Object emailCode;
                private Object captcha;
                private Object autoThirty;
                /**
                 * gapLeft and moveLeft exist only in this user class; copying from UserBeanX into
                 * UserBean has no destination for them.
                 */
                private Object gapLeft;
                private Object moveLeft;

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

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getEmail() {
                    return email;
                }

                public void setEmail(String email) {
                    this.email = email;
                }

                public int getEmailIsavalible() {
                    return emailIsavalible;
                }

                public void setEmailIsavalible(int emailIsavalible) {
                    this.emailIsavalible = emailIsavalible;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public int getMobileIsavalible() {
                    return mobileIsavalible;
                }

                public void setMobileIsavalible(int mobileIsavalible) {
                    this.mobileIsavalible = mobileIsavalible;
                }

                public Object getLoginAccount() {
                    return loginAccount;
                }

                public void setLoginAccount(Object loginAccount) {
                    this.loginAccount = loginAccount;
                }

                public String getPassword() {
                    return password;
                }

                public void setPassword(String password) {
                    this.password = password;
                }

                public String getCustomerkey() {
                    return customerkey;
                }

                public void setCustomerkey(String customerkey) {
                    this.customerkey = customerkey;
                }

                public int getRegisterType() {
                    return registerType;
                }

                public void setRegisterType(int registerType) {
                    this.registerType = registerType;
                }

                public String getRegisterFrom() {
                    return registerFrom;
                }

                public void setRegisterFrom(String registerFrom) {
                    this.registerFrom = registerFrom;
                }

                public int getIsavalible() {
                    return isavalible;
                }

                public void setIsavalible(int isavalible) {
                    this.isavalible = isavalible;
                }

                public Object getRealName() {
                    return realName;
                }

                public void setRealName(Object realName) {
                    this.realName = realName;
                }

                public int getGender() {
                    return gender;
                }

                public void setGender(int gender) {
                    this.gender = gender;
                }

                public String getUserInfo() {
                    return userInfo;
                }

                public void setUserInfo(String userInfo) {
                    this.userInfo = userInfo;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public Object getBannerUrl() {
                    return bannerUrl;
                }

                public void setBannerUrl(Object bannerUrl) {
                    this.bannerUrl = bannerUrl;
                }

                public Object getBirthday() {
                    return birthday;
                }

                public void setBirthday(Object birthday) {
                    this.birthday = birthday;
                }

                public String getNaturalSubjectIds() {
                    return naturalSubjectIds;
                }

                public void setNaturalSubjectIds(String naturalSubjectIds) {
                    this.naturalSubjectIds = naturalSubjectIds;
                }

                public Object getIndustry() {
                    return industry;
                }

                public void setIndustry(Object industry) {
                    this.industry = industry;
                }

                public int getUserType() {
                    return userType;
                }

                public void setUserType(int userType) {
                    this.userType = userType;
                }

                public int getBuyCourse() {
                    return buyCourse;
                }

                public void setBuyCourse(int buyCourse) {
                    this.buyCourse = buyCourse;
                }

                public Object getLastSystemTime() {
                    return lastSystemTime;
                }

                public void setLastSystemTime(Object lastSystemTime) {
                    this.lastSystemTime = lastSystemTime;
                }

                public Object getLastWorkTime() {
                    return lastWorkTime;
                }

                public void setLastWorkTime(Object lastWorkTime) {
                    this.lastWorkTime = lastWorkTime;
                }

                public String getLastLoginTime() {
                    return lastLoginTime;
                }

                public void setLastLoginTime(String lastLoginTime) {
                    this.lastLoginTime = lastLoginTime;
                }

                public int getStudyTotalTime() {
                    return studyTotalTime;
                }

                public void setStudyTotalTime(int studyTotalTime) {
                    this.studyTotalTime = studyTotalTime;
                }

                public int getLoginNum() {
                    return loginNum;
                }

                public void setLoginNum(int loginNum) {
                    this.loginNum = loginNum;
                }

                public int getSignNum() {
                    return signNum;
                }

                public void setSignNum(int signNum) {
                    this.signNum = signNum;
                }

                public int getJoinLiveCount() {
                    return joinLiveCount;
                }

                public void setJoinLiveCount(int joinLiveCount) {
                    this.joinLiveCount = joinLiveCount;
                }

                public int getStudyNum() {
                    return studyNum;
                }

                public void setStudyNum(int studyNum) {
                    this.studyNum = studyNum;
                }

                public int getAssessNum() {
                    return assessNum;
                }

                public void setAssessNum(int assessNum) {
                    this.assessNum = assessNum;
                }

                public int getExamNum() {
                    return examNum;
                }

                public void setExamNum(int examNum) {
                    this.examNum = examNum;
                }

                public int getQaNum() {
                    return qaNum;
                }

                public void setQaNum(int qaNum) {
                    this.qaNum = qaNum;
                }

                public int getNoteNum() {
                    return noteNum;
                }

                public void setNoteNum(int noteNum) {
                    this.noteNum = noteNum;
                }

                public String getRegAddress() {
                    return regAddress;
                }

                public void setRegAddress(String regAddress) {
                    this.regAddress = regAddress;
                }

                public int getIsWifi() {
                    return isWifi;
                }

                public void setIsWifi(int isWifi) {
                    this.isWifi = isWifi;
                }

                public Object getConfirmPwd() {
                    return confirmPwd;
                }

                public void setConfirmPwd(Object confirmPwd) {
                    this.confirmPwd = confirmPwd;
                }

                public Object getAddresses() {
                    return addresses;
                }

                public void setAddresses(Object addresses) {
                    this.addresses = addresses;
                }

                public Object getMemberBuyRecord() {
                    return memberBuyRecord;
                }

                public void setMemberBuyRecord(Object memberBuyRecord) {
                    this.memberBuyRecord = memberBuyRecord;
                }

                public Object getAmountOfConsumption() {
                    return amountOfConsumption;
                }

                public void setAmountOfConsumption(Object amountOfConsumption) {
                    this.amountOfConsumption = amountOfConsumption;
                }

                public Object getNewPassword() {
                    return newPassword;
                }

                public void setNewPassword(Object newPassword) {
                    this.newPassword = newPassword;
                }

                public Object getCusUserExpAccount() {
                    return cusUserExpAccount;
                }

                public void setCusUserExpAccount(Object cusUserExpAccount) {
                    this.cusUserExpAccount = cusUserExpAccount;
                }

                public Object getCusUserGradeConfig() {
                    return cusUserGradeConfig;
                }

                public void setCusUserGradeConfig(Object cusUserGradeConfig) {
                    this.cusUserGradeConfig = cusUserGradeConfig;
                }

                public Object getUserIntegral() {
                    return userIntegral;
                }

                public void setUserIntegral(Object userIntegral) {
                    this.userIntegral = userIntegral;
                }

                public Object getIsAgentUser() {
                    return isAgentUser;
                }

                public void setIsAgentUser(Object isAgentUser) {
                    this.isAgentUser = isAgentUser;
                }

                public Object getMobileCode() {
                    return mobileCode;
                }

                public void setMobileCode(Object mobileCode) {
                    this.mobileCode = mobileCode;
                }

                public Object getEmailCode() {
                    return emailCode;
                }

                public void setEmailCode(Object emailCode) {
                    this.emailCode = emailCode;
                }

                public Object getCaptcha() {
                    return captcha;
                }

                public void setCaptcha(Object captcha) {
                    this.captcha = captcha;
                }

                public Object getAutoThirty() {
                    return autoThirty;
                }

                public void setAutoThirty(Object autoThirty) {
                    this.autoThirty = autoThirty;
                }

                public Object getGapLeft() {
                    return gapLeft;
                }

                public void setGapLeft(Object gapLeft) {
                    this.gapLeft = gapLeft;
                }

                public Object getMoveLeft() {
                    return moveLeft;
                }

                public void setMoveLeft(Object moveLeft) {
                    this.moveLeft = moveLeft;
                }
            }
        }
    }
}
