/*
 * Registration screen that collects a mobile number, SMS code, password and agreement checkbox and
 * passes them to RegisterAccountPresenter, which answers through the contract's View callbacks.
 * Code requests go through getVerificationCode and come back in VerificationCodeSuccess or
 * VerificationCodeError. Registration comes back in showDataSuccess or showDataError. On success
 * the screen either routes to a follow-up step named by the returned status, or stores the session
 * and opens MainActivity, and then finishes.
 */
package com.talrivel.zhuoyue.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.app.DemoApplication;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.RegisterAccountContract;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.presenter.RegisterAccountPresenter;
import com.talrivel.zhuoyue.util.BundleFactory;
import com.talrivel.zhuoyue.util.ClickProxy;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.CountDownTimerUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.ToastUtil;

public class RegisterAccountActivity extends BaseActivity<RegisterAccountPresenter, PublicEntity> implements RegisterAccountContract.View {
    private int REQUESTCODE_ONE = 66;
    private int fromWhere;
    private String mobileNum;
    ImageView registerTitleBack;
    EditText registerAccountEdt;
    EditText registerVerificationEdt;
    TextView registerGetVerfication;
    EditText registerPwdEdt;
    CheckBox registerYesCkb;
    TextView registermsgTv;
    TextView registerSuccessTv;
    private String verificationCode;
    private String pwd;
    /**
     * Counts register taps across the activity's life and is read and reset only by the register
     * click handler.
     */
    private int numClickRegister = 0;


    @Override
    protected View injectTarget() {
        return findViewById(R.id.register_card_view);
    }

    private RegisterAccountPresenter registerAccountPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_account;
    }

    @Override
    public RegisterAccountPresenter getPresenter() {
        // Builds a new presenter on each call and keeps it in the field that initView,
        // onViewClicked and the register handler use, so this must run before any of them or they
        // hit a null presenter.
        registerAccountPresenter = new RegisterAccountPresenter(this);
        return registerAccountPresenter;
    }

    @Override
    public void showDataSuccess(PublicEntity entity) {
        registerSuccessTv.setEnabled(true);
        // A null inner entity means the account still needs a step, chosen by the status string; a
        // status other than SUBJECT or MOBILE starts nothing and only reaches finish().
        if (entity.getEntity() == null) {
            Bundle bundle = new Bundle();
            //需要选择学科
            if (entity.getStatus().equals("SUBJECT")) {
                startActivity(GuideChooseLessonActivity.class, BundleFactory.builder().putData(Constant.TO_LOGIN_TYPE, 2).end());
            } else if (entity.getStatus().equals("MOBILE")) {
                //需要绑定手机
                bundle.putString(Constant.CHANGE_USERINFO_KEY, Constant.BINDING_USERINFO_PHONENUM);
                startActivity(BindingPersonalActivity.class, bundle);
            }
        } else {
            // With a user entity present, its id, nickname and the session id are written to
            // preferences, and the session id is also kept in the static
            // DemoApplication.userLoginToken before MainActivity opens.
            PreferencesUtils.putInt(this, Constant.USERIDKEY, entity.getEntity().getId());
            PreferencesUtils.putString(this, Constant.USER_NAME_KEY, entity.getEntity().getNickname());
            PreferencesUtils.putString(this, Constant.USER_LOGIN_TOKEN, entity.getSessionId());
            DemoApplication.userLoginToken = entity.getSessionId();
            startActivity(MainActivity.class);
        }
        // Runs on every branch, so this screen closes whichever next screen was started, or none.
        finish();
    }

    @Override
    public void showDataError(String massage) {
        ToastUtil.show(massage, 0);
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected void initView() {
        registerSuccessTv.setEnabled(true);
        registerAccountPresenter.attachView(this, this);
    }

    @Override
    protected void initData() {
        // Falls back to -1 when the launching intent carries no TO_LOGIN_TYPE extra.
        fromWhere = getIntent().getIntExtra(Constant.TO_LOGIN_TYPE, -1);
        registerSuccessTv.setOnClickListener(new ClickProxy() {
            @Override
            protected void onIClick(View v) {
                // Example: taps 1, 2 and 3 send a request; tap 4 shows the wait toast and resets
                // the count to 0, so tap 5 sends again. Success and error callbacks leave the
                // count alone.
                numClickRegister++;
                if (numClickRegister < 4) {
                    Log.e("regdev", numClickRegister + "");
                    // Inputs are trimmed, so surrounding spaces never reach the presenter; the
                    // checkbox state is passed through rather than checked here.
                    mobileNum = registerAccountEdt.getText().toString().trim();
                    verificationCode = registerVerificationEdt.getText().toString().trim();
                    pwd = registerPwdEdt.getText().toString().trim();
                    boolean isChecked = registerYesCkb.isChecked();
                    Log.e("regdev", "" + mobileNum);
                    registerAccountPresenter.registerAccountId(mobileNum, verificationCode, pwd, isChecked);
                } else {
                    ToastUtil.show("可以尝试稍等片刻", 0);
                    numClickRegister = 0;
                }
            }
        });

    }

    @Override
    protected void reloadActivity() {

    }

    /**
     * Click target for the back arrow, the get-code button and the agreement link, wired in
     * RegisterAccountActivity_ViewBinding; any other id matches no case and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_title_back:
                finish();
                break;
            case R.id.register_getVerfication:
                // Re-reads the field at tap time, so the code is requested for the number
                // currently entered.
                mobileNum = registerAccountEdt.getText().toString().trim();
                registerAccountPresenter.getVerificationCode(mobileNum);
                break;
            case R.id.registermsg_tv:
                startActivity(ProtocolActivity.class);
                break;
        }
    }

    @Override
    public void VerificationCodeSuccess(PublicEntity entity) {
        showShortToast(entity.getMessage());
        // Only this exact message greys the button; the timer below starts whatever message came
        // back.
        if (entity.getMessage().equals("短信发送成功")) {
            registerGetVerfication.setTextColor(Color.GRAY);
            registerGetVerfication.setBackground(getResources().getDrawable(R.drawable.btn_circle_gray));
        }
        // A new timer tied to the get-code button is built on every success callback, with 60000
        // and 1000 as its span and step.
        CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(this, registerGetVerfication, 60000, 1000);
        countDownTimerUtils.start();
    }

    @Override
    public void VerificationCodeError(String messages) {
        // Re-enables the register button even though this callback reports a code-request failure.
        registerSuccessTv.setEnabled(true);
        ToastUtil.show(messages, 0);
    }
}
