/*
 * Holds a parsed course-list response: a success flag, a message and an entity carrying a total
 * count and a list of courses. Each course has a price, a type key, a large mobile image, a buy
 * count and its teachers. Fields are only read here, so absent values stay null, 0 or false.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

public class CourseListEntity {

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
         * total comes from the response as a separate number; nothing here keeps it equal to
         * list.size(), so a list of 10 can arrive with a total of 50.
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
            private String courseName;
            private String courseTypeKey;
            /**
             * A double, so a price such as 19.9 is held as the nearest binary fraction; format it
             * for display and avoid == comparisons.
             */
            private double realPrice;
            private ImageMapBean imageMap;
            private CourseProfileBean courseProfile;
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

            public double getRealPrice() {
                return realPrice;
            }

            /**
             * Reaching the image URL takes getImageMap().getMobileUrlMap().getLarge(), and any
             * link in that chain may be null.
             */
            public ImageMapBean getImageMap() {
                return imageMap;
            }

            public CourseProfileBean getCourseProfile() {
                return courseProfile;
            }

            public List<TeacherListBean> getTeacherList() {
                return teacherList;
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

            public static class CourseProfileBean {

                private int buyCount;

                public int getBuyCount() {
                    return buyCount;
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
