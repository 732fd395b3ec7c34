/*
 * Screen where a user sets a login password; it also carries phone and email verification-code
 * flows driven by a presenter. Clicks go through onViewClicked. That method either sends
 * verification codes, or checks that the two entry fields match and then asks the presenter to
 * save the password. Presenter results come back through applyResult, sendCodeNum,
 * sendEmailCodeNum and setPerfectPwdSuccess. btnTypeEvent picks the flow, and the
 * currentPhoneClick and currentEmailClick flags split a change into confirming the old value and
 * then the new one. The screen ends by opening the main screen, or by posting a reused Message or
 * a ThirdLoginEvent on the default EventBus.
 */
package com.talrivel.zhuoyue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.BindingPersonalContract;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.entity.ThirdLoginEvent;
import com.talrivel.zhuoyue.presenter.BindingPersonalPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.CountDownTimerUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * The generic arguments tie the base screen to BindingPersonalPresenter and PublicEntity; the
 * presenter is built in getPresenter and kept in personalPresenter for the click and callback
 * paths.
 */
public class LoginSetPwdActivity extends BaseActivity<BindingPersonalPresenter, PublicEntity> implements BindingPersonalContract.View {

    ImageView changeUserTitleBack;
    TextView changeUserTitleTv;
    EditText changePhoneNumEdt;
    EditText changePhoneVerificationEdt;
    TextView changePhoneNumGetVerfication;
    LinearLayout changePhoneNumLayout;
    EditText changeEmailEdt;
    EditText changeEmailVerificationEdt;
    TextView changeEmailGetVerfication;
    LinearLayout changeEmailLayout;
    TextView changeUserInfoBtn;
    private BindingPersonalPresenter personalPresenter;
    private CountDownTimerUtils mGetPhoneTimerUtils;
    private CountDownTimerUtils mGetEmailTimerUtils;

    /**
     * Compared against the four constants below. A value matching none of them sends no phone
     * code, still sends an email code through the else branch, and makes applyResult fall through
     * to its default case.
     */
    private int btnTypeEvent;//标志当前是哪个界面 1.绑定手机号  2.变更手机号  3.绑定邮箱 4.变更邮箱
    private final int eventTypeBindingPhoneNum = 1;//绑定手机号
    private final int eventTypeBindingEmail = 3;//绑定邮箱
    private final int eventTypeChangePhoneNum = 2;//变更手机号
    private final int eventTypeChangeEmail = 4;//变更邮箱

    /**
     * Set true by applyResult once the first step of a phone change succeeds; after that, code
     * requests use SENDBINDCODE and the next result posts phoneNum1 and closes the screen.
     */
    private boolean currentPhoneClick;//当前的事件
    /**
     * Email counterpart of currentPhoneClick: it switches later requests to SENDBINDCODE and makes
     * the next result post emailNum1.
     */
    private boolean currentEmailClick;

    /**
     * A single Message reused for every EventBus post from this screen; what 17 carries a phone
     * number and what 18 an email address.
     */
    private Message message;
    private String phoneNum, emailNum;
    private String phoneNum1, emailNum1;
    private String checkPhoneCode, checkEmailCode;

    /**
     * Request code 0x42, that is 66, used when sendCodeNum opens LearningAddActivity for a result.
     */
    private int REQUESTCODE_ONE = 0X42;

    private boolean isSendVercation = false;// 发送激活码标示

    private String userMobileNum;//已绑定手机号
    private String userEmailNum;//已绑定邮箱
    private String sessionId;
    private String firstLogin;//标示
    private String appType;

    @Override
    public int getLayoutId() {
        return R.layout.act_login_set_pwd;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public BindingPersonalPresenter getPresenter() {
        personalPresenter = new BindingPersonalPresenter(this);
        return personalPresenter;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.change_userInfo_stateView);
    }

    @Override
    public void showDataSuccess(PublicEntity entity) {

    }

