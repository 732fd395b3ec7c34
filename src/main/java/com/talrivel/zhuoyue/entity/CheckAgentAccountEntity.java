/*
 * Read-only model of a response whose entity is a map from string keys to account records of id,
 * accountType and account, plus the usual success flag and message.
 */
package com.talrivel.zhuoyue.entity;

import java.util.HashMap;

public class CheckAgentAccountEntity {

    /**
     * The keys come from the response and are not fixed by this class; get on an absent key
     * returns null, so look-ups need a null check.
     */
    private HashMap<String, EntityBean> entity;
    private String message;
    private boolean success;

    public HashMap<String, EntityBean> getEntity() {
        return entity;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class EntityBean {

        private int id;
        private int accountType;
        private String account;

        public int getId() {
            return id;
        }

        public int getAccountType() {
            return accountType;
        }

        public String getAccount() {
            return account;
        }
    }
}
