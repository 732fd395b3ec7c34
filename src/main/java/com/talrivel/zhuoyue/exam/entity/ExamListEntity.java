/*
 * Read-only past-paper list response. Each paper carries its stats, prices, subjects and the
 * user's purchase status. sealSwitch tells the caller which selling mode applies, and together
 * with examBuyStatus it decides whether a paper can be opened, bought or needs membership. Every
 * field is filled by deserialization and exposed only through getters.
 */
package com.talrivel.zhuoyue.exam.entity;

import java.util.List;

/**
 * 真题列表
 */
public class ExamListEntity {

    private boolean success;
    private String message;
    //1单卖，2会员专享，3会员打包
    private String sealSwitch;
    private EntityBean entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getSealSwitch() {
        return sealSwitch;
    }

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Paper ID, which is also the key for actions on this paper.
             */
            private int id;
            private String name;
            /**
             * Kept as a string, as received.
             */
            private String year;
            private int questionCount;
            private int score;
            /**
             * Count of times the paper has been used.
             */
            private int useCount;
            /**
             * Average result across users, as a decimal.
             */
            private double average;
            /**
             * Regular price, with memberPrice as the price for members. Both are doubles as
             * received.
             */
            private double price;
            private double memberPrice;
            //1在售
            private int sale;
            /**
             * Marks the most recent papers.
             */
            private boolean newest;
            /**
             * The subjects this paper covers, each exposed only by name.
             */
            private List<SubjectListBean> subjectList;
            private ExamBuyStatusBean examBuyStatus;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getYear() {
                return year;
            }

            public int getQuestionCount() {
                return questionCount;
            }

            public int getScore() {
                return score;
            }

            public int getUseCount() {
                return useCount;
            }

            public double getAverage() {
                return average;
            }

            public double getPrice() {
                return price;
            }

            public double getMemberPrice() {
                return memberPrice;
            }

            public int getSale() {
                return sale;
            }

            public boolean isNewest() {
                return newest;
            }

            public List<SubjectListBean> getSubjectList() {
                return subjectList;
            }

            public ExamBuyStatusBean getExamBuyStatus() {
                return examBuyStatus;
            }

            public static class SubjectListBean {

                private String subjectName;

                public String getSubjectName() {
                    return subjectName;
                }
            }

            /**
             * Purchase state of one paper for the current user. buy, free and member describe what
             * the user already has access to.
             */
            public static class ExamBuyStatusBean {

                private boolean buy;
                private boolean free;
                private boolean member;
                /**
                 * The three flags ending in But tell which purchase buttons to offer: free or
                 * priced, member access, and member price.
                 */
                private boolean freePriceBut;
                private boolean memberBut;
                private boolean memberPriceBut;
                /**
                 * Kept as received; its values are not interpreted here.
                 */
                private String payType;
                /**
                 * Record ID as received, with no meaning assigned here.
                 */
                private int recordId;

                public boolean isBuy() {
                    return buy;
                }

                public boolean isFree() {
                    return free;
                }

                public boolean isMember() {
                    return member;
                }

                public boolean isFreePriceBut() {
                    return freePriceBut;
                }

                public boolean isMemberBut() {
                    return memberBut;
                }

                public boolean isMemberPriceBut() {
                    return memberPriceBut;
                }

                public String getPayType() {
                    return payType;
                }

                public int getRecordId() {
                    return recordId;
                }
            }
        }
    }
}
