/*
 * Collects a new password twice and sends it to the presenter's reset call together with a mobile
 * number and verification code that arrive earlier as an EventBus message. The subscriber fills
 * those two fields, a click reads both edit texts, and the presenter is called with all four
 * values. When the presenter calls back applyResult, the mobile number is posted onward in a new
 * message. Registration with EventBus in initView must be paired with unRegisterSomething.
 */
package com.talrivel.zhuoyue.fragment;

import android.os.Bundle;
import android.os.Message;
import android.widget.EditText;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseFragment;
import com.talrivel.zhuoyue.contract.ForgetPwdFragmentContract;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.entity.PublicStringEntity;
import com.talrivel.zhuoyue.presenter.ForgetPwdFragmentPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetPwdFragmentTwo extends BaseFragment<ForgetPwdFragmentPresenter, PublicEntity> implements ForgetPwdFragmentContract.View {

    /**
     * One static object shared by every caller; getInstance creates it lazily under the class lock
     * and then always returns that same fragment.
     */
    private static ForgetPwdFragmentTwo instance;
    TextView findNext;
    EditText findAccountOnceEdt;
    EditText findAccountAgainEdt;
    private ForgetPwdFragmentPresenter forgetPwdFragmentPresenter;
    /**
     * mobileNum and verifitionCode are set only by getForgetFragmentOneData, so they stay null if
     * the click comes before that message.
     */
    private String mobileNum, verifitionCode, newPwd, againPwd;

    public static ForgetPwdFragmentTwo getInstance() {
        synchronized (ForgetPwdFragmentTwo.class) {
            if (instance == null) {
                instance = new ForgetPwdFragmentTwo();
            }
        }
        return instance;
    }

    @Override
    protected void doRetry() {

    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // Uses the field assigned in getPresenter, so getPresenter must already have run or this
        // throws NullPointerException.
        forgetPwdFragmentPresenter.attachView(this, getActivity());
    }

    @Override
    public ForgetPwdFragmentPresenter getPresenter() {
        forgetPwdFragmentPresenter = new ForgetPwdFragmentPresenter(getActivity());
        return forgetPwdFragmentPresenter;
    }

    @Override
    protected void initData(Bundle firstBundle) {

    }

    /**
     * Every posted Message reaches this method on the main thread; only those whose what equals
     * FORGETPWD_FRAGMENT_TWO are used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getForgetFragmentOneData(Message message) {
        if (message.what == Constant.FORGETPWD_FRAGMENT_TWO) {
            // obj must be a String array with at least two entries, index 0 the mobile number and
            // index 1 the code; anything else throws.
            String[] strings = (String[]) message.obj;
            mobileNum = strings[0];
            verifitionCode = strings[1];
        }
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataError(String error) {
        ToastUtil.showShort(error);
        showContentView();
    }

    @Override
    public void showDataSuccess(PublicEntity data) {

    }

    @Override
    public void applyResult() {
        // This fragment's own subscriber ignores the message because its what is
        // FORGETPWD_FRAGMENT_THREE, not FORGETPWD_FRAGMENT_TWO.
        Message message = new Message();
        message.what = Constant.FORGETPWD_FRAGMENT_THREE;
        message.obj = mobileNum;
        EventBus.getDefault().post(message);
    }

    @Override
    public void checkVercationSuccess(PublicStringEntity publicStringEntity) {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_find_password_two;
    }

    @Override
    protected int injectTarget() {
        return R.id.forget_pwd_fragment_two_card_view;
    }

    @Override
    public void unRegisterSomething() {
        EventBus.getDefault().unregister(this);
    }

    public void onViewClicked() {
        // No emptiness or equality check happens here; both inputs go to the presenter as typed,
        // only trimmed.
        newPwd = findAccountOnceEdt.getText().toString().trim();
        againPwd = findAccountAgainEdt.getText().toString().trim();
        forgetPwdFragmentPresenter.resetAccountPwd(mobileNum, verifitionCode, newPwd, againPwd);

    }
}
