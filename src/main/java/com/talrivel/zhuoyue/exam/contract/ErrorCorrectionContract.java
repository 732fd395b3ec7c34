/*
 * Pairs a View typed on PublicEntity, which also receives an ImgEntity through updateImg, with a
 * Presenter that takes a file list or three strings; both requests return void.
 */
package com.talrivel.zhuoyue.exam.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.ImgEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;

import java.io.File;
import java.util.ArrayList;

public interface ErrorCorrectionContract {

    interface View extends BaseViewI<PublicEntity> {
        void updateImg(ImgEntity imgEntity);
    }

    interface Presenter {
        void updateImg(ArrayList<File> files);  //上传图片

        void errorCurrection(String questionContent, String questionId, String correctPic);  //纠错提交
    }
}
