/*
 * Models an article list response: a success flag and message at the top, then EntityBean holding
 * a list of ListBean rows. Each row carries an id, a title, a creation time as text, a click
 * count, a keyword and an image url, reached through imageMap, then mobileUrlMap, then large.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

public class InformationDataListEntity {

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
         * list is null, not empty, when never filled, so loops over getList need a null check.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String title;
            private String createTime;
            private int clickNum;
            private String keyWord;
            /**
             * Reaching the large image url takes two hops, imageMap then mobileUrlMap, and either
             * can be null, so callers must guard each step before calling getLarge.
             */
            private ImageMapBean imageMap;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getClickNum() {
                return clickNum;
            }

            public String getKeyWord() {
                return keyWord;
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
