/*
 * Robolectric tests that drive the app's live-course screens against a seeded backend store, from
 * the live list and detail to the live room, replays, the room's PPT pager and the free-live
 * calendar. Each test logs in, then seeds the store (public lives through addLive, lesson times
 * through onAir, purchases or recommends directly) before it opens the first screen, so that
 * screen loads the seeded data. It then moves through the app with taps, waiting on shown texts
 * and toasts. The screen a tap starts is read from the shadow application's queue of started
 * intents through started and startedAny, and both of those consume entries from that queue.
 */
package com.talrivel.zhuoyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static backend.BackendServer.obj;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.baijiahulian.live.ui.activity.LiveRoomActivity;
import com.baijiahulian.livecore.viewmodels.impl.LPDocListViewModel;
import com.baijiayun.ppt.PPTView;
import com.baijiayun.ppt.view.PptShapeView;
import com.google.gson.JsonObject;
import com.talrivel.zhuoyue.activity.CourseDetailActivity;
import com.talrivel.zhuoyue.activity.HistoryLiveActivity;
import com.talrivel.zhuoyue.activity.MainActivity;
import com.talrivel.zhuoyue.activity.MyCourseAct;
import com.talrivel.zhuoyue.activity.SubmitOrderActivity;
import com.talrivel.zhuoyue.course96k.LocalVideoPlayActivity;
import com.talrivel.zhuoyue.fragment.StudyFragment;
import com.talrivel.zhuoyue.main.LiveDetailNewAct;
import com.talrivel.zhuoyue.main.LiveListNewAct;
import com.talrivel.zhuoyue.testing.AppTest;
import com.talrivel.zhuoyue.widget.SampleControlVideo;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/** Live classes: the list of lives, a live's detail and room, replays, the room's PPT pager, public lives. */
@Config(qualifiers = "w360dp-h640dp") // a phone's screen: the live detail's header leaves its catalogue room below
public class LivesTest extends AppTest {


    @Test
    public void theLiveListShowsTheSeededLives() throws Exception {
        LiveListNewAct list = openList();
        waitFor("lives", () -> texts(list).contains("二建施工管理直播冲刺班") && texts(list).contains("直播列表"));
        // newest first, then by price from high to low: the paid live (99) before the free one (0)
        tap(list, "排序");
        // The sort options appear in a popup window, not in the list's own window, so the tap
        // searches the latest popup's content view.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "价格从高到低");
        // The order is read from positions in the list's texts: after sorting, the paid live's
        // name must come before the free live's name.
        waitFor("sorted", () -> texts(list).indexOf("二建施工管理直播冲刺班") < texts(list).indexOf("一建法规直播公开课"));
    }

    @Test
    public void aFreeLiveEnrolsAndEntersTheRoomWithItsCode() throws Exception {
        Intent room = enrolAndJoin();
        assertEquals("683512", room.getStringExtra(LiveRoomActivity.EXTRA_CODE));
        assertTrue(texts(open(LiveRoomActivity.class, room)).contains("683512"));
    }

    @Test
    public void anEndedLessonReplaysInTheVideoPlayer() throws Exception {
        // Every media source reports a 60000 ms duration and no preparation delay, so the shadow
        // player can prepare and start. The provider must be set before the player opens.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        LiveDetailNewAct detail = enrol();
        ((ViewPager) detail.findViewById(R.id.live_detail_viewpager)).setCurrentItem(1);
        waitFor("catalogue", () -> shown(detail, "开班直播 备考指导") && shown(detail, "看回放"));
        // The lesson's text view is located first, and clickable gives the view that takes the
        // click.
        clickable(find(detail.getWindow().getDecorView(), "开班直播 备考指导")).performClick();
        Intent replay = started(LocalVideoPlayActivity.class);
        // The replay is flagged so the local player treats it as a live replay.
        assertTrue(replay.getBooleanExtra("isLiveBack", false));
        LocalVideoPlayActivity player = open(LocalVideoPlayActivity.class, replay);
        waitFor("replay playing", ((SampleControlVideo) player.findViewById(R.id.local_video_player))::isPlaying);
    }

