/*
 * Robolectric tests that drive the me tab and the screens it opens against an in-process backend
 * whose store the tests seed beforehand and read back afterwards. Most tests reach their screen
 * through meTab(), which logs in the seed user if the store has no session, builds a MainActivity
 * and then drains the activities it started. The helpers share lastStarted: tap and tapTo record
 * the intent a tap started, and open() builds the target activity from it, so open must follow a
 * call that set it. Asynchronous results are awaited with waitFor conditions rather than fixed
 * pauses.
 */
package com.talrivel.zhuoyue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static backend.BackendServer.obj;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.google.gson.JsonObject;
import com.soundcloud.android.crop.CropImageActivity;
import com.talrivel.zhuoyue.activity.ChangeUserInfoActivity;
import com.talrivel.zhuoyue.activity.DateCheckInActivity;
import com.talrivel.zhuoyue.activity.LearningActivity;
import com.talrivel.zhuoyue.activity.LearningAddActivity;
import com.talrivel.zhuoyue.activity.LoginActivity;
import com.talrivel.zhuoyue.activity.MainActivity;
import com.talrivel.zhuoyue.activity.MyMsgActivity;
import com.talrivel.zhuoyue.activity.PersonalCenterActivity;
import com.talrivel.zhuoyue.activity.SplashActivity;
import com.talrivel.zhuoyue.activity.SysAboutActivity;
import com.talrivel.zhuoyue.activity.SysFeedBackActivity;
import com.talrivel.zhuoyue.activity.SysSettingActivity;
import com.talrivel.zhuoyue.service.UpdateService;
import com.talrivel.zhuoyue.testing.AppTest;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/** The personal centre of the me tab: profile, password, feedback, settings. */
public class PersonalCentreTest extends AppTest {

    @Test
    public void aNewNicknameShowsOnTheMeTab() throws Exception {
        // save waits for the edit screen to finish, and meTab then builds a fresh MainActivity
        // that waits for the nickname now in the store, so the name reached the tab through the
        // backend.
        save("昵称", R.id.change_nickName, "卓越学员");
        assertTrue(texts(meTab()).contains("卓越学员"));
    }

    @Test
    public void aNewSignatureLeavesTheNicknameAsItIs() throws Exception {
        // The signature is stored as userInfo; the seed nickname 小卓 must survive, so saving one
        // field may not blank or overwrite the other.
        save("个性签名", R.id.change_personal_sign, "每天进步一点");
        JsonObject user = backend.getStore().users.get(0);
        assertEquals("每天进步一点", Store.str(user, "userInfo"));
        assertEquals("小卓", Store.str(user, "nickname"));
    }

