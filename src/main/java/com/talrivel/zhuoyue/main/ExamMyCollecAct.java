/*
 * Screen whose only behaviour is giving BaseActivity the act_exam_my_collec layout. Its data,
 * result, adapter and reload hooks are all empty. injectTarget returns null, and success or error
 * results passed to it are ignored.
 */
package com.talrivel.zhuoyue.main;

import android.view.View;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;

public class ExamMyCollecAct extends BaseActivity {

    @Override
    protected void initData() {

    }

    @Override
    public void applyResult() {

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_exam_my_collec;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataError(String result) {

    }

    @Override
    public void showDataSuccess(Object result) {

    }

}