    @Override
    protected void initData() {
        sessionId = PreferencesUtils.getString(this, Constant.SESSIONID);
        personalPresenter.attachView(this, this);
        Intent intent = getIntent();
        intent.getStringExtra(Constant.CHANGE_USERINFO_KEY);
        // firstLogin is compared with the literal "firstLogin" in applyResult, and thirdType is
        // handed to ThirdLoginEvent by the goto_login button.
        firstLogin = intent.getStringExtra("firstLogin");
        appType = intent.getStringExtra("thirdType");
        userMobileNum = intent.getStringExtra(Constant.USERMOBILENUM_KEY);
        userEmailNum = intent.getStringExtra(Constant.USEREMAILNUM_KEY);
        message = new Message();
        // Both timers get 60000 ms with a 1000 ms step, so 60 steps, and each is bound to the
        // get-code button it drives.
        mGetPhoneTimerUtils = new CountDownTimerUtils(this, changePhoneNumGetVerfication, 60000, 1000);
        mGetEmailTimerUtils = new CountDownTimerUtils(this, changeEmailGetVerfication, 60000, 1000);
    }

    @Override
    public void setLoginPwd() {

    }

    private void hideAllUI() {
        changeEmailLayout.setVisibility(View.GONE);
        changePhoneNumLayout.setVisibility(View.GONE);
    }


    @Override
    public void showDataError(String message) {
        ToastUtil.show(message, 0);
    }


