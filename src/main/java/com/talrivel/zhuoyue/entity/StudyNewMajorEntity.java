/*
 * Response envelope whose entity carries two independent lists. Subjects each have an id, a name
 * and an image map holding a single url. Articles keep their id and title inside a nested
 * dataTypeMap. Nothing assigns defaults, so both lists and every nested map stay null when absent.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

public class StudyNewMajorEntity {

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

        private List<SubjectListBean> subjectList;
        private List<ArticleListBean> articleList;

        public List<SubjectListBean> getSubjectList() {
            return subjectList;
        }

        public List<ArticleListBean> getArticleList() {
            return articleList;
        }

        public static class SubjectListBean {

            private int id;
            private String subjectName;
            private ImageMapBean imageMap;

            public int getId() {
                return id;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public ImageMapBean getImageMap() {
                return imageMap;
            }

            /**
             * Unlike the image map in the free-live entity, this one holds a url directly instead
             * of a mobileUrlMap.
             */
            public static class ImageMapBean {

                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }

        public static class ArticleListBean {

            /**
             * An article's id and title can be reached only through this map, so an entry without
             * it has neither.
             */
            private DataTypeMapBean dataTypeMap;

            public DataTypeMapBean getDataTypeMap() {
                return dataTypeMap;
            }

            public static class DataTypeMapBean {

                private int id;
                private String title;

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
