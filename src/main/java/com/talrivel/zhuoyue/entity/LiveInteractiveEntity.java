/*
 * Models a list of interactive items under a success flag, with no message field. Each EntityBean
 * has a String id, a name, a topic count and a small image url reached through imageMap then
 * mobileUrlMap.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

public class LiveInteractiveEntity {

    private List<EntityBean> entity;
    private boolean success;

    public List<EntityBean> getEntity() {
        return entity;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class EntityBean {

        /**
         * id is a String here rather than an int, so comparing it with numeric ids elsewhere needs
         * a conversion.
         */
        private String id;
        private String name;
        private int topicCount;
        private ImageMapBean imageMap;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getTopicCount() {
            return topicCount;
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

                private String small;

                public String getSmall() {
                    return small;
                }
            }
        }
    }
}
