/*
 * Robolectric end-to-end tests of account flows that drive real screens against the backend from
 * AppTest. They read its Store to pick up SMS codes and to check what the server saved. The seed
 * user is 13800000001 with password zhuoyue123. Screens the app starts are not opened
 * automatically: started() pulls each started intent from the shadow application and keeps it in
 * lastStarted. open() then builds the expected activity from that same intent, so navigation must
 * be followed with tapTo, next or open in the order the app starts screens.
 */
package com.talrivel.zhuoyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static backend.BackendServer.obj;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.tencent.qq.QQ;

import com.google.gson.JsonObject;
import com.talrivel.zhuoyue.activity.BindingActivity;
import com.talrivel.zhuoyue.activity.BindingPersonalActivity;
import com.talrivel.zhuoyue.activity.ForgetPwdActivity;
import com.talrivel.zhuoyue.activity.GuideChooseLessonActivity;
import com.talrivel.zhuoyue.activity.LoginActivity;
import com.talrivel.zhuoyue.activity.LoginBindingPhoneActivity;
import com.talrivel.zhuoyue.activity.MainActivity;
import com.talrivel.zhuoyue.activity.PersonalCenterActivity;
import com.talrivel.zhuoyue.activity.RegisterAccountActivity;
import com.talrivel.zhuoyue.testing.AppTest;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/** Accounts: register, password reset, binding a phone, third-party sign-in, choosing subjects after registering. */
public class AccountsTest extends AppTest {

