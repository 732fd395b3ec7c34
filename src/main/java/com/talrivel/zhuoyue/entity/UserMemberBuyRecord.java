/*
 * Envelope whose entity holds a list of records, each with a memberName and creation and end times
 * kept as raw strings. It has no message field, and unlike the paged entities it has no page count
 * or next-page flag.
 */
package com.talrivel.zhuoyue.entity;

import java.util.List;

public class UserMemberBuyRecord {

    private EntityBean entity;
    private boolean success;

    public EntityBean getEntity() {
        return entity;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class EntityBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String memberName;
            private String createTime;
            private String endTime;

            public String getMemberName() {
                return memberName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getEndTime() {
                return endTime;
            }
        }
    }
}
