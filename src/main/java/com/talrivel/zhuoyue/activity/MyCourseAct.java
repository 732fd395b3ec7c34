/*
 * A placeholder screen that only gives the base activity its act_my_course layout. Every other
 * hook is empty, and injectTarget returns null.
 */
package com.talrivel.zhuoyue.activity;

import android.view.View;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;

public class MyCourseAct extends BaseActivity {

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(Object obj) {

    }

    @Override
    public void showDataError(String error) {

    }

    @Override
    public void applyResult() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_my_course;
    }
}
