/*
 * Read-only page of the user's exam records. The response wraps a PageBean whose list holds one
 * EntityBean per record, each with its type, name, creation time, question count and submission
 * status.
 */
package com.talrivel.zhuoyue.exam.entity;

import java.util.List;

/**
 * 我的考试记录(分页)
 */
public class ExamMyHistoryEntity {

    private boolean success;
    private String message;
    private PageBean entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public PageBean getEntity() {
        return entity;
    }

    public static class PageBean {

        private List<EntityBean> list;

        public List<EntityBean> getList() {
            return list;
        }
    }

    public static class EntityBean {

        private int id;
        //1真题，2知识点练习，3错题练习，4自由组卷
        private int type;
        /**
         * Display name of this exam.
         */
        private String examName;
        /**
         * Creation time kept as a string, exactly as received.
         */
        private String createTime;
        private int questionCount;
        //状态：1未交卷，2已交卷
        private int status;
        /**
         * Read as an int with no values defined here.
         */
        private int marking;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getExamName() {
            return examName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public int getStatus() {
            return status;
        }

        public int getMarking() {
            return marking;
        }
    }
}
