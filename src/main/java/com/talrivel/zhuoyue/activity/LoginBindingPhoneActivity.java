/*
 * Lets the user bind a phone number or email, or change an existing one, using verification codes;
 * an intent extra picks one of four modes. initData stores the mode in btnTypeEvent and shows the
 * matching input group, and onViewClicked uses that mode to request codes or submit through the
 * presenter. Presenter callbacks then move the screen on: applyResult(String) for a successful
 * submit, and sendCodeNum and sendEmailCodeNum for sent codes. The change modes take two steps:
 * the first verifies the old value, then a flag switches the same button to binding the new value.
 * Outside the first-login path, results go out over EventBus in one shared Message before the
 * screen closes.
 */
package com.talrivel.zhuoyue.activity;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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

/*
 * 绑定手机号
 */

public class LoginBindingPhoneActivity extends BaseActivity<BindingPersonalPresenter, PublicEntity> implements BindingPersonalContract.View {

    /**
     * Title bar, phone group, email group and the shared submit button. Each recognised mode shows
     * only one of the two input groups.
     */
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

    /**
     * Created in getPresenter. initData and every click call into it, so it must exist before
     * either runs.
     */
    private BindingPersonalPresenter personalPresenter;
    /**
     * Countdown helpers for the two "get code" buttons, built in initData. They are started only
     * after the presenter reports that a code was sent.
     */
    private CountDownTimerUtils mGetEmailTimerUtils;
    private CountDownTimerUtils mGetPhoneTimerUtils;
    private boolean isSendVercation = false;
    private String phoneNum, phoneNum1;
    private String emailNum, emailNum1;
    //该值用来判断下一步是更多新的或更改
    private boolean currentPhoneClick, currentEmailClick;
    private String userMobileNum, userEmailNum, sessionId;
    private String firstLogin;
    /**
     * One Message object is reused for every EventBus post. Its what and obj fields are
     * overwritten just before each post.
     */
    private android.os.Message message;

    /**
     * Mode values stored in btnTypeEvent. Being constant ints, they can serve as case labels in
     * onViewClicked and applyResult.
     */
    private final int eventTypeBindingPhoneNum = 1;
    private final int eventTypeBindingEmail = 3;
    private final int eventTypeChangePhoneNum = 2;
    private final int eventTypeChangeEmail = 4;
    private int btnTypeEvent;
    private String appType;

    /**
     * The codes that verified the old phone or email. Step two of a change passes them along with
     * the new code.
     */
    private String checkPhoneCode, checkEmailCode;

    /**
     * Request code for LearningAddActivity, opened from sendCodeNum.
     */
    private int REQUESTCODE_ONE = 0x42;

    @Override
    public int getLayoutId() {
        return R.layout.act_login_bingding_phone;
    }