    @Test
    public void theRoomsPptPagerShowsThePagesItWasGiven() throws Exception {
        LiveRoomActivity room = open(LiveRoomActivity.class, enrolAndJoin());
        PPTView ppt = find(room.getWindow().getDecorView(), PPTView.class);
        List<LPDocListViewModel.DocModel> docs = new ArrayList<>();
        for (int page = 0; page < 3; page++) {
            // Page N's picture is 400 + 100·N pixels wide (400, 500, 600), so a bitmap's width
            // shows which page it came from. For example, page 2 is 600 wide.
            backend.getStore().files.put("img/ppt/" + page + ".png", png(400 + 100 * page, 300));
            LPDocListViewModel.DocModel doc = new LPDocListViewModel.DocModel();
            doc.docId = "doc1";
            doc.index = page;
            // Each URL points at the file stored just above. All pages share one docId and differ
            // by index.
            doc.url = backend.getStore().url("img/", "ppt/" + page + ".png");
            docs.add(doc);
        }
        ppt.setDocList(docs);
        // The adapter holds one entry per doc that was given, here 3.
        assertEquals(3, ppt.getAdapter().getCount());
        waitFor("first page", () -> pageShown(ppt, 0, 400));
        ppt.setCurrentItem(2);
        // After moving to index 2, the pager must show page 2's bitmap, which is 600 wide.
        waitFor("third page", () -> pageShown(ppt, 2, 600));
    }

    /** A page of the pager shows the picture of the page, width pixels wide. */
    private static boolean pageShown(PPTView ppt, int page, int width) {
        // Only the pager's direct children are scanned, and views that are not PptShapeView are
        // skipped.
        for (int i = 0; i < ppt.getChildCount(); i++) {
            if (ppt.getChildAt(i) instanceof PptShapeView) {
                PptShapeView view = (PptShapeView) ppt.getChildAt(i);
                // The page index alone is not enough, because the picture may still be loading. A
                // matching BitmapDrawable width shows the right image has arrived.
                if (view.getPage() == page && view.getDrawable() instanceof BitmapDrawable
                        && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == width) {
                    return true;
                }
            }
        }
        return false;
    }

    private static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank RGB image encoded as PNG is enough, since the tests read only its decoded width.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** Enrols in the free live course whose lesson is on air and joins it: the room screen the app starts. */
    private Intent enrolAndJoin() throws Exception {
        // Tapping the on-air label on the enrolled detail makes the app start the room, and
        // started returns that intent.
        tap(enrol(), "正在直播");
        return started(LiveRoomActivity.class);
    }

