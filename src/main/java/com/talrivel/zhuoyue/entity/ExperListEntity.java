/*
 * Holds a parsed list of experts: a success flag, a message and an entity wrapping a list of
 * entries. Each entry gives a name, a description, a question fee, several counts and a large
 * mobile image. Only the list entries and their image beans are Serializable, so a single entry
 * can go through Java serialization while the wrappers cannot.
 */
package com.talrivel.zhuoyue.entity;

import java.io.Serializable;
import java.util.List;

public class ExperListEntity {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Serializable without a declared serialVersionUID, so changing any field changes the
         * derived id, and earlier serialized copies no longer read back.
         */
        public static class ListBean implements Serializable {

            private int id;
            private String teacherName;
            private String depict;
            /**
             * isQuestion is an int, not a boolean, and reads as 0 when absent.
             */
            private int isQuestion;
            /**
             * questionFee is a double, so a fee like 9.9 is stored as the nearest binary fraction;
             * format it before display.
             */
            private double questionFee;
            private int questionNum;
            private int userNum;
            private int courseNum;
            private ImageMapBean imageMap;

            public int getId() {
                return id;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public String getDepict() {
                return depict;
            }

            public int getIsQuestion() {
                return isQuestion;
            }

            public double getQuestionFee() {
                return questionFee;
            }

            public int getQuestionNum() {
                return questionNum;
            }

            public int getUserNum() {
                return userNum;
            }

            public int getCourseNum() {
                return courseNum;
            }

            public ImageMapBean getImageMap() {
                return imageMap;
            }

            public static class ImageMapBean implements Serializable {

                private MobileUrlMapBean mobileUrlMap;

                public MobileUrlMapBean getMobileUrlMap() {
                    return mobileUrlMap;
                }

                public static class MobileUrlMapBean implements Serializable {

                    private String large;

                    public String getLarge() {
                        return large;
                    }
                }
            }
        }
    }
}
