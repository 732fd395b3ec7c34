/*
 * Robolectric tests of the course screens act as a user would, opening a course from the home tab
 * and tapping its buttons and catalogue rows. They then check the screens' texts, the activities
 * started and what the stub backend's store recorded. Tests seed the store before any screen
 * opens: buy adds a purchase for the seed user, publish lists a course and puts it first among the
 * home recommendations, and playAudio rewrites course 5's catalogue. Because the media shadow
 * reports every lesson as a one-minute clip, idling the main looper past 60 seconds ends the
 * lesson playing.
 */
package com.talrivel.zhuoyue;

import static backend.BackendServer.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talrivel.zhuoyue.activity.ActivationCourseActivity;
import com.talrivel.zhuoyue.activity.AdvisoryActivity;
import com.talrivel.zhuoyue.activity.AudioPlayActivity;
import com.talrivel.zhuoyue.activity.CourseDetailActivity;
import com.talrivel.zhuoyue.activity.CourseExamReportActivity;
import com.talrivel.zhuoyue.activity.DocDetailActivity;
import com.talrivel.zhuoyue.activity.FeedBackActivity;
import com.talrivel.zhuoyue.activity.MainActivity;
import com.talrivel.zhuoyue.activity.MyPlayHisToryAct;
import com.talrivel.zhuoyue.activity.PDFViewActivity;
import com.talrivel.zhuoyue.activity.SubmitOrderActivity;
import com.talrivel.zhuoyue.exam.acticity.ExamBeginAcitivity;
import com.talrivel.zhuoyue.service.CourseAudioPlayService;
import com.talrivel.zhuoyue.testing.AppTest;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.widget.SampleControlVideo;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import backend.Store;

/** Course detail and playback: enrolling, the purchase check, audio, articles, attachments, rating, exercises, history, packages. */
public class CourseTest extends AppTest {

