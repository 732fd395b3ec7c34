/*
 * Read-only answer-card response. It groups question numbers by question-type template and flags
 * whether each question has been answered, so a card can be drawn section by section.
 */
package com.talrivel.zhuoyue.exam.entity;

import java.util.List;

/**
 * 答题卡：按题型分层的题号及是否已作答
 */
public class ExamCardEntity2 {

    private boolean success;
    private EntityBean entity;

    public boolean isSuccess() {
        return success;
    }

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {

        /**
         * One entry per question-type section, in the order received.
         */
        private List<LayeredCardDataListBean> layeredCardDataList;

        public List<LayeredCardDataListBean> getLayeredCardDataList() {
            return layeredCardDataList;
        }

        public static class LayeredCardDataListBean {

            private String templateName;
            private List<CardListBean> cardList;

            public String getTemplateName() {
                return templateName;
            }

            public List<CardListBean> getCardList() {
                return cardList;
            }

            public static class CardListBean {

                /**
                 * Question number within the whole paper, used to locate the question when a card
                 * cell is chosen.
                 */
                private int orderlyIndex;
                /**
                 * True when the user has already answered this question.
                 */
                private boolean answer;

                public int getOrderlyIndex() {
                    return orderlyIndex;
                }

                public boolean isAnswer() {
                    return answer;
                }
            }
        }
    }
}
