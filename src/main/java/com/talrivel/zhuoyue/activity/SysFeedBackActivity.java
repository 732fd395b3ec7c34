/*
 * Lets the user send feedback. getPresenter creates a SysFeedBackPresenter, and initView attaches
 * this activity to it. The submit click hands the trimmed contact number and feedback text to
 * putSysFeedback. The presenter answers through showDataSuccess, which toasts the returned message
 * and closes the screen, or through showDataError, which toasts the given text.
 */
package com.talrivel.zhuoyue.activity;

import android.view.View;
import android.widget.EditText;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.SysFeedBackContract;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.presenter.SysFeedBackPresenter;

/**
 * name:反馈信息
 */

public class SysFeedBackActivity extends BaseActivity<SysFeedBackPresenter, PublicEntity> implements SysFeedBackContract.View {

    /**
     * Assigned only in getPresenter, so getPresenter has to run before initView or onViewClicked
     * use it.
     */
    private SysFeedBackPresenter sysFeedBackPresenter;

    EditText sysFeedbackEdit;
    EditText sysFeedbackUserNum;

    @Override
    protected View injectTarget() {
        // The view with id sys_feed_back_state_view is the one handed back to BaseActivity.
        return findViewById(R.id.sys_feed_back_state_view);
    }

    @Override
    public void applyResult() {

    }

    @Override
    public SysFeedBackPresenter getPresenter() {
        sysFeedBackPresenter = new SysFeedBackPresenter(this);
        return sysFeedBackPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sys_feed_back;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected void initView() {
        sysFeedBackPresenter.attachView(this, this);
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(PublicEntity respData) {
        //提示信息显示成功
        showShortToast(respData.getMessage());
        // The screen closes only on success, so after an error the user's input stays in place for
        // another try.
        finish();
    }

    @Override
    public void showDataError(String tag) {
        showShortToast(tag);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sys_feed_back:
                finish();
                break;
            case R.id.sys_feed_back_btn:
                // Both inputs are trimmed, so whitespace-only input arrives as an empty string;
                // the contact number goes first and the feedback text second.
                sysFeedBackPresenter.putSysFeedback(sysFeedbackUserNum.getText().toString().trim(),sysFeedbackEdit.getText().toString().trim());
                break;
            default:
                break;
        }
    }
}
