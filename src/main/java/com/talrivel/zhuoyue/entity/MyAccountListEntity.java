/*
 * Models a paged list of account entries: EntityBean gives a page count and rows of description,
 * amount and creation time, under a success flag with no message.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

public class MyAccountListEntity {

    private EntityBean entity;
    private boolean success;

    public EntityBean getEntity() {
        return entity;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class EntityBean {

        /**
         * pages is an int that reads 0 when unset, and a caller comparing page numbers against it
         * must treat that as no pages.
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

            private String description;
            private double amount;
            private String createTime;

            public String getDescription() {
                return description;
            }

            public double getAmount() {
                return amount;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
