/*
 * Declares the view and presenter pair for asking a question: the presenter loads question
 * classifications for a column, uploads image files and submits the question, and the view is
 * typed to QuestionClassificationEntity.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.ImgEntity;
import com.talrivel.zhuoyue.entity.PutQuestionEntity;
import com.talrivel.zhuoyue.entity.QuestionClassificationEntity;

import java.io.File;
import java.util.ArrayList;

public interface PutQuestionContract {

    interface View extends BaseViewI<QuestionClassificationEntity>{
        /**
         * Takes the PutQuestionEntity separately from the classification type bound to the base
         * view.
         */
        void  showPutQuestionSuccess(PutQuestionEntity putQuestionEntity);

        void updateImg(ImgEntity imgEntity);
    }

    interface Presenter{
        void getQuestionClassification(String columnId);
        //上传问答
        void putQuestion(String questionTitle,String questionContent,String columnId,String type,String questionAdress,String userId,String courseId,String isAnonymous);
        //上传图片
        void updateImg(ArrayList<File> files);
    }
}
