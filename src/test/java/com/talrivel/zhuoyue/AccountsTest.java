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

import com.google.gson.JsonObject;
import com.talrivel.zhuoyue.activity.BindingActivity;
import com.talrivel.zhuoyue.activity.BindingPersonalActivity;
import com.talrivel.zhuoyue.activity.ForgetPwdActivity;
import com.talrivel.zhuoyue.activity.GuideChooseLessonActivity;
import com.talrivel.zhuoyue.activity.LoginActivity;
import com.talrivel.zhuoyue.activity.MainActivity;
import com.talrivel.zhuoyue.activity.PersonalCenterActivity;
import com.talrivel.zhuoyue.activity.RegisterAccountActivity;
import com.talrivel.zhuoyue.testing.AppTest;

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
        LoginActivity login = loginScreen();
        login.findViewById(R.id.login_register_tv).performClick();
        RegisterAccountActivity register = next(RegisterAccountActivity.class);
        type(register, R.id.register_account_edt, "13900000002");
        register.findViewById(R.id.register_getVerfication).performClick();
        waitFor("code sent", () -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(register, R.id.register_verification_edt, code("13900000002", "REGISTER"));
        type(register, R.id.register_pwd_edt, "secret99");
        ((CheckBox) register.findViewById(R.id.register_yes_ckb)).setChecked(true);
        register.findViewById(R.id.register_success_tv).performClick();
        waitFor("registered", register::isFinishing);
        next(GuideChooseLessonActivity.class);

        logIn(loginScreen(), "13900000002", "secret99");
        waitFor("subjects asked", () -> started() != null);
    }

    @Test
    public void aWrongCodeDoesNotRegister() throws Exception {
        RegisterAccountActivity register = Robolectric.buildActivity(RegisterAccountActivity.class).setup().get();
        type(register, R.id.register_account_edt, "13900000002");
        type(register, R.id.register_verification_edt, "000000");
        type(register, R.id.register_pwd_edt, "secret99");
        ((CheckBox) register.findViewById(R.id.register_yes_ckb)).setChecked(true);
        register.findViewById(R.id.register_success_tv).performClick();
        waitFor("refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, backend.getStore().userByAccount("13900000002"));
    }

    @Test
    public void resetAForgottenPasswordThenLogInWithIt() throws Exception {
        loginScreen().findViewById(R.id.login_forget_pwd_tv).performClick();
        ForgetPwdActivity forget = next(ForgetPwdActivity.class);
        ViewGroup one = forget.findViewById(R.id.forget_pwd_fragment_one_card_view);
        type(one, R.id.find_account_edt, "13800000001");
        one.findViewById(R.id.forget_pwd_fragment_getVerfication).performClick();
        waitFor("code sent", () -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(one, R.id.find_verification_code_edt, code("13800000001", "FIND_PWD"));
        one.findViewById(R.id.find_next).performClick();
        ViewGroup two = forget.findViewById(R.id.forget_pwd_fragment_two_card_view);
        waitFor("page two", () -> two.isShown());
        type(two, R.id.find_account_once_edt, "newpass1");
        type(two, R.id.find_account_again_edt, "newpass1");
        two.findViewById(R.id.find_next).performClick();
        waitFor("page three", () -> forget.findViewById(R.id.again_login).isShown());
        assertEquals("newpass1", Store.str(backend.getStore().userByAccount("13800000001"), "password"));

        LoginActivity login = loginScreen();
        logIn(login, "13800000001", "newpass1");
        waitFor("login", login::isFinishing);
    }

    @Test
    public void bindANewPhoneFromThePersonalCentre() throws Exception {
        BindingPersonalActivity binding = personalCentreEntry(R.id.personal_bindingPhone_layout, BindingPersonalActivity.class);

        binding.findViewById(R.id.change_phoneNum_getVerfication).performClick();
        waitFor("old code sent", () -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(binding, R.id.change_phone_verification_edt, code("13800000001", "UPDATE"));
        binding.findViewById(R.id.change_userInfo_btn).performClick();
        waitFor("old phone checked", () -> texts(binding).contains("保存"));
        ShadowToast.reset();
        type(binding, R.id.change_phoneNum_edt, "13900000003");
        binding.findViewById(R.id.change_phoneNum_getVerfication).performClick();
        waitFor("new code sent", () -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(binding, R.id.change_phone_verification_edt, code("13900000003", "BINDING"));
        binding.findViewById(R.id.change_userInfo_btn).performClick();
        waitFor("bound", binding::isFinishing);
        assertEquals("13900000003", Store.str(backend.getStore().users.get(0), "mobile"));
    }

    @Test
    public void unbindQqWithTheAccountsPassword() throws Exception {
        backend.getStore().table("bindings").add(obj("userId", 1, "appType", "QQ", "appId", "qq-1", "name", "卓卓QQ"));
        BindingActivity binding = personalCentreEntry(R.id.personal_binding_layout, BindingActivity.class);
        waitFor("binding shown", () -> texts(binding).contains("卓卓QQ"));
        binding.findViewById(R.id.binding_qq).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.unbinding_pwd)).setText("wrong-password");
        pop.findViewById(R.id.exit_yes).performClick();
        waitFor("refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        binding.findViewById(R.id.binding_qq).performClick();
        pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.unbinding_pwd)).setText("zhuoyue123");
        pop.findViewById(R.id.exit_yes).performClick();
        waitFor("unbound", () -> backend.getStore().table("bindings").isEmpty() && !texts(binding).contains("卓卓QQ"));
    }

    @Test
    public void qqSignInShowsThatTheServiceIsNotThere() throws Exception {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.login_qq_tv).performClick();
        waitFor("error shown", () -> "请安装QQ客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!login.isFinishing());
    }

    @Test
    public void choosingSubjectsOnTheGuideStoresThemOnTheServer() throws Exception {
        JsonObject user = backend.getStore().users.get(0);
        user.remove("subjectIds");
        logIn(loginScreen(), "13800000001", "zhuoyue123");
        GuideChooseLessonActivity guide = next(GuideChooseLessonActivity.class);
        RecyclerView majors = guide.findViewById(R.id.guide_choose_lesson_one_recyclerView);
        waitFor("majors", () -> majors.getChildCount() > 0 && texts(majors).contains("建造师"));
        majors.getChildAt(0).performClick();
        guide.findViewById(R.id.guide_next).performClick();
        waitFor("subjects", () -> guide.findViewById(R.id.guide_choose_lesson_two_flowlayout) != null
                && texts(guide).contains("一级建造师"));
        ViewGroup subjects = guide.findViewById(R.id.guide_choose_lesson_two_flowlayout);
        subjects.getChildAt(1).performClick();
        guide.findViewById(R.id.guide_choose_lesson_two_personal_done).performClick();
        next(MainActivity.class);
        assertEquals("1,12", Store.str(user, "subjectIds"));
    }

    // ---- helpers ----

    private Intent lastStarted;

    private Intent started() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null) {
            lastStarted = next;
        }
        return next;
    }

    /** The seed user logged in, the screen an entry of their personal centre (me tab) opens. */
    private <T extends Activity> T personalCentreEntry(int entry, Class<T> screen) throws Exception {
        LoginActivity login = loginScreen();
        logIn(login, "13800000001", "zhuoyue123");
        waitFor("login", login::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_five_lin).performClick();
        waitFor("me tab", () -> texts(main).contains("小卓"));
        started();
        waitFor("personal centre", () -> {  // once the profile is in; the tab ignores taps within a second of the last
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            main.findViewById(R.id.me_personal_center).performClick();
            return started() != null;
        });
        open(PersonalCenterActivity.class).findViewById(entry).performClick();
        return next(screen);
    }

    private static LoginActivity loginScreen() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void logIn(LoginActivity login, String account, String password) {
        type(login, R.id.login_account_edt, account);
        type(login, R.id.login_pwd_edt, password);
        login.findViewById(R.id.login_tv).performClick();
    }

    /** The screen the app started last, opened as the system would. */
    private <T extends Activity> T next(Class<T> screen) throws Exception {
        waitFor(screen.getSimpleName(), () -> started() != null);
        return open(screen);
    }

    private <T extends Activity> T open(Class<T> screen) {
        assertEquals(screen.getName(), lastStarted.getComponent().getClassName());
        return Robolectric.buildActivity(screen, lastStarted).setup().get();
    }

    /** The code the server sent, as the user reads it in the SMS. */
    private String code(String account, String status) {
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

    private static void type(ViewGroup screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }
}