    @Test
    public void registerWithTheCodeTheServerSentThenLogIn() throws Exception {
        RegisterAccountActivity register = tapTo(loginScreen(), "注册账号", RegisterAccountActivity.class);
        type(register, R.id.register_account_edt, "13900000002");
        tap(register, "获取验证码");
        waitFor("code sent", () -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read from the backend only after the success toast, since code() fails with
        // AssertionError while no matching row exists.
        type(register, R.id.register_verification_edt, code("13900000002", "REGISTER"));
        type(register, R.id.register_pwd_edt, "secret99");
        ((CheckBox) register.findViewById(R.id.register_yes_ckb)).setChecked(true);
        tap(register, "注册");
        waitFor("registered", register::isFinishing);
        // Registration leads to the subject guide; next asserts that class before the login below.
        next(GuideChooseLessonActivity.class);

        logIn(loginScreen(), "13900000002", "secret99");
        // Only checks that some screen was started after login; started() also records it in
        // lastStarted.
        waitFor("subjects asked", () -> started() != null);
    }

    @Test
    public void aWrongCodeDoesNotRegister() throws Exception {
        // Built directly instead of through the login screen, and no code is ever requested here,
        // so the typed code cannot match a sent one.
        RegisterAccountActivity register = Robolectric.buildActivity(RegisterAccountActivity.class).setup().get();
        type(register, R.id.register_account_edt, "13900000002");
        type(register, R.id.register_verification_edt, "000000");
        type(register, R.id.register_pwd_edt, "secret99");
        ((CheckBox) register.findViewById(R.id.register_yes_ckb)).setChecked(true);
        tap(register, "注册");
        waitFor("refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refusal must leave no user row for the number.
        assertEquals(null, backend.getStore().userByAccount("13900000002"));
    }

    @Test
    public void resetAForgottenPasswordThenLogInWithIt() throws Exception {
        ForgetPwdActivity forget = tapTo(loginScreen(), "忘记密码?", ForgetPwdActivity.class);
        // Both steps are card views inside the one activity, so step two is looked up in the same
        // activity and waited on with isShown.
        ViewGroup one = forget.findViewById(R.id.forget_pwd_fragment_one_card_view);
        type(one, R.id.find_account_edt, "13800000001");
        tap(one, "获取验证码");
        waitFor("code sent", () -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(one, R.id.find_verification_code_edt, code("13800000001", "FIND_PWD"));
        tap(one, "下一步");
        ViewGroup two = forget.findViewById(R.id.forget_pwd_fragment_two_card_view);
        waitFor("page two", () -> two.isShown());
        type(two, R.id.find_account_once_edt, "newpass1");
        type(two, R.id.find_account_again_edt, "newpass1");
        tap(two, "保存");
        waitFor("page three", () -> forget.findViewById(R.id.again_login).isShown());
        // Checks the stored record before logging in, so a failure points at the reset rather than
        // at login.
        assertEquals("newpass1", Store.str(backend.getStore().userByAccount("13800000001"), "password"));

        LoginActivity login = loginScreen();
        logIn(login, "13800000001", "newpass1");
        waitFor("login", login::isFinishing);
    }

    @Test
    public void bindANewPhoneFromThePersonalCentre() throws Exception {
        BindingPersonalActivity binding = personalCentreEntry("手机号", BindingPersonalActivity.class);

        tap(binding, "获取验证码");
        waitFor("old code sent", () -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The seed user's own number gets the UPDATE code, and the new number later gets the
        // BINDING code; each is looked up by account and status.
        type(binding, R.id.change_phone_verification_edt, code("13800000001", "UPDATE"));
        tap(binding, "下一步");
        waitFor("old phone checked", () -> texts(binding).contains("保存"));
        // Clears the earlier toast so the next wait cannot pass on the first "短信发送成功" and must see
        // the one for the new number.
        ShadowToast.reset();
        type(binding, R.id.change_phoneNum_edt, "13900000003");
        tap(binding, "重新获取验证码");
        waitFor("new code sent", () -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(binding, R.id.change_phone_verification_edt, code("13900000003", "BINDING"));
        tap(binding, "保存");
        waitFor("bound", binding::isFinishing);
        // users.get(0) is the seed user, so the bound number replaces its mobile.
        assertEquals("13900000003", Store.str(backend.getStore().users.get(0), "mobile"));
    }

    @Test
    public void unbindQqWithTheAccountsPassword() throws Exception {
        // Seeded before the screen opens, so its first load lists the QQ binding for user 1.
        backend.getStore().table("bindings").add(obj("userId", 1, "appType", "QQ", "appId", "qq-1", "name", "卓卓QQ"));
        BindingActivity binding = personalCentreEntry("第三方账号绑定", BindingActivity.class);
        waitFor("binding shown", () -> texts(binding).contains("卓卓QQ"));
        tap(binding, "QQ");
        // The unbind dialog is a popup window rather than part of the activity, so its view comes
        // from the shadow application.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.unbinding_pwd)).setText("wrong-password");
        tap(pop, "确定");
        waitFor("refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        tap(binding, "QQ");
        // Read again after the second tap, so the password goes into the popup that tap shows.
        pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.unbinding_pwd)).setText("zhuoyue123");
        tap(pop, "确定");
        // Waits for both the server row and the list, so a removal that happens only in the store
        // or only on screen fails.
        waitFor("unbound", () -> backend.getStore().table("bindings").isEmpty() && !texts(binding).contains("卓卓QQ"));
    }

    @Test
    public void qqSignInLogsTheBoundUserInOnceTheServiceAnswers() throws Exception {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.login_qq_tv).performClick();
        // With no sign-in queued on Platform, the app reports a missing QQ client and stays on the
        // login screen.
        waitFor("error shown", () -> "请安装QQ客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!login.isFinishing());

        backend.getStore().table("bindings").add(obj("userId", 1, "appType", "QQ", "appId", "qq-1", "name", "卓卓QQ"));
        // Queues one sign-in result for the next QQ attempt, with an appId that matches the seeded
        // binding.
        Platform.signInNextAs(QQ.NAME, "qq-1", "卓卓QQ", null);
        login.findViewById(R.id.login_qq_tv).performClick();
        waitFor("logged in", login::isFinishing);
        // The session id the app saved must map to user 1 in the backend's sessions.
        assertEquals(Integer.valueOf(1), backend.getStore().sessions.get(PreferencesUtils.getString(login, Constant.SESSIONID)));
    }

    @Test
    public void qqSignInOfANewAccountBindsItToANewUserWhoAddsAPhone() throws Exception {
        Platform.signInNextAs(QQ.NAME, "qq-union-7", "卓卓QQ", null);
        loginScreen().findViewById(R.id.login_qq_tv).performClick();
        LoginBindingPhoneActivity phone = next(LoginBindingPhoneActivity.class);
        // An unbound appId makes the backend create a second user (id 2, index 1) named after the
        // QQ account and bind it.
        JsonObject user = backend.getStore().users.get(1);
        assertEquals("卓卓QQ", Store.str(user, "nickname"));
        assertEquals(obj("userId", 2, "appType", "QQ", "appId", "qq-union-7", "name", "卓卓QQ"),
                backend.getStore().table("bindings").get(0));
        type(phone, R.id.change_phoneNum_edt, "13900000005");
        tap(phone, "获取验证码");
        waitFor("code sent", () -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // COMPLETE is the status under which this flow's code is filed.
        type(phone, R.id.change_phone_verification_edt, code("13900000005", "COMPLETE"));
        tap(phone, "绑定");
        next(GuideChooseLessonActivity.class);
        // user is the same JsonObject fetched before binding, so the assertion reads the live
        // record.
        assertEquals("13900000005", Store.str(user, "mobile"));
    }

    @Test
    public void choosingSubjectsOnTheGuideStoresThemOnTheServer() throws Exception {
        JsonObject user = backend.getStore().users.get(0);
        // Without subjectIds, the seed user is sent to the guide after login.
        user.remove("subjectIds");
        logIn(loginScreen(), "13800000001", "zhuoyue123");
        GuideChooseLessonActivity guide = next(GuideChooseLessonActivity.class);
        RecyclerView majors = guide.findViewById(R.id.guide_choose_lesson_one_recyclerView);
        waitFor("majors", () -> majors.getChildCount() > 0 && texts(majors).contains("建造师"));
        tap(majors, "建造师");
        tap(guide, "下一步");
        waitFor("subjects", () -> guide.findViewById(R.id.guide_choose_lesson_two_flowlayout) != null
                && texts(guide).contains("一级建造师"));
        tap(guide, "二级建造师");
        tap(guide, "完成");
        next(MainActivity.class);
        // Both chosen subjects are saved as one comma-joined id string.
        assertEquals("1,12", Store.str(user, "subjectIds"));
    }

    // ---- helpers ----

    private Intent lastStarted;

    /**
     * Each call consumes at most one started intent; null leaves lastStarted as it was, so callers
     * can keep polling.
     */
    private Intent started() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null) {
            lastStarted = next;
        }
        return next;
    }

    /** The seed user logged in, the screen an entry of their personal centre (me tab) opens. */
    private <T extends Activity> T personalCentreEntry(String entry, Class<T> screen) throws Exception {
        LoginActivity login = loginScreen();
        logIn(login, "13800000001", "zhuoyue123");
        waitFor("login", login::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, "我的");
        waitFor("me tab", () -> texts(main).contains("小卓"));
        // Consumes one pending started intent, if any, so it is not mistaken for the profile
        // screen below.
        started();
        waitFor("personal centre", () -> {  // once the profile is in; the tab ignores taps within a second of the last
            // Each retry first idles the main looper one second, and retries continue until the
            // tap starts a screen.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            lastStarted = tap(main, "个人资料");
            return lastStarted != null;
        });
        // PersonalCenterActivity is opened from the intent the profile tap returned.
        return tapTo(open(PersonalCenterActivity.class), entry, screen);
    }

    /** Taps the label, then opens the screen it started (at once or once the app has its answer). */
    private <T extends Activity> T tapTo(Activity from, String label, Class<T> screen) throws Exception {
        lastStarted = tap(from, label);
        // A null tap result means the screen comes later, for example after a server reply, so
        // next polls for it.
        return lastStarted != null ? open(screen) : next(screen);
    }

    private static LoginActivity loginScreen() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Only fills in the fields and taps; callers wait for the outcome themselves.
     */
    private static void logIn(LoginActivity login, String account, String password) {
        type(login, R.id.login_account_edt, account);
        type(login, R.id.login_pwd_edt, password);
        tap(login, "登录");
    }

    /** The screen the app started last, opened as the system would. */
    private <T extends Activity> T next(Class<T> screen) throws Exception {
        waitFor(screen.getSimpleName(), () -> started() != null);
        return open(screen);
    }

    private <T extends Activity> T open(Class<T> screen) {
        // Fails with both class names when the app started a different screen than expected.
        assertEquals(screen.getName(), lastStarted.getComponent().getClassName());
        // Built from the app's own intent, so its extras reach the new screen.
        return Robolectric.buildActivity(screen, lastStarted).setup().get();
    }

    /** The code the server sent, as the user reads it in the SMS. */
    private String code(String account, String status) {
        // The first row matching both account and status wins; status separates codes sent to one
        // number for different purposes.
        for (JsonObject c : backend.getStore().table("codes")) {
            if (account.equals(Store.str(c, "account")) && status.equals(Store.str(c, "status"))) {
                return Store.str(c, "code");
            }
        }
        throw new AssertionError("no code sent to " + account);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * This ViewGroup overload serves the card views of the password reset screen.
     */
    private static void type(ViewGroup screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }
}
