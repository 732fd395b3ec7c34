/*
 * Serializable holder for one answer: two ordered string maps for multiple-choice parts and plain
 * strings for fill-in answers, all read and written through plain accessors.
 */
package com.talrivel.zhuoyue.exam.entity;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * Both map fields are LinkedHashMap, which returns keys in insertion order when iterated, so
 * options put in as A, B, C, D, as in the sample, come back in that order.
 */
public class ExamAnswerBean implements Serializable {
    //多选答案
    private LinkedHashMap<String, String> sub;
    //多选答案的索引值
    private LinkedHashMap<String, String> subType;

    /**
     * type : choice
     * sub : {"A":"a,b,c,d","B":"a,d","C":"a,b,d","D":"b,c,e,f"}
     * subType : {"E":"过江之鲫","F":"卧虎藏龙"}
     */
    //填空 答案
    private String answer;
    //填空 索引值
    private String type;
    private String typeValue;


    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswer() {
        return answer;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }


    /**
     * Returns the live map, not a copy, so a caller's changes show up in this object.
     */
    public LinkedHashMap<String, String> getSub() {
        return sub;
    }

    /**
     * Stores the given reference as is; null is accepted and later comes back from getSub.
     */
    public void setSub(LinkedHashMap<String, String> sub) {
        this.sub = sub;
    }

    public LinkedHashMap<String, String> getSubType() {
        return subType;
    }

    public void setSubType(LinkedHashMap<String, String> subType) {
        this.subType = subType;
    }
}
