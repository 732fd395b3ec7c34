/*
 * Checks that the main screen's tabs and the login screen show what the per-test backend is seeded
 * with. It also checks that the backend's refusals, a wrong password and a bad sign, reach the
 * user as toasts. Each test builds a fresh MainActivity through main() and waits on its texts,
 * because the data arrives from network threads.
 */
package com.talrivel.zhuoyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.talrivel.zhuoyue.activity.LoginActivity;
import com.talrivel.zhuoyue.activity.MainActivity;
import com.talrivel.zhuoyue.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/** The start screens showing the backend's data, and the login they need. */
public class StartScreensTest extends AppTest {

    private MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void homeTabShowsTheSeededArticlesMajorsCoursesAndLives() throws Exception {
        MainActivity main = main();
        // The home screen's requests finish off the main thread, so the test waits for one seeded
        // course name before reading all the other texts at once.
        waitFor("home data", () -> texts(main).contains("一建建设工程经济精讲"));
        String home = texts(main);
        assertTrue(home, home.contains("2024年一级建造师考试报名时间公布"));
        assertTrue(home, home.contains("建造师") && home.contains("会计") && home.contains("公务员"));
        assertTrue(home, home.contains("初级会计考前答疑"));
    }

    @Test
    public void aHotCourseWithNoTeacherShowsOnHome() throws Exception {
        // The Store is changed before the screen is built, so the home request already sees course
        // 2 with an empty teacherIds.
        Store.byId(backend.getStore().courses, 2).addProperty("teacherIds", "");
        MainActivity main = main();
        waitFor("hot course", () -> main.findViewById(R.id.rec_course_hot) != null
                && texts(main.findViewById(R.id.rec_course_hot)).contains("初级会计实务零基础入门"));
    }

    @Test
    public void examTabShowsTheSelectedSubject() throws Exception {
        // The exam tab is opened only after login, and the test expects the seeded subject of the
        // logged-in user.
        login();
        MainActivity main = main();
        tap(main, "题库");
        waitFor("exam subject", () -> texts(main).contains("一级建造师"));
    }

    @Test
    public void communityTabListsTheSeededClassesAndTopics() throws Exception {
        MainActivity main = main();
        tap(main, "社区");
        waitFor("classes", () -> texts(main).contains("一建冲刺交流班"));
        waitFor("topics", () -> texts(main).contains("本周学习计划"));
    }

    @Test
    public void meTabOffersLoginAndAfterLoginShowsTheUsersName() throws Exception {
        MainActivity main = main();
        tap(main, "我的");
        waitFor("me tab", () -> texts(main).contains("个人资料"));
        // Before login, tapping 个人资料 starts LoginActivity. Only that intent is checked; the login
        // screen is not built.
        Intent next = tap(main, "个人资料");
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        login();
        // A new MainActivity is built after login, and it must show the seed user's nickname.
        MainActivity again = main();
        tap(again, "我的");
        waitFor("user's name", () -> texts(again).contains("小卓"));
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        typeAndLogin(login, "13800000001", "wrong-password");
        waitFor("refusal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("账号或密码错误"));
        // On refusal, the login screen must stay open.
        assertTrue(!login.isFinishing());
    }

    @Test
    public void aRequestWithABadSignIsRefusedAndTheScreenShowsIt() throws Exception {
        // The key is set before the first screen is built, so that screen's first request is
        // already checked against another key and must end in the 签名错误 toast.
        backend.setPrivateKey("another-key");
        main();
        waitFor("sign error", () -> "签名错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Takes the same steps as AppTest.login() but does not wait for the screen to finish, so a
     * refusal can be checked afterwards.
     */
    private static void typeAndLogin(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.login_account_edt)).setText(account);
        ((EditText) login.findViewById(R.id.login_pwd_edt)).setText(password);
        tap(login, "登录");
    }
}
