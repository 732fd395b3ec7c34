/*
 * Last step of password recovery. It keeps the phone number carried by a Message whose what is
 * FORGETPWD_FRAGMENT_THREE. Its button click posts a RESTARTLOGIN Message with that number and
 * then finishes the host activity. The Message object is created in initData, so a click before
 * initData runs throws a NullPointerException.
 */
package com.talrivel.zhuoyue.fragment;

import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseFragment;
import com.talrivel.zhuoyue.util.Constant;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 重新设置密码成功以后显示的界面,点击再次登录发送重新登录消息并关闭当前页面
 */
public class ForgetPwdFragmentThree extends BaseFragment {

    TextView againLogin;
    /**
     * One Message object is reused for every click, and each post overwrites its what and obj.
     */
    private Message message;
    private String mobileNum;

    @Override
    protected void doRetry() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        message = new Message();
    }

    /**
     * Runs on the main thread and ignores messages with any other what; an obj that is not a
     * String makes the cast throw ClassCastException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getForgetPwdTwoNum(Message message) {
        if (message.what == Constant.FORGETPWD_FRAGMENT_THREE) {
            mobileNum = (String) message.obj;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_find_password_three;
    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    protected void initView() {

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

    private static ForgetPwdFragmentThree instance;

    public static ForgetPwdFragmentThree getInstance() {
        synchronized (ForgetPwdFragmentThree.class) {
            if (instance == null) {
                instance = new ForgetPwdFragmentThree();
            }
        }
        return instance;
    }

    @Override
    public void applyResult() {

    }

    /**
     * If no FORGETPWD_FRAGMENT_THREE message arrived first, mobileNum is still null and the
     * RESTARTLOGIN message carries null.
     */
    public void onViewClicked() {
        //发送重新登录消息
        message.what = Constant.RESTARTLOGIN;
        //传递数据
        message.obj = mobileNum;
        //通过 EventBus 发送数据
        EventBus.getDefault().post(message);
        getActivity().finish();
    }
}
