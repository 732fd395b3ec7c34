/*
 * Holds a parsed live-course list: a success flag, a message and an entity with a page number and
 * a list of courses. Each course has play and replay codes, a reservation state, a bespeak count,
 * open and end times as strings, an image and a teacher. Nothing here assigns a field, so absent
 * values stay null, 0 or false.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

/**
 * 免费直播 / 直播回放列表
 */
public class FreeLiveEntity {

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
         * pageNum comes from the response and is not derived from the list; it reads as 0 when
         * absent.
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
            private String studentCode;
            // 1 直播中, 2 未开始, 3 已结束
            private int playStatus;
            // 2 有回放, 1 无回放
            private int replay;
            private boolean reservation;
            private int bespeakNum;
            /**
             * openTime and endTime stay unparsed strings; nothing here checks the order between
             * them.
             */
            private String openTime;
            private String endTime;
            private ImageMapBean imageMap;
            private TeacherBean teacher;

            public int getId() {
                return id;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getStudentCode() {
                return studentCode;
            }

            public int getPlayStatus() {
                return playStatus;
            }

            public int getReplay() {
                return replay;
            }

            public boolean isReservation() {
                return reservation;
            }

            public int getBespeakNum() {
                return bespeakNum;
            }

            public String getOpenTime() {
                return openTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public ImageMapBean getImageMap() {
                return imageMap;
            }

            public TeacherBean getTeacher() {
                return teacher;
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

            /**
             * The teacher reuses the course's ImageMapBean, so a teacher photo is read the same
             * way, through getImageMap().getMobileUrlMap().getLarge(), and any step may be null.
             */
            public static class TeacherBean {

                private String teacherName;
                private ImageMapBean imageMap;

                public String getTeacherName() {
                    return teacherName;
                }

                public ImageMapBean getImageMap() {
                    return imageMap;
                }
            }
        }
    }
}