    /**
     * Dispatches on the clicked view id; ids not listed fall through and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_email_getVerfication:
                // Binding an email asks for a bind code. In other modes the code kind depends on
                // whether the old address was already confirmed: SENDBINDCODE after that step,
                // SENDUPDATECODE before it.
                if (btnTypeEvent == eventTypeBindingEmail) {//绑定邮箱
                    String emailText = changeEmailEdt.getText().toString().trim();
                    //发送邮箱激活码
                    personalPresenter.sendEmailCode(emailText, Constant.SENDBINDCODE);
                } else {
                    if (currentEmailClick) {
                        String emailText = changeEmailEdt.getText().toString().trim();
                        personalPresenter.sendEmailCode(emailText, Constant.SENDBINDCODE);
                    } else {
                        String emailText = changeEmailEdt.getText().toString().trim();
                        //发送邮箱激活码
                        personalPresenter.sendEmailCode(emailText, Constant.SENDUPDATECODE);
                    }
                }
                break;
            case R.id.change_phoneNum_getVerfication:
                // Binding a phone asks for COMPLETEINFORCODE. Changing one follows the same
                // old-then-new split as email. Any other mode sends no code.
                if (btnTypeEvent == eventTypeBindingPhoneNum) {//绑定手机号
                    String phoneNumStr = changePhoneNumEdt.getText().toString().trim();
                    //发送手机验证码
                    personalPresenter.sendMobileCode(phoneNumStr, Constant.COMPLETEINFORCODE);
                } else if (btnTypeEvent == eventTypeChangePhoneNum) {
                    if (currentPhoneClick) {
                        String phoneNumStr = changePhoneNumEdt.getText().toString().trim();
                        //发送手机验证码
                        personalPresenter.sendMobileCode(phoneNumStr, Constant.SENDBINDCODE);
                    } else {
                        String phoneNumStr = changePhoneNumEdt.getText().toString().trim();
                        //发送手机验证码
                        personalPresenter.sendMobileCode(phoneNumStr, Constant.SENDUPDATECODE);
                    }
                }
                break;
            case R.id.change_userInfo_btn:
                // The phone-number and phone-code fields serve here as the password and confirm
                // fields. Checks run empty first, then equality, and each failure stops with a
                // toast; for example "abc" and "abd" pass both empty checks and stop at the
                // mismatch toast.
                if (TextUtils.isEmpty(changePhoneNumEdt.getText().toString().trim())) {
                    ToastUtil.showShort("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(changePhoneVerificationEdt.getText().toString().trim())) {
                    ToastUtil.showShort("请确认密码");
                    return;
                }
                if (!changePhoneVerificationEdt.getText().toString().trim().
                        equals(changePhoneNumEdt.getText().toString().trim())) {
                    ToastUtil.showShort("两次输入密码不一致");
                    return;
                }
                // Both trimmed values are sent; success comes back through setPerfectPwdSuccess.
                personalPresenter.setPerfectPwd(changePhoneNumEdt.getText().toString().trim(),
                        changePhoneVerificationEdt.getText().toString().trim());
                break;
            case R.id.change_user_title_back:
                finish();
                break;
            case R.id.goto_login:
                // Announces the third-party type taken from the intent before closing.
                EventBus.getDefault().post(new ThirdLoginEvent(appType));
                finish();
                break;
        }
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void setPerfectPwdSuccess(String message) {
        // Opens the main screen and finishes this one, so it is removed from the back stack.
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void applyResult(String messaeg) {
        // Handles a successful bind or change according to btnTypeEvent.
        switch (btnTypeEvent) {
            case eventTypeBindingPhoneNum:
                // When started with firstLogin equal to "firstLogin", only a ThirdLoginEvent is
                // posted; otherwise the number goes out as Message 17. The screen closes in both
                // cases.
                if ("firstLogin".equals(firstLogin)) {
                    EventBus.getDefault().post(new ThirdLoginEvent(firstLogin));
                } else {
                    ToastUtil.show(messaeg, 0);
                    isSendVercation = false;
                    message.what = 17;
                    message.obj = phoneNum;
                    EventBus.getDefault().post(message);
                }
                finish();
                break;
            case eventTypeChangePhoneNum:
                // A first success here means the old number was confirmed. The else branch
                // switches the screen to entering the new number and clears both fields. It then
                // cancels the countdown and calls onFinish directly, so the timer's end-of-count
                // handling runs at once.
                if (currentPhoneClick) {
                    ToastUtil.show(messaeg, 0);
                    message.what = 17;
                    message.obj = phoneNum1;
                    EventBus.getDefault().post(message);
                    finish();
                } else {
                    changeUserTitleTv.setText(getResources().getString(R.string.check_newPhoneNum));
                    changeUserInfoBtn.setText(getResources().getString(R.string.save));
                    changePhoneNumEdt.setText("");
                    changePhoneVerificationEdt.setText("");
                    mGetPhoneTimerUtils.cancel();
                    mGetPhoneTimerUtils.onFinish();
                    currentPhoneClick = true;
                }
                break;
            case eventTypeBindingEmail:
                ToastUtil.show(messaeg, 0);
                message.what = 18;
                message.obj = emailNum;
                EventBus.getDefault().post(message);
                finish();

                break;
            case eventTypeChangeEmail:
                // Same two-step pattern as the phone change, using what 18 and showing no toast on
                // the final step.
                if (currentEmailClick) {
                    message.what = 18;
                    message.obj = emailNum1;
                    EventBus.getDefault().post(message);
                    finish();
                } else {
                    changeUserTitleTv.setText(getResources().getString(R.string.check_newEmailNum));
                    changeUserInfoBtn.setText(getResources().getString(R.string.save));
                    changeEmailEdt.setText("");
                    changeEmailVerificationEdt.setText("");
                    mGetEmailTimerUtils.cancel();
                    mGetEmailTimerUtils.onFinish();
                    currentEmailClick = true;
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void sendCodeNum(PublicEntity entity) {
        Bundle bundle = new Bundle();
        // With no entity, or a status other than "SUBJECT", the server message is shown and the
        // phone countdown starts. With an entity and status "SUBJECT", LearningAddActivity opens
        // with LEARNING_SUB instead and no countdown runs.
        if (entity.getEntity() == null || !entity.getStatus().equals("SUBJECT")) {
            ToastUtil.show(entity.getMessage(), 0);
            isSendVercation = false;
            mGetPhoneTimerUtils.start();
        } else {
            bundle.putInt(Constant.LEARNING_FLAG, Constant.LEARNING_SUB);
            startActivityForResult(LearningAddActivity.class, bundle, REQUESTCODE_ONE);
        }
    }

    @Override
    public void sendEmailCodeNum(String messaeg) {
        // Email code results show the message and start the email countdown with no status check.
        ToastUtil.show(messaeg, 0);
        mGetEmailTimerUtils.start();
    }

}
