/*
 * First step of password recovery: the user enters a phone number, requests a text code and then
 * submits both. getPresenter creates a ForgetPwdFragmentPresenter and initView attaches this view
 * to it, so getPresenter must run before initView. onViewClicked asks the presenter to send a code
 * or to check one. The presenter answers through showDataSuccess, showDataError or
 * checkVercationSuccess, and checkVercationSuccess asks it to move to page two. applyResult posts
 * the phone number and code over EventBus for the next page.
 */
package com.talrivel.zhuoyue.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseFragment;
import com.talrivel.zhuoyue.contract.ForgetPwdFragmentContract;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.entity.PublicStringEntity;
import com.talrivel.zhuoyue.presenter.ForgetPwdFragmentPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.CountDownTimerUtils;
import com.talrivel.zhuoyue.util.PreventClicks;
import com.talrivel.zhuoyue.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class ForgetPwdFragmentOne extends BaseFragment<ForgetPwdFragmentPresenter, PublicEntity> implements ForgetPwdFragmentContract.View {

    EditText findAccountEdt;
    EditText findVerificationCodeEdt;
    TextView forgetPwdFragmentGetVerfication;
    TextView findNext;

    @Override
    protected void doRetry() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_find_password_one;
    }

    @Override
    protected int injectTarget() {
        return R.id.forget_pwd_fragment_one_card_view;
    }

    private static ForgetPwdFragmentOne instance;
    private ForgetPwdFragmentPresenter forgetPwdFragmentPresenter;
    private String verifitionCode;
    private String mobileNum;

    public static ForgetPwdFragmentOne getInstance() {
        synchronized (ForgetPwdFragmentOne.class) {
            if (instance == null) {
                instance = new ForgetPwdFragmentOne();
            }
        }
        return instance;
    }

    @Override
    protected void initView() {
        Log.i("yeyeye", "第一页初始化");
        forgetPwdFragmentPresenter.attachView(this,getActivity());
    }

    @Override
    public void setAdapter() {
    }

    @Override
    public ForgetPwdFragmentPresenter getPresenter() {
        // Each call builds a new presenter and overwrites the field, so initView attaches
        // whichever presenter getPresenter produced last.
        forgetPwdFragmentPresenter = new ForgetPwdFragmentPresenter(getActivity());
        return forgetPwdFragmentPresenter;
    }

    @Override
    public void showDataError(String errorMsg) {
        ToastUtil.showShort(errorMsg);
    }


    @Override
    public void showDataSuccess(PublicEntity obj) {
        ToastUtil.showShort(obj.getMessage());
        // Only this exact success text turns the code button gray; the countdown below starts for
        // any reply.
        if (obj.getMessage().equals("短信发送成功")) {
            forgetPwdFragmentGetVerfication.setTextColor(Color.GRAY);
            forgetPwdFragmentGetVerfication.setBackground(getResources().getDrawable(R.drawable.btn_circle_gray));
        }
        // Counts down 60000 ms in 1000 ms steps on the code button, which gives 60 ticks.
        CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(getActivity(), forgetPwdFragmentGetVerfication, 60000L, 1000L);
        countDownTimerUtils.start();
    }

    @Override
    public void applyResult() {
        //传递手机号码跟验证码
        Message message = new Message();
        message.what = Constant.FORGETPWD_FRAGMENT_TWO;
        mobileNum = findAccountEdt.getText().toString().trim();
        verifitionCode = findVerificationCodeEdt.getText().toString().trim();
        // Index 0 holds the phone number and index 1 the code; subscribers pick out this message
        // by checking what == FORGETPWD_FRAGMENT_TWO.
        message.obj = new String[]{mobileNum, verifitionCode};
        //使用EventBus 进行传值
        EventBus.getDefault().post(message);

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.find_next:
                mobileNum = findAccountEdt.getText().toString().trim();
                verifitionCode = findVerificationCodeEdt.getText().toString().trim();
                // Both fields are trimmed before the check, so " 123 " is sent as "123".
                forgetPwdFragmentPresenter.checkVercation(mobileNum,verifitionCode);
                break;
            //获取验证码
            case R.id.forget_pwd_fragment_getVerfication:
                // The code request is sent only when PreventClicks.isFastClick() returns true.
                if(PreventClicks.isFastClick()){
                    mobileNum = findAccountEdt.getText().toString().trim();
                    forgetPwdFragmentPresenter.getVerificationCode(mobileNum);
                }
                break;
        }
    }

    @Override
    public void checkVercationSuccess(PublicStringEntity obj) {
        // The fields are read again here instead of reusing the values from the click, so page two
        // receives any edits made while the check was running.
        mobileNum = findAccountEdt.getText().toString().trim();
        verifitionCode = findVerificationCodeEdt.getText().toString().trim();
        forgetPwdFragmentPresenter.moveToPageTwo(mobileNum,verifitionCode);
    }
}
