/*
 * Holds a paged response: a success flag, a message, and an entity with a page count and a list of
 * records. Each record carries a double amount, a creation time string, a user with only a
 * nickname, and a question with only a context string. No setter or constructor assigns any field,
 * so values arrive only by reflective population, such as a JSON mapper. Anything never assigned
 * stays null, 0 or false.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

public class QaGainsEntity {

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

        /**
         * Page count as reported by the payload; nothing here checks it against the size of list.
         */
        private int pages;
        private List<ListBean> list;

        public int getPages() {
            return pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private double amount;
            private String createTime;
            private UserBean user;
            private QaQuestionBean qaQuestion;

            public double getAmount() {
                return amount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public UserBean getUser() {
                return user;
            }

            public QaQuestionBean getQaQuestion() {
                return qaQuestion;
            }

            public static class UserBean {

                private String nickname;

                public String getNickname() {
                    return nickname;
                }
            }

            public static class QaQuestionBean {

                private String context;

                public String getContext() {
                    return context;
                }
            }
        }
    }
}
