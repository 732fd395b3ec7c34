/*
 * Response envelope whose entity is a list of items. Each item has a course name, open and end
 * times as strings, an int playStatus, a studentCode and a nested image map. The image address
 * sits three levels deep, at imageMap, then mobileUrlMap, then large, and any link in that chain
 * is null when the payload omits it.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

public class StudyNewFreeLiveEntity {

    private List<EntityBean> entity;
    private String message;
    private boolean success;

    public List<EntityBean> getEntity() {
        return entity;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class EntityBean {

        private String courseName;
        private String openTime;
        /**
         * Times stay as unparsed strings, so comparing them with the current time requires parsing
         * them first.
         */
        private String endTime;
        private int playStatus;
        private String studentCode;
        private ImageMapBean imageMap;

        public String getCourseName() {
            return courseName;
        }

        public String getOpenTime() {
            return openTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getPlayStatus() {
            return playStatus;
        }

        public String getStudentCode() {
            return studentCode;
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
