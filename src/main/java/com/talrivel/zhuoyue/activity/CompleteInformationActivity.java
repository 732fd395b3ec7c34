/*
 * Handles the complete-information step. The user requests a verification code for a phone number,
 * then submits that code together with the stored session ID and the agreement checkbox, and on
 * completion moves on to lesson selection. Clicks go through onViewClicked to
 * CompleteInformationPresenter, which reports back through showDataSuccess for the code request,
 * showDataError for failures and applyResult for completion. The login type read from the
 * launching intent is carried unchanged to the next screen.
 */
package com.talrivel.zhuoyue.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.CompleteInformationContract;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.presenter.CompleteInformationPresenter;
import com.talrivel.zhuoyue.util.BundleFactory;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.CountDownTimerUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.PreventClicks;
import com.talrivel.zhuoyue.util.ToastUtil;

public class CompleteInformationActivity extends BaseActivity<CompleteInformationPresenter, PublicEntity> implements CompleteInformationContract.View {


    private CompleteInformationPresenter registerAccountPresenter;
    private String mobileNum;
    private String verificationCode;
    private String pwd;
    /**
     * Login type taken from the launching intent, 0 when the extra is absent; applyResult forwards
     * it to GuideChooseLessonActivity.
     */
    private int fromWhere;

    @Override
    public void applyResult() {
        startActivity(GuideChooseLessonActivity.class, BundleFactory.builder().putData(Constant.TO_LOGIN_TYPE, fromWhere).end());
        // Finishing removes this form from the back stack once the next screen has been started.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complete_information;
    }

    ImageView registerTitleBack;
    EditText registerAccountEdt;
    EditText registerVerificationEdt;
    TextView registerGetVerfication;
    EditText registerPwdEdt;
    CheckBox registerYesCkb;
    TextView registermsgTv;
    TextView registerSuccessTv;


    @Override
    protected View injectTarget() {
        return findViewById(R.id.register_card_view);
    }

    @Override
    protected void reloadActivity() {
    }

    @Override
    public void setAdapter() {
    }

    @Override
    public CompleteInformationPresenter getPresenter() {
        // The presenter is created here and kept in a field. This method must run before initView,
        // which attaches it; otherwise initView dereferences a null field.
        registerAccountPresenter = new CompleteInformationPresenter(this);

        return registerAccountPresenter;
    }

    @Override
    protected void initView() {
        registerAccountPresenter.attachView(this, this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();//用来获取登录类型的标志
        fromWhere = intent.getIntExtra(Constant.TO_LOGIN_TYPE, 0);
        Log.i("zq", "完善资料页面initData: loginType-----------" + fromWhere);
    }

    /*
    验证码获取成功
     */
    @Override
    public void showDataSuccess(PublicEntity entity) {
        ToastUtil.showShort(entity.getMessage());
        // Starts a 60-second countdown on the get-code text view that ticks every second; a new
        // timer is created on each success.
        new CountDownTimerUtils(this, registerGetVerfication
                , 60000, 1000).start();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_title_back:
                finish();
                break;
            case R.id.register_getVerfication:
                // The request goes out only when isFastClick returns true; any other click is
                // dropped without feedback.
                if (!PreventClicks.isFastClick()) {
                    return;
                }
                mobileNum = registerAccountEdt.getText().toString().trim();

                registerAccountPresenter.getVerificationCode(mobileNum);
                break;
            case R.id.register_success_tv:
                mobileNum = registerAccountEdt.getText().toString().trim();
                verificationCode = registerVerificationEdt.getText().toString().trim();
                //获取sessionID
                String sessionID = PreferencesUtils.getString(this, Constant.SESSIONID);
                boolean check = registerYesCkb.isChecked();
                // Nothing is checked here: empty fields, a missing session ID or an unticked box
                // all reach the presenter as they are.
                registerAccountPresenter.completeInformation(verificationCode, sessionID, mobileNum, check);
                break;
            case R.id.registermsg_tv:
                startActivity(ProtocolActivity.class);
                break;
        }
    }

    @Override
    public void showDataError(String msg) {
        showShortToast(msg);
    }

}
