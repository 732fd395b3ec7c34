/*
 * Presenter for the exam main screen, holding a context and an ExamMainModel. getExamData has an
 * empty body, so calling it sends no request and leaves the view unchanged.
 */
package com.talrivel.zhuoyue.exam.presenter;

import android.content.Context;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.exam.contract.ExamMainContract;
import com.talrivel.zhuoyue.exam.model.ExamMainModel;

public class ExamMainPresenter extends BasePresenter<ExamMainContract.View> implements  ExamMainContract.Presenter{
    private final ExamMainModel examMainModel;
    private final Context mContext;
    private String userId;

    public ExamMainPresenter(Context mContext) {
        this.mContext = mContext;
        examMainModel = new ExamMainModel();

    }

    @Override
    public void getExamData() {

    }

}