    @Test
    public void changeThePasswordWithTheRightOldOneOnly() throws Exception {
        // The first attempt uses a wrong old password: the refusal toast must appear and the store
        // must still hold the seed password zhuoyue123.
        ChangeUserInfoActivity change = change("修改密码");
        type(change, R.id.change_old_pwd, "not-my-password");
        type(change, R.id.change_input_newpwd, "better456");
        type(change, R.id.change_input_newpwd_again, "better456");
        tap(change, "保存");
        waitFor("refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("zhuoyue123", Store.str(backend.getStore().users.get(0), "password"));

        // The same screen is reused, which also shows the refused save left it open; only the old
        // field is retyped, and the two new-password fields keep their earlier text.
        type(change, R.id.change_old_pwd, "zhuoyue123");
        tap(change, "保存");
        waitFor("changed", change::isFinishing);
        assertEquals("better456", Store.str(backend.getStore().users.get(0), "password"));
    }

    @Test
    public void myLearningListsTheUsersSubjectsAndAddsOne() throws Exception {
        LearningActivity learning = personalCentreEntry("我的学习", LearningActivity.class);
        // The seed user has 建造师 and 一级建造师 but not 二级建造师, which is what the add screen must offer.
        waitFor("subjects", () -> texts(learning).contains("建造师") && texts(learning).contains("一级建造师"));
        assertTrue(!texts(learning).contains("二级建造师"));
        tap(learning, "添加科目");
        // Results do not pass between separately built activities, so the add screen is built from
        // the request intent and its result is handed back by receiveResult below.
        Intent request = shadowOf(learning).getNextStartedActivityForResult().intent;
        LearningAddActivity add = Robolectric.buildActivity(LearningAddActivity.class, request).setup().get();
        waitFor("subjects to add", () -> texts(add).contains("二级建造师"));
        tap(add, "二级建造师");
        tap(add, "保存");
        assertTrue(add.isFinishing());
        shadowOf(learning).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        waitFor("added", () -> texts(learning).contains("二级建造师"));
        // The chosen subject's id is appended to the seed user's comma-separated subjectIds.
        assertEquals("1,11,12", Store.str(backend.getStore().users.get(0), "subjectIds"));
    }

    @Test
    public void myLearningWithoutClassesAddsOne() throws Exception {
        // Logging in first lets meTab skip its own login, so the blanked subject list set on the
        // next line is what the screen loads.
        login();
        backend.getStore().users.get(0).addProperty("subjectIds", "");
        LearningActivity learning = personalCentreEntry("我的学习", LearningActivity.class);
        waitFor("no classes", () -> texts(learning).contains("暂无班级"));
        Intent add = tap(learning, "添加班级");
        // The failure message is the latest toast, so a refusal shows what the app said instead of
        // opening the add screen.
        assertTrue(ShadowToast.getTextOfLatestToast(),
                add != null && LearningAddActivity.class.getName().equals(add.getComponent().getClassName()));
    }

    @Test
    public void feedbackNeedsATextAndIsStored() throws Exception {
        MainActivity main = meTab();
        SysFeedBackActivity feedback = tap(main, "意见反馈", SysFeedBackActivity.class);
        // Only the phone field is filled at first: the missing text must be refused with a toast
        // and nothing stored.
        type(feedback, R.id.sys_feedback_userNum, "13800000001");
        tap(feedback, "提交");
        waitFor("refusal", () -> "反馈内容不能为空!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.getStore().table("feedback").isEmpty());

        type(feedback, R.id.sys_feedback_edit, "希望增加夜间模式");
        tap(feedback, "提交");
        waitFor("stored", () -> backend.getStore().table("feedback").size() == 1);
        JsonObject stored = backend.getStore().table("feedback").get(0);
        assertEquals("希望增加夜间模式", Store.str(stored, "context"));
        // userId 1 is the seed user whose session sent the feedback.
        assertEquals(1, Store.num(stored, "userId"));
    }

    @Test
    public void myExamsShowsTheExamTabAlsoOnAMainScreenOpenedAfter() throws Exception {
        MainActivity main = meTab();
        // 我的考试 switches the main screen to the exam tab, which shows the subject path.
        tap(main, "我的考试");
        waitFor("exam tab", () -> texts(main).contains("建造师/一级建造师"));
        // the page message stays for a main screen that opens later (as logging in again opens one)
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("exam tab on the next", () -> texts(next).contains("建造师/一级建造师"));
    }

    @Test
    public void loggingOutReturnsTheMeTabToTheLoginPrompt() throws Exception {
        MainActivity main = meTab();
        SysSettingActivity setting = tap(main, "设置", SysSettingActivity.class);
        // Logging out asks in a popup window; its 确定退出 button is found in the window's content
        // view.
        tap(setting, "退出登录");
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "确定退出");
        waitFor("logged out", setting::isFinishing);
        // The me tab that stayed open must drop the nickname and show 未登录 without being rebuilt.
        waitFor("login prompt", () -> texts(main).contains("未登录") && !texts(main).contains("小卓"));
        // With no session the same entry must now lead to LoginActivity; the tap helper fails if
        // another screen opens.
        tap(main, "个人资料", LoginActivity.class);
    }

    @Test
    public void readingAMessageMarksItReadAndDeletingRemovesIt() throws Exception {
        List<JsonObject> messages = backend.getStore().messages;
        // Both messages start unread (status 1); the second has the later addTime.
        messages.add(obj("id", 1, "userId", 1, "status", 1, "content", "您的课程已开课", "addTime", "2024-05-01 10:00:00"));
        messages.add(obj("id", 2, "userId", 1, "status", 1, "content", "优惠券即将过期", "addTime", "2024-05-02 10:00:00"));
        MyMsgActivity inbox = tap(meTab(), "我的消息", MyMsgActivity.class);
        RecyclerView list = inbox.findViewById(R.id.msg_recyclerView);
        waitFor("messages", () -> texts(list).contains("优惠券即将过期") && texts(list).contains("您的课程已开课"));
        tap(list, "优惠券即将过期");
        // Tapping marks the message read in the store (status 2); the newer message is list row 0,
        // so its unread dot must hide while row 1 keeps its dot.
        waitFor("read", () -> Store.num(messages.get(1), "status") == 2
                && !list.getChildAt(0).findViewById(R.id.item_msg_unread).isShown());
        assertTrue(list.getChildAt(1).findViewById(R.id.item_msg_unread).isShown());

        tap(inbox, "编辑");
        // Edit mode shows a checkbox in each row; row 0, the newer message, is checked for
        // deletion.
        waitFor("edit mode", () -> list.getChildAt(0).findViewById(R.id.item_msg_ckb).isShown());
        ((CheckBox) list.getChildAt(0).findViewById(R.id.item_msg_ckb)).setChecked(true);
        tap(inbox, "删除");
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "确定");
        // Deletion must remove the row from both the store and the list, leaving the older
        // message.
        waitFor("deleted", () -> messages.size() == 1 && !texts(list).contains("优惠券即将过期"));
        assertTrue(texts(list).contains("您的课程已开课"));
    }

