/*
 * Models a paged list of questions: EntityBean holds a page count and ListBean rows, each with an
 * id, the text in context, a creation time, a thumb count, an int isFree and a nested UserBean
 * with avatar, nickname and mobile.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

public class MyQuestionEntity {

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
         * pages reads 0 when unset.
         */
        private int pages;
        private List<ListBean> list;

        public int getPages() {
            return pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String context;
            private String createTime;
            private int thumbNum;
            /**
             * isFree is an int rather than a boolean, so callers test it against a number; it
             * reads 0 when unset.
             */
            private int isFree;
            /**
             * user stays null if never filled, so showing a nickname or avatar needs a null check
             * on getUser first.
             */
            private UserBean user;

            public int getId() {
                return id;
            }

            public String getContext() {
                return context;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getThumbNum() {
                return thumbNum;
            }

            public int getIsFree() {
                return isFree;
            }

            public UserBean getUser() {
                return user;
            }

            public static class UserBean {

                private String avatar;
                private String nickname;
                private String mobile;

                public String getAvatar() {
                    return avatar;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getMobile() {
                    return mobile;
                }
            }
        }
    }
}
