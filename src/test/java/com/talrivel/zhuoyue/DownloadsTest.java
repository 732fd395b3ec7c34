/*
 * Robolectric tests drive the app's download feature end to end against the fake backend that
 * AppTest provides. Each test logs in, may record a purchase in the backend store, and opens
 * MainActivity through main(). It then goes from a course's detail to DownloadSelectActivity, and
 * the checks read the GreenDao download rows, the files under Const96k.DOWNLOAD_PATH and the texts
 * the screens show. Before each test, static singletons are reset by reflection, the download
 * folder is wiped and MyDownLoadService is built and registered as the binding target. main() must
 * run before the navigation helpers, because they read the main field it sets. restartService()
 * clears the in-memory state but keeps the disk, so a test can check what survives a relaunch.
 */
package com.talrivel.zhuoyue;

import static backend.BackendServer.obj;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvelia.sdk.DownloadManager;
import com.talrivel.zhuoyue.activity.DownloadSelectActivity;
import com.talrivel.zhuoyue.activity.DownloadedNewActivity;
import com.talrivel.zhuoyue.service.LocalAudioPlayService;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.activity.DownloadingActivity;
import com.talrivel.zhuoyue.activity.CourseDetailActivity;
import com.talrivel.zhuoyue.activity.MyCourseAct;
import com.talrivel.zhuoyue.activity.MainActivity;
import com.talrivel.zhuoyue.binder.DownloadBinder;
import com.talrivel.zhuoyue.course96k.download.entity.OwnDownloadInfo;
import com.talrivel.zhuoyue.course96k.download.greendao.GreenDaoManager;
import com.talrivel.zhuoyue.course96k.service.MyDownLoadService;
import com.talrivel.zhuoyue.course96k.video.Const96k;
import com.talrivel.zhuoyue.testing.AppTest;
import com.talrivel.zhuoyue.util.Constant;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;


import backend.MediaFiles;
import backend.Store;

/** Downloads: choosing lessons, the downloading and downloaded lists, pause/resume, delete, offline playback. */
public class DownloadsTest extends AppTest {

    /**
     * Kept so that restartService() can destroy this instance before it builds a new one.
     */
    private ServiceController<MyDownLoadService> service;

    /**
     * The statics are reset before startService() runs, so main()'s wait for isInitialized to
     * become true can only be met by this test's own initialization.
     */
    @Before
    public void freshDownloads() throws Exception {
        // the app's singletons outlive a test in Robolectric's class loader: start each test as a fresh install
        setStatic(DownloadManager.class, "isInitialized", false);
        ((Map<?, ?>) getStatic(DownloadManager.class, "downloaders")).clear();
        // Clearing the cached manager and binder instances keeps a session or binding from an
        // earlier test from being reused.
        setStatic(GreenDaoManager.class, "instance", null);
        setStatic(DownloadBinder.class, "instance", null);
        // Wiping the folder lets tests take listFiles()[0] as the one download of the current
        // test.
        deleteTree(new File(Const96k.DOWNLOAD_PATH));
        Application app = RuntimeEnvironment.getApplication();
        // Downloads write under Const96k.DOWNLOAD_PATH, so both storage permissions are granted to
        // the application before any screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The service exists before any activity binds to it, so the binder registered here is the
        // one DownloadBinder reaches.
        startService();
    }

    /**
     * Runs after each test and pauses every downloader, so transfers still running stop before the
     * next test resets the statics and deletes the folder.
     */
    @After
    public void stopDownloads() {
        DownloadManager.pauseAll();
    }

