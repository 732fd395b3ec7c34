/*
 * Models a list of agent users as Gson reads it from JSON. The outer object holds a total count
 * and a list of AgentUserBean entries. Each entry may nest one AgentIncome record with order and
 * income sums. The classes only store values: nothing here computes, rounds or checks them, so
 * ratios and money sums arrive exactly as the JSON gives them. A field whose key is missing from
 * the JSON keeps its Java default of zero, false or null.
 */
package com.talrivel.zhuoyue.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgentUserListBean {

    /**
     * Gson fills this field from the JSON key "total", not "totalCount". Renaming the field is
     * harmless, but changing the annotation value breaks the mapping. It is the only field here
     * with such an annotation.
     */
    @SerializedName("total")
    private int totalCount;
    /**
     * Null when the JSON has no list key, while an empty JSON array gives an empty list. Code that
     * iterates it meets these as two different cases.
     */
    private List<AgentUserBean> list;

    public List<AgentUserBean> getList() {
        return list;
    }

    public void setList(List<AgentUserBean> list) {
        this.list = list;
    }

    /**
     * Nothing ties this count to list.size(), so the two can differ. For example, a total of 250
     * can arrive alongside a list of 20 entries.
     */
    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * One agent user row. Its type, status, source and settlement-type fields are plain ints with
     * no checks, so whatever number the JSON sends is stored as is.
     */
    public static class AgentUserBean {

        private int id;
        private String agentUserName;
        private int userType;
        private int divideType;
        private int userId;
        private String mobile;
        private String createTime;
        private int status;
        /**
         * Gson sets this through the field name hasSettlement. The getter is named isHasSettlement
         * because boolean getters follow the is-prefix bean rule.
         */
        private boolean hasSettlement;
        private int days;
        /**
         * Filled by Gson from a nested JSON object under the agentIncome key, and null when the
         * row has none.
         */
        private AgentIncome agentIncome;
        private double twoScale;//分销比例
        /**
         * Like twoScale, this is stored as a double exactly as received, and no range such as 0 to
         * 1 is enforced.
         */
        private double oneScale;
        private double bonusScale;
        private int settType;
        private int createFrom;
        private int parentId;
        private int customerNum;
        private int sunNum;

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

        public void setAgentUserName(String agentUserName) {
            this.agentUserName = agentUserName;
        }

        public String getAgentUserName() {
            return agentUserName;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMobile() {
            return mobile;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public int getUserType() {
            return userType;
        }

        public void setDivideType(int divideType) {
            this.divideType = divideType;
        }

        public int getDivideType() {
            return divideType;
        }

        public void setOneScale(double oneScale) {
            this.oneScale = oneScale;
        }

        public double getOneScale() {
            return oneScale;
        }

        public void setTwoScale(double twoScale) {
            this.twoScale = twoScale;
        }

        public double getTwoScale() {
            return twoScale;
        }

        public void setBonusScale(double bonusScale) {
            this.bonusScale = bonusScale;
        }

        public double getBonusScale() {
            return bonusScale;
        }

        public void setSettType(int settType) {
            this.settType = settType;
        }

        public int getSettType() {
            return settType;
        }

        public void setCreateFrom(int createFrom) {
            this.createFrom = createFrom;
        }

        public int getCreateFrom() {
            return createFrom;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public int getParentId() {
            return parentId;
        }

        public void setCustomerNum(int customerNum) {
            this.customerNum = customerNum;
        }

        public int getCustomerNum() {
            return customerNum;
        }

        public void setSunNum(int sunNum) {
            this.sunNum = sunNum;
        }

        public int getSunNum() {
            return sunNum;
        }

        public boolean isHasSettlement() {
            return hasSettlement;
        }

        public void setHasSettlement(boolean hasSettlement) {
            this.hasSettlement = hasSettlement;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public AgentIncome getAgentIncome() {
            return agentIncome;
        }

        public void setAgentIncome(AgentIncome agentIncome) {
            this.agentIncome = agentIncome;
        }
    }


    /**
     * Income summary nested inside an agent user row. Its status is a String, whereas
     * AgentUserBean keeps status as an int, so the two status values are not directly comparable.
     */
    public static class AgentIncome {

        private int id;
        private String status;
        private String createTime;
        private String updateTime;
        /**
         * Nothing here checks that this matches the id of the AgentUserBean that nests the record.
         */
        private int agentUserId;
        private int orderNum;
        /**
         * Money sums are doubles, so adding amounts in this type can drift. For example, 0.1 + 0.2
         * gives 0.30000000000000004, and nothing here rounds the result.
         */
        private double orderSumPrice;
        private double incomeSumPrice;
        private double spreadIncomePrice;
        private double bountyIncomePrice;
        /**
         * This sum and notEndIncomeSumPrice are stored separately. No code here makes them add up
         * to incomeSumPrice.
         */
        private double endIncomeSumPrice;
        private double notEndIncomeSumPrice;
        private int cycleNum;
        /**
         * Held separately from AgentUserBean.agentUserName, so the two names can differ if the
         * JSON sends different values.
         */
        private String agentUserName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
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

        public int getAgentUserId() {
            return agentUserId;
        }

        public void setAgentUserId(int agentUserId) {
            this.agentUserId = agentUserId;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public double getOrderSumPrice() {
            return orderSumPrice;
        }

        public void setOrderSumPrice(double orderSumPrice) {
            this.orderSumPrice = orderSumPrice;
        }

        public double getIncomeSumPrice() {
            return incomeSumPrice;
        }

        public void setIncomeSumPrice(double incomeSumPrice) {
            this.incomeSumPrice = incomeSumPrice;
        }

        public double getSpreadIncomePrice() {
            return spreadIncomePrice;
        }

        public void setSpreadIncomePrice(double spreadIncomePrice) {
            this.spreadIncomePrice = spreadIncomePrice;
        }

        public double getBountyIncomePrice() {
            return bountyIncomePrice;
        }

        public void setBountyIncomePrice(double bountyIncomePrice) {
            this.bountyIncomePrice = bountyIncomePrice;
        }

        public double getEndIncomeSumPrice() {
            return endIncomeSumPrice;
        }

        public void setEndIncomeSumPrice(double endIncomeSumPrice) {
            this.endIncomeSumPrice = endIncomeSumPrice;
        }

        public double getNotEndIncomeSumPrice() {
            return notEndIncomeSumPrice;
        }

        public void setNotEndIncomeSumPrice(double notEndIncomeSumPrice) {
            this.notEndIncomeSumPrice = notEndIncomeSumPrice;
        }

        public int getCycleNum() {
            return cycleNum;
        }

        public void setCycleNum(int cycleNum) {
            this.cycleNum = cycleNum;
        }

        public String getAgentUserName() {
            return agentUserName;
        }

        public void setAgentUserName(String agentUserName) {
            this.agentUserName = agentUserName;
        }
    }
}
