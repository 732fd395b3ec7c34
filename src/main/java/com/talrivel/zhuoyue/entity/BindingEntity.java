/*
 * Read-only model of a response whose entity holds two optional records under the upper-case keys
 * QQ and WEIXIN, each carrying only a name; a record missing from the response makes its getter
 * return null.
 */
package com.talrivel.zhuoyue.entity;

public class BindingEntity {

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
         * The field names keep the exact upper-case spelling, since a mapper that matches JSON
         * keys to field names needs them to equal QQ and WEIXIN.
         */
        private QQBean QQ;
        private WEIXINBean WEIXIN;

        public QQBean getQQ() {
            return QQ;
        }

        public WEIXINBean getWEIXIN() {
            return WEIXIN;
        }

        public static class QQBean {

            private String name;

            public String getName() {
                return name;
            }
        }

        public static class WEIXINBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
