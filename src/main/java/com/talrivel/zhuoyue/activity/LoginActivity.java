/*
 * Drives the login screen: password login and QQ/WeChat login both go through LoginPresenter, and
 * its callbacks come back into the view methods here. initView registers with EventBus, attaches
 * the presenter, asks which third-party logins are switched on, and reads fromWhere from the
 * launching intent; thridPartySign then hides the buttons that are off. Both login paths end in
 * loginSuccessResult, which stores the session and, depending on the returned status, opens phone
 * binding or lesson choice, or saves the user and closes. appType, set there, is what lets a later
 * ThirdLoginEvent trigger tryLoginBinding, and fromWhere decides where back navigation goes and is
 * passed on to later screens.
 */
package com.talrivel.zhuoyue.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.app.DemoApplication;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.LoginContract;
import com.talrivel.zhuoyue.entity.JudgeThirdPartySignEntity;
import com.talrivel.zhuoyue.entity.LoginEvent;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.entity.ThirdLoginEvent;
import com.talrivel.zhuoyue.presenter.LoginPresenter;
import com.talrivel.zhuoyue.util.BundleFactory;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:登录界面  下一步:注册界面,填写信息界面
 */

public class LoginActivity extends BaseActivity<LoginPresenter, PublicEntity> implements LoginContract.View {

    @BindView(R.id.login_account_edt)
    EditText loginAccountEdt;//账号edittext

    @BindView(R.id.login_pwd_edt)
    EditText loginPwdEdt;//密码edittext

    @BindView(R.id.login_qq_tv)
    ImageView mLoginQQTv;

    @BindView(R.id.login_wechat_tv)
    ImageView mLoginWechatTv;

    @BindView(R.id.login_or_tv)
    TextView mLoginOrTv;

    @BindView(R.id.margin_view)
    View marginView;

    /**
     * Assigned only in getPresenter, so initView, the click handlers and the event handler all
     * depend on that call having happened first.
     */
    private LoginPresenter loginPresenter;
    /**
     * Created on the first third-party login attempt and reused after that; it stays null while
     * only password login is used.
     */
    private ProgressDialog progressDialog;
    private String accountID;//账号
    private String pwd;//密码
    /**
     * Null after a password login and the platform name after a third-party one; onThirdLoginEvent
     * acts only when it is non-empty.
     */
    private String appType;

