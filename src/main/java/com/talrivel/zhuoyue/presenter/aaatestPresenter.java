/*
 * An activity subclass whose required overrides do nothing: injectTarget returns null, getLayoutId
 * returns 0, and the reload, data, adapter and result callbacks have empty bodies.
 */
package com.talrivel.zhuoyue.presenter;

import android.view.View;

import com.talrivel.zhuoyue.base.BaseActivity;

public class aaatestPresenter extends BaseActivity {
    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 0;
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
    public void applyResult() {

    }

    @Override
    public void showDataSuccess(Object obj) {

    }

    @Override
    public void showDataError(String msg) {

    }
}
