/*
 * Shows the user agreement screen: initData fills protrocolContent with the user_protocol string
 * resource and onViewClicked closes the screen. The remaining BaseActivity hooks stay empty
 * because this page loads nothing through a presenter and has no list.
 */
package com.talrivel.zhuoyue.activity;

import android.view.View;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;

/**
 * 用户协议
 */
public class ProtocolActivity extends BaseActivity {

    TextView protrocolContent;

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void initData() {
        protrocolContent.setText(R.string.user_protocol);
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void setAdapter() {

    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void showDataSuccess(Object data) {

    }

    @Override
    public void showDataError(String error) {

    }

    @Override
    public void applyResult() {

    }
}
