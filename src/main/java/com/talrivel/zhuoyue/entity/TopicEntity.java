/*
 * Response for a single item. The entity carries a share url, joined and liked flags, and a topic
 * bean. The topic bean holds a title, content, a time string, string counters, a reply permission
 * code, an image string, the creating user, and a classes record with its own nested image map.
 * Every class in the tree implements Serializable, so the whole response can travel in an Intent
 * or Bundle. A new nested field of a non-serializable type would make that throw
 * NotSerializableException.
 */
package com.talrivel.zhuoyue.entity;

import java.io.Serializable;

public class TopicEntity implements Serializable {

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

    public static class EntityBean implements Serializable {

        private String shareUrl;
        /**
         * Plain booleans default to false, so a payload without these fields reads as not joined
         * and not liked.
         */
        private boolean joined;
        private boolean liked;
        private TopicBean topic;

        public String getShareUrl() {
            return shareUrl;
        }

        public boolean isJoined() {
            return joined;
        }

        public boolean isLiked() {
            return liked;
        }

        public TopicBean getTopic() {
            return topic;
        }

        public static class TopicBean implements Serializable {

            private String title;
            private String content;
            private String createTime;
            /**
             * These counts are strings, not numbers. Incrementing one needs Integer.parseInt,
             * which throws NumberFormatException on null or non-digit text.
             */
            private String lookNum;
            private String likeNum;
            private String replyNum;
            /**
             * Raw int code whose values are not defined in this class; 0 when never assigned.
             */
            private int replyPermission;
            /**
             * A single String, not a list; this class does not split it into separate images.
             */
            private String topicImages;
            private CreateUserBean createUser;
            private ClassesBean classes;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getLookNum() {
                return lookNum;
            }

            public String getLikeNum() {
                return likeNum;
            }

            public String getReplyNum() {
                return replyNum;
            }

            public int getReplyPermission() {
                return replyPermission;
            }

            public String getTopicImages() {
                return topicImages;
            }

            public CreateUserBean getCreateUser() {
                return createUser;
            }

            public ClassesBean getClasses() {
                return classes;
            }

            public static class CreateUserBean implements Serializable {

                private String avatar;
                private String nickname;

                public String getAvatar() {
                    return avatar;
                }

                public String getNickname() {
                    return nickname;
                }
            }

            public static class ClassesBean implements Serializable {

                private int id;
                private String name;
                private ImageMapBean imageMap;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public ImageMapBean getImageMap() {
                    return imageMap;
                }

                public static class ImageMapBean implements Serializable {

                    private MobileUrlMapBean mobileUrlMap;

                    public MobileUrlMapBean getMobileUrlMap() {
                        return mobileUrlMap;
                    }

                    /**
                     * The class image address sits four levels below the topic, at classes,
                     * imageMap, mobileUrlMap, then large, and each step may be null.
                     */
                    public static class MobileUrlMapBean implements Serializable {

                        private String large;

                        public String getLarge() {
                            return large;
                        }
                    }
                }
            }
        }
    }
}
