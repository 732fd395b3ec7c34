/*
 * Models a message list: EntityBean wraps a list of ListBean rows, each holding two int ids, a
 * status code, the content and an add time as text.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

public class MsgEntity {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private int userId;
            private int status;
            private String content;
            private String addTime;

            public int getId() {
                return id;
            }

            public int getUserId() {
                return userId;
            }

            public int getStatus() {
                return status;
            }

            /**
             * status is the only field in a row with a setter, so code holding the row can change
             * its status in place while every other field stays as loaded.
             */
            public void setStatus(int status) {
                this.status = status;
            }

            public String getContent() {
                return content;
            }

            public String getAddTime() {
                return addTime;
            }
        }
    }
}
