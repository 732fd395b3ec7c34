/*
 * Response envelope whose entity holds a totalCount and a settlementList of records. Each record
 * has an id, a status code, a cycleNum, a creation time string and a double balancePrice. There
 * are no setters, so the fields are filled only reflectively, and any value never assigned stays
 * at its Java default.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

public class SettlementListEntity {

    private EntityBean entity;
    private String message;
    private boolean success;

    public EntityBean getEntity() {
        return entity;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class EntityBean {

        /**
         * Count as reported by the payload; nothing ties it to the size of settlementList.
         */
        private int totalCount;
        private List<SettlementListBean> settlementList;

        public int getTotalCount() {
            return totalCount;
        }

        public List<SettlementListBean> getSettlementList() {
            return settlementList;
        }

        public static class SettlementListBean {

            private int id;
            /**
             * Raw int code with no meaning defined in this class; 0 when never assigned.
             */
            private int status;
            private int cycleNum;
            private String createTime;
            private double balancePrice;

            public int getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public int getCycleNum() {
                return cycleNum;
            }

            public String getCreateTime() {
                return createTime;
            }

            public double getBalancePrice() {
                return balancePrice;
            }
        }
    }
}
