/*
 * Holds a parsed promotion list: a success flag, a message and an entity wrapping a list of
 * courses. Each course has a name, type key, summary, share URL, buy count, price, large and small
 * mobile images and its teachers. Everything is read-only here and stays null, 0 or false when
 * absent.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

/**
 * 推广课程列表
 */
public class ExtensionEntity {

    private Entity entity;
    private String message;
    private boolean success;

    public Entity getEntity() {
        return entity;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * The naming is inverted compared with the other responses: Entity is the wrapper and
     * EntityBean is the element type, so the list is reached through getEntity().getList().
     */
    public static class Entity {

        private List<EntityBean> list;

        public List<EntityBean> getList() {
            return list;
        }

        public static class EntityBean {

            private int id;
            private String courseName;
            private String courseTypeKey;
            private String summary;
            private String shareUrl;
            private int buyCount;
            /**
             * Held as a double, so a price such as 19.9 becomes the nearest binary fraction;
             * format before showing it and don't compare it with ==.
             */
            private double realPrice;
            private ImageMapBean imageMap;
            private List<TeacherListBean> teacherList;

            public int getId() {
                return id;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getCourseTypeKey() {
                return courseTypeKey;
            }

            public String getSummary() {
                return summary;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public int getBuyCount() {
                return buyCount;
            }

            public double getRealPrice() {
                return realPrice;
            }

            public ImageMapBean getImageMap() {
                return imageMap;
            }

            public List<TeacherListBean> getTeacherList() {
                return teacherList;
            }

            public static class ImageMapBean {

                private MobileUrlMapBean mobileUrlMap;

                public MobileUrlMapBean getMobileUrlMap() {
                    return mobileUrlMap;
                }

                /**
                 * Offers both a large and a small URL, and either may be null on its own.
                 */
                public static class MobileUrlMapBean {

                    private String large;
                    private String small;

                    public String getLarge() {
                        return large;
                    }

                    public String getSmall() {
                        return small;
                    }
                }
            }

            public static class TeacherListBean {

                private String teacherName;

                public String getTeacherName() {
                    return teacherName;
                }
            }
        }
    }
}
