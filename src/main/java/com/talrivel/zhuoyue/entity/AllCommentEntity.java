/*
 * Holds one page of comments: a success flag, a message, and an entity with a page count and a
 * list. Each list item has a long id, content, a creation time and its author's avatar and
 * nickname. The item's long id has the same type as the targetId and rootId that
 * ClassCommentContract's commentTopic takes.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

public class AllCommentEntity {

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
         * An int that stays 0 when the response does not fill it, so a caller using it as a paging
         * limit sees no pages.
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

            private long id;
            private String content;
            /**
             * Kept as a String, so any parsing or formatting of the date is left to the caller.
             */
            private String createTime;
            private UserBean user;

            public long getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public UserBean getUser() {
                return user;
            }

            public static class UserBean {

                private String avatar;
                private String nickname;

                public String getAvatar() {
                    return avatar;
                }

                public String getNickname() {
                    return nickname;
                }
            }
        }
    }
}
