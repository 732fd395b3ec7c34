/*
 * Read-only model of a response that carries a success flag, a message and an entity wrapping a
 * list of reply entries. Each entry pairs its text and creation time with two user records,
 * userMap and toUserMap, which are separate types so that the second can leave out the avatar. No
 * class here has a constructor or a setter. Every field is therefore filled by reflective
 * deserialization and otherwise stays at Java's default of null, 0 or false.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

public class AllReplyEntity {

    /**
     * Null if the response had no entity, so a caller must check it before reaching the list.
     */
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

            /**
             * Kept as the raw string from the response; nothing here parses it into a date.
             */
            private String createTime;
            private String replyContext;
            private UserMapBean userMap;
            private ToUserMapBean toUserMap;

            public String getCreateTime() {
                return createTime;
            }

            public String getReplyContext() {
                return replyContext;
            }

            public UserMapBean getUserMap() {
                return userMap;
            }

            public ToUserMapBean getToUserMap() {
                return toUserMap;
            }

            public static class UserMapBean {

                private int id;
                private String avatar;
                private String nickname;
                private String mobile;
                private String email;

                public int getId() {
                    return id;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getEmail() {
                    return email;
                }
            }

            /**
             * Mirrors UserMapBean but has no avatar field, so an avatar sent under toUserMap is
             * not kept.
             */
            public static class ToUserMapBean {

                private int id;
                private String nickname;
                private String mobile;
                private String email;

                public int getId() {
                    return id;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getEmail() {
                    return email;
                }
            }
        }
    }
}
