/*
 * Maps the paper-content response as nested classes. entity holds the question-type groups; each
 * group holds questions; each question wraps content whose subTrunks holds the sub-questions of a
 * combined question. Only private fields are declared, so these are read through deserialization
 * or reflection.
 */
package com.talrivel.zhuoyue.exam.entity;

import java.util.List;

/**
 * 试卷内容：题型分组 -> 试题 -> 试题内容(选项、组合题子题)
 */
public class QuestionContentEntity {

    private EntityBean entity;

    public static class EntityBean {

        private List<ExamPaperQuestionTypeListBean> examPaperQuestionTypeList;

        public static class ExamPaperQuestionTypeListBean {

            private List<ExamPaperQuestionListBean> examPaperQuestionList;

            public static class ExamPaperQuestionListBean {

                private ExamQuestionBean examQuestion;

                public static class ExamQuestionBean {

                    private ExamQuestionContentBean examQuestionContent;

                    public static class ExamQuestionContentBean {

                        private List<SubTrunksBean> subTrunks;

                        public static class SubTrunksBean {
                        }
                    }
                }
            }
        }

        /**
         * Sits at the EntityBean level, beside the type groups.
         */
        public static class OptionBean {
        }
    }
}
