/*
 * Makes ExamCardEntity a SectionEntity, so one list can hold header rows made from a string and
 * item rows that wrap a card.
 */
package com.talrivel.zhuoyue.exam.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;

public class ExamCardSection extends SectionEntity<ExamCardEntity> implements Serializable {

    public ExamCardSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ExamCardSection(ExamCardEntity t) {
        super(t);
    }

}
