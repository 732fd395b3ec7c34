/*
 * Pairs a View typed on ExamListEntity, with callbacks for a VocationNewEntity, a
 * CreateCustomExamEntity and an order number string, with a Presenter of four void requests.
 */
package com.talrivel.zhuoyue.exam.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.VocationNewEntity;
import com.talrivel.zhuoyue.exam.entity.CreateCustomExamEntity;
import com.talrivel.zhuoyue.exam.entity.ExamListEntity;

public interface ExamRealTopicContract {

    interface View extends BaseViewI<ExamListEntity> {
        void showVocationData(VocationNewEntity vocationEntity);

        void showTrueExam(CreateCustomExamEntity examCustomEntity);

        void freeJoinSuccess(String orderNum);

    }

    interface Presenter {
        void getVocationData();

        void startTrueExam(String examId);

        /**
         * Every argument, pageNumber included, is a String, so the caller formats numbers itself.
         */
        void getExamListData(String type, String name, String pageNumber, String type1);

        void createFreeOrder(String goodsId, String money, String goodsName,String goodsType);
    }
}
