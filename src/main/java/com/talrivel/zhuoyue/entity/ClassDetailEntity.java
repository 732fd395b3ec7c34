/*
 * Read-only model of a single-item detail response: entity bundles a classes record, a share URL,
 * a joined flag and a member list. Each member entry wraps a member record holding a teacher name
 * and an image map that here exposes only the large URL. Getting a member's picture walks
 * memberList, member, imageMap, mobileUrlMap and large, and each link is null if its key was
 * missing.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

public class ClassDetailEntity {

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

        private ClassesBean classes;
        private String shareUrl;
        /**
         * Reads false both when the response says false and when the key is missing, since false
         * is the boolean default.
         */
        private boolean joined;
        private List<MemberListBean> memberList;

        public ClassesBean getClasses() {
            return classes;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public boolean isJoined() {
            return joined;
        }

        public List<MemberListBean> getMemberList() {
            return memberList;
        }

        public static class ClassesBean {

            private int courseId;
            /**
             * classesType is a bare int code; this class defines none of its values, and a missing
             * key reads as 0.
             */
            private int classesType;
            private String name;
            private String summary;
            private int studentCount;
            private int topicCount;

            public int getCourseId() {
                return courseId;
            }

            public int getClassesType() {
                return classesType;
            }

            public String getName() {
                return name;
            }

            public String getSummary() {
                return summary;
            }

            public int getStudentCount() {
                return studentCount;
            }

            public int getTopicCount() {
                return topicCount;
            }
        }

        /**
         * Each list entry adds one wrapping level: the member data sits under member, not directly
         * in the entry.
         */
        public static class MemberListBean {

            private MemberBean member;

            public MemberBean getMember() {
                return member;
            }

            public static class MemberBean {

                private String teacherName;
                private ImageMapBean imageMap;

                public String getTeacherName() {
                    return teacherName;
                }

                public ImageMapBean getImageMap() {
                    return imageMap;
                }

                public static class ImageMapBean {

                    private MobileUrlMapBean mobileUrlMap;

                    public MobileUrlMapBean getMobileUrlMap() {
                        return mobileUrlMap;
                    }

                    /**
                     * Only large is mapped, so a small URL in the response is dropped, unlike
                     * ClassAllEntity's version of this type.
                     */
                    public static class MobileUrlMapBean {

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