    /** The download service as Android runs it: created once, bound by DownloadBinder. */
    private void startService() {
        // Only create() is driven. The binder from onBind is registered on the shadow application,
        // so a bindService call for this component receives it without a real system bind.
        service = Robolectric.buildService(MyDownLoadService.class).create();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MyDownLoadService.class), service.get().onBind(new Intent()));
    }

    /**
     * Set by main(). select() and downloadsTab() dereference it, so calling them before main()
     * fails with a null pointer.
     */
    private MainActivity main;

    /** The app's main screen as the launcher opens it, once the download service is bound. */
    private MainActivity main() throws Exception {
        // With a null intent, MainActivity opens as the launcher starts it. The wait then needs
        // both a bound download service and DownloadManager's isInitialized flag set to true.
        main = open(MainActivity.class, null);
        waitFor("download service", () -> DownloadBinder.getInstance(main).getDownloadService() != null
                && Boolean.TRUE.equals(getStatic(DownloadManager.class, "isInitialized")));
        return main;
    }

    /**
     * Adds a purchase row for userId 1 and the given course to the backend store. Tests that skip
     * this step see the course as not bought.
     */
    private void buy(int courseId) {
        Store store = backend.getStore();
        store.purchases.add(obj("userId", 1, "courseId", courseId));
    }

    /** A course of the home tab, its detail, and the directory tab's download entry: DownloadSelectActivity. */
    private DownloadSelectActivity select(String course, String lesson) throws Exception {
        // Uses the directory tab, whose content view is R.id.dir_stateView.
        return select(course, lesson, R.id.dir_stateView);
    }

    /** The same, by the download entry of the detail's tab whose content is the view of that id. */
    private DownloadSelectActivity select(String course, String lesson, int tab) throws Exception {
        // Polls until the course title appears on the home tab, then clicks its nearest clickable
        // ancestor.
        waitFor(course, () -> find(main.getWindow().getDecorView(), course) != null);
        clickable(find(main.getWindow().getDecorView(), course)).performClick();
        CourseDetailActivity detail = (CourseDetailActivity) open(main);
        // Each poll runs passTime(), which advances the main looper by 500 ms, so posted loads can
        // finish while the wait checks for the lesson title.
        waitFor("catalogue", () -> passTime() && find(detail.getWindow().getDecorView(), lesson) != null);
        // Waits until the course name view shows this course, so the download entry is not tapped
        // before the intro has loaded.
        waitFor("intro", () -> course.contentEquals(detail.<TextView>findViewById(R.id.course_detail_course_name).getText()));
        // Taps "下载" inside the tab view of the given id, takes the intent that tap delivered, and
        // opens DownloadSelectActivity with it.
        return open(DownloadSelectActivity.class, delivered(tap(detail.findViewById(tab), "下载")));
    }

    /**
     * Opens a new session on every call and loads every row, so the result shows the database as
     * it stands at that moment.
     */
    private static List<OwnDownloadInfo> rows() {
        return GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao().loadAll();
    }

    /**
     * The titles must match the backend's course and lesson data, because the navigation helpers
     * find views by these exact texts.
     */
    private static final String COURSE_1 = "一建建设工程经济精讲", LESSON_101 = "第一章 资金时间价值",
            COURSE_4 = "中级会计财务管理会员专享", LESSON_401 = "第一章 财务管理总论";

    /** Chooses a course's first lesson to download (video or audio) and opens the downloading list, as the app does. */
    private DownloadingActivity download(String course, String lesson, boolean video) throws Exception {
        // choose() already waits for the toast confirming the add, so the downloading list opens
        // with the row present.
        DownloadSelectActivity select = choose(course, lesson, video);
        select.findViewById(R.id.to_downloading_btn).performClick();
        return (DownloadingActivity) open(select);
    }

    /** Chooses a course's first lesson on DownloadSelectActivity (video or audio). */
    private DownloadSelectActivity choose(String course, String lesson, boolean video) throws Exception {
        DownloadSelectActivity select = select(course, lesson);
        // The row's button label selects the media type: "下载视频" for video, "下载音频" for audio.
        tap(row(select, lesson), video ? "下载视频" : "下载音频");
        // The toast text is the only signal the test waits on to know the lesson was added.
        waitFor("added", () -> "添加至下载列表成功!".equals(ShadowToast.getTextOfLatestToast()));
        return select;
    }

    /** A lesson's row of DownloadSelectActivity's list, once shown. */
    private static View row(DownloadSelectActivity select, String lesson) throws Exception {
        RecyclerView list = select.findViewById(R.id.download_select_list);
        waitFor("catalogue", () -> find(list, lesson) != null);
        View row = find(list, lesson);
        // Climbs from the matched text view until its parent is the RecyclerView. For example, a
        // TextView inside a layout inside an item resolves to that item.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The next screen the app started, as Android would start it. */
    private Activity open(Activity from) throws Exception {
        // peekNextStartedActivity waits without consuming the intent. getNextStartedActivity then
        // removes it, so the same intent is not opened twice.
        waitFor("next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        // The activity class is loaded by the name in the intent's component and opened with that
        // intent, as Android would start it.
        return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /**
     * Needs the exact row count and a status of 4 on every row. After two downloads, waitDone(2)
     * keeps polling while either row has another status or a third row exists.
     */
    private static void waitDone(int rows) throws Exception {
        waitFor("downloads finished", () -> rows().size() == rows && rows().stream().allMatch(r -> r.getStatus() == 4));
    }

    /** The me tab's 我的课程 and its 下载 tab (DownloadFragment): the downloading entry and the downloaded courses. */
    private MyCourseAct downloadsTab() throws Exception {
        tap(main, "我的");
        // The me tab is built lazily after the tap, so the wait is for the view of me_my_course to
        // exist.
        waitFor("me tab", () -> main.findViewById(R.id.me_my_course) != null);
        main.findViewById(R.id.me_my_course).performClick();
        MyCourseAct myCourses = (MyCourseAct) open(main);
        // The tab is found by its label inside the tab layout. Idling the looper lets the selected
        // fragment attach before callers look for its views.
        clickable(find(myCourses.findViewById(R.id.study_tablayout), "下载")).performClick();
        ShadowLooper.idleMainLooper();
        return myCourses;
    }

    /** A downloaded course's lessons, as the 下载 tab opens them. */
    private DownloadedNewActivity downloaded(String course) throws Exception {
        MyCourseAct myCourses = downloadsTab();
        View courses = myCourses.findViewById(R.id.downloaded_recyclerView);
        // passTime() on each poll lets the fragment's list fill in before the course title is
        // searched.
        waitFor("downloaded courses", () -> passTime() && find(courses, course) != null);
        clickable(find(courses, course)).performClick();
        return (DownloadedNewActivity) open(myCourses);
    }

    /** The offline audio service, created and bound as the system binds it to the player. */
    private static ServiceController<LocalAudioPlayService> audioService() {
        // startCommand(0, 1) delivers a start with no flags and start id 1 after create(), as a
        // started and then bound service would see.
        ServiceController<LocalAudioPlayService> audio = Robolectric.buildService(LocalAudioPlayService.class).create().startCommand(0, 1);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), LocalAudioPlayService.class), audio.get().onBind(new Intent()));
        return audio;
    }

    /** A downloaded audio lesson's player, opened from its course's downloaded lessons. */
    private Activity playDownloaded(String course, String lesson) throws Exception {
        DownloadedNewActivity lessons = downloaded(course);
        waitFor("downloaded lesson", () -> passTime() && find(lessons.getWindow().getDecorView(), lesson) != null);
        clickable(find(lessons.getWindow().getDecorView(), lesson)).performClick();
        return open(lessons);
    }

    /** Restarts the download service as after the app was closed: the downloads are loaded again from the disk. */
    private void restartService() throws Exception {
        service.destroy();
        setStatic(DownloadManager.class, "isInitialized", false);
        ((Map<?, ?>) getStatic(DownloadManager.class, "downloaders")).clear();
        setStatic(DownloadBinder.class, "instance", null);
        startService();
        // Reopens MainActivity and waits again for the binder and initialization, so the reloaded
        // downloads are ready before the lists are checked.
        main();
    }

    @Test
    public void choosingABoughtCoursesLessonsDownloadsThemAndTheyStayAfterARestart() throws Exception {
        // login() and backend come from AppTest.
        login();
        buy(1);
        main();
        DownloadingActivity downloading = download(COURSE_1, LESSON_101, true);
        // Waits for the row to show the "视频" label next to the lesson title and for "下载中" to
        // appear, which shows the download was in progress before it finished.
        waitFor("progress", () -> texts(downloading).contains("视频 | " + LESSON_101) && texts(downloading).contains("下载中"));
        waitDone(1);
        // After the restart, the downloaded list can only be filled from the rows and files that
        // stayed on disk.
        restartService();
        DownloadedNewActivity lessons = downloaded(COURSE_1);
        waitFor("downloaded lesson", () -> texts(lessons).contains(COURSE_1) && texts(lessons).contains(LESSON_101));
    }

    @Test
    public void theInteractiveTabsDownloadEntryListsTheLessonsToo() throws Exception {
        login();
        buy(1);
        main();
        row(select(COURSE_1, LESSON_101, R.id.live_interactive_content), LESSON_101);
    }

    @Test
    public void aLessonOfACourseNotBoughtIsNotDownloaded() throws Exception {
        login();
        main();
        tap(row(select(COURSE_1, LESSON_101), LESSON_101), "下载视频");
        waitFor("refusal", () -> "请先购买该课程".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rows().isEmpty());
    }

    @Test
    public void aDownloadPausesAndResumes() throws Exception {
        login();
        buy(1);
        main();
        backend.getMedia().setSegmentMillis(500);
        choose(COURSE_1, LESSON_101, true);
        MyCourseAct myCourses = downloadsTab();
        // The downloading entry is waited for until it is shown, not just present.
        waitFor("downloading entry", () -> myCourses.findViewById(R.id.my_downloading).isShown());
        myCourses.findViewById(R.id.my_downloading).performClick();
        DownloadingActivity downloading = (DownloadingActivity) open(myCourses);
        RecyclerView list = downloading.findViewById(R.id.downloading_recyclerView);
        waitFor("downloading", () -> texts(downloading).contains("下载中"));
        // The list's second child is clicked to pause and, later, to resume.
        list.getChildAt(1).performClick();
        waitFor("paused", () -> texts(downloading).contains("已暂停"));
        // The stored progress is read right after the pause. After 1200 ms of real time, more than
        // two segment delays, it must be unchanged.
        long progress = rows().get(0).getProgress();
        Thread.sleep(1200);
        ShadowLooper.idleMainLooper();
        assertEquals(progress, rows().get(0).getProgress());
        // A size of 0 is allowed because the total may not be known yet. Otherwise progress must
        // be below the size, so the pause happened before the end.
        assertTrue(rows().get(0).getProgress() < rows().get(0).getSize() || rows().get(0).getSize() == 0);
        // Removing the delay lets the resumed download finish quickly enough for waitDone.
        backend.getMedia().setSegmentMillis(0);
        list.getChildAt(1).performClick();
        waitDone(1);
    }

    @Test
    public void deletingADownloadedLessonRemovesItsFilesAndRow() throws Exception {
        login();
        buy(1);
        main();
        download(COURSE_1, LESSON_101, true);
        waitDone(1);
        File dir = new File(Const96k.DOWNLOAD_PATH).listFiles()[0];
        assertTrue(new File(dir, "media.96ke").exists());
        restartService();
        DownloadedNewActivity lessons = downloaded(COURSE_1);
        // The sequence enters edit mode, selects all, cancels, enters edit mode again and deletes
        // with nothing chosen. The assertion that follows requires the files and rows to survive.
        for (String label : new String[]{"编辑", "全选", "取消", "编辑", "删除"}) {
            tap(lessons, label);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("a choice cancelled is not deleted", dir.exists() && !rows().isEmpty());
        // Selecting all and then deleting should remove the lesson folder, its row, and show the
        // empty-course message.
        for (String label : new String[]{"全选", "删除"}) {
            tap(lessons, label);
            ShadowLooper.idleMainLooper();
        }
        waitFor("files deleted", () -> !dir.exists());
        assertTrue(rows().isEmpty());
        assertTrue(texts(lessons), texts(lessons).contains("当前课程下没有下载完成的数据"));
    }

    @Test
    public void deletingEveryLessonOfOneOfTwoDownloadedCoursesLeavesItEmpty() throws Exception {
        login();
        buy(1);
        buy(4);
        main();
        download(COURSE_1, LESSON_101, true);
        download(COURSE_4, LESSON_401, false);
        waitDone(2);
        DownloadedNewActivity lessons = downloaded(COURSE_1);
        for (String label : new String[]{"编辑", "全选", "删除"}) {
            tap(lessons, label);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(texts(lessons), texts(lessons).contains("当前课程下没有下载完成的数据"));
        assertEquals(1, rows().size());
    }

    @Test
    public void aDownloadedAudioLessonPlaysOffline() throws Exception {
        login();
        buy(4);
        main();
        download(COURSE_4, LESSON_401, false);
        waitDone(1);
        File wav = new File(new File(Const96k.DOWNLOAD_PATH).listFiles()[0], "media.wav");
        // Robolectric's MediaPlayer shadow plays only data sources it has media info for. The
        // downloaded "media.wav" path is registered with a 1000 ms duration and a preparation
        // delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ServiceController<LocalAudioPlayService> audio = audioService();
        // The backend is stopped after the media info is registered and before the player opens,
        // so no request can reach it.
        backend.stop();
        Activity player = playDownloaded(COURSE_4, LESSON_401);
        assertTrue(texts(player), texts(player).contains(LESSON_401));
        // the screen and the service wait a little before they play: let their time pass
        waitFor("playing offline", () -> passTime() && getField(audio.get(), "mMediaPlayer") != null
                && ((MediaPlayer) getField(getField(audio.get(), "mMediaPlayer"), "player")).isPlaying());
        // "目录" opens a popup window. The latest one must list the lesson, and "关闭" then closes it.
        tap(player, "目录");
        PopupWindow directory = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(texts(directory.getContentView()), texts(directory.getContentView()).contains(LESSON_401));
        tap(directory.getContentView(), "关闭");
        // Finishing the player and idling the looper lets its teardown run inside the test.
        player.finish();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void leavingTheOfflineAudioPlayerAtOnceLetsItsServiceStop() throws Exception {
        login();
        buy(4);
        main();
        download(COURSE_4, LESSON_401, false);
        waitDone(1);
        ServiceController<LocalAudioPlayService> audio = audioService();
        Activity player = playDownloaded(COURSE_4, LESSON_401);
        player.findViewById(R.id.audio_play_title_back).performClick();
        assertTrue(player.isFinishing());
        // Destroying the service after the screen finishes runs its onDestroy while nothing is
        // playing.
        audio.destroy(); // the system ends the service the closed screen stopped, before any track played
    }

    @Test
    public void theLocalServerServesADownloadedVideoWithTheKeyUriRewrittenToItself() throws Exception {
        login();
        buy(1);
        main();
        download(COURSE_1, LESSON_101, true);
        waitDone(1);
        backend.stop();
        DownloadedNewActivity lessons = downloaded(COURSE_1);
        waitFor("downloaded lesson", () -> passTime() && find(lessons.getWindow().getDecorView(), LESSON_101) != null);
        clickable(find(lessons.getWindow().getDecorView(), LESSON_101)).performClick();
        Activity player = open(lessons);
        // The player's private localUrl field holds the playlist address, and the wait lasts until
        // the server has set it.
        waitFor("local address", () -> getField(player, "localUrl") != null);
        URL playlist = new URL((String) getField(player, "localUrl"));
        String m3u8 = read(playlist);
        // The key URI must point at the same local host and port as the playlist, so the key is
        // fetched from the local server rather than the stopped backend.
        String keyUri = "http://localhost:" + playlist.getPort() + "/file.key";
        assertTrue(m3u8, m3u8.contains("URI=\"" + keyUri + "\""));
        // read() decodes bytes as ISO-8859-1, which maps each byte to one character and back, so
        // getBytes returns the exact bytes served.
        byte[] key = read(new URL(keyUri)).getBytes(StandardCharsets.ISO_8859_1);
        assertArrayEquals(MediaFiles.key(101), key);
        byte[] segment = read(new URL(playlist, "/seg0.ts")).getBytes(StandardCharsets.ISO_8859_1);
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The segment is decrypted with AES-CBC, the served key and a 16-byte zero IV. doFinal
        // checks the PKCS5 padding, and the first plain byte must be 0x47.
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        assertEquals(0x47, aes.doFinal(segment)[0]);
    }

    @Test
    public void onAMobileNetworkWithOnlyWifiSetTheUserIsAskedFirst() throws Exception {
        login();
        main();
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), Constant.ONLY_WIFI, true);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        DownloadSelectActivity select = select(COURSE_1, LESSON_101);
        waitFor("question", () -> select.getSupportFragmentManager().findFragmentByTag("UsualDialog") != null);
    }

    // ---- helpers ----

    private static boolean passTime() {
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        return true;
    }

    /**
     * getDeclaredField looks only at the object's own class, so a field declared in a superclass
     * is not found.
     */
    private static Object getField(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /**
     * Reads the whole response body into memory and keeps each byte as one ISO-8859-1 character,
     * so callers can get the raw bytes back.
     */
    private static String read(URL url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
        }
    }

    /**
     * Reads a private static field through reflection, with a null target.
     */
    private static Object getStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    /**
     * Used in setup to overwrite private static singletons between tests.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Deletes depth first, so each folder is empty when its own delete runs. listFiles returns
     * null for a plain file or a missing path, so a missing root is passed over.
     */
    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
