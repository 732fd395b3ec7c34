/*
 * Carries a success flag and an entity holding the alipayStatus and weixinStatus strings as raw
 * text. Nothing here parses them, and both are null when never assigned.
 */
package com.talrivel.zhuoyue.entity;

public class QueryPayTypeEntity {

    private EntityBean entity;
    private boolean success;

    public EntityBean getEntity() {
        return entity;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class EntityBean {

        private String alipayStatus;
        private String weixinStatus;

        public String getAlipayStatus() {
            return alipayStatus;
        }

        public String getWeixinStatus() {
            return weixinStatus;
        }
    }
}
