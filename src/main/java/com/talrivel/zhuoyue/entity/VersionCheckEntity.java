/*
 * Holds a version-check response: a success flag, a message and an EntityBean of six strings. The
 * strings form a depict, version and url for an an-prefixed set and the same three for an
 * ios-prefixed set. Every value is stored and returned as given, with no parsing or validation.
 */
package com.talrivel.zhuoyue.entity;

public class VersionCheckEntity {
    /**
     * False until set, so an unset response reads as a failure.
     */
    private boolean success;
    private String message;
    private EntityBean entity;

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

    public static class EntityBean {
        private String anDepict;
        /**
         * The version is kept as text, so comparing versions needs explicit parsing; plain string
         * comparison would put 1.10 before 1.9.
         */
        private String anVersion;
        private String anUrl;
        private String iosDepict;
        private String iosUrl;
        private String iosVersion;

        public String getAnDepict() {
            return anDepict;
        }

        public void setAnDepict(String anDepict) {
            this.anDepict = anDepict;
        }

        public String getAnVersion() {
            return anVersion;
        }

        public void setAnVersion(String anVersion) {
            this.anVersion = anVersion;
        }

        public String getAnUrl() {
            return anUrl;
        }

        public void setAnUrl(String anUrl) {
            this.anUrl = anUrl;
        }

        public String getIosDepict() {
            return iosDepict;
        }

        public void setIosDepict(String iosDepict) {
            this.iosDepict = iosDepict;
        }

        public String getIosUrl() {
            return iosUrl;
        }

        public void setIosUrl(String iosUrl) {
            this.iosUrl = iosUrl;
        }

        public String getIosVersion() {
            return iosVersion;
        }

        public void setIosVersion(String iosVersion) {
            this.iosVersion = iosVersion;
        }
    }
}
