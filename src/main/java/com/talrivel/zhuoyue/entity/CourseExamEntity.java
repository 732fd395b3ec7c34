/*
 * Holds a parsed exam-question response: a success flag, a message and an entity whose list holds
 * the questions. Each question has a type name, a content part with its own trunk and ordered
 * options, and optional sub-trunks that carry their own answers. Nothing in these classes assigns
 * a field, so every value stays at its Java default (null, 0 or false) unless filled reflectively.
 * The getters return the stored objects themselves.
 */
package com.talrivel.zhuoyue.entity;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

public class CourseExamEntity {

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

    /**
     * Not Serializable, unlike the question beans below, so only single questions can be written
     * with Java serialization, not this list wrapper.
     */
    public static class EntityBean {

        private List<QuestionMapListBean> questionMapList;

        public List<QuestionMapListBean> getQuestionMapList() {
            return questionMapList;
        }

        /**
         * Serializable with no declared serialVersionUID, so the JVM derives one from the class
         * shape. Adding, removing or retyping a field changes that id, and copies serialized
         * earlier then fail with InvalidClassException. Writing a question also requires the
         * runtime list behind subTrunks to be serializable.
         */
        public static class QuestionMapListBean implements Serializable {

            private int id;
            /**
             * trunk is held both here and in examQuestionContent, and nothing keeps the two equal.
             */
            private String trunk;
            private String answer;
            private ExamQuestionTypeBean examQuestionType;
            private ExamQuestionContentBean examQuestionContent;
            private List<SubTrunksBean> subTrunks;

            public int getId() {
                return id;
            }

            public String getTrunk() {
                return trunk;
            }

            public String getAnswer() {
                return answer;
            }

            public ExamQuestionTypeBean getExamQuestionType() {
                return examQuestionType;
            }

            public ExamQuestionContentBean getExamQuestionContent() {
                return examQuestionContent;
            }

            public List<SubTrunksBean> getSubTrunks() {
                return subTrunks;
            }

            public static class ExamQuestionTypeBean implements Serializable {

                private String name;

                public String getName() {
                    return name;
                }
            }

            public static class ExamQuestionContentBean implements Serializable {

                private int type;
                private String trunk;
                /**
                 * A LinkedHashMap, so iterating the options returns them in insertion order rather
                 * than hash order.
                 */
                private LinkedHashMap<String, String> options;

                public int getType() {
                    return type;
                }

                public String getTrunk() {
                    return trunk;
                }

                public LinkedHashMap<String, String> getOptions() {
                    return options;
                }
            }

            public static class SubTrunksBean implements Serializable {

                private int type;
                private String trunk;
                private String answer;
                private LinkedHashMap<String, String> options;

                public int getType() {
                    return type;
                }

                public String getTrunk() {
                    return trunk;
                }

                public String getAnswer() {
                    return answer;
                }

                public LinkedHashMap<String, String> getOptions() {
                    return options;
                }
            }
        }
    }
}
