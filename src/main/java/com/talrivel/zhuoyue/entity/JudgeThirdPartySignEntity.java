/*
 * Holds a response whose EntityBean carries two String fields named QQ and WX, beside the usual
 * success flag and message; all of them read null or false until filled.
 */
package com.talrivel.zhuoyue.entity;

public class JudgeThirdPartySignEntity {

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

        private String QQ;
        private String WX;

        public String getQQ() {
            return QQ;
        }

        public String getWX() {
            return WX;
        }
    }
}