    private LiveDetailNewAct enrol() throws Exception {
        login();
        // Lesson 482 is made on air before the detail opens, so the detail loads it with the 正在直播
        // state.
        onAir(482);
        LiveDetailNewAct detail = openDetail("一建法规直播公开课");
        waitFor("detail", () -> texts(detail).contains("正在直播") && shown(detail, "立即报名"));
        tap(detail, "立即报名");
        waitFor("enrolled", () -> "报名成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Enrolling in the free live records exactly one purchase in the store, so the store
        // starts each test with none.
        assertEquals(1, backend.getStore().purchases.size());
        return detail;
    }

    @Test
    public void aPaidLiveNotBoughtAsksToBuy() throws Exception {
        login();
        LiveDetailNewAct detail = openDetail("二建施工管理直播冲刺班");
        // ll_apply is the enrol bar the detail shows to a user who has not bought the course.
        waitFor("detail", () -> texts(detail).contains("第一次直播 施工组织") && detail.findViewById(R.id.ll_apply) != null);
        detail.findViewById(R.id.tv_joinBtn).performClick();
        waitFor("asked to buy", () -> "请先报名购买".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(startedAny());
        // For a paid live, the enrol button starts order submission and records no purchase.
        assertEquals(SubmitOrderActivity.class.getName(), tap(detail, "立即报名").getComponent().getClassName());
        assertTrue(backend.getStore().purchases.isEmpty());
    }

    @Test
    public void reservingAFreePublicLiveMarksItReserved() throws Exception {
        login();
        // The live opens three minutes from now (180000 ms), so it is an upcoming live today that
        // can still be reserved.
        addLive(7, "二建实务答疑直播", new Date(System.currentTimeMillis() + 180000));
        StudyFragment study = studyTab();
        waitFor("today's lives", () -> shown(study, "二建实务答疑直播"));
        clickable(find(study.getView(), "二建实务答疑直播")).performClick();
        waitFor("reserved", () -> "预约成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The reservation is stored as a row in the bespeaks table keyed by the live's id through
        // openId.
        assertEquals(1, Store.where(backend.getStore().table("bespeaks"), "openId", 7).size());
        HistoryLiveActivity history = pickToday(study);
        waitFor("marked reserved", () -> shown(history, "二建实务答疑直播") && shown(history, "已预约"));
    }

    @Test
    public void theHistoryCalendarListsTheLivesOfThePickedDayPageByPage() throws Exception {
        login();
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        // The eleven lives open today at 00:01 through 00:11 with ids 11 to 21, one more than a
        // page holds.
        for (int i = 1; i <= 11; i++) { // a page holds 10
            day.set(Calendar.MINUTE, i);
            addLive(10 + i, "答疑直播" + i, day.getTime());
        }
        // This live opened seven days ago (604800000 ms), so it must not appear on today's list.
        addLive(8, "一建经济公开课", new Date(System.currentTimeMillis() - 7 * 86400000L));
        HistoryLiveActivity history = pickToday(studyTab());
        waitFor("the day's lives", () -> shown(history, "答疑直播1"));
        assertFalse(texts(history).contains("一建经济公开课"));
        RecyclerView rows = history.findViewById(R.id.history_recyclerview);
        // Scrolling to position 10 reaches the end of the first page and makes the list load the
        // second page.
        rows.scrollToPosition(10);
        waitFor("the second page", () -> rows.getAdapter().getItemCount() >= 12);
        assertEquals(12, rows.getAdapter().getItemCount()); // 11 lives and the load-more row
    }

    @Test
    public void anEndedPublicLiveWithAReplayEntersItsRoom() throws Exception {
        login();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        JsonObject ended = addLive(7, "二建实务答疑直播", today.getTime());
        // This overrides addLive's one-hour end: the live ended a second ago, and replay is set to
        // 2.
        ended.addProperty("endTime", format.format(new Date(System.currentTimeMillis() - 1000)));
        ended.addProperty("replay", 2);
        // The second live opened at midnight and ends an hour from now, so it is on air.
        addLive(8, "一建经济公开课", today.getTime()).addProperty("endTime", format.format(new Date(System.currentTimeMillis() + 3600000)));
        StudyFragment study = studyTab();
        waitFor("today's lives", () -> shown(study, "一建经济公开课") && shown(study, "二建实务答疑直播"));
        clickable(find(study.getView(), "一建经济公开课")).performClick(); // on air, not reserved
        assertEquals("对不起，您没有预约无法观看", ShadowToast.getTextOfLatestToast());
        assertFalse(startedAny());
        clickable(find(study.getView(), "二建实务答疑直播")).performClick();
        // The replayed live enters with its studentCode, which for id 7 is "90000" + 7 = "900007".
        assertEquals("900007", started(LiveRoomActivity.class).getStringExtra(LiveRoomActivity.EXTRA_CODE));
    }

    @Test
    public void theHomeTabsFreeLiveEntersItsRoom() throws Exception {
        login();
        // The live opened a minute ago and lasts an hour, so it is on air when the home tab loads.
        addLive(7, "二建实务答疑直播", new Date(System.currentTimeMillis() - 60000));
        MainActivity main = open(MainActivity.class, null);
        waitFor("free lives", () -> shown(main, "二建实务答疑直播"));
        clickable(find(main.getWindow().getDecorView(), "二建实务答疑直播")).performClick();
        assertEquals("900007", started(LiveRoomActivity.class).getStringExtra(LiveRoomActivity.EXTRA_CODE));
    }

    @Test
    public void aBoughtCoursesLiveLessonOnAirEntersItsRoom() throws Exception {
        login();
        // The user already owns course 49 through a purchase row, so its lessons open without
        // enrolling.
        backend.getStore().purchases.add(obj("id", 1, "userId", 1, "courseId", 49, "orderNo", "T49"));
        onAir(491);
        // The course row found by id in the courses table is also added to the store's courses
        // list.
        backend.getStore().courses.add(Store.byId(backend.getStore().table("courses"), 49));
        // The recommend is inserted at the front of the recommends list under the HOT_COURSE
        // place, pointing at course 49.
        backend.getStore().recommends.add(0, obj("id", 149, "placeKey", "HOT_COURSE", "dataType", "COURSE", "dataId", 49));
        MainActivity main = open(MainActivity.class, null);
        waitFor("recommended", () -> shown(main, "一建法规精讲直播串讲班"));
        clickable(find(main.getWindow().getDecorView(), "一建法规精讲直播串讲班")).performClick();
        CourseDetailActivity detail = open(CourseDetailActivity.class, started(CourseDetailActivity.class));
        waitFor("catalogue", () -> shown(detail, "考前直播串讲"));
        clickable(find(detail.getWindow().getDecorView(), "考前直播串讲")).performClick();
        assertEquals("775204", started(LiveRoomActivity.class).getStringExtra(LiveRoomActivity.EXTRA_CODE));
    }

    /** Picks today in the study tab's week calendar: the calendar of lives opens on that day. */
    private HistoryLiveActivity pickToday(StudyFragment study) throws Exception {
        Calendar today = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes the weekday string. For
        // example, Wednesday (4) gives index 3, '三', and the 15th gives the cell text "三\n15".
        String cell = "日一二三四五六".charAt(today.get(Calendar.DAY_OF_WEEK) - 1) + "\n" + today.get(Calendar.DAY_OF_MONTH);
        find(study.getView(), cell).performClick();
        return open(HistoryLiveActivity.class, started(HistoryLiveActivity.class));
    }

    /** The school schedules a public live an hour long. */
    private JsonObject addLive(int id, String name, Date open) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JsonObject live = new JsonObject();
        live.addProperty("id", id);
        live.addProperty("courseName", name);
        // studentCode is string concatenation, not padding: id 7 gives "900007" and id 11 gives
        // "9000011".
        live.addProperty("studentCode", "90000" + id);
        live.addProperty("image", "static/live/1.png");
        live.addProperty("openTime", format.format(open));
        // A live's default end is its open time plus 3600000 ms, which is one hour.
        live.addProperty("endTime", format.format(new Date(open.getTime() + 3600000)));
        backend.getStore().lives.add(live);
        // The same object that was added to the store is returned, so a caller's later edits, such
        // as endTime, change the seeded live.
        return live;
    }

    /** The me tab's 我的课程 (MyCourseAct, hosting StudyFragment) on its 免费直播 page of free lives and their week calendar. */
    private StudyFragment studyTab() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        tap(main, "我的");
        // The 我的课程 entry is tapped only after the me tab's view exists.
        waitFor("me tab", () -> main.findViewById(R.id.me_my_course) != null);
        MyCourseAct myCourses = open(MyCourseAct.class, tap(main, "我的课程"));
        clickable(find(myCourses.findViewById(R.id.study_tablayout), "免费直播")).performClick();
        // The fragment is read from the activity's my_course_study container after the 免费直播 tab is
        // clicked.
        return (StudyFragment) myCourses.getSupportFragmentManager().findFragmentById(R.id.my_course_study);
    }

    /** The teacher opens the lesson's room: it is on air from an hour ago to an hour from now. */
    private void onAir(int lessonId) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Every course's catalogs are searched, so each lesson with that id gets the new times. An
        // id with no match changes nothing.
        for (JsonObject course : backend.getStore().table("courses")) {
            for (JsonObject lesson : Store.where(Store.listOf(course, "catalogs"), "id", lessonId)) {
                lesson.addProperty("lessonStartTime", format.format(new Date(System.currentTimeMillis() - 3600000)));
                lesson.addProperty("lessonEndTime", format.format(new Date(System.currentTimeMillis() + 3600000)));
            }
        }
    }

