/*
 * Read-only statistics for the older exam home page: total questions done, exam count, accuracy as
 * a percentage, average score, rank and a custom string. Unlike MyExamCountEntity, the numbers
 * arrive as ints and doubles.
 */
package com.talrivel.zhuoyue.exam.entity;

/**
 * 考试首页统计(旧版)
 */
public class ExamMainEntity {

    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {

        private int totalCount;
        private int examCount;
        //正确率(百分数)
        private double accuracy;
        private double avgScore;
        private int rank;
        private String custom;

        public int getTotalCount() {
            return totalCount;
        }

        public int getExamCount() {
            return examCount;
        }

        public double getAccuracy() {
            return accuracy;
        }

        public double getAvgScore() {
            return avgScore;
        }

        public int getRank() {
            return rank;
        }

        public String getCustom() {
            return custom;
        }
    }
}
