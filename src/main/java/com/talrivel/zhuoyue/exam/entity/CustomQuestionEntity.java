/*
 * Builds a free-composition exam rule and submits it as JSON. The top level names the exam,
 * subject, source and answer time; compose holds the mode, the total count and, for custom mode,
 * per-type counts. Every level implements Serializable, so the whole rule tree can be serialized
 * as one object.
 */
package com.talrivel.zhuoyue.exam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 自由组卷规则，转成 Json 提交
 */
public class CustomQuestionEntity implements Serializable {

    private String examName;
    private String subject;
    private String source;
    /**
     * Held as a string, as are the counts below, so values are submitted exactly as set.
     */
    private String answerTime;
    private ComposeBean compose;

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

    public ComposeBean getCompose() {
        return compose;
    }

    public void setCompose(ComposeBean compose) {
        this.compose = compose;
    }

    /**
     * Selects how questions are picked. The per-type list is relevant to mode 1 (custom type and
     * count), while number carries a single total.
     */
    public static class ComposeBean implements Serializable {
        //1自定义题型题量，2随机，3不限
        private String value;
        /**
         * Total question count as a string. Only its setter is declared.
         */
        private String number;
        private List<TypeBean> type;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setType(List<TypeBean> type) {
            this.type = type;
        }

        /**
         * One question type, identified by typeId, with the number of questions wanted of that
         * type.
         */
        public static class TypeBean implements Serializable {

            private int typeId;
            private String number;

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }
        }
    }
}
