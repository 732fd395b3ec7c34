/*
 * Describes one income record: a type code, two double amounts, a creation time as text, and two
 * nested beans for the related user and order. The outer class declares no fields, so it only
 * serves as a namespace for EntityBean.
 */
package com.talrivel.zhuoyue.entity;

public class InComeListEntity {

    public static class EntityBean {

        private int incomeType;
        private double incomePrice;
        private double bonusPrice;
        private String createTime;
        /**
         * userMap and order stay null until filled, so reading a nickname, mobile or shopNames
         * through them needs a null check first.
         */
        private UserMapBean userMap;
        private OrderBean order;

        public int getIncomeType() {
            return incomeType;
        }

        public double getIncomePrice() {
            return incomePrice;
        }

        public double getBonusPrice() {
            return bonusPrice;
        }

        public String getCreateTime() {
            return createTime;
        }

        public UserMapBean getUserMap() {
            return userMap;
        }

        public OrderBean getOrder() {
            return order;
        }

        public static class UserMapBean {

            private String nickname;
            private String mobile;

            public String getNickname() {
                return nickname;
            }

            public String getMobile() {
                return mobile;
            }
        }

        public static class OrderBean {

            private String shopNames;

            public String getShopNames() {
                return shopNames;
            }
        }
    }
}
