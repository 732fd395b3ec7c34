/*
 * Read-only two-level knowledge-point list for an expandable list. Top-level points extend
 * AbstractExpandableItem at level 0 and report the chapter item type. Their children report the
 * program item type and do not implement the expandable interface, so they are always leaves.
 */
package com.talrivel.zhuoyue.exam.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.zhuoyue.exam.adapter.ExamSitesAdapter;

import java.util.List;

/**
 * 知识点(考点)两级列表
 */
public class ExamSitesEntity {

    private boolean success;
    private String message;
    private List<EntityBean> entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<EntityBean> getEntity() {
        return entity;
    }

    /**
     * The children parsed into sonLoresetPoint are a separate list from the sub-items that
     * AbstractExpandableItem expands, so they must be added as sub-items before the row can
     * expand.
     */
    public static class EntityBean extends AbstractExpandableItem<EntityBean.SonLoresetPointBean> implements MultiItemEntity {

        private int id;
        private int loresetId;
        private String pointName;
        /**
         * Question count for this point, kept as received.
         */
        private int questionCount;
        private List<SonLoresetPointBean> sonLoresetPoint;

        public int getId() {
            return id;
        }

        public int getLoresetId() {
            return loresetId;
        }

        public String getPointName() {
            return pointName;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public List<SonLoresetPointBean> getSonLoresetPoint() {
            return sonLoresetPoint;
        }

        @Override
        public int getLevel() {
            // Level 0 marks this as the top row of the two-level list.
            return 0;
        }

        @Override
        public int getItemType() {
            // The item type tells the adapter which row layout to use. These types must match the
            // constants ExamSitesAdapter registers.
            return ExamSitesAdapter.TYPE_EXAMCHAPTER;
        }

        public static class SonLoresetPointBean implements MultiItemEntity {

            private int id;
            private int loresetId;
            private String pointName;
            private int questionCount;

            public int getId() {
                return id;
            }

            public int getLoresetId() {
                return loresetId;
            }

            public String getPointName() {
                return pointName;
            }

            public int getQuestionCount() {
                return questionCount;
            }

            @Override
            public int getItemType() {
                return ExamSitesAdapter.TYPE_EXAMPROGRAM;
            }
        }
    }
}
