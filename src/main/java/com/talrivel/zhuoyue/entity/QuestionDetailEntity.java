/*
 * Declares only nested placeholder types with no fields or methods, so an instance carries no
 * data.
 */
package com.talrivel.zhuoyue.entity;

public class QuestionDetailEntity {

    public static class LookData {

        public static class EntityBean {
        }
    }
}