    /**
     * MediaInfo's second argument is the preparation delay, so with 0 each player is prepared at
     * once and plays as soon as it is started.
     */
    @Before
    public void media() {
        // the device's player knows each lesson file as a one-minute clip
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @Test
    public void aFreeCourseEnrolsAndItsFirstLessonPlays() throws Exception {
        login();
        CourseDetailActivity detail = openFromHome("初级会计实务零基础入门");
        TextView button = detail.findViewById(R.id.go_play);
        // The button and the catalogue are filled asynchronously, hence the waits; the button
        // reads 免费报名 until the course is enrolled.
        waitFor("free button", () -> "免费报名".contentEquals(button.getText()));
        waitFor("catalogue", () -> shown(detail, "第一讲 会计要素"));
        tap(detail, "免费报名");
        waitFor("enrolled", () -> "立即学习".contentEquals(button.getText()));
        // No buy() call comes before this, so the one purchase is the record that the free
        // enrolment created.
        assertEquals(1, backend.getStore().purchases.size());
        tap(detail, "立即学习");
        SampleControlVideo video = detail.findViewById(R.id.detail_player);
        waitFor("first lesson playing", video::isPlaying);
        // The playing lesson's title is among the screen's texts.
        assertTrue(texts(detail), texts(detail).contains("第一讲 会计要素"));
    }

    @Test
    public void whenAVideoLessonEndsTheNextLessonOfItsChapterPlays() throws Exception {
        CourseDetailActivity detail = openBoughtCourse1();
        tap(detail, "立即学习");
        SampleControlVideo video = detail.findViewById(R.id.detail_player);
        waitFor("first lesson playing", video::isPlaying);
        // 61 seconds is one second past the clip length set in media(), enough for completion to
        // fire.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS); // the one-minute lesson ends
        // isPlaying alone also held for the first lesson. A play sign for catalog 102 (the lesson
        // 第二章 经济效果评价, as the rating test's stored id shows) proves the player moved on.
        waitFor("second lesson playing", () -> video.isPlaying() && !Store.where(backend.getStore().table("playSigns"), "catalogId", 102).isEmpty());
    }

    @Test
    public void whenAVideoLessonEndsBeforeAnExerciseTheExerciseOfThatSectionOpens() throws Exception {
        // Appends exercise 103, with questions 1 and 2 and a pass mark of 60, to the end of the
        // first catalogue entry of course 1, so it follows straight after the lesson tapped below.
        Store.listOf(Store.byId(backend.getStore().courses, 1), "catalogs").get(0).getAsJsonArray("subCatalogList")
                .add(obj("id", 103, "parentId", 100, "catalogName", "本章练习", "questionIds", "1,2", "scorePercent", 60));
        CourseDetailActivity detail = openBoughtCourse1();
        // Starts the entry's last lesson, so that its end leads to the exercise rather than to
        // another lesson.
        clickItem(find(detail.getWindow().getDecorView(), "第二章 经济效果评价"));
        waitFor("second lesson playing", ((SampleControlVideo) detail.findViewById(R.id.detail_player))::isPlaying);
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS); // the one-minute lesson ends
        // The pop is recognised by its go-to-exam button, since the latest pop window could be
        // another one.
        waitFor("exercise pop", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.goto_course_exam_yes) != null);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.goto_course_exam_yes).performClick();
        // The exam screen receives the appended exercise's id under Constant.CATALOG_ID.
        assertEquals(103, started(ExamBeginAcitivity.class).getIntExtra(Constant.CATALOG_ID, 0));
    }

    @Test
    public void aPaidCourseNotBoughtOffersBuyingAndDoesNotPlay() throws Exception {
        login();
        CourseDetailActivity detail = openFromHome("一建建设工程经济精讲");
        TextView button = detail.findViewById(R.id.go_play);
        // Not bought, the button offers enrolment together with the price, and 198 is the course's
        // seeded price.
        waitFor("price button", () -> button.getText().toString().contains("立即报名"));
        assertTrue(button.getText().toString(), button.getText().toString().contains("198"));
        button.performClick();
        // Clicking the price button goes to the order screen, and started fails unless that is the
        // next activity started.
        started(SubmitOrderActivity.class);
        waitFor("catalogue", () -> shown(detail, "第一章 资金时间价值"));
        // the player's own play button asks the server, which answers needBuy
        ((SampleControlVideo) detail.findViewById(R.id.detail_player)).getCenterPlay().performClick();
        waitFor("pay pop", () -> payPopShown());
        closePayPop();
        // After declining, the player stays stopped because the server refused playback.
        assertFalse(((SampleControlVideo) detail.findViewById(R.id.detail_player)).isPlaying());
    }

    @Test
    public void consultingOpensTheCoursesConsultationPage() throws Exception {
        login();
        CourseDetailActivity detail = openFromHome("一建建设工程经济精讲");
        waitFor("course", () -> ((TextView) detail.findViewById(R.id.go_play)).getText().toString().contains("立即报名"));
        // tap returns the intent the tap started, which open turns into the consultation screen.
        AdvisoryActivity advisory = open(AdvisoryActivity.class, tap(detail, "在线咨询"));
        WebView web = find(advisory.getWindow().getDecorView(), WebView.class);
        // Fetches the WebView's page straight from its URL, so the check reads what the server
        // serves rather than what the shadow WebView renders.
        String page = new String(new URL(shadowOf(web).getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // The served page must carry the course name and the other seeded name.
        assertTrue(page, page.contains("一建建设工程经济精讲") && page.contains("王建国"));
    }

    @Test
    public void aCourseTakenOffSaleSaysSoAndCloses() throws Exception {
        // Status 2 on course 2, the course 初级会计实务零基础入门, takes it off sale before the home tab
        // loads.
        Store.byId(backend.getStore().courses, 2).addProperty("status", 2);
        CourseDetailActivity detail = openFromHome("初级会计实务零基础入门");
        // The dialog is already showing when open returns, with no wait.
        Dialog pop = ShadowDialog.getLatestDialog();
        assertTrue(pop != null && pop.isShowing());
        tap(pop.getWindow().getDecorView(), "确定");
        // Confirming the dialog finishes the detail screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aChoiceCourseTappedAfterASoldOutHotCourseIsNotSoldOut() throws Exception {
        Store.byId(backend.getStore().courses, 2).addProperty("status", 2);
        MainActivity main = open(MainActivity.class, null);
        waitFor("home courses", () -> shown(main, "初级会计实务零基础入门") && shown(main, "中级会计财务管理会员专享"));
        clickItem(find(main.getWindow().getDecorView(), "初级会计实务零基础入门"));
        // The home list passes the course status as the string extra is_sold_out, so the off-sale
        // course carries "2".
        assertEquals("2", started(CourseDetailActivity.class).getStringExtra("is_sold_out"));
        clickItem(find(main.getWindow().getDecorView(), "中级会计财务管理会员专享"));
        // The second course's intent must not carry the previous course's value, and it has no
        // such extra at all.
        assertEquals(null, started(CourseDetailActivity.class).getStringExtra("is_sold_out"));
    }

    @Test
    public void afterBuyingTheAudioLessonPlaysAndTheNextOneFollows() throws Exception {
        login();
        // The purchase only needs the course id, so it can be added before the course is
        // published.
        buy(5);
        CourseDetailActivity detail = openFromHome(publish(5));
        TextView button = detail.findViewById(R.id.go_play);
        waitFor("learn button", () -> "立即学习".contentEquals(button.getText()));
        waitFor("catalogue", () -> shown(detail, "第一讲 法律体系"));
        // Tapping 立即学习 opens the audio player, and playerStartedBy runs the player service as the
        // system would.
        AudioPlayActivity audio = playerStartedBy(button);
        // The pause button shows only while audio plays.
        waitFor("first lesson playing", () -> audio.findViewById(R.id.audio_pause).isShown());
        assertTrue(texts(audio), texts(audio).contains("第一讲 法律体系"));
        audio.findViewById(R.id.audio_play_next).performClick();
        waitFor("next lesson", () -> texts(audio).contains("第二讲 合同法"));
        waitFor("next lesson playing", () -> audio.findViewById(R.id.audio_pause).isShown());
    }

    @Test
    public void theLastAudioLessonEndsTheCourseAndStepsBackReachChaptersWithoutSections() throws Exception {
        // Chapters 510 and 511 have no sections and come before the course's own chapter, whose
        // last lesson 第二讲 合同法 is played.
        AudioPlayActivity audio = playAudio("第二讲 合同法", 510, 511, 0);
        // Baseline of play signs for catalog 502, compared after the end to show the lesson was
        // not started again.
        int plays = signs(502);
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS); // the course's last lesson ends
        // it is not started again, and a lesson picked from the directory plays on to the next
        audio.findViewById(R.id.audio_play_directory).performClick();
        View directory = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor("directory", () -> find(directory, "第一讲 法律体系") != null);
        clickItem(find(directory, "第一讲 法律体系"));
        waitFor("picked lesson", () -> texts(audio).contains("第一讲 法律体系"));
        // Picking 第一讲 from the directory signs only that lesson, so 502's count is still the
        // baseline.
        assertEquals(plays, signs(502));
        audio.findViewById(R.id.audio_play_next).performClick();
        waitFor("next lesson", () -> texts(audio).contains("第二讲 合同法"));
        // stepping back from a chapter's first section, then from a chapter, reaches the chapters without sections
        for (String back : new String[] {"第一讲 法律体系", "第511章", "第510章"}) {
            // Each back step must show the next title in turn: the first section, then chapter
            // 511, then chapter 510.
            audio.findViewById(R.id.audio_play_last).performClick();
            waitFor(back, () -> texts(audio).contains(back));
        }
    }

    @Test
    public void afterAChaptersLastAudioLessonTheNextChapterWithoutSectionsPlays() throws Exception {
        // Here the own chapter comes first, and chapter 520, without sections, follows it.
        AudioPlayActivity audio = playAudio("第二讲 合同法", 0, 520);
        audio.findViewById(R.id.audio_play_next).performClick();
        waitFor("next chapter", () -> texts(audio).contains("第520章"));
        audio.findViewById(R.id.audio_play_last).performClick();
        // Going back from chapter 520 returns to the last section of the chapter before, and 第520章
        // must no longer be shown.
        waitFor("back to its last section", () -> texts(audio).contains("第二讲 合同法") && !texts(audio).contains("第520章"));
    }

    @Test
    public void anArticleLessonShowsItsText() throws Exception {
        login();
        buy(5);
        CourseDetailActivity detail = openFromHome(publish(5));
        waitFor("catalogue", () -> shown(detail, "第三讲 合同的订立"));
        // An article lesson opens DocDetailActivity instead of a player.
        clickItem(find(detail.getWindow().getDecorView(), "第三讲 合同的订立"));
        DocDetailActivity doc = open(DocDetailActivity.class, started(DocDetailActivity.class));
        waitFor("article", () -> texts(doc).contains("合同的订立要经过要约和承诺两个阶段"));
    }

    @Test
    public void aPdfAttachmentOfABoughtCourseOpens() throws Exception {
        CourseDetailActivity detail = openBoughtCourse1();
        // The catalogue row holding the chapter title; its program_check button opens the
        // attachment.
        View lesson = clickable(find(detail.getWindow().getDecorView(), "第一章 资金时间价值"));
        for (File earlier : detail.getExternalCacheDir().listFiles()) {
            earlier.delete(); // files of earlier tests: the download is saved under the time of day
        }
        lesson.findViewById(R.id.course_detail_directory_program_check).performClick();
        PDFViewActivity pdf = open(PDFViewActivity.class, started(PDFViewActivity.class));
        assertTrue(texts(pdf), texts(pdf).contains("第一章讲义.pdf"));
        // the attachment is downloaded for the PDF view, which hands it to the device's PdfRenderer (whose native
        // pdfium Robolectric lacks: its pages and their count can't be read here)
        waitFor("download", () -> pdf.getExternalCacheDir().listFiles().length == 1
                && pdf.getExternalCacheDir().listFiles()[0].length() == served("handout.pdf").length);
        // The saved file begins with the PDF header.
        assertTrue(new String(Files.readAllBytes(pdf.getExternalCacheDir().listFiles()[0].toPath()), "UTF-8").startsWith("%PDF"));
    }

    @Test
    public void ratingABoughtCourseStoresTheRating() throws Exception {
        CourseDetailActivity detail = openBoughtCourse1();
        // Tapping the second chapter first makes it the rated lesson, catalog 102 below.
        tap(detail, "第二章 经济效果评价");
        // 评价 is looked up inside dir_stateView, where the rating entry sits.
        FeedBackActivity rating = open(FeedBackActivity.class, tap(detail.findViewById(R.id.dir_stateView), "评价"));
        ((SeekBar) rating.findViewById(R.id.quality_seekBar)).setProgress(100);
        ((SeekBar) rating.findViewById(R.id.teacher_talk_seekBar)).setProgress(50);
        ((SeekBar) rating.findViewById(R.id.complex_seekBar)).setProgress(100);
        ((EditText) rating.findViewById(R.id.replay_edit)).setText("讲得很清楚");
        tap(rating, "提交评价");
        waitFor("stored", () -> !backend.getStore().table("comments").isEmpty());
        JsonObject stored = backend.getStore().table("comments").get(0);
        assertEquals(102, stored.get("catalogId").getAsInt());
        // Seek bar progress is stored on a five-point scale: 100 gives 5 and 50 gives 3.
        assertEquals("5,3,5", stored.get("quality") + "," + stored.get("teach") + "," + stored.get("feel"));
        assertEquals("讲得很清楚", stored.get("comment").getAsString());
    }

    @Test
    public void anInCourseExerciseSubmitsAndShowsItsReport() throws Exception {
        login();
        buy(5);
        CourseDetailActivity detail = openFromHome(publish(5));
        waitFor("bought", () -> "立即学习".contentEquals(((TextView) detail.findViewById(R.id.go_play)).getText()));
        waitFor("catalogue", () -> shown(detail, "随堂练习"));
        // The exercise row's edit button starts the exam.
        clickable(find(detail.getWindow().getDecorView(), "随堂练习")).findViewById(R.id.course_detail_directory_program_edit).performClick();
        ExamBeginAcitivity exam = open(ExamBeginAcitivity.class, started(ExamBeginAcitivity.class));
        waitFor("questions", () -> texts(exam).contains("资金时间价值的根本源泉是什么？"));
        assertTrue(texts(exam), texts(exam).contains("随堂练习"));
        // Both questions are answered A, so the result pop shows 100% against the 60% pass mark.
        answer(exam, 0, "A");
        answer(exam, 1, "A");
        exam.findViewById(R.id.exam_put_question).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.exam_finish_yes).performClick();
        waitFor("result", () -> texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                .contains("设定得分率：60.0%，你的得分率：100.0%"));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.course_exam_success_yes).performClick();
        // Confirming the passed result closes the exam screen.
        assertTrue(exam.isFinishing());

        // the lesson's study record keeps the exercise, whose report opens from it
        MyPlayHisToryAct history = openPlayHistory();
        waitFor("history", () -> shown(history, "通过此节随堂练习"));
        // 查看结果 > in the history row opens the exercise report.
        clickable(find(history.getWindow().getDecorView(), "查看结果 >")).performClick();
        CourseExamReportActivity report = open(CourseExamReportActivity.class, started(CourseExamReportActivity.class));
        waitFor("report", () -> texts(report).contains("设定得分率 60%，你的得分率 100.0%"));
        assertTrue(texts(report), texts(report).contains("随堂练习结果"));
        // 再练一次 opens the same exercise again
        ExamBeginAcitivity again = open(ExamBeginAcitivity.class, tap(report, "再练一次"));
        waitFor("questions again", () -> texts(again).contains("资金时间价值的根本源泉是什么？"));
    }

    @Test
    public void anExerciseOfACourseNotBoughtOffersBuying() throws Exception {
        login();
        CourseDetailActivity detail = openFromHome(publish(5));
        waitFor("price button", () -> ((TextView) detail.findViewById(R.id.go_play)).getText().toString().contains("立即报名"));
        waitFor("catalogue", () -> shown(detail, "随堂练习"));
        tap(clickable(find(detail.getWindow().getDecorView(), "随堂练习")), "练习");
        waitFor("pay pop", () -> payPopShown());
        closePayPop();
        // The refused exercise must not have created an exam record.
        assertTrue(backend.getStore().examRecords.isEmpty());
    }

    @Test
    public void aBoughtPackageIsActivatedWithTheCoursesChosen() throws Exception {
        login();
        // A purchase of package 6 with status 0 is bought but not yet activated, so the button
        // offers 立即激活.
        buy(6).addProperty("status", 0);
        CourseDetailActivity detail = openFromHome(publish(6));
        TextView button = detail.findViewById(R.id.go_play);
        waitFor("activate button", () -> "立即激活".contentEquals(button.getText()));
        button.performClick();
        ActivationCourseActivity activation = open(ActivationCourseActivity.class, started(ActivationCourseActivity.class));
        waitFor("package courses", () -> shown(activation, "一建工程法规随身听") && shown(activation, "一建建设工程经济精讲"));
        ((View) find(activation.getWindow().getDecorView(), "一建工程法规随身听").getParent()).findViewById(R.id.select).performClick();
        tap(activation, "确认激活");
        waitFor("activated", activation::isFinishing);
        // The package's purchase, the first one added, now lists the chosen courses as "1,5".
        assertEquals("1,5", backend.getStore().purchases.get(0).get("courseIds").getAsString());
        CourseDetailActivity again = openFromHome("一建经济与法规套餐");
        // Reopened after activation, the package offers learning.
        waitFor("learn button", () -> "立即学习".contentEquals(((TextView) again.findViewById(R.id.go_play)).getText()));
    }

    @Test
    public void playHistoryListsWhatWasPlayed() throws Exception {
        login();
        buy(2);
        CourseDetailActivity detail = openFromHome("初级会计实务零基础入门");
        TextView button = detail.findViewById(R.id.go_play);
        waitFor("learn button", () -> "立即学习".contentEquals(button.getText()));
        waitFor("catalogue", () -> shown(detail, "第一讲 会计要素"));
        button.performClick();
        waitFor("playing", ((SampleControlVideo) detail.findViewById(R.id.detail_player))::isPlaying);
        // Ending the lesson makes the app send a play record.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        waitFor("play record", () -> !backend.getStore().playRecords.isEmpty());

        MyPlayHisToryAct history = openPlayHistory();
        waitFor("history", () -> texts(history).contains("第一讲 会计要素"));
        assertTrue(texts(history), texts(history).contains("初级会计实务零基础入门"));
    }

    @Test
    public void aLessonLeftForAnotherIsRecordedInSecondsAndResumedThereFromThePlayHistory() throws Exception {
        CourseDetailActivity detail = openBoughtCourse1();
        tap(detail, "立即学习");
        waitFor("first lesson playing", ((SampleControlVideo) detail.findViewById(R.id.detail_player))::isPlaying);
        // Plays 40 of the lesson's 60 seconds before switching lessons.
        ShadowLooper.idleMainLooper(40, TimeUnit.SECONDS);
        clickItem(find(detail.getWindow().getDecorView(), "第二章 经济效果评价"));
        waitFor("play record", () -> !Store.where(backend.getStore().playRecords, "catalogId", 101).isEmpty());
        int seconds = Store.where(backend.getStore().playRecords, "catalogId", 101).get(0).get("duration").getAsInt();
        // The duration is stored in seconds, and the range 39 to 41 allows for the looper's
        // timing.
        assertTrue("stored " + seconds, seconds >= 39 && seconds <= 41);

        MyPlayHisToryAct history = openPlayHistory();
        waitFor("history", () -> shown(history, "第一章 资金时间价值"));
        CourseDetailActivity again = open(CourseDetailActivity.class, tap(history, "继续学习"));
        SampleControlVideo video = again.findViewById(R.id.detail_player);
        // 继续学习 in the history reopens the course and seeks to the stored point, 39000 ms or more.
        waitFor("resumed", () -> video.isPlaying() && video.getCurrentPositionWhenPlaying() >= 39000);
    }

    // ---- helpers ----

    private static byte[] served(String file) throws Exception {
        // Reads a file the stub backend serves, by a path relative to the test's working
        // directory.
        return Files.readAllBytes(new File("stubs/backend/resources/backend/files/" + file).toPath());
    }

    /** Marks a course bought by the seed user, as a paid order would; returns the purchase. */
    private JsonObject buy(int courseId) {
        // The id is the list size plus one, so ids stay distinct while purchases are only
        // appended. User 1 is the seed user, and the order number is "T" plus the course id, for
        // example "T5".
        JsonObject purchase = new JsonObject();
        purchase.addProperty("id", backend.getStore().purchases.size() + 1);
        purchase.addProperty("userId", 1);
        purchase.addProperty("courseId", courseId);
        purchase.addProperty("orderNo", "T" + courseId);
        backend.getStore().purchases.add(purchase);
        return purchase;
    }

    /** Lists a course of the course area's own seed with the others and recommends it on the home tab; returns its name. */
    private String publish(int courseId) {
        // Copies the course from the "courses" table into the store's courses list, which holds
        // the other listed courses.
        JsonObject course = Store.byId(backend.getStore().table("courses"), courseId);
        backend.getStore().courses.add(course);
        JsonObject hot = new JsonObject();
        // The recommendation id is 100 plus the course id, so 105 for course 5; inserted at index
        // 0, it becomes the first hot course.
        hot.addProperty("id", 100 + courseId);
        hot.addProperty("placeKey", "HOT_COURSE");
        hot.addProperty("dataType", "COURSE");
        hot.addProperty("dataId", courseId);
        backend.getStore().recommends.add(0, hot);
        return course.get("courseName").getAsString();
    }

    /**
     * Gives course 5 the chapters of the ids, 0 its own chapter with its two audio lessons, another id a chapter "第<id>章"
     * with an audio lesson of its own and no sections; opens it bought and plays the lesson tapped in its catalogue.
     */
    private AudioPlayActivity playAudio(String lesson, int... chapterIds) throws Exception {
        JsonObject course = Store.byId(backend.getStore().table("courses"), 5);
        // Course 5's first catalogue entry is its own chapter. Dropping its sub-catalogues at
        // index 3 and then 2 leaves its first two lessons, and removing the higher index first
        // keeps the lower one in place.
        JsonObject own = course.getAsJsonArray("catalogs").get(0).getAsJsonObject();
        own.getAsJsonArray("subCatalogList").remove(3);
        own.getAsJsonArray("subCatalogList").remove(2);
        JsonArray chapters = new JsonArray();
        for (int id : chapterIds) {
            // Every chapter id, 0 included, gets an audio material pointing at the served
            // lesson.wav.
            backend.getStore().table("materials").add(obj("catalogId", id, "typeKey", "AUDIO", "playUrl", "files/lesson.wav"));
            // Id 0 stands for the own chapter; any other id becomes a top-level chapter (parentId
            // 0) named "第<id>章".
            chapters.add(id == 0 ? own : obj("id", id, "parentId", 0, "catalogName", "第" + id + "章", "materialTypeKey", "AUDIO"));
        }
        // Replaces the catalogue with the chapters in argument order: (510, 511, 0) gives 第510章,
        // 第511章, then the own chapter.
        course.add("catalogs", chapters);
        login();
        buy(5);
        CourseDetailActivity detail = openFromHome(publish(5));
        waitFor("catalogue", () -> shown(detail, lesson));
        AudioPlayActivity audio = playerStartedBy(clickable(find(detail.getWindow().getDecorView(), lesson)));
        waitFor(lesson + " playing", () -> texts(audio).contains(lesson) && audio.findViewById(R.id.audio_pause).isShown());
        return audio;
    }

    /** The audio player that tapping the view opens, with the service it starts and binds run as the system runs it. */
    private AudioPlayActivity playerStartedBy(View tapped) throws Exception {
        // The service is created by hand and its binder registered for bindService, so the player
        // binds to this very instance.
        CourseAudioPlayService service = Robolectric.buildService(CourseAudioPlayService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), CourseAudioPlayService.class), service.onBind(null));
        tapped.performClick();
        AudioPlayActivity audio = open(AudioPlayActivity.class, delivered(started(AudioPlayActivity.class)));
        // Robolectric records startService without running it, so the delivered start intent is
        // fed to onStartCommand with start id 1.
        service.onStartCommand(delivered(startedService(CourseAudioPlayService.class)), 0, 1);
        return audio;
    }

    /** How often the lesson was started (checkPlay signs it each time). */
    private int signs(int catalogId) {
        // Each checkPlay adds a playSigns row, so the number of rows for the catalog is how often
        // the lesson started.
        return Store.where(backend.getStore().table("playSigns"), "catalogId", catalogId).size();
    }

    /** Picks the option of the exam's question at the page given and waits for the server to hold the answer. */
    private void answer(ExamBeginAcitivity exam, int page, String key) throws Exception {
        ViewPager pager = exam.findViewById(R.id.exam_viewpager);
        // The pager children are not in page order, so after the looper lays out the new page, the
        // page is found by its index label, page + 1.
        pager.setCurrentItem(page, false);
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView index = pager.getChildAt(i).findViewById(R.id.exam_question_index);
            if (index != null && String.valueOf(page + 1).contentEquals(index.getText())) {
                clickable(find(pager.getChildAt(i).findViewById(R.id.exam_option_recyclerView), key)).performClick();
            }
        }
        // The question records are taken to be in page order, so record number page belongs to
        // this question.
        waitFor("answer saved", () -> backend.getStore().table("examQuestionRecords").get(page).has("userAnswer"));
    }

    /** The next screen the app starts, which must be of the class given (permission requests aside). */
    private static Intent started(Class<? extends Activity> screen) throws Exception {
        Intent[] next = new Intent[1];
        // The array lets the lambda keep the intent. Intents without a component, such as
        // permission requests, are skipped until a screen's intent arrives.
        waitFor(screen.getSimpleName(), () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        // Fails when the next screen started is of another class.
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static void clickItem(View view) {
        clickable(view).performClick();
    }

    /** The seed user, logged in, opens course 1 bought from the home tab; its catalogue is shown. */
    private CourseDetailActivity openBoughtCourse1() throws Exception {
        login();
        buy(1);
        CourseDetailActivity detail = openFromHome("一建建设工程经济精讲");
        // Waits for the bought state and both chapters before returning, so callers can tap at
        // once.
        waitFor("bought", () -> "立即学习".contentEquals(((TextView) detail.findViewById(R.id.go_play)).getText()));
        waitFor("catalogue", () -> shown(detail, "第一章 资金时间价值") && shown(detail, "第二章 经济效果评价"));
        return detail;
    }

    /** Opens the play history from the me tab as a user does. */
    private MyPlayHisToryAct openPlayHistory() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        tap(main, "我的");
        // The me tab's play history entry must exist before 播放记录 is tapped.
        waitFor("me tab", () -> main.findViewById(R.id.me_my_playHistory) != null);
        return open(MyPlayHisToryAct.class, tap(main, "播放记录"));
    }

    /** Opens a course from the home tab as a user does. */
    private CourseDetailActivity openFromHome(String courseName) throws Exception {
        MainActivity main = open(MainActivity.class, null);
        // The home lists load asynchronously, so the name is waited for before it is clicked.
        waitFor(courseName, () -> find(main.getWindow().getDecorView(), courseName) != null);
        clickItem(find(main.getWindow().getDecorView(), courseName));
        return open(CourseDetailActivity.class, started(CourseDetailActivity.class));
    }

    private static boolean payPopShown() {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The pay pop is told apart from other pops by its 立即购买 text.
        return pop != null && pop.isShowing() && texts(pop.getContentView()).contains("立即购买");
    }

    /** The user declines buying for now. */
    private static void closePayPop() {
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "再看看");
        // Lets the dismissal posted by the tap run.
        ShadowLooper.idleMainLooper();
    }

    /** Whether the screen shows the text, letting a frame pass first (lists lay out new items on the next frame). */
    private static boolean shown(Activity activity, String text) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        return find(activity.getWindow().getDecorView(), text) != null;
    }

}
