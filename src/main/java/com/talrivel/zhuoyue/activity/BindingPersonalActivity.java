/*
 * Drives a screen that binds or changes the user's phone number or email with a verification code.
 * initData reads the intent's type extra, picks one of four modes into btnTypeEvent, shows the
 * matching phone or email layout and sets the title and button text. Clicks reach onViewClicked,
 * which asks the presenter to send or check codes, and the presenter answers through applyResult,
 * sendCodeNum, sendEmailCodeNum or showDataError. Change modes run in two steps: the current value
 * is verified first, then currentPhoneClick or currentEmailClick turns true and the same controls
 * submit the new value together with the first step's code.
 */
package com.talrivel.zhuoyue.activity;

import android.os.Bundle;
import android.os.Message;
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

/**
 * Besides extending BaseActivity, the class serves as the contract's View so the presenter can
 * call back into it.
 */
public class BindingPersonalActivity extends BaseActivity<BindingPersonalPresenter, PublicEntity> implements BindingPersonalContract.View {


    /**
     * These view fields are set and cleared by BindingPersonalActivity_ViewBinding, so they stay
     * package-visible rather than private.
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
    private String sessionId;
    /**
     * Code typed in the first step of a change flow, kept so the final submission can send it
     * along with the new value's own code.
     */
    private String checkPhoneCode;
    private String checkEmailCode;
    /**
     * Both flags are false while the current value is being verified; applyResult sets one to true
     * after that step succeeds, which switches the send-code type and the presenter call used on
     * the next clicks.
     */
    private boolean currentEmailClick;
    private boolean currentPhoneClick;
    /**
     * When this intent extra equals "firstLogin", a successful phone binding posts ThirdLoginEvent
     * instead of the number message.
     */
    private String firstLogin;
    private String userMobileNum;
    private String userEmailNum;
    /**
     * Assigned in getPresenter; initData and onViewClicked call through this field.
     */
    private BindingPersonalPresenter personalPresenter;
    //判断是点击的绑定手机还是更换手机的事件
    private int btnTypeEvent;
    private CountDownTimerUtils mGetPhoneTimerUtils;
    private CountDownTimerUtils mGetEmailTimerUtils;
    /**
     * emailNum and phoneNum hold the values submitted in the bind modes, emailNum1 and phoneNum1
     * those of the change modes; applyResult posts them as message.obj.
     */
    private String emailNum;
    private String emailNum1;
    private String phoneNum;
    private String phoneNum1;
    /**
     * Created once in initData; applyResult sets what to 17 for a phone number or 18 for an email
     * before posting it on the default EventBus.
     */
    private Message message;

    /**
     * Mode values for btnTypeEvent; being final ints with constant initializers lets them serve as
     * switch case labels.
     */
    private final int eventTypeBindingPhoneNum = 1; //绑定手机号
    private final int eventTypeChangePhoneNum = 2; //修改手机号
    private final int eventTypeBindingEmail = 3; //绑定邮箱
    private final int eventTypeChangeEmail = 4; //修改邮箱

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
    public int getLayoutId() {
        return R.layout.act_bingding_personal;
    }

    private boolean isSendVercation = false;

    @Override
    protected void initData() {
        // The stored session id is passed only to bindingPhoneNum.
        sessionId = PreferencesUtils.getString(this, Constant.SESSIONID);
        personalPresenter.attachView(this, this);
        // If type matches none of the four constants, btnTypeEvent stays 0 and the submit switch
        // falls through to its default, doing nothing.
        String type = getIntent().getStringExtra(Constant.CHANGE_USERINFO_KEY);
        firstLogin = getIntent().getStringExtra("firstLogin");

        userMobileNum = getIntent().getStringExtra(Constant.USERMOBILENUM_KEY);
        userEmailNum = getIntent().getStringExtra(Constant.USEREMAILNUM_KEY);
        message = new Message();

        // Each branch calls hideAllUI first so only one of the two layouts ends up visible.
        if (type.equals(Constant.BINDING_USERINFO_PHONENUM)) {//绑定手机事件

            btnTypeEvent = eventTypeBindingPhoneNum;
            hideAllUI();
            changePhoneNumLayout.setVisibility(View.VISIBLE);
            changeUserTitleTv.setText(getResources().getString(R.string.personal_binding_phoneNum));
        } else if (type.equals(Constant.BINDING_USERINFO_EMAIL)) {//绑定邮箱事件
            btnTypeEvent = eventTypeBindingEmail;
            hideAllUI();
            changeEmailLayout.setVisibility(View.VISIBLE);
            changeUserTitleTv.setText(getResources().getString(R.string.personal_binding_email));
        } else if (type.equals(Constant.CHANGE_USERINFO_PHONENUM)) {//修改手机号
            btnTypeEvent = eventTypeChangePhoneNum;
            hideAllUI();
            changePhoneNumLayout.setVisibility(View.VISIBLE);
            // Change modes prefill the current value so the user requests a code for it and
            // verifies it before entering a new one.
            changePhoneNumEdt.setText(userMobileNum);
            changeUserTitleTv.setText(getResources().getString(R.string.check_phoneNum));
            changeUserInfoBtn.setText(getResources().getString(R.string.next_step));
        } else if (type.equals(Constant.CHANGE_USERINFO_EMAIL)) {//修改邮箱
            btnTypeEvent = eventTypeChangeEmail;
            hideAllUI();
            changeEmailEdt.setText(userEmailNum);
            changeEmailLayout.setVisibility(View.VISIBLE);
            changeUserTitleTv.setText(getResources().getString(R.string.check_emailNum));
            changeUserInfoBtn.setText(getResources().getString(R.string.next_step));
        }
        // Both countdowns run 60000 ms with 1000 ms ticks on the send-code labels; they start only
        // after a send succeeds, in sendCodeNum or sendEmailCodeNum.
        mGetPhoneTimerUtils = new CountDownTimerUtils(this, changePhoneNumGetVerfication, 60000, 1000);
        mGetEmailTimerUtils = new CountDownTimerUtils(this, changeEmailGetVerfication, 60000, 1000);
    }