    private LiveListNewAct openList() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        tap(main, "发现");
        // The 直播 entry is tapped only after the discover tab's live entry exists.
        waitFor("discover tab", () -> main.findViewById(R.id.ll_discover_live) != null);
        return open(LiveListNewAct.class, tap(main, "直播"));
    }

    private LiveDetailNewAct openDetail(String name) throws Exception {
        LiveListNewAct list = openList();
        waitFor(name, () -> shown(list, name));
        // The live's name in the list is tapped, and started confirms the detail screen was
        // launched.
        clickable(find(list.getWindow().getDecorView(), name)).performClick();
        return open(LiveDetailNewAct.class, started(LiveDetailNewAct.class));
    }

    /** The next screen the app started (the system's permission requests aside). */
    private static Intent started(Class<? extends Activity> screen) throws Exception {
        // A one-element array lets the lambda hand the found intent out of waitFor.
        Intent[] next = new Intent[1];
        waitFor(screen.getSimpleName(), () -> {
            // getNextStartedActivity removes the intent from the queue. Intents without a
            // component are consumed and skipped, so polling continues to the next one.
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null && next[0].getComponent() != null;
        });
        // The first intent with a component must be for the expected screen, otherwise the test
        // fails.
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static boolean startedAny() {
        Intent next;
        // The queue is drained until the first intent with a component appears. Intents without a
        // component are dropped, and an intent with a component is also consumed when it is found.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) {
                return true;
            }
        }
        return false;
    }

    private static boolean shown(Activity activity, String text) {
        return shown(activity.getWindow().getDecorView(), text);
    }

    private static boolean shown(Fragment fragment, String text) {
        return shown(fragment.getView(), text);
    }

    private static boolean shown(View view, String text) {
        // The main looper runs for 20 ms before each search, so posted view updates can appear
        // while waitFor repeats the check.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        return find(view, text) != null;
    }

}