    @Override
    public BindingPersonalPresenter getPresenter() {
        this.personalPresenter = new BindingPersonalPresenter(this);
        return this.personalPresenter;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.change_userInfo_stateView);
    }

    @Override
    protected void reloadActivity() {
    }

    @Override
    protected void initData() {
        // The stored session id is used only by the phone-binding submit.
        sessionId = PreferencesUtils.getString(this, Constant.SESSIONID);
        personalPresenter.attachView(this, LoginBindingPhoneActivity.this);
        String fromSetTing = getIntent().getStringExtra(Constant.CHANGE_USERINFO_KEY);
        firstLogin = getIntent().getStringExtra("firstLogin");
        appType = getIntent().getStringExtra("thirdType");
        userMobileNum = getIntent().getStringExtra(Constant.USERMOBILENUM_KEY);
        userEmailNum = getIntent().getStringExtra(Constant.USEREMAILNUM_KEY);
        message = new android.os.Message();
        // The CHANGE_USERINFO_KEY extra must be present, since equals is called on it. An
        // unrecognised value matches no branch, so btnTypeEvent stays 0 and the submit button does
        // nothing.
        if (fromSetTing.equals(Constant.BINDING_USERINFO_PHONENUM)) {
            btnTypeEvent = eventTypeBindingPhoneNum;
            hideAllUI();
            changePhoneNumLayout.setVisibility(View.VISIBLE);
            changeUserTitleTv.setText(getResources().getString(R.string.personal_binding_phoneNum));
        } else if (fromSetTing.equals(Constant.BINDING_USERINFO_EMAIL)) {
            btnTypeEvent = eventTypeBindingEmail;
            hideAllUI();
            changeEmailLayout.setVisibility(View.VISIBLE);
            changeUserTitleTv.setText(getResources().getString(R.string.personal_binding_email));
        } else if (fromSetTing.equals(Constant.CHANGE_USERINFO_PHONENUM)) {
            btnTypeEvent = eventTypeChangePhoneNum;
            hideAllUI();
            changePhoneNumLayout.setVisibility(View.VISIBLE);
            // Change modes prefill the current number so step one checks the account's existing
            // phone.
            changePhoneNumEdt.setText(userMobileNum);
            changeUserTitleTv.setText(getResources().getString(R.string.check_phoneNum));
            changeUserInfoBtn.setText(getResources().getString(R.string.next_step));
        } else if (fromSetTing.equals(Constant.CHANGE_USERINFO_EMAIL)) {
            btnTypeEvent = eventTypeChangeEmail;
            hideAllUI();
            changeEmailEdt.setText(userEmailNum);
            changeEmailLayout.setVisibility(View.VISIBLE);
            changeUserTitleTv.setText(getResources().getString(R.string.check_emailNum));
            changeUserInfoBtn.setText(getResources().getString(R.string.next_step));
        }

        // Both timers run 60 000 ms in 1 000 ms steps, which gives 60 ticks on the code button.
        mGetPhoneTimerUtils = new CountDownTimerUtils(LoginBindingPhoneActivity.this, changePhoneNumGetVerfication, 60 * 1000, 1000);
        mGetEmailTimerUtils = new CountDownTimerUtils(LoginBindingPhoneActivity.this, changeEmailGetVerfication, 60 * 1000, 1000);
    }

    /**
     * Hides both groups so the caller can reveal exactly one.
     */
    private void hideAllUI() {
        changeEmailLayout.setVisibility(View.GONE);
        changePhoneNumLayout.setVisibility(View.GONE);
    }

    @Override
    public void setAdapter() {
    }

    @Override
    public void showDataError(String errorMsg) {
        ToastUtil.show(errorMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void showDataSuccess(PublicEntity entity) {

    }

    /**
     * Routes clicks by view id. The submit button branches on btnTypeEvent, and in change modes
     * also on currentPhoneClick or currentEmailClick, to choose between verifying the old value
     * and binding the new one.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_user_title_back:
                finish();
                break;
            case R.id.change_userInfo_btn:
                switch (btnTypeEvent) {
                    case eventTypeBindingPhoneNum:
                        isSendVercation = true;
                        phoneNum = changePhoneNumEdt.getText().toString().trim();
                        String phoneCode = changePhoneVerificationEdt.getText().toString().trim();
                        personalPresenter.bindingPhoneNum(sessionId, phoneCode, phoneNum);
                        break;
                    case eventTypeBindingEmail:
                        emailNum = changeEmailEdt.getText().toString().trim();
                        String code = changeEmailVerificationEdt.getText().toString().trim();
                        // A plain email bind has no earlier verification code, so the third
                        // argument is null.
                        personalPresenter.bindingEmailNum(emailNum, code, null);
                        break;
                    case eventTypeChangePhoneNum:
                        phoneNum1 = changePhoneNumEdt.getText().toString().trim();
                        // Step one checks the old number with an update-type code and keeps that
                        // code in checkPhoneCode. Once applyResult sets currentPhoneClick, the
                        // same button binds the new number instead.
                        if (!currentPhoneClick) {
                            checkPhoneCode = changePhoneVerificationEdt.getText().toString().trim();
                            personalPresenter.checkBindingPhoneNum(phoneNum1, checkPhoneCode, Constant.SENDUPDATECODE);
                        } else {
                            String newPhoneCode = changePhoneVerificationEdt.getText().toString().trim();
                            personalPresenter.bindingPhoneNumNew(phoneNum1, newPhoneCode, checkPhoneCode);
                        }
                        break;
                    case eventTypeChangeEmail:
                        emailNum1 = changeEmailEdt.getText().toString().trim();
                        if (!currentEmailClick) {
                            checkEmailCode = changeEmailVerificationEdt.getText().toString().trim();
                            personalPresenter.checkBindingEmailNum(emailNum1, checkEmailCode);
                        } else {
                            String newEmailCode = changeEmailVerificationEdt.getText().toString().trim();
                            personalPresenter.bindingEmailNum(emailNum1, newEmailCode, checkEmailCode);
                        }
                        break;
                }
                break;
            case R.id.change_email_getVerfication:
                // The code type follows the step: binding uses SENDBINDCODE, the first change step
                // uses SENDUPDATECODE, and the second change step uses SENDBINDCODE for the new
                // address.
                if (btnTypeEvent == eventTypeBindingEmail) {
                    String newEmailNum1 = changeEmailEdt.getText().toString().trim();
                    personalPresenter.sendEmailCode(newEmailNum1, Constant.SENDBINDCODE);
                } else {
                    if (!currentEmailClick) {
                        String newEmailNum2 = changeEmailEdt.getText().toString().trim();
                        personalPresenter.sendEmailCode(newEmailNum2, Constant.SENDUPDATECODE);
                    } else {
                        String newEmailNum3 = changeEmailEdt.getText().toString().trim();
                        personalPresenter.sendEmailCode(newEmailNum3, Constant.SENDBINDCODE);
                    }
                }
                break;
            case R.id.change_phoneNum_getVerfication:
                // A plain phone bind asks for a COMPLETEINFORCODE code. Email modes match neither
                // branch, so this button does nothing in them.
                if (btnTypeEvent == eventTypeBindingPhoneNum) {
                    String newPhoneNum1 = changePhoneNumEdt.getText().toString().trim();
                    personalPresenter.sendMobileCode(newPhoneNum1, Constant.COMPLETEINFORCODE);
                } else if (btnTypeEvent == eventTypeChangePhoneNum) {
                    if (!currentPhoneClick) {
                        String newPhoneNum2 = changePhoneNumEdt.getText().toString().trim();
                        personalPresenter.sendMobileCode(newPhoneNum2, Constant.SENDUPDATECODE);
                    } else {
                        String newPhoneNum3 = changePhoneNumEdt.getText().toString().trim();
                        personalPresenter.sendMobileCode(newPhoneNum3, Constant.SENDBINDCODE);
                    }
                }
                break;
        }
    }

    @Override
    public void applyResult() {
    }

    @Override
    public void setLoginPwd() {
        // Passes the third-party login type on to the password screen, then closes this one.
        Bundle bundle = new Bundle();
        bundle.putString("thirdType", appType);
        startActivity(LoginSetPwdActivity.class, bundle);
        finish();
    }

    @Override
    public void setPerfectPwdSuccess(String userId) {
    }

    @Override
    public void applyResult(String errorMsg) {
        // Success callback for a submit; errorMsg carries the server message. What happens next
        // depends on the mode and, in change modes, on which step just finished.
        switch (btnTypeEvent) {
            case eventTypeBindingPhoneNum:
                // A first-login bind does not broadcast the number. A status other than "SUBJECT"
                // posts a ThirdLoginEvent carrying the firstLogin value; "SUBJECT" opens
                // GuideChooseLessonActivity with login type 2. Both paths then finish.
                if ("firstLogin".equals(firstLogin)) {
                    Log.i("wtf", "去绑定专 业");
                    if (!errorMsg.equals("SUBJECT")) {
                        EventBus.getDefault().post(new ThirdLoginEvent(firstLogin));
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt(Constant.TO_LOGIN_TYPE, 2);
                        bundle.putString("thirdType", appType);
                        startActivity(GuideChooseLessonActivity.class, bundle);
                    }
                } else {
                    ToastUtil.show(errorMsg, Toast.LENGTH_SHORT);
                    isSendVercation = false;
                    // what 17 marks a phone result, with the number as obj. The email branches use
                    // 18 with the address.
                    message.what = 17;
                    message.obj = phoneNum;
                    EventBus.getDefault().post(message);
                }
                finish();
                break;
            case eventTypeBindingEmail:
                ToastUtil.show(errorMsg, Toast.LENGTH_SHORT);
                message.what = 18;
                message.obj = emailNum;
                EventBus.getDefault().post(message);
                finish();
                break;
            case eventTypeChangePhoneNum:
                // After step one succeeds, the fields are cleared for the new value. The timer is
                // cancelled and onFinish is called so the code button resets right away and a new
                // code can be requested. Setting the flag turns the next submit into
                // bindingPhoneNumNew.
                if (!currentPhoneClick) {
                    changeUserTitleTv.setText(getResources().getString(R.string.check_newPhoneNum));
                    changeUserInfoBtn.setText(getResources().getString(R.string.save));
                    changePhoneNumEdt.setText("");
                    changePhoneVerificationEdt.setText("");
                    mGetPhoneTimerUtils.cancel();
                    mGetPhoneTimerUtils.onFinish();
                    currentPhoneClick = true;
                } else {
                    ToastUtil.show(errorMsg, Toast.LENGTH_SHORT);
                    message.what = 17;
                    message.obj = phoneNum1;
                    EventBus.getDefault().post(message);
                    finish();
                }
                break;
            case eventTypeChangeEmail:
                // Same two-step switch for email. The second success posts what 18 without a
                // toast.
                if (!currentEmailClick) {
                    changeUserTitleTv.setText(getResources().getString(R.string.check_newEmailNum));
                    changeUserInfoBtn.setText(getResources().getString(R.string.save));
                    changeEmailEdt.setText("");
                    changeEmailVerificationEdt.setText("");
                    mGetEmailTimerUtils.cancel();
                    mGetEmailTimerUtils.onFinish();
                    currentEmailClick = true;
                } else {
                    //通知修改完
                    message.what = 18;
                    message.obj = emailNum1;
                    EventBus.getDefault().post(message);
                    finish();
                }
                break;
        }
    }

    @Override
    public void sendCodeNum(PublicEntity error) {
        Bundle bundle = new Bundle();
        // A non-null entity with status "SUBJECT" opens LearningAddActivity for a result instead
        // of counting down. Otherwise the message is shown and the phone timer starts, so the
        // phone button is blocked for 60 seconds.
        if (error.getEntity() != null && error.getStatus().equals("SUBJECT")) {
            bundle.putInt(Constant.LEARNING_FLAG, Constant.LEARNING_SUB);
            startActivityForResult(LearningAddActivity.class, bundle, REQUESTCODE_ONE);
        } else {
            ToastUtil.show(error.getMessage(), Toast.LENGTH_SHORT);
            isSendVercation = false;
            mGetPhoneTimerUtils.start();
        }
    }

    @Override
    public void sendEmailCodeNum(String error) {
        // Shows the server message, then starts the 60-second countdown on the email code button.
        ToastUtil.show(error, Toast.LENGTH_SHORT);
        mGetEmailTimerUtils.start();
    }

}
