/*
 * Serves as a broad response shape: beside success and message it carries session, status, switch
 * and share fields and an administrator flag, and its EntityBean holds a large user profile.
 * message and success have setters, so code can build or adjust a result of this shape itself. The
 * profile and its nested AgentIncomeBean implement Serializable, and all their fields are Strings,
 * ints, doubles, booleans or that nested bean, so a profile can be written with Java
 * serialization.
 */
package com.talrivel.zhuoyue.entity;

import java.io.Serializable;

public class PublicEntity {

    private EntityBean entity;
    private String message;
    private boolean success;
    /**
     * sessionId, status, agentSwitch and shareKey are Strings, while selaSwitch is an int, so a
     * caller testing the switches must compare each in its own type.
     */
    private String sessionId;
    private String status;
    private String agentSwitch;
    private String shareKey;
    private boolean administrator;
    /**
     * selaSwitch reads 0 when unset, the same as an explicit 0.
     */
    private int selaSwitch;

    public EntityBean getEntity() {
        return entity;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getStatus() {
        return status;
    }

    public String getAgentSwitch() {
        return agentSwitch;
    }

    public String getShareKey() {
        return shareKey;
    }

    public boolean isAdministrator() {
        return administrator;
    }

    public int getSelaSwitch() {
        return selaSwitch;
    }

    /**
     * EntityBean declares no serialVersionUID, so Java computes one from the class shape; adding
     * or removing a field changes it, and copies serialized before the change no longer read back.
     */
    public static class EntityBean implements Serializable {

        private int id;
        private String nickname;
        private String avatar;
        private String mobile;
        private String email;
        private String userInfo;
        private String birthday;
        private String realName;
        /**
         * gender, userType, status, marking and marked are int codes with no constants or checks
         * here; each reads 0 when unset.
         */
        private int gender;
        private String userKeyWord;
        private String userStatus;
        private boolean agentUser;
        private boolean memberUser;
        private String explain;
        private int userType;
        private int customerNum;
        /**
         * sunNum is a String, unlike the int customerNum next to it, so using it as a number needs
         * parsing.
         */
        private String sunNum;
        private boolean invite;
        private String shareUrl;
        private String agentUserName;
        private AgentIncomeBean agentIncome;
        /**
         * balancePrice, spreadPrice and rewardPrice are independent doubles; nothing here sums
         * them.
         */
        private double balancePrice;
        private double spreadPrice;
        private double rewardPrice;
        private String createTime;
        private int cycleNum;
        private int status;
        private int marking;
        private int marked;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getUserInfo() {
            return userInfo;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getRealName() {
            return realName;
        }

        public int getGender() {
            return gender;
        }

        public String getUserKeyWord() {
            return userKeyWord;
        }

        public String getUserStatus() {
            return userStatus;
        }

        public boolean isAgentUser() {
            return agentUser;
        }

        public boolean isMemberUser() {
            return memberUser;
        }

        public String getExplain() {
            return explain;
        }

        public int getUserType() {
            return userType;
        }

        public int getCustomerNum() {
            return customerNum;
        }

        public String getSunNum() {
            return sunNum;
        }

        public boolean isInvite() {
            return invite;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getAgentUserName() {
            return agentUserName;
        }

        public AgentIncomeBean getAgentIncome() {
            return agentIncome;
        }

        public double getBalancePrice() {
            return balancePrice;
        }

        public double getSpreadPrice() {
            return spreadPrice;
        }

        public double getRewardPrice() {
            return rewardPrice;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCycleNum() {
            return cycleNum;
        }

        public int getStatus() {
            return status;
        }

        public int getMarking() {
            return marking;
        }

        public int getMarked() {
            return marked;
        }

        public static class AgentIncomeBean implements Serializable {

            /**
             * incomeSumPrice and orderNum are Strings, so arithmetic on them needs parsing first,
             * and a null value must be handled.
             */
            private String incomeSumPrice;
            private String orderNum;

            public String getIncomeSumPrice() {
                return incomeSumPrice;
            }

            public String getOrderNum() {
                return orderNum;
            }
        }
    }
}