    private void hideAllUI() {

        changeEmailLayout.setVisibility(View.GONE);
        changePhoneNumLayout.setVisibility(View.GONE);
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showDataSuccess(PublicEntity data) {

    }

    @Override
    public void showDataError(String errorMsg) {
        // No flag or field is changed here, so the user stays on the same step and can retry.
        ToastUtil.show(errorMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void setLoginPwd() {

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void setPerfectPwdSuccess(String success) {

    }

    /**
     * Receives clicks from the four views wired in BindingPersonalActivity_ViewBinding and
     * dispatches by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_user_title_back:
                finish();
                break;
            case R.id.change_phoneNum_getVerfication://获取手机验证码
                // Binding a phone uses COMPLETEINFORCODE; changing uses SENDUPDATECODE for the
                // current number and SENDBINDCODE for the new one once currentPhoneClick is true.
                if (btnTypeEvent == eventTypeBindingPhoneNum) {
                    String phoneStr = changePhoneNumEdt.getText().toString().trim();
                    personalPresenter.sendMobileCode(phoneStr, Constant.COMPLETEINFORCODE);
                } else if (btnTypeEvent == eventTypeChangePhoneNum) {//更换手机号
                    if (currentPhoneClick) {
                        String phoneStr = changePhoneNumEdt.getText().toString().trim();
                        personalPresenter.sendMobileCode(phoneStr, Constant.SENDBINDCODE);
                    } else {
                        String phoneStr = changePhoneNumEdt.getText().toString().trim();
                        personalPresenter.sendMobileCode(phoneStr, Constant.SENDUPDATECODE);
                    }
                }

                break;
            case R.id.change_email_getVerfication://获取邮箱验证码
                // The else branch covers every mode other than binding an email, including the
                // change flow's two steps.
                if (btnTypeEvent == eventTypeBindingEmail)//绑定邮箱
                {
                    String emailStr = changeEmailEdt.getText().toString().trim();
                    personalPresenter.sendEmailCode(emailStr, Constant.SENDBINDCODE);
                } else {//更换邮箱
                    if (currentEmailClick) {
                        String emailStr = changeEmailEdt.getText().toString().trim();
                        personalPresenter.sendEmailCode(emailStr, Constant.SENDBINDCODE);
                    } else {
                        String emailStr = changeEmailEdt.getText().toString().trim();
                        personalPresenter.sendEmailCode(emailStr, Constant.SENDUPDATECODE);
                    }
                }
                break;
            case R.id.change_userInfo_btn://点击绑定的事件和更换手机号的事件
                switch (btnTypeEvent) {
                    case eventTypeBindingPhoneNum:
                        isSendVercation = true;
                        phoneNum = changePhoneNumEdt.getText().toString().trim();
                        String codeStr = changePhoneVerificationEdt.getText().toString().trim();
                        personalPresenter.bindingPhoneNum(sessionId, codeStr, phoneNum);
                        break;
                    case eventTypeBindingEmail://绑定邮箱
                        emailNum = changeEmailEdt.getText().toString().trim();
                        String emailCode = changeEmailVerificationEdt.getText().toString().trim();
                        // Binding has no earlier code, so null is passed where the change flow
                        // passes checkEmailCode.
                        personalPresenter.bindingEmailNum(emailNum, emailCode, null);
                        break;
                    // First press saves the typed code in checkPhoneCode and asks the presenter to
                    // check the current number; after applyResult sets currentPhoneClick, the
                    // second press sends the new number, its code and the saved checkPhoneCode.
                    case eventTypeChangePhoneNum://修改手机号
                        phoneNum1 = changePhoneNumEdt.getText().toString().trim();
                        if (currentPhoneClick) {
                            String currentCode = changePhoneVerificationEdt.getText().toString().trim();
                            personalPresenter.bindingPhoneNumNew(phoneNum1, currentCode, checkPhoneCode);
                        } else {
                            checkPhoneCode = changePhoneVerificationEdt.getText().toString().trim();
                            personalPresenter.checkBindingPhoneNum(phoneNum1, checkPhoneCode, Constant.SENDUPDATECODE);
                        }

                        break;
                    case eventTypeChangeEmail://修改邮箱
                        emailNum1 = changeEmailEdt.getText().toString().trim();
                        if (currentEmailClick) {
                            String currentCode = changeEmailVerificationEdt.getText().toString().trim();
                            personalPresenter.bindingEmailNum(emailNum1, currentCode, checkEmailCode);
                        } else {
                            checkEmailCode = changeEmailVerificationEdt.getText().toString().trim();
                            personalPresenter.checkBindingEmailNum(emailNum1, checkEmailCode);
                        }


                        break;
                    default:
                        break;
                }
                break;
        }
    }

    @Override
    public void applyResult(String result) {

        // The outcome depends on the mode and, in change modes, on which step just succeeded.
        switch (btnTypeEvent) {
            case eventTypeBindingPhoneNum://绑定手机
                // Both paths finish the activity; only the normal path posts the new number for
                // other screens.
                if ("firstLogin".equals(firstLogin)) {
                    EventBus.getDefault().post(new ThirdLoginEvent(firstLogin));
                } else {
                    ToastUtil.show(result, Toast.LENGTH_SHORT);
                    isSendVercation = false;
                    message.what = 17;
                    message.obj = phoneNum;
                    EventBus.getDefault().post(message);
                }
                finish();
                break;
            case eventTypeChangePhoneNum://修改手机号
                if (currentPhoneClick) {
                    ToastUtil.show(result, Toast.LENGTH_SHORT);
                    message.what = 17;
                    message.obj = phoneNum1;
                    EventBus.getDefault().post(message);
                    finish();
                } else {
                    // First step passed: the screen is retitled for the new value and the button
                    // becomes save.
                    changeUserTitleTv.setText(getResources().getString(R.string.check_newPhoneNum));
                    changeUserInfoBtn.setText(getResources().getString(R.string.save));

                    changePhoneNumEdt.setText("");
                    changePhoneVerificationEdt.setText("");

                    // cancel stops the running countdown, and onFinish is then run at once so the
                    // label's finish handling happens without waiting out the 60 s.
                    mGetPhoneTimerUtils.cancel();
                    mGetPhoneTimerUtils.onFinish();

                    // Set last so later clicks take the new-value branches in onViewClicked.
                    currentPhoneClick = true;
                }
                break;
            case eventTypeBindingEmail://绑定邮箱
                ToastUtil.show(result, Toast.LENGTH_SHORT);
                message.what = 18;
                message.obj = emailNum;
                EventBus.getDefault().post(message);
                finish();
                break;
            case eventTypeChangeEmail://修改邮箱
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
                // Any other btnTypeEvent value, such as 0, matches no case and leaves the screen
                // unchanged.
                break;

        }
    }

    @Override
    public void sendCodeNum(PublicEntity entity) {
        // A non-null payload with status "SUBJECT" opens LearningAddActivity with the LEARNING_SUB
        // flag instead; otherwise the server message is shown and the phone countdown starts.
        Bundle bundle = new Bundle();
        //设置科目
        if (entity.getEntity() != null && entity.getStatus().equals("SUBJECT")) {
            bundle.putInt(Constant.LEARNING_FLAG, Constant.LEARNING_SUB);
            startActivityForResult(LearningAddActivity.class, bundle, REQUESTCODE_ONE);
        } else {
            //设置科目方式正常走
            String msg = entity.getMessage();
            ToastUtil.show(msg, Toast.LENGTH_SHORT);
            isSendVercation = false;
            mGetPhoneTimerUtils.start();
        }
    }

    /**
     * Request code passed to startActivityForResult for the LearningAddActivity launch in
     * sendCodeNum.
     */
    private int REQUESTCODE_ONE = 0x42;


    @Override
    public void sendEmailCodeNum(String code) {
        ToastUtil.show(code, Toast.LENGTH_SHORT);

        mGetEmailTimerUtils.start();
    }


}
