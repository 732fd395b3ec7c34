/*
 * Wraps an entity with a sign string and a publicKey string. With no success or message field,
 * only a null entity or null values show that a result is missing.
 */
package com.talrivel.zhuoyue.entity;

public class RsaEntity {

    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {

        private String sign;
        private String publicKey;

        public String getSign() {
            return sign;
        }

        public String getPublicKey() {
            return publicKey;
        }
    }
}
