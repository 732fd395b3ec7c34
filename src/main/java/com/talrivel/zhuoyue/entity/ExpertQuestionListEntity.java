/*
 * Holds a parsed response: a success flag, a message and an entity with a total and a list of
 * entries. Each entry has text, a creation time, an attend count and the posting user's avatar,
 * nickname, email and mobile. Every field is read-only here and stays null, 0 or false when
 * absent.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

public class ExpertQuestionListEntity {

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
         * total comes from the response on its own; nothing here ties it to list.size().
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String context;
            /**
             * createTime stays an unparsed string, so ordering or formatting it is left to the
             * caller.
             */
            private String createTime;
            private int attendNum;
            /**
             * user may be null, so reading getUser().getNickname() needs a null check first.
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

            public int getAttendNum() {
                return attendNum;
            }

            public UserBean getUser() {
                return user;
            }

            public static class UserBean {

                private String avatar;
                private String nickname;
                private String email;
                private String mobile;

                public String getAvatar() {
                    return avatar;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getEmail() {
                    return email;
                }

                public String getMobile() {
                    return mobile;
                }
            }
        }
    }
}
