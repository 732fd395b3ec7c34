/*
 * Response envelope with success, message and an entity holding a double amount and an int
 * cycleNum. Because amount is binary floating point, displaying it without formatting can show
 * rounding residue.
 */
package com.talrivel.zhuoyue.entity;

public class SettlementIncomeEntity {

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

        private double amount;
        private int cycleNum;

        public double getAmount() {
            return amount;
        }

        public int getCycleNum() {
            return cycleNum;
        }
    }
}
