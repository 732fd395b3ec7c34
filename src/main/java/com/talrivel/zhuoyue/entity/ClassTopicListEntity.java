/*
 * Read-only model of a paged list response: entity carries a pages count and a list of entries.
 * Each entry has ids, a lookPermission code, a title, content, a creation time, a topicImages
 * string and a createUser record with avatar and nickname.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

public class ClassTopicListEntity {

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
            /**
             * A missing classesId reads as 0, which cannot be told apart from a real 0.
             */
            private int classesId;
            private int lookPermission;
            private String title;
            private String content;
            private String createTime;
            /**
             * topicImages is held as one string, not a list, so any splitting into separate images
             * is left to the reader.
             */
            private String topicImages;
            private CreateUserBean createUser;

            public int getId() {
                return id;
            }

            public int getClassesId() {
                return classesId;
            }

            /**
             * lookPermission is an int code whose values this class does not define.
             */
            public int getLookPermission() {
                return lookPermission;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getTopicImages() {
                return topicImages;
            }

            public CreateUserBean getCreateUser() {
                return createUser;
            }

            /**
             * Only avatar and nickname are mapped, so any other user fields in the response are
             * dropped.
             */
            public static class CreateUserBean {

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
