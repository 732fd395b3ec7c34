/*
 * Models a paged play history: EntityBean gives a page count and rows, each joining a course
 * (BuyCourseBean), a catalog entry (CourseCatalogBean) and a DurationMapBean with three String
 * parts. Each row also carries a time axis, an update time, a practice id and a score percent as
 * text, pass and practiceExist flags, and an int finish. No getter parses or converts, so every
 * value comes back exactly as stored.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

public class MyPlayHistoryEntity {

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

            /**
             * timeAxis, updateTime, practiceId and scorePercent are all Strings, so numeric use
             * such as comparing scores needs the caller to parse them and to handle text that is
             * not a number.
             */
            private String timeAxis;
            private String updateTime;
            private String practiceId;
            private String scorePercent;
            /**
             * pass and practiceExist read false when unset, so a missing value looks the same as
             * an explicit false.
             */
            private boolean pass;
            private boolean practiceExist;
            /**
             * finish is an int, not a boolean, and reads 0 when unset.
             */
            private int finish;
            private BuyCourseBean buyCourse;
            private CourseCatalogBean courseCatalog;
            private DurationMapBean durationMap;

            public String getTimeAxis() {
                return timeAxis;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getPracticeId() {
                return practiceId;
            }

            public String getScorePercent() {
                return scorePercent;
            }

            public boolean isPass() {
                return pass;
            }

            public boolean isPracticeExist() {
                return practiceExist;
            }

            public int getFinish() {
                return finish;
            }

            public BuyCourseBean getBuyCourse() {
                return buyCourse;
            }

            public CourseCatalogBean getCourseCatalog() {
                return courseCatalog;
            }

            public DurationMapBean getDurationMap() {
                return durationMap;
            }

            public static class BuyCourseBean {

                private int id;
                private String courseName;
                /**
                 * BuyCourseBean nests its own ImageMapBean type, so its large url path is
                 * imageMap, then mobileUrlMap, then large, with null possible at each step.
                 */
                private String courseTypeKey;
                private ImageMapBean imageMap;

                public int getId() {
                    return id;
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

            public static class CourseCatalogBean {

                private int id;
                private String catalogName;

                public int getId() {
                    return id;
                }

                public String getCatalogName() {
                    return catalogName;
                }
            }

            public static class DurationMapBean {

                /**
                 * h, m and s are Strings kept separate; any total built from them must parse each
                 * part and must handle a null part.
                 */
                private String h;
                private String m;
                private String s;

                public String getH() {
                    return h;
                }

                public String getM() {
                    return m;
                }

                public String getS() {
                    return s;
                }
            }
        }
    }
}