    /**
     * Stays -1 when the intent has no TO_LOGIN_TYPE extra, and finshToWhere then does nothing.
     */
    private int fromWhere;//判断从何进入该界面的标识符  1  主页面  2开始就进入LoginActivity界面
    private int loginFlag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.card_view);
    }

    @Override
    public LoginPresenter getPresenter() {
        // Builds a new presenter on each call and keeps it in the field the rest of the class
        // uses.
        loginPresenter = new LoginPresenter(this);
        return loginPresenter;

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Guards against registering twice if initView runs again, which EventBus would reject
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loginPresenter.attachView(this,this);
        // Asks which third-party logins are enabled; the answer arrives later in thridPartySign.
        loginPresenter.ThirdPartySign();
        //这里是根据fromWhere,在登录成功后再次选择页面要传入
        fromWhere = getIntent().getIntExtra(Constant.TO_LOGIN_TYPE, -1);//判断从何进入该界面的标识符1主页面 2开始进入LoginActivity界面
        Log.i("wtf", "fromWhere:" + fromWhere);
    }

    @Override
    protected void reloadActivity() {

    }

    @OnClick({R.id.login_forget_pwd_tv,R.id.login_qq_tv,R.id.login_register_tv, R.id.login_tv, R.id.login_wechat_tv, R.id.login_title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_forget_pwd_tv://忘记密码
                startActivity(ForgetPwdActivity.class);
                break;
            case R.id.login_qq_tv:
                checkOtherClient(QQ.NAME);
                break;
            case R.id.login_register_tv://注册
                // Forwards fromWhere so the registration flow knows where this screen was opened
                // from.
                startActivity(RegisterAccountActivity.class, BundleFactory.builder().putData(Constant.TO_LOGIN_TYPE, fromWhere).end());
                break;
            case R.id.login_tv:
                // Both inputs are trimmed, but no empty check is made here, so blank values reach
                // the presenter as they are.
                accountID = loginAccountEdt.getText().toString().trim();
                pwd = loginPwdEdt.getText().toString().trim();
                loginPresenter.login(accountID,pwd);
                break;
            case R.id.login_wechat_tv:
                checkOtherClient(Wechat.NAME);
                break;
            case R.id.login_title_back:
                finshToWhere();
                break;
        }
    }

    @Override
    public void applyResult() {

    }

    /**
     * 其余监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //覆写返回键功能
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back acts like the title back button, and the key is still handed to the superclass
            // afterwards.
            finshToWhere();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Case 1 opens MainActivity without finishing this screen, case 2 only finishes it, and any
     * other value, including the default -1, does nothing.
     */
    private void finshToWhere() {
        switch (fromWhere) {
            case 1://主页面 --> 要跳转到主页面
                startActivity(MainActivity.class);
                break;
            case 2://选择课程直接进入登录界面--> 要返回到选课界面
                finish();
                break;
        }
    }



    @Override
    public void loginWithCallback() {
        progressDialog.dismiss();
    }

    @Override
    public void thridPartySign(JudgeThirdPartySignEntity entity) {
        String qq = entity.getEntity().getQQ();
        String wx = entity.getEntity().getWX();
        // Any value other than exactly "ON" counts as off, and hiding either button also hides the
        // spacer between them.
        if (!qq.equals("ON")){
            mLoginQQTv.setVisibility(View.GONE);
            marginView.setVisibility(View.GONE);
        }
        if (!wx.equals("ON")){
            mLoginWechatTv.setVisibility(View.GONE);
            marginView.setVisibility(View.GONE);
        }
        // With both logins off, the "or" label is hidden as well, leaving only the account form.
        if (!qq.equals("ON") && !wx.equals("ON")){
            mLoginQQTv.setVisibility(View.GONE);
            mLoginWechatTv.setVisibility(View.GONE);
            mLoginOrTv.setVisibility(View.GONE);
            marginView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setAdapter() {
    }

    @Override
    public void onLoginSuccess(PublicEntity entity) {
        loginSuccessResult(entity, null);
    }


    /**
     * appType is null for password login and the platform name for third-party login. The session
     * id is saved before the status is checked, so it is stored on every branch.
     */
    private void loginSuccessResult(PublicEntity entity, String appType) {
        this.appType = appType;
        PreferencesUtils.putString(this, Constant.SESSIONID, entity.getSessionId());
        if (entity.getStatus() != null) {
            String status = entity.getStatus();
            Bundle bundle = new Bundle();
            // "MOBILE" means the account still needs a phone number: the binding message is posted
            // first, then the binding screen opens with firstLogin and thirdType, and this
            // activity stays open.
            if ("MOBILE".equals(status)) {
                sendUpdateUserInfo();
                bundle.putString(Constant.CHANGE_USERINFO_KEY, Constant.BINDING_USERINFO_PHONENUM);
                bundle.putString("firstLogin","firstLogin");
                bundle.putString("thirdType",appType);
                startActivity(LoginBindingPhoneActivity.class, bundle);
            } else if ("SUBJECT".equals(status)) {
                bundle.putInt(Constant.TO_LOGIN_TYPE,2);
                bundle.putString("thirdType",appType);
                startActivity(GuideChooseLessonActivity.class, bundle);
            }
        } else {
            // A null status means a complete account: id, nickname and token are saved, the static
            // token is updated, LoginEvent is posted to other screens, and this screen closes.
            PreferencesUtils.putInt(this,Constant.USERIDKEY,entity.getEntity().getId());
            PreferencesUtils.putString(this,Constant.USER_NAME_KEY,entity.getEntity().getNickname());
            PreferencesUtils.putString(this,Constant.USER_LOGIN_TOKEN,entity.getSessionId());
            //个人信息
            PreferencesUtils.putString(this, Constant.USER_NAME, entity.getEntity().getNickname());
            DemoApplication.userLoginToken=entity.getSessionId();
            EventBus.getDefault().post(new LoginEvent());
            finish();
        }
    }

    @Override
    public void onLoginFailure(PublicEntity entity) {
        showShortToast("登录失败:" + entity.getMessage());
    }


    @Override
    public void onLoginBindingUser(PublicEntity entity) {
        // Passes the user keyword, user status and fromWhere on to the information form.
        startActivity(CompleteInformationActivity.class, BundleFactory.builder()
                .putData(Constant.USERKEYWORD, entity.getEntity().getUserKeyWord())
                .putData(Constant.USERSTATUS, entity.getEntity().getUserStatus())
                .putData(Constant.TO_LOGIN_TYPE, fromWhere)
                .end()
        );
    }


    /**
     * true opens MainActivity and false opens lesson choice with fromWhere; this screen finishes
     * in both cases.
     */
    private void startWhereActivity(boolean isFrist) {
        if (isFrist) {
            startActivity(MainActivity.class);
        } else {
            startActivity(GuideChooseLessonActivity.class, BundleFactory.builder().putData(Constant.TO_LOGIN_TYPE, fromWhere).end());
        }
        finish();
    }

    private boolean checkUserCustom(PublicEntity entity) {
        // True when the status is neither null nor empty.
        return !TextUtils.isEmpty(entity.getStatus());
    }

    @Override
    public void showDataSuccess(PublicEntity entity) {
    }

    @Override
    public void showDataError(String error) {
        showShortToast(error);
    }


    @Override
    public void unRegisterSomething() {
        super.unRegisterSomething(this);
    }


    private void checkOtherClient(String platformName) {
        // isClientValid checks that the QQ or WeChat app is available; without it no login is
        // started and only a toast is shown.
        if (ShareSDK.getPlatform(platformName).isClientValid()) {
            // The dialog is built once and reused, and it is shown on both branches before the
            // presenter call.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("登录中...");
                progressDialog.show();
            }else{
                progressDialog.show();
            }
            loginPresenter.loginWith(platformName);
        }else{
            // Any platform other than WeChat gets the QQ message.
            if (platformName.equals(Wechat.NAME)){
                showShortToast("请安装微信客户端");
            }else {
                showShortToast("请安装QQ客户端");
            }
        }
    }


    @Override
    public void onLoginWithSuccess(PublicEntity data, String loginWay) {
        // loginWay becomes appType, marking this session as a third-party one.
        loginSuccessResult(data, loginWay);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThirdLoginEvent(ThirdLoginEvent event) {
        // Ignored until a login result has set a non-empty appType, so an event after a password
        // login, or before any login, does nothing.
        if (!TextUtils.isEmpty(appType)) {
            loginPresenter.tryLoginBinding();
        }
    }

    @Override
    public void onLoginWithFailure(PublicEntity data) {
        showShortToast(data.getMessage());
    }

    private void sendUpdateUserInfo() {
        // Posted sticky so a subscriber that registers later still receives it.
        Message message = new Message();
        //绑定手机号的消息类型
        message.what = 27;
        EventBus.getDefault().postSticky(message);
    }
}
