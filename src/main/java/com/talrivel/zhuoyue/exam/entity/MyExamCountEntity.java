/*
 * Read-only personal statistics for the exam home page. Every number arrives as a string, so
 * callers must parse it before doing arithmetic. lastSelectSubjectIds keeps the subjects last
 * chosen as a single string.
 */
package com.talrivel.zhuoyue.exam.entity;

/**
 * 考试首页的个人统计
 */
public class MyExamCountEntity {

    private boolean success;
    private String message;
    private EntityBean entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {

        private String totalCount;
        private String examCount;
        /**
         * Kept as a string, like the other counts here.
         */
        private String averageScore;
        /**
         * Kept as a string, like the other counts here.
         */
        private String averagePrecision;
        private String rank;
        private String custom;
        private String lastSelectSubjectIds;

        public String getTotalCount() {
            return totalCount;
        }

        public String getExamCount() {
            return examCount;
        }

        public String getAverageScore() {
            return averageScore;
        }

        public String getAveragePrecision() {
            return averagePrecision;
        }

        public String getRank() {
            return rank;
        }

        public String getCustom() {
            return custom;
        }

        public String getLastSelectSubjectIds() {
            return lastSelectSubjectIds;
        }
    }
}