    @Test
    public void checkingInTodayMarksTheDayAndRaisesTheTotal() throws Exception {
        List<JsonObject> checkIns = backend.getStore().table("checkIns");
        // Two earlier check-ins are seeded so the running total can be traced: 2 seeded + today =
        // 3.
        checkIns.add(obj("userId", 1, "signDate", "2024-05-01"));
        checkIns.add(obj("userId", 1, "signDate", "2024-05-02"));
        MainActivity main = meTab();
        // 学习 switches to the tab that holds the 签到 entry.
        tap(main, "学习");
        DateCheckInActivity checkIn = tap(main, "签到", DateCheckInActivity.class);
        waitFor("checked in", () -> texts(checkIn).contains("已签到") && texts(checkIn).contains("累计签到3天"));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Opening the screen checks in on its own; the new row is appended at index 2 with today's
        // date in the same yyyy-MM-dd form.
        assertEquals(today, Store.str(checkIns.get(2), "signDate"));
        // The monthly count holds only today, since the seeded days lie in an earlier month.
        waitFor("this month", () -> "1".equals(((TextView) checkIn.findViewById(R.id.checkIn_days_counts)).getText().toString()));
    }

    @Test
    public void aNewerServerVersionIsOfferedAndItsDownloadSaved() throws Exception {
        byte[] apk = "PK zhuoyue 1.1".getBytes(StandardCharsets.UTF_8);
        // The download path is the config's anUrl under the img/ prefix, where the store serves
        // the package bytes.
        backend.getStore().files.put("img/static/app/zhuoyue-1.1.apk", apk);
        backend.getStore().config.addProperty("anVersion", "1.1");
        backend.getStore().config.addProperty("anUrl", "static/app/zhuoyue-1.1.apk");
        backend.getStore().config.addProperty("anDepict", "新增夜间模式");
        Application app = RuntimeEnvironment.getApplication();
        // The installed version is set to 1.0.9 so the server's 1.1 counts as newer.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0.9";
        // Granting these first keeps a permission request from standing between the check and the
        // update dialog.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // Building a main screen runs the version check; the dialog is recognised by the anDepict
        // text.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor("update offered", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("新增夜间模式"));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即更新");
        Intent download = startedService(UpdateService.class);
        // A started service does not run by itself here, so UpdateService is built from the intent
        // the dialog sent and started by hand.
        Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);
        File saved = new File(app.getExternalFilesDir(null), "update.apk");
        // Waiting until the file reaches the package's byte count avoids reading a partly written
        // file.
        waitFor("saved", () -> saved.length() == apk.length);
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
        Intent[] install = new Intent[1];
        waitFor("installer opened", () -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        // The install intent carries a content URI from the app's provider, so the installer never
        // sees a file path.
        assertEquals("content", install[0].getData().getScheme()); // the installer reads it through the app's provider
        assertEquals("application/vnd.android.package-archive", app.getContentResolver().getType(install[0].getData()));
        // The read grant lets the installer open that URI.
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void aNewAvatarIsUploadedAndKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getExternalFilesDir(null), "photo.png");
        // A 120 by 90 solid blue PNG serves as the chosen photo; it lies in external files so the
        // picker and cropper can read it.
        Bitmap image = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PersonalCenterActivity personal = tap(meTab(), "个人资料", PersonalCenterActivity.class);
        tap(personal, "头像");
        // Tapping 头像 asks for permissions first; the picker opens only after the answer.
        ShadowActivity.PermissionsRequest asked = shadowOf(personal).getLastRequestedPermission(); // the user allows
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // Both results are 0, PERMISSION_GRANTED, one for each of the two permissions asked.
        personal.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0, 0});
        Intent picker = startedForResult(personal, BGAPhotoPickerActivity.class);
        // the picker answers with the photo the user chose, under the extra its newIntent carries a selection in
        ArrayList<String> chosen = new ArrayList<>(Collections.singletonList(photo.getAbsolutePath()));
        shadowOf(personal).receiveResult(picker, Activity.RESULT_OK, BGAPhotoPickerActivity.newIntent(app, null, 1, chosen, false));

        // The cropper is started for a result after the picker's answer, and it is built from that
        // intent.
        Intent crop = startedForResult(personal, CropImageActivity.class);
        CropImageActivity cropping = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        // The done button is clicked on every try until the cropper finishes, since it may not
        // accept a click before its image is ready.
        waitFor("cropped", () -> {
            cropping.findViewById(R.id.btn_done).performClick();
            return cropping.isFinishing();
        });
        shadowOf(personal).receiveResult(crop, shadowOf(cropping).getResultCode(), shadowOf(cropping).getResultIntent());
        // Waiting for /upload/avatar/ means the upload finished and the profile kept the new URL.
        waitFor("saved", () -> Store.str(backend.getStore().users.get(0), "avatar").contains("/upload/avatar/"));
        String avatar = Store.str(backend.getStore().users.get(0), "avatar");
        // The stored avatar is an absolute URL; removing the host gives the store's file key.
        byte[] uploaded = backend.getStore().files.get(avatar.substring(backend.getHost().length()));
        // Decoding the bytes checks that an image was uploaded, not just some file.
        assertTrue(uploaded != null && BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length) != null);
    }

    @Test
    public void settingsClearTheCacheAndKeepDownloadsToWifi() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File cached = new File(app.getCacheDir(), "pages/page.html");
        cached.getParentFile().mkdirs();
        // 2048 bytes in a nested directory give a cache size the screen shows in KB.
        Files.write(cached.toPath(), new byte[2048]);
        SysSettingActivity setting = tap(meTab(), "设置", SysSettingActivity.class);
        TextView size = setting.findViewById(R.id.sys_sdcard_space);
        assertTrue(size.getText().toString().endsWith("KB"));
        tap(setting, "清除缓存");
        tap(shadowOf(app).getLatestPopupWindow().getContentView(), "确定");
        // Clearing must delete nested files and empty the size label.
        assertTrue(!cached.exists() && size.getText().length() == 0);

        CheckBox allowMobile = setting.findViewById(R.id.sys_only_wifi_switch);
        // The box is shown checked while the only-wifi preference is off; it shows the opposite of
        // that preference.
        assertTrue(allowMobile.isChecked());
        ShadowLooper.idleMainLooper();
        allowMobile.performClick();
        // One click turns ONLY_WIFI on and unchecks the box.
        assertTrue(PreferencesUtils.getBoolean(app, Constant.ONLY_WIFI) && !allowMobile.isChecked());
        // A new settings screen must read the stored preference and show the box unchecked again.
        SysSettingActivity again = Robolectric.buildActivity(SysSettingActivity.class).setup().get();
        assertTrue(!((CheckBox) again.findViewById(R.id.sys_only_wifi_switch)).isChecked());
    }

    @Test
    public void aboutShowsTheGuidePagesAgain() throws Exception {
        SysSettingActivity setting = tap(meTab(), "设置", SysSettingActivity.class);
        SysAboutActivity about = tapTo(setting, "关于我们", SysAboutActivity.class);
        assertTrue(texts(about).contains("v1.0"));
        SplashActivity guide = tapTo(about, "再次查看引导页", SplashActivity.class);
        ViewPager pages = guide.findViewById(R.id.splash_viewPager);
        // The guide has three pages; 立即体验 sits on the last one, index 2, so the test moves there
        // first.
        assertEquals(3, pages.getAdapter().getCount());
        pages.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        tap(guide, "立即体验");
        assertTrue(guide.isFinishing());
        // Five seconds of main-looper time let any delayed start fire before checking that the
        // guide only closed and opened no other screen.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(null, started());
    }

    // ---- helpers ----

    private Intent lastStarted;

    /** The seed user logged in, MainActivity on the me tab showing them. */
    private MainActivity meTab() throws Exception {
        // A test that logged in itself keeps its session and its changed store instead of logging
        // in again.
        if (backend.getStore().sessions.isEmpty()) {
            login();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, "我的");
        String name = Store.str(backend.getStore().users.get(0), "nickname");
        // The stored nickname on the tab shows the profile has loaded.
        waitFor("me tab", () -> texts(main).contains(name));
        // Every activity the main screen started during setup is taken off the queue (started()
        // records each one in lastStarted), so later waits see only what the test's own taps
        // start.
        while (started() != null) {
            continue;
        }
        return main;
    }

    /** ChangeUserInfoActivity as the personal centre's entry opens it. */
    private ChangeUserInfoActivity change(String entry) throws Exception {
        return personalCentreEntry(entry, ChangeUserInfoActivity.class);
    }

    /** Types the text into the field of the entry's screen and saves it. */
    private void save(String entry, int field, String text) throws Exception {
        ChangeUserInfoActivity change = change(entry);
        type(change, field, text);
        tap(change, "保存");
        // The screen closes only after a save goes through, so finishing marks the stored change.
        waitFor("saved", change::isFinishing);
    }

    private <T extends Activity> T personalCentreEntry(String entry, Class<T> screen) throws Exception {
        return tapTo(tap(meTab(), "个人资料", PersonalCenterActivity.class), entry, screen);
    }

    /** Taps the label, then opens the screen it started (at once or once the app has its answer). */
    private <T extends Activity> T tapTo(Activity from, String label, Class<T> screen) throws Exception {
        lastStarted = tap(from, label);
        // A null intent means the start comes later, after the app's answer, so next() waits for
        // started() to report it.
        return lastStarted != null ? open(screen) : next(screen);
    }

    /**
     * Taps an entry of the me tab until its screen opens: the tab ignores taps within a second of the last one
     * (util.NoDoubleClickUtils, whose time survives from earlier tests), and the personal centre waits for the profile.
     */
    private <T extends Activity> T tap(MainActivity main, String entry, Class<T> screen) throws Exception {
        waitFor(screen.getSimpleName(), () -> {
            // Each try first moves the clock one second forward, enough to clear the double-tap
            // interval before tapping again.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            lastStarted = tap(main, entry);
            return lastStarted != null;
        });
        return open(screen);
    }

    /** The next screen the given one started for a result, of the class given (earlier ones are skipped). */
    private static Intent startedForResult(Activity screen, Class<?> target) throws Exception {
        // A one-element array lets the lambda hand the matching intent out.
        Intent[] next = new Intent[1];
        waitFor(target.getSimpleName(), () -> {
            ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
            next[0] = started == null ? null : started.intent;
            // Intents for other classes are taken off the queue and dropped, so an earlier start
            // cannot satisfy the wait.
            return next[0] != null && next[0].getComponent() != null && target.getName().equals(next[0].getComponent().getClassName());
        });
        return next[0];
    }

    /**
     * Takes the next started activity off the application's queue; lastStarted changes only when
     * there is one, so null leaves the earlier intent in place.
     */
    private Intent started() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null) {
            lastStarted = next;
        }
        return next;
    }

    private <T extends Activity> T next(Class<T> screen) throws Exception {
        waitFor(screen.getSimpleName(), () -> started() != null);
        return open(screen);
    }

    private <T extends Activity> T open(Class<T> screen) {
        // lastStarted must already be set; checking the class first makes a wrong screen fail here
        // rather than inside the activity's setup.
        assertEquals(screen.getName(), lastStarted.getComponent().getClassName());
        return Robolectric.buildActivity(screen, lastStarted).setup().get();
    }

    /**
     * Sets the text directly with no key events, and fails with ClassCastException if the id is
     * not an EditText.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }
}
