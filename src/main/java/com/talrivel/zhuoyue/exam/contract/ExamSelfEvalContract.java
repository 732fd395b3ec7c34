/*
 * Pairs a View that adds nothing to BaseViewI<PublicEntity> with a Presenter whose two void
 * requests pass ids and a score as strings.
 */
package com.talrivel.zhuoyue.exam.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.PublicEntity;

public interface ExamSelfEvalContract {

    interface View extends BaseViewI<PublicEntity> {

    }

    interface Presenter {
        void examMarkScore(String examId, String recordId, String questionId, String score); //手动评分-成绩

        void examMark(String examRecordId);  //交卷
    }

}
