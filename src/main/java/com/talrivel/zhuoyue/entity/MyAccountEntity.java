/*
 * Holds just a double balance inside EntityBean, with no success flag or message; an unset balance
 * reads 0.0.
 */
package com.talrivel.zhuoyue.entity;

public class MyAccountEntity {

    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {

        private double balance;

        public double getBalance() {
            return balance;
        }
    }
}
