/*
 * Shows the exam-center screen for an exam awaiting proctor review: during data setup it closes
 * the exam start page through the shared AppManager, and the binding class sends taps on the
 * exam_i_know view to onViewClicked, which simply finishes this screen.
 */
package com.talrivel.zhuoyue.exam.acticity;

import android.view.View;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.AppManager;
import com.talrivel.zhuoyue.base.BaseActivity;

/**
 * 考试中心:监考审核中
 */

public class BackstageReviewActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_backstage_review;
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected void initData() {
        /**
         *关闭考试开始页
         */
        AppManager.getAppManager().finishActivity(ExamBeginAcitivity.class);
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(Object o) {

    }

    @Override
    public void showDataError(String message) {

    }

    @Override
    public void applyResult() {

    }

    /**
     * Called from the binding class on a debounced tap of exam_i_know; with the start page already
     * finished in initData, closing here does not lead back to it.
     */
    public void onViewClicked() {
        finish();
    }
}
