/*
 * Plain data model for a response about question attendance: a success flag and a message wrap an
 * EntityBean, which holds a count and a list of AttendListBean records, and each record may carry
 * a nested UserBean. Every class has only the implicit no-argument constructor and a getter/setter
 * pair per field, so a reflection-based JSON mapper can fill it and callers read it back through
 * the getters. No method computes or checks anything, and each field holds its Java default (0,
 * false or null) until it is set. Many fields are typed Object, so callers must check their
 * runtime type before casting.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

/**
 * Top level of the response; the key-and-sample list below shows the expected JSON shape but
 * nothing in the class enforces it.
 */
public class QuestionAttendEntity {


    /**
     * success : true
     * message : 成功！
     */

    private boolean success;
    /**
     * Server-supplied result text; it stays null when the key is absent.
     */
    private String message;
    /**
     * Payload; it is null until set, so callers of getEntity() must handle null, for example when
     * a response leaves the entity out.
     */
    private EntityBean entity;

    /**
     * Returns only the stored flag; nothing in this class ties it to whether entity or message is
     * present.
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

    public EntityBean getEntity() {
        return entity;
    }

    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    /**
     * Payload body: a separately reported count plus the list of attendance records.
     */
    public static class EntityBean {
        /**
         * attendCount : 1
         */

        private int attendCount;
        /**
         * attendCount is stored independently of this list and nothing here keeps the two equal,
         * so a caller that needs the number of loaded records should null-check attendList and use
         * its size().
         */
        private List<AttendListBean> attendList;

        /**
         * Returns the count as sent, not a count derived from attendList.
         */
        public int getAttendCount() {
            return attendCount;
        }

        public void setAttendCount(int attendCount) {
            this.attendCount = attendCount;
        }

        /**
         * Returns the stored list reference itself rather than a copy, so changes a caller makes
         * to it are visible through this bean.
         */
        public List<AttendListBean> getAttendList() {
            return attendList;
        }

        /**
         * Keeps the passed list by reference; later changes to that list show up here.
         */
        public void setAttendList(List<AttendListBean> attendList) {
            this.attendList = attendList;
        }

        /**
         * One element of attendList, holding ids named for a question, a user, an order and a
         * details row, plus a pay type, a price and an optional nested UserBean; the key list
         * below shows one sample element.
         */
        public static class AttendListBean {
            /**
             * id : 60
             * status : 1
             * createTime : 2018-09-12 10:07:56
             * updateTime : 2018-09-12 10:07:56
             * imageJson : null
             * imageMap : null
             * createUserId : null
             * createUser : null
             * subjectIds : null
             * subjectList : null
             * tenantId : null
             * questionId : 27
             * userId : 492
             * orderId : 8221
             * orderNo : 8b152c901a164e2eab40dd65114b7a5f
             * detailsId : 706
             * payType : ALIPAY
             * price : 1
             * teacherId : null
             * questionIds : null
             * count : null
             * qaQuestion : null
             */

            private int id;
            /**
             * status is a primitive int here, while UserBean.status is an Object; an absent status
             * key leaves this at 0.
             */
            private int status;
            /**
             * Timestamps are kept as raw strings in the sample's yyyy-MM-dd HH:mm:ss form; nothing
             * here parses them, so callers that need ordering or arithmetic must parse them first.
             */
            private String createTime;
            private String updateTime;
            /**
             * The Object fields from imageJson through tenantId are null in the sample; because
             * they are typed Object, they accept whatever value the mapper produces for the key,
             * and callers must check the runtime type before casting.
             */
            private Object imageJson;
            private Object imageMap;
            private Object createUserId;
            private Object createUser;
            private Object subjectIds;
            private Object subjectList;
            private Object tenantId;
            /**
             * Identifier fields are primitive ints, so they cannot be null: an absent key leaves
             * 0, which callers cannot tell apart from a real id of 0.
             */
            private int questionId;
            private int userId;
            private int orderId;
            /**
             * orderNo is kept as an opaque string, separate from the numeric orderId; nothing here
             * parses it.
             */
            private String orderNo;
            private int detailsId;
            /**
             * payType is a free string rather than an enum, so any value the server sends is
             * stored without validation.
             */
            private String payType;
            /**
             * price is an int, so only whole numbers are held here, unlike
             * UserBean.amountOfConsumption, which is an Object.
             */
            private int price;
            /**
             * Nested user record; it is not among the sample keys listed above, so a response may
             * leave it out, and getUser() then returns null.
             */
            private UserBean user;
            /**
             * teacherId is an Object, unlike the int ids above, so it can stay null when no value
             * is sent.
             */
            private Object teacherId;
            private Object questionIds;
            private Object count;
            /**
             * qaQuestion is an Object, so any nested question data stays in whatever form the
             * mapper gives it; callers must inspect its type before use.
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
             * May return null; check it before reading nested user fields.
             */
            public UserBean getUser() {
                return user;
            }

