/*
 * Models a page of live courses: EntityBean gives a page number and a list of ListBean rows, each
 * with an id, a name, two prices, an initial buy count and three nested beans. The nested beans
 * hold a buy count, an image url reached through imageMap then mobileUrlMap, and a lesson start
 * time as text. Each getter returns its stored field unchanged, so defaults show through: 0 for
 * ints, 0.0 for doubles, null for objects.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

public class LiveCourseListEntity {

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
         * pageNum is an int and reads 0 when never set.
         */
        private int pageNum;
        private List<ListBean> list;

        public int getPageNum() {
            return pageNum;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String courseName;
            private double realPrice;
            private double orPrice;
            /**
             * Two counts live in different places, initBuyNum on the row itself and buyCount
             * inside courseProfile; nothing here adds them together or picks one.
             */
            private int initBuyNum;
            private CourseProfileBean courseProfile;
            private ImageMapBean imageMap;
            private LiveCourseCatalogBean liveCourseCatalog;

            public int getId() {
                return id;
            }

            public String getCourseName() {
                return courseName;
            }

            public double getRealPrice() {
                return realPrice;
            }

            public double getOrPrice() {
                return orPrice;
            }

            public int getInitBuyNum() {
                return initBuyNum;
            }

            public CourseProfileBean getCourseProfile() {
                return courseProfile;
            }

            public ImageMapBean getImageMap() {
                return imageMap;
            }

            public LiveCourseCatalogBean getLiveCourseCatalog() {
                return liveCourseCatalog;
            }

            public static class CourseProfileBean {

                private int buyCount;

                public int getBuyCount() {
                    return buyCount;
                }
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

            public static class LiveCourseCatalogBean {

                /**
                 * lessonStartTime is kept as a String, so any date parsing or comparison is left
                 * to the caller.
                 */
                private String lessonStartTime;

                public String getLessonStartTime() {
                    return lessonStartTime;
                }
            }
        }
    }
}
