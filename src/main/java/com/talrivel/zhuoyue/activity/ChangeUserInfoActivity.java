/*
 * Shows a screen that edits one profile item at a time: nickname, password, real name or
 * signature, or it binds or changes a phone number or email. initView reads a string extra, stores
 * the matching code in btnTypeEvent and shows only that item's section. onViewClicked reads the
 * visible fields and calls the matching presenter method. Results come back through the
 * ChangeUserInfoContract.View callbacks, above all applyResult. applyResult combines btnTypeEvent
 * with the step flags (currentPhoneClick, currentEmailClick) and the send flags (isSendVercation,
 * isSendEmailVercation). From these it decides whether to start a code countdown, move a change
 * flow to its second step, or post the new value on EventBus and finish.
 */
package com.talrivel.zhuoyue.activity;

import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.ChangeUserInfoContract;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.presenter.ChangeUserInfoPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.CountDownTimerUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.StringUtils;
import com.talrivel.zhuoyue.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class ChangeUserInfoActivity extends BaseActivity<ChangeUserInfoPresenter, PublicEntity>
        implements ChangeUserInfoContract.View {
    @BindView(R.id.change_user_title_back)
    ImageView changeUserTitleBack;
    @BindView(R.id.change_user_title_tv)
    TextView changeUserTitleTv;
    @BindView(R.id.change_nickName)
    EditText changeNickName;
    @BindView(R.id.change_realName)
    EditText changeRealName;
    @BindView(R.id.change_personal_sign)
    EditText changePersonalSign;
    @BindView(R.id.change_phoneNum_edt)
    EditText changePhoneNumEdt;
    @BindView(R.id.change_phone_verification_edt)
    EditText changePhoneVerificationEdt;
    @BindView(R.id.change_phoneNum_layout)
    LinearLayout changePhoneNumLayout;
    @BindView(R.id.change_email_edt)
    EditText changeEmailEdt;
    @BindView(R.id.change_email_verification_edt)
    EditText changeEmailVerificationEdt;
    @BindView(R.id.change_email_layout)
    LinearLayout changeEmailLayout;
    @BindView(R.id.change_old_pwd)
    EditText changeOldPwd;
    @BindView(R.id.change_input_newpwd)
    EditText changeInputNewpwd;
    @BindView(R.id.change_input_newpwd_again)
    EditText changeInputNewpwdAgain;
    @BindView(R.id.change_pwd_layout)
    LinearLayout changePwdLayout;
    @BindView(R.id.change_personal_sign_layout)
    RelativeLayout changePerSignLayout;
    @BindView(R.id.change_personal_sign_prompt)
    TextView changePerSignPrompt;
    @BindView(R.id.change_userInfo_btn)
    TextView changeUserInfoBtn;
    @BindView(R.id.change_phoneNum_getVerfication)
    TextView getPhoneVerficationBtn;
    @BindView(R.id.change_email_getVerfication)
    TextView getEmailVerfication;

    /**
     * Assigned only in getPresenter, while initView and every click dereference it, so
     * getPresenter must run before initView or attachView throws a NullPointerException.
     */
    private ChangeUserInfoPresenter changeUserInfoPresenter;
    private CountDownTimerUtils mGetPhoneTimerUtils;//获取短信验证码计时器
    private CountDownTimerUtils mGetEmailTimerUtils;//获取邮箱验证码计时器
    /**
     * One Message is created in initView and reused for every post. Each path that posts it then
     * calls finish, so it is filled at most once per screen.
     */
    private Message message;
    /**
     * Weighted length of the signature from StringUtils.signTextLength, kept as a double because
     * the count need not be whole.
     */
    private double length; //输入的字数
    /**
     * 100 minus length. It goes negative once the signature passes the limit, for example 105.4
     * gives -5.4.
     */
    private double afterLength; //还能输入的字数
    private String signText;//输入的内容
    private String nickName, realName, sign, phoneNum, emailNum, phoneNum1, emailNum1, oldPwd, newPwd, againPwd;
    private String sessionId, userMobileNum, userEmailNum;
    private String checkPhoneCode ,checkEmailCode;
    /**
     * Set once in initView from the launch extra. If the extra matches no known value it stays 0,
     * and the inner switches in onViewClicked and applyResult then do nothing.
     */
    private int btnTypeEvent;//确定按钮类型的执行标识
    /**
     * Plain final ints with constant initializers, so they count as compile-time constants and may
     * be used as case labels.
     */
    private final int eventTypeChangeNickName = 1;
    private final int eventTypeChangePwd = 2;
    private final int eventTypeChangeRealName = 3;
    private final int eventTypeBindingPhoneNum = 4;
    private final int eventTypeChangePhoneNum = 5;
    private final int eventTypeBindingEmail = 6;
    private final int eventTypeChangeEmail = 7;
    private final int eventTypeChangeSign = 8;
    /**
     * False during step one, which verifies the current phone number. applyResult sets it to true
     * once step one succeeds. From then on, clicks send the new number, the new code and the saved
     * step-one code.
     */
    private boolean currentPhoneClick = false;//是否点击了下一步
    private boolean currentEmailClick = false;//是否点击了下一步
    /**
     * In the phone-binding flow this tells applyResult what just succeeded. True means the confirm
     * button ran the bind, so the result is posted and the screen closes. False means a code
     * request, so the countdown starts. showDataError and sendCodeNum reset it.
     */
    private boolean isSendVercation = false;
    /**
     * Set by each email get-code click and cleared by applyResult when it acts on it; no other
     * callback resets it.
     */
    private boolean isSendEmailVercation = false;

    @OnClick({R.id.change_user_title_back, R.id.change_userInfo_btn, R.id.change_phoneNum_getVerfication, R.id.change_email_getVerfication})
    public void onViewClicked(View view) {
        // Read on every click, including back, because the real-name and signature updates also
        // pass the nickname as their first argument.
        nickName = changeNickName.getText().toString().trim();
        String phoneVerificationCode;
        switch (view.getId()) {
            case R.id.change_user_title_back:
                finish();
                break;
            case R.id.change_userInfo_btn:
                // Confirm button: the action depends on which item initView set up.
                switch (btnTypeEvent) {
                    case eventTypeChangeNickName:
                        // Only the nickname is sent; null goes in the other four slots.
                        changeUserInfoPresenter.updateUserInfo(nickName, null, null, null, null);
                        break;
                    case eventTypeChangePwd:
                        oldPwd = changeOldPwd.getText().toString().trim();
                        newPwd = changeInputNewpwd.getText().toString().trim();
                        againPwd = changeInputNewpwdAgain.getText().toString().trim();
                        // All three trimmed entries go to the presenter as they are. This method
                        // checks none of them, not even whether the two new passwords match.
                        changeUserInfoPresenter.updateUserPwd(oldPwd,newPwd,againPwd);
                        break;
                    case eventTypeChangeRealName:
                        realName = changeRealName.getText().toString().trim();
                        changeUserInfoPresenter.updateUserInfo(nickName, realName, null, null, null);
                        break;
                    case eventTypeChangePhoneNum:
                        //手机号第一部分的处理
                        phoneNum1 = changePhoneNumEdt.getText().toString().trim();
                        // Step two: the number box was cleared in applyResult and now holds the
                        // new number. The new code is sent together with the step-one code saved
                        // in checkPhoneCode.
                        if (currentPhoneClick) {//点击了下一步之后的手机号第二部分—验证验证码
                            phoneVerificationCode = changePhoneVerificationEdt.getText().toString().trim();
                            changeUserInfoPresenter.bindingPhoneNumNew(phoneNum1, phoneVerificationCode, checkPhoneCode);
                        } else {
                            //验证手机号的验证码
                            checkPhoneCode = changePhoneVerificationEdt.getText().toString().trim();
                            changeUserInfoPresenter.checkBindingPhoneNum(phoneNum1, checkPhoneCode, Constant.SENDUPDATECODE);
                        }
                        break;
                    // Same two-step scheme for email, with checkEmailCode keeping the step-one
                    // code.
                    case eventTypeChangeEmail:
                        emailNum1 = changeEmailEdt.getText().toString().trim();
                        if (currentEmailClick) {//点击了下一步之后的邮箱第二部分—验证验证码
                            phoneVerificationCode = changeEmailVerificationEdt.getText().toString().trim();
                            changeUserInfoPresenter.bindingEmailNum(emailNum1, phoneVerificationCode, checkEmailCode);
                        } else {
                            //验证邮箱的验证码
                            checkEmailCode = changeEmailVerificationEdt.getText().toString().trim();
                            changeUserInfoPresenter.checkBindingEmailNum(emailNum1, checkEmailCode);
                        }
                        break;
                    case eventTypeBindingPhoneNum:
                        // Marks the coming success as the bind itself, not a code request, so
                        // applyResult posts the number and finishes.
                        isSendVercation = true;
                        phoneNum = changePhoneNumEdt.getText().toString().trim();
                        phoneVerificationCode = changePhoneVerificationEdt.getText().toString().trim();
                        // Uses the session id read from preferences in initView.
                        changeUserInfoPresenter.bindingPhoneNum(sessionId, phoneVerificationCode, phoneNum);
                        break;
                    case eventTypeBindingEmail:
                        emailNum = changeEmailEdt.getText().toString().trim();
                        phoneVerificationCode = changeEmailVerificationEdt.getText().toString().trim();
                        changeUserInfoPresenter.bindingEmailNum(emailNum, phoneVerificationCode, null);
                        break;
                    case eventTypeChangeSign:
                        sign = changePersonalSign.getText().toString().trim();
                        // Only an empty signature is rejected here, with a toast and no request. A
                        // count above the 100 limit shown in the prompt does not block saving.
                        if (TextUtils.isEmpty(sign)){
                            showShortToast("签名不能为空!请检查输入!");
                        }else {
                            changeUserInfoPresenter.updateUserInfo(nickName, null, null, null, sign);
                        }
                        break;
                }
                break;
            case R.id.change_phoneNum_getVerfication:
                // Cleared so that a phone-binding success that follows counts as a code request
                // and starts the countdown.
                isSendVercation = false;
                switch (btnTypeEvent) {
                    case eventTypeChangePhoneNum:
                        // After step one the box holds the new number, so a binding code is
                        // requested. Before that it holds the prefilled current number, so an
                        // update code is requested.
                        if (currentPhoneClick) { //点击了下一步之后
                            String currentPhoneNum = changePhoneNumEdt.getText().toString().trim();
                            changeUserInfoPresenter.sendMobileCode(currentPhoneNum, Constant.SENDBINDCODE);
                        } else {
                            String oldPhoneNum = changePhoneNumEdt.getText().toString().trim();
                            //获取更新手机号验证码
                            changeUserInfoPresenter.sendMobileCode(oldPhoneNum, Constant.SENDUPDATECODE);
                        }
                        break;
                    case eventTypeBindingPhoneNum:
                        String bindingPhoneNum = changePhoneNumEdt.getText().toString().trim();
                        changeUserInfoPresenter.sendMobileCode(bindingPhoneNum, Constant.COMPLETEINFORCODE);
                        break;
                }
                break;
            case R.id.change_email_getVerfication:
                // Unlike the phone button, the email get-code click sets its send flag, which
                // applyResult reads in the email cases.
                isSendEmailVercation = true;
                switch (btnTypeEvent) {
                    case eventTypeChangeEmail:
                        if (currentEmailClick) { //点击了下一步之后
                            String currentEmailNum = changeEmailEdt.getText().toString().trim();
                            changeUserInfoPresenter.sendEmailCode(currentEmailNum, Constant.SENDBINDCODE);
                        } else {
                            String oldEmailNum = changeEmailEdt.getText().toString().trim();
                            //获取更新邮箱号验证码
                            changeUserInfoPresenter.sendEmailCode(oldEmailNum, Constant.SENDUPDATECODE);
                        }
                        break;
                    case eventTypeBindingEmail:
                        String bindingEmailNum = changeEmailEdt.getText().toString().trim();
                        changeUserInfoPresenter.sendEmailCode(bindingEmailNum, Constant.SENDBINDCODE);
                        break;
                }
                break;
        }
    }

    /**
     * 隐藏页面所有视图
     */
    private void hideAllUI() {
        changeEmailLayout.setVisibility(View.GONE);
        changeNickName.setVisibility(View.GONE);
        changePwdLayout.setVisibility(View.GONE);
        changeRealName.setVisibility(View.GONE);
        changePhoneNumLayout.setVisibility(View.GONE);
        changePerSignLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_user_info;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.change_userInfo_stateView);
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public ChangeUserInfoPresenter getPresenter() {
        // Each call builds a new presenter and overwrites the field, so the field always points to
        // the one returned last.
        changeUserInfoPresenter = new ChangeUserInfoPresenter(this);
        return changeUserInfoPresenter;
    }

    @Override
    protected void initView() {
        // Session id that is needed later by bindingPhoneNum.
        sessionId = PreferencesUtils.getString(ChangeUserInfoActivity.this,Constant.SESSIONID);
        changeUserInfoPresenter.attachView(this, this);
        message = new Message();
        // This extra is required: if it is absent, changeUserInfo is null and the first equals
        // call throws a NullPointerException.
        String changeUserInfo = getIntent().getStringExtra(Constant.CHANGE_USERINFO_KEY);
        userMobileNum = getIntent().getStringExtra(Constant.USERMOBILENUM_KEY);
        userEmailNum = getIntent().getStringExtra(Constant.USEREMAILNUM_KEY);
        if (changeUserInfo.equals(Constant.CHANGE_USERINFO_NICKNAME)) {//点击修改昵称
            btnTypeEvent = eventTypeChangeNickName;
            hideAllUI();
            changeNickName.setVisibility(View.VISIBLE);
            changeUserTitleTv.setText(getResources().getString(R.string.change_nickName));
        } else if (changeUserInfo.equals(Constant.CHANGE_USERINFO_PWD)) {//点击修改密码
            btnTypeEvent = eventTypeChangePwd;
            hideAllUI();
            changePwdLayout.setVisibility(View.VISIBLE);
            changeUserTitleTv.setText(getResources().getString(R.string.change_pwd));
        } else if (changeUserInfo.equals(Constant.CHANGE_USERINFO_REALNAME)) {//点击修改真实姓名
            btnTypeEvent = eventTypeChangeRealName;
            hideAllUI();
            changeRealName.setVisibility(View.VISIBLE);
            changeUserTitleTv.setText(getResources().getString(R.string.change_realName));
        } else if (changeUserInfo.equals(Constant.CHANGE_USERINFO_PHONENUM)) {//点击修改手机号码
            btnTypeEvent = eventTypeChangePhoneNum;
            hideAllUI();
            changePhoneNumLayout.setVisibility(View.VISIBLE);
            // Prefills the current number so that step one verifies it before a new one is
            // entered.
            changePhoneNumEdt.setText(userMobileNum);
            changeUserTitleTv.setText(getResources().getString(R.string.check_phoneNum));
            changeUserInfoBtn.setText(getResources().getString(R.string.next_step));
        } else if (changeUserInfo.equals(Constant.CHANGE_USERINFO_EMAIL)) {//点击修改邮箱
            btnTypeEvent = eventTypeChangeEmail;
            hideAllUI();
            changeEmailEdt.setText(userEmailNum);
            changeEmailLayout.setVisibility(View.VISIBLE);
            changeUserTitleTv.setText(getResources().getString(R.string.check_emailNum));
            changeUserInfoBtn.setText(getResources().getString(R.string.next_step));
        } else if (changeUserInfo.equals(Constant.CHANGE_USERINFO_SIGN)) {//点击修改个人签名
            btnTypeEvent = eventTypeChangeSign;
            hideAllUI();
            changePerSignLayout.setVisibility(View.VISIBLE);
            changeUserTitleTv.setText(getResources().getString(R.string.change_personal_sign));
        } else if (changeUserInfo.equals(Constant.BINDING_USERINFO_PHONENUM)) {//点击绑定手机号码
            btnTypeEvent = eventTypeBindingPhoneNum;
            hideAllUI();
            changePhoneNumLayout.setVisibility(View.VISIBLE);
            changeUserTitleTv.setText(getResources().getString(R.string.personal_binding_phoneNum));
        } else if (changeUserInfo.equals(Constant.BINDING_USERINFO_EMAIL)) {//点击绑定邮箱
            btnTypeEvent = eventTypeBindingEmail;
            hideAllUI();
            changeEmailLayout.setVisibility(View.VISIBLE);
            changeUserTitleTv.setText(getResources().getString(R.string.personal_binding_email));
        }


        // Keeps the remaining-characters prompt up to date: onTextChanged computes the counts and
        // afterTextChanged shows them.
        changePersonalSign.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                signText = changePersonalSign.getText().toString();
                length = StringUtils.signTextLength(signText);
                afterLength = (double) 100 - length;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, a length of 30 shows 70 remaining. A length of 105.4 gives -5.4,
                // and Math.round(5.4) shows an excess of 5.
                if (afterLength >= 0) {
                    changePerSignPrompt.setText("还能输入" + Math.round(afterLength) + "个字");
                } else {
                    double prompt = Math.abs(afterLength);
                    changePerSignPrompt.setText("字数超过" + Math.round(prompt) + "个字");
                }
            }
        });

        //获取短信验证码按钮
        mGetPhoneTimerUtils = new CountDownTimerUtils(ChangeUserInfoActivity.this, getPhoneVerficationBtn, 60000, 1000);
        //获取邮箱验证码按钮
        mGetEmailTimerUtils = new CountDownTimerUtils(ChangeUserInfoActivity.this, getEmailVerfication, 60000, 1000);
    }

    @Override
    public void showDataSuccess(PublicEntity publicEntity) {
        // Only the password change shows the server message here; the other items report through
        // applyResult.
        if (btnTypeEvent==eventTypeChangePwd){//修改密码
            ToastUtil.showShort(publicEntity.getMessage());
        }
    }

    @Override
    public void applyResult() {
        switch (btnTypeEvent) {
            case eventTypeChangeNickName://己赋值 ---修改昵称
                // The what value tags which field obj carries: 14 nickname, 15 real name, 17
                // phone, 18 email, 19 signature.
                message.what = 14;
                message.obj = nickName;
                EventBus.getDefault().post(message);
                finish();
                break;
            case eventTypeChangePwd://修改密码用户基本信息不用刷新
                finish();
                break;
            case eventTypeChangeRealName://己赋值 ---修改真实姓名
                message.what = 15;
                message.obj = realName;
                EventBus.getDefault().post(message);
                finish();
                break;
            case eventTypeChangePhoneNum://修改手机号码（己赋值）
                // Once step two is reached, a success that is not marked as a code request is the
                // final save, so the new number is posted and the screen closes.
                if (currentPhoneClick) {//点击完下一步之后-修改手机号
                    if (isSendVercation) {
                        isSendVercation = false;
                        mGetPhoneTimerUtils.start();
                    } else {
                        message.what = 17;
                        message.obj = phoneNum1;
                        EventBus.getDefault().post(message);
                        finish();
                    }
                } else {//还没有第一步验证
                    if (isSendVercation) {
                        isSendVercation = false;
                        mGetPhoneTimerUtils.start();
                    } else {
                        // Step one passed: the screen switches to step two, with a new title and a
                        // save button. Both boxes are cleared so the user can type the new number
                        // and its code.
                        changeUserTitleTv.setText(getResources().getString(R.string.check_newPhoneNum));
                        changeUserInfoBtn.setText(getResources().getString(R.string.save));
                        changePhoneNumEdt.setText("");
                        changePhoneVerificationEdt.setText("");
                        // Cancels the running countdown and calls onFinish straight away so its
                        // end-of-countdown handling runs now, before a code for the new number is
                        // requested.
                        mGetPhoneTimerUtils.cancel();
                        mGetPhoneTimerUtils.onFinish();
                        // Set last, so later clicks and results take the step-two branches.
                        currentPhoneClick = true;
                    }
                }
                break;
            case eventTypeChangeEmail://修改邮箱号码（己赋值）
                if (currentEmailClick) {//点击完下一步之后
                    if (isSendEmailVercation) {
                        isSendEmailVercation = false;
                        mGetEmailTimerUtils.start();
                    } else {
                        message.what = 18;
                        message.obj = emailNum1;
                        EventBus.getDefault().post(message);
                        finish();
                    }
                } else {
                    if (isSendEmailVercation) {
                        isSendEmailVercation = false;
                        mGetEmailTimerUtils.start();
                    } else {
                        changeUserTitleTv.setText(getResources().getString(R.string.check_newEmailNum));
                        changeUserInfoBtn.setText(getResources().getString(R.string.save));
                        changeEmailEdt.setText("");
                        changeEmailVerificationEdt.setText("");
                        mGetEmailTimerUtils.cancel();
                        mGetEmailTimerUtils.onFinish();
                        currentEmailClick = true;
                    }
                }
                break;
            case eventTypeBindingPhoneNum://绑定手机号码
                // True here means the confirm click ran the bind, so the number is posted and the
                // screen closes. False means the get-code click cleared the flag, so only the
                // countdown starts.
                if (isSendVercation) {
                    isSendVercation=false;
                    message.what = 17;
                    message.obj = phoneNum;
                    EventBus.getDefault().post(message);
                    finish();
                } else {
                    mGetPhoneTimerUtils.start();
                }
                break;
            case eventTypeBindingEmail://绑定邮箱号码
                // This flag is set by the email get-code click, and applyResult clears it here.
                if (isSendEmailVercation) {
                    isSendEmailVercation=false;
                    message.what = 18;
                    message.obj = emailNum;
                    EventBus.getDefault().post(message);
                    finish();
                } else {
                    mGetEmailTimerUtils.start();
                }
                break;
            case eventTypeChangeSign://修改个人签名
                message.what = 19;
                message.obj = sign;
                EventBus.getDefault().post(message);
                finish();
                break;
        }
    }

    @Override
    public void showDataError(String error) {
        // Clears only the phone send flag, so after a failed bind the next phone result counts as
        // a code request; the email flag stays as it was.
        ToastUtil.showShort(error);
        isSendVercation = false;
    }
    @Override
    public void sendCodeNum(String success) {
        //获取短信验证码服务器返回验证码判断
        ToastUtil.show(success, Toast.LENGTH_SHORT);
        // A confirmed phone code send starts the countdown and clears the flag, so a later success
        // is not mistaken for a bind.
        isSendVercation = false;
        mGetPhoneTimerUtils.start();
    }
    @Override
    public void sendEmailCodeNum(String success) {
        ToastUtil.show(success, Toast.LENGTH_SHORT);
        // Starts the email countdown but leaves isSendEmailVercation unchanged.
        mGetEmailTimerUtils.start();
    }
    @Override
    public void bindingSuccess(String success) {
        // Only shows the message; closing the screen after a bind is left to applyResult.
        ToastUtil.show(success, Toast.LENGTH_SHORT);
    }
}
