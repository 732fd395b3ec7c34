/*
 * Models a list of courses tied to orders: each ListBean row pairs an order number and a
 * courseTypeKey with a nested CourseBean holding the course id, status, name, its own
 * courseTypeKey and an image. The image url is reached through imageMap, then mobileUrlMap, then
 * large, and any of these may be null.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

public class MyCourseEntity {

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
             * courseTypeKey appears both on the row and inside CourseBean; the two are separate
             * fields, and nothing here keeps them equal.
             */
            private String courseTypeKey;
            private String orderNo;
            /**
             * course is null when unset, so reading a name or image through a row needs a null
             * check on getCourse first.
             */
            private CourseBean course;

            public String getCourseTypeKey() {
                return courseTypeKey;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public CourseBean getCourse() {
                return course;
            }

            public static class CourseBean {

                private int id;
                /**
                 * status is a plain int with no constants or checks attached, and reads 0 when
                 * unset.
                 */
                private int status;
                private String courseName;
                private String courseTypeKey;
                private ImageMapBean imageMap;

                public int getId() {
                    return id;
                }

                public int getStatus() {
                    return status;
                }

                public String getCourseName() {
                    return courseName;
                }

                public String getCourseTypeKey() {
                    return courseTypeKey;
                }

                public ImageMapBean getImageMap() {
                    return imageMap;
                }

                public static class ImageMapBean {

                    private MobileUrlMapBean mobileUrlMap;

                    public MobileUrlMapBean getMobileUrlMap() {
                        return mobileUrlMap;
                    }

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
