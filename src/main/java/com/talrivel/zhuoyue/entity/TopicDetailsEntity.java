/*
 * Paged list: the entity holds a page count and a list of entries. Each entry has a long id,
 * content, a time string, a leafCount, its user, and a leafList of child items. Child items use
 * their own nested UserBean, which holds only a nickname, unlike the entry-level UserBean with
 * both avatar and nickname. Child items and their users are the only part of the tree with
 * setters, so code can replace a child's user or nickname after population.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

public class TopicDetailsEntity {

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

            private long id;
            private String content;
            private String createTime;
            /**
             * Kept separately from leafList, so it can differ from leafList.size(); nothing here
             * keeps the two in step.
             */
            private int leafCount;
            private UserBean user;
            private List<LeafListBean> leafList;

            public long getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getLeafCount() {
                return leafCount;
            }

            public UserBean getUser() {
                return user;
            }

            public List<LeafListBean> getLeafList() {
                return leafList;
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

            public static class LeafListBean {

                private String content;
                private UserBean user;

                public String getContent() {
                    return content;
                }

                public UserBean getUser() {
                    return user;
                }

                public void setUser(UserBean user) {
                    this.user = user;
                }

                /**
                 * Shares its simple name with ListBean.UserBean but is a different class, so
                 * references need the LeafListBean qualifier to reach this one.
                 */
                public static class UserBean {

                    private String nickname;

                    public String getNickname() {
                        return nickname;
                    }

                    public void setNickname(String nickname) {
                        this.nickname = nickname;
                    }
                }
            }
        }
    }
}
