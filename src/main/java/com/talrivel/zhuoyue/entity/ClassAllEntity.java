/*
 * Read-only model of a paged list response: entity holds a pages count and a list of entries, each
 * with id, name, summary, full, two counts and an image map. The image map's mobileUrlMap offers a
 * large and a small URL. Reaching a URL goes through entity, list entry, imageMap and
 * mobileUrlMap, and any of these is null when its key is missing.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

public class ClassAllEntity {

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

            private int id;
            private String name;
            private String summary;
            private int full;
            /**
             * Both counts are strings here, while ClassDetailEntity keeps studentCount and
             * topicCount as ints, so these must be parsed before any arithmetic.
             */
            private String studentCount;
            private String topicCount;
            private ImageMapBean imageMap;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSummary() {
                return summary;
            }

            public int getFull() {
                return full;
            }

            public String getStudentCount() {
                return studentCount;
            }

            public String getTopicCount() {
                return topicCount;
            }

            public ImageMapBean getImageMap() {
                return imageMap;
            }

            /**
             * Declared afresh in this class rather than shared with
             * CourseDetailEntity.ImageMapBean, so the two types are not interchangeable even
             * though both hold mobileUrlMap.
             */
            public static class ImageMapBean {

                private MobileUrlMapBean mobileUrlMap;

                public MobileUrlMapBean getMobileUrlMap() {
                    return mobileUrlMap;
                }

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
        }
    }
}
