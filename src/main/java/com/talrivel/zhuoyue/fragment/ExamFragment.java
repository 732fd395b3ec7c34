/*
 * Placeholder exam page that only supplies the fragment_study layout and returns 0 from
 * injectTarget; every other callback is empty. getInstance returns one shared instance, created on
 * the first call inside a lock on the class.
 */
package com.talrivel.zhuoyue.fragment;

import android.os.Bundle;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseFragment;

public class ExamFragment extends BaseFragment {

    @Override
    public void applyResult() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(Object obj) {

    }

    @Override
    public void showDataError(String errorMsg) {

    }

    @Override
    protected void doRetry() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResource() {
        // Reuses the fragment_study layout resource, so any change to that layout also changes
        // this page.
        return R.layout.fragment_study;
    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    private static ExamFragment instance;

    public static ExamFragment getInstance() {
        synchronized (ExamFragment.class) {
            if (instance == null) {
                instance = new ExamFragment();
            }
        }
        return instance;
    }

}
