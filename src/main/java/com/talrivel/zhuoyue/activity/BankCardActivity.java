/*
 * Bank card screen that only supplies its layout to BaseActivity; every other hook is empty, so it
 * loads no data and reacts to no results.
 */
package com.talrivel.zhuoyue.activity;

import android.view.View;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;

/**
 * 银行卡
 */
public class BankCardActivity extends BaseActivity{
    @Override
    protected View injectTarget() {
        // No view is given to BaseActivity as the inject target.
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void applyResult() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(Object obj) {

    }

    @Override
    public void showDataError(String msg) {

    }
}
