/*
 * Read-only list of the question types available for free composition, each with an ID, a name and
 * an available count. questionCount is the only field with a setter, so a caller can overwrite the
 * count kept for a type.
 */
package com.talrivel.zhuoyue.exam.entity;

import java.util.List;

/**
 * 自由组卷可选的题型及各题型题量
 */
public class QuestionType {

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

    public static class EntityBean {

        /**
         * The ID that CustomQuestionEntity's TypeBean.setTypeId expects when building a rule.
         */
        private int templateId;
        private String templateName;
        /**
         * Kept as a string, matching the string counts used in composition rules.
         */
        private String questionCount;

        public int getTemplateId() {
            return templateId;
        }

        public String getTemplateName() {
            return templateName;
        }

        public String getQuestionCount() {
            return questionCount;
        }

        public void setQuestionCount(String questionCount) {
            this.questionCount = questionCount;
        }
    }
}
