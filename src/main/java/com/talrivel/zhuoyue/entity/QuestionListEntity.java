/*
 * Models a list of reply threads: the entity holds a hasNextPage flag and a list of top-level
 * entries. Each entry has an id, a time string, reply text, its user map and a childList of nested
 * replies. Each nested reply holds two user maps, userMap and toUserMap, both typed as the same
 * UserMapBean that top-level entries use. No setter exists, so the tree is built only by
 * reflective population, and lists that are never assigned stay null rather than empty.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

public class QuestionListEntity {

    private EntityBean entity;
    private boolean success;

    public EntityBean getEntity() {
        return entity;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class EntityBean {

        /**
         * Paging is signalled by a flag here, not by a page count as in the other paged entities.
         */
        private boolean hasNextPage;
        private List<ListBean> list;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String createTime;
            private String replyContext;
            private UserMapBean userMap;
            /**
             * Null, not empty, when never assigned, so iterating it needs a null check first.
             */
            private List<ChildListBean> childList;

            public int getId() {
                return id;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getReplyContext() {
                return replyContext;
            }

            public UserMapBean getUserMap() {
                return userMap;
            }

            public List<ChildListBean> getChildList() {
                return childList;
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

            public static class ChildListBean {

                private String replyContext;
                private UserMapBean userMap;
                /**
                 * Same UserMapBean type as userMap, so a user's id, avatar, nickname, mobile and
                 * email read the same way from either field.
                 */
                private UserMapBean toUserMap;

                public String getReplyContext() {
                    return replyContext;
                }

                public UserMapBean getUserMap() {
                    return userMap;
                }

                public UserMapBean getToUserMap() {
                    return toUserMap;
                }
            }
        }
    }
}
