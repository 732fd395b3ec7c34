/*
 * Models an article detail response: top-level success, message and shareUrl, plus an EntityBean
 * with the article's title, time, click count, brief introduction, body text, cover image and a
 * list of recommended articles. The recommended rows reuse the same ImageMapBean type as the
 * article, so one image path serves both. Nothing here parses or checks values; each getter hands
 * back its stored field as is, with null, 0 or false when unset.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

public class InformationListEntity {

    private EntityBean entity;
    private String shareUrl;
    private String message;
    private boolean success;

    public EntityBean getEntity() {
        return entity;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class EntityBean {

        private String title;
        private String createTime;
        private int clickNum;
        private String briefIntroduction;
        private ImageMapBean imageMap;
        /**
         * The body text sits one level down, in ArticleContextBean.context, so a null
         * articleContext leaves no text to read even when the other fields are set.
         */
        private ArticleContextBean articleContext;
        private List<RecommendListBean> recommendList;

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getClickNum() {
            return clickNum;
        }

        public String getBriefIntroduction() {
            return briefIntroduction;
        }

        public ImageMapBean getImageMap() {
            return imageMap;
        }

        public ArticleContextBean getArticleContext() {
            return articleContext;
        }

        public List<RecommendListBean> getRecommendList() {
            return recommendList;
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

        public static class ArticleContextBean {

            private String context;

            public String getContext() {
                return context;
            }
        }

        /**
         * Each recommended row carries an id alongside its title, time, clicks and image; its
         * imageMap uses the enclosing EntityBean.ImageMapBean type.
         */
        public static class RecommendListBean {

            private int id;
            private String title;
            private String createTime;
            private int clickNum;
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

            public ImageMapBean getImageMap() {
                return imageMap;
            }
        }
    }
}