            /**
             * Stores the reference as given; nothing here links it to userId.
             */
            public void setUser(UserBean user) {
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
             * User profile nested inside an attendance record; the sample list below does not
             * include some declared fields such as nickname, email, mobile and avatar, which stay
             * null when they are absent.
             */
            public static class UserBean {
                /**
                 * id : 492
                 * status : null
                 * createTime : 2018-04-20 00:26:05
                 * updateTime : 2018-09-19 17:42:59
                 * imageJson : null
                 * imageMap : null
                 * createUserId : null
                 * createUser : null
                 * subjectList : null
                 * tenantId : null
                 * emailIsavalible : 1
                 * mobileIsavalible : 1
                 * loginAccount : null
                 * birthday : null
                 * registerType : 3
                 * registerFrom : BACKGROUND_REGISTER
                 * userInfo : null
                 * realName : null
                 * gender : 1
                 * bannerUrl : null
                 * naturalSubjectIds : 483,2974,481,504,2969,2972,6370
                 * industry : null
                 * isavalible : 1
                 * isWifi : 0
                 * userType : 0
                 * buyCourse : 1
                 * lastSystemTime : null
                 * lastWorkTime : null
                 * lastLoginTime : 2018-09-12 10:07:41
                 * studyTotalTime : 0
                 * loginNum : 997
                 * signNum : 9
                 * joinLiveCount : 26
                 * studyNum : 18
                 * assessNum : 2
                 * examNum : 16
                 * qaNum : 20
                 * noteNum : 17
                 * regAddress : 北京
                 * moveLeft : null
                 * gapLeft : null
                 * confirmPwd :
                 * addresses : null
                 * memberBuyRecord :
                 * amountOfConsumption : 0.10
                 * newPassword : null
                 * cusUserExpAccount : null
                 * cusUserGradeConfig :
                 * userIntegral :
                 * isAgentUser : null
                 * mobileCode : null
                 * emailCode : null
                 * captcha : null
                 * autoThirty : null
                 */

                private int id;
                /**
                 * status is an Object here, so it can hold null as in the sample, whereas the
                 * record-level status is an int that cannot.
                 */
                private Object status;
                private String createTime;
                private String updateTime;
                private Object imageJson;
                private Object imageMap;
                private Object createUserId;
                private Object createUser;
                /**
                 * subjectIds is declared String here but Object in AttendListBean, so the same key
                 * is held with different types at the two levels.
                 */
                private String subjectIds;
                private Object subjectList;
                private Object tenantId;
                private String nickname;
                private String email;
                /**
                 * emailIsavalible and mobileIsavalible are stored as plain ints, not booleans, so
                 * callers compare the number themselves; an absent key reads as 0.
                 */
                private int emailIsavalible;
                private String mobile;
                private int mobileIsavalible;
                private Object loginAccount;
                private String password;
                private String customerkey;
                private Object birthday;
                /**
                 * registerType is a numeric code and registerFrom is a string label; both are
                 * stored as received, and nothing here maps one to the other.
                 */
                private int registerType;
                private String registerFrom;
                private Object userInfo;
                private Object realName;
                /**
                 * gender is a numeric code; no constants in this class name its values.
                 */
                private int gender;
                private String avatar;
                private Object bannerUrl;
                /**
                 * Comma-separated ids kept in one String, seven ids in the sample; to use them
                 * individually, split on ',' and parse each part, and expect null when the key is
                 * absent.
                 */
                private String naturalSubjectIds;
                private Object industry;
                /**
                 * isavalible, isWifi, userType and buyCourse are ints stored as received; 0 is
                 * both their default and a possible real value, so an absent key cannot be told
                 * apart from 0.
                 */
                private int isavalible;
                private int isWifi;
                private int userType;
                private int buyCourse;
                private Object lastSystemTime;
                private Object lastWorkTime;
                /**
                 * lastLoginTime is a String, while lastSystemTime and lastWorkTime are Object, so
                 * only this one can be read as text without a type check.
                 */
                private String lastLoginTime;
                private int studyTotalTime;
                /**
                 * The activity counters from studyTotalTime to noteNum are ints; an absent counter
                 * reads as 0, the same as a real zero.
                 */
                private int loginNum;
                private int signNum;
                private int joinLiveCount;
                private int studyNum;
                private int assessNum;
                private int examNum;
                private int qaNum;
                private int noteNum;
                private String regAddress;
                private Object moveLeft;
                private Object gapLeft;
                /**
                 * confirmPwd, memberBuyRecord, cusUserGradeConfig and userIntegral appear with
                 * empty values in the sample yet are typed Object, so whatever value arrives,
                 * empty or null, is kept unchecked; test its type before use.
                 */
                private Object confirmPwd;
                private Object addresses;
                private Object memberBuyRecord;
                /**
                 * amountOfConsumption holds a decimal in the sample but is typed Object, so
                 * callers must check its runtime type, for example Number or String, before any
                 * arithmetic rather than assuming a double.
                 */
                private Object amountOfConsumption;
                private Object newPassword;
                private Object cusUserExpAccount;
                private Object cusUserGradeConfig;
                private Object userIntegral;
                private Object isAgentUser;
                private Object mobileCode;
                private Object emailCode;
                private Object captcha;
                /**
                 * Like most of the trailing fields, autoThirty is an Object and is null in the
                 * sample.
                 */
                private Object autoThirty;

                /**
                 * In the sample this id equals the enclosing record's userId, but nothing here
                 * enforces that they match.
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

                public String getSubjectIds() {
                    return subjectIds;
                }

                /**
                 * Accepts only a String; a non-string value for this key would not fit this field
                 * as declared.
                 */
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

                public Object getBirthday() {
                    return birthday;
                }

                public void setBirthday(Object birthday) {
                    this.birthday = birthday;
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

                public Object getUserInfo() {
                    return userInfo;
                }

                public void setUserInfo(Object userInfo) {
                    this.userInfo = userInfo;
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

                public int getIsavalible() {
                    return isavalible;
                }

                public void setIsavalible(int isavalible) {
                    this.isavalible = isavalible;
                }

                public int getIsWifi() {
                    return isWifi;
                }

                public void setIsWifi(int isWifi) {
                    this.isWifi = isWifi;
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

                public Object getMoveLeft() {
                    return moveLeft;
                }

                public void setMoveLeft(Object moveLeft) {
                    this.moveLeft = moveLeft;
                }

                public Object getGapLeft() {
                    return gapLeft;
                }

                public void setGapLeft(Object gapLeft) {
                    this.gapLeft = gapLeft;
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

                /**
                 * Returns the raw Object; cast only after an instanceof check.
                 */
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

                /**
                 * Returns the raw Object with no conversion; null unless the setter or the mapper
                 * supplied a value.
                 */
                public Object getAutoThirty() {
                    return autoThirty;
                }

                public void setAutoThirty(Object autoThirty) {
                    this.autoThirty = autoThirty;
                }
            }
        }
    }
}
