/*
 * Robolectric tests of the exam tab drive MainActivity's exam tab and the screens it starts,
 * answering questions and handing papers in. They then check the screens' texts and the stub
 * backend's exam records, question records, orders and corrections. Most flows go tap, then
 * nextStarted, which takes the intent the tap returned or polls for the next started activity,
 * then open, which builds that activity from the intent, then waitFor. The main field is shared by
 * the steps, and login is overridden so that a test whose exam tab is already built does not log
 * in twice.
 */
package com.talrivel.zhuoyue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static backend.BackendServer.obj;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.google.gson.JsonObject;
import com.talrivel.zhuoyue.activity.LoginActivity;
import com.talrivel.zhuoyue.activity.MainActivity;
import com.talrivel.zhuoyue.activity.SubmitOrderActivity;
import com.talrivel.zhuoyue.activity.SureOrderActivity;
import com.talrivel.zhuoyue.exam.acticity.BackstageReviewActivity;
import com.talrivel.zhuoyue.exam.acticity.ErrorCorrectionActivity;
import com.talrivel.zhuoyue.exam.acticity.ExamAnalysisActivity;
import com.talrivel.zhuoyue.exam.acticity.ExamBeginAcitivity;
import com.talrivel.zhuoyue.exam.acticity.ExamExerciseReportActivity;
import com.talrivel.zhuoyue.exam.acticity.ExamSettingActivity;
import com.talrivel.zhuoyue.exam.acticity.ExamSubjectNewAct;
import com.talrivel.zhuoyue.testing.AppTest;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.OrdersApi;
import backend.Store;

/** The exam tab's jobs: subjects, practice and its report, error book, custom and real papers, history, error correction. */
public class ExamTest extends AppTest {

    /**
     * Set by examTab and read by the tests and by tab; while it is set, login does nothing.
     */
    private MainActivity main;

    /** Runs what the last clicks posted (ButterKnife's debounce re-enables clicks through the main looper). */
    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void choosingASubjectShowsItOnTheExamTab() throws Exception {
        examTab();
        // tap returns the intent the tap started, which nextStarted checks is the subject screen.
        Intent request = nextStarted(tap(main, "建造师/一级建造师"), ExamSubjectNewAct.class);
        Activity subjects = open(request);
        waitFor("classes", () -> texts(subjects).contains("二级建造师"));
        // 进入 is tapped inside the list row of 二级建造师.
        tap(item(subjects, "二级建造师"), "进入");
        waitFor("saved", subjects::isFinishing);
        // The subject screen's result is handed back by hand, since the activities are built
        // separately; the request intent identifies the call.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        waitFor("subject shown", () -> texts(main).contains("建造师/二级建造师"));
    }

    @Test
    public void aPointPracticeSavesTheAnswersAndTheReportShowsTheScore() throws Exception {
        ExamBeginAcitivity exam = practice();
        answer(exam, 0, "A");
        answer(exam, 1, "B");
        Activity report = open(finish(exam));
        // A right first answer and a wrong second one give 2 of 4 points and one right answer.
        waitFor("score", () -> texts(report).contains("2分/4分"));
        assertEquals("1", ((TextView) report.findViewById(R.id.exam_report_right_count)).getText().toString());
        List<JsonObject> saved = backend.getStore().table("examQuestionRecords");
        // The second record's saved answer holds "B".
        assertTrue(saved.get(1).get("userAnswer").toString().contains("\"B\""));
        // Tapping cell 2 of the report grid opens the analysis of the second question.
        Activity analysis = open(nextStarted(tap(report.findViewById(R.id.gridView), "2"), ExamAnalysisActivity.class));
        waitFor("analysis of the second question", () -> texts(analysis).contains("单利计息时利息不再生息。"));
        String shown = texts(analysis);
        // Each label and its answer are separate views, hence the " | " between them in texts.
        assertTrue(shown, shown.contains("你的答案： | B") && shown.contains("正确答案： | A") && shown.contains("单利只对本金计息。"));
    }

    @Test
    public void theErrorBookReplaysAWronglyAnsweredQuestion() throws Exception {
        ExamBeginAcitivity exam = practice();
        answer(exam, 0, "A");
        answer(exam, 1, "B");
        finish(exam);
        // Only the second question was answered wrongly, so the error book replays it alone.
        Activity errors = open(tab("错题练习"));
        Activity replay = open(nextStarted(tap(errors, "顺序练习"), ExamBeginAcitivity.class));
        waitFor("wrong question", () -> texts(replay).contains("单利计息时利息不再生息"));
        assertTrue(!texts(replay).contains("资金时间价值的根本源泉"));
    }

    @Test
    public void aCustomPaperOfAChosenTypeAndCountStarts() throws Exception {
        examTab();
        // No class is given, so any started screen is accepted.
        Activity custom = open(nextStarted(tap(main, "自由组卷"), null));
        waitFor("class", () -> texts(custom).contains("一级建造师"));
        ((EditText) custom.findViewById(R.id.free_exam_name)).setText("我的经济练习");
        ((EditText) custom.findViewById(R.id.free_exam_time)).setText("30");
        tap(custom, "全部题目");
        ShadowLooper.idleMainLooper();
        tap(custom, "按题型设置题量");
        ShadowLooper.idleMainLooper();
        Activity next = open(nextStarted(tap(custom, "下一步"), null));
        waitFor("types", () -> texts(next).contains("单选题"));
        SeekBar seek = item(next, "单选题").findViewById(R.id.free_question_totalNum_seek);
        // setProgress does not call onStopTrackingTouch, so the listener is called directly;
        // progress 1 asks for one single-choice question.
        seek.setProgress(1);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        Activity exam = open(nextStarted(tap(next, "开始组卷"), ExamBeginAcitivity.class));
        waitFor("paper", () -> texts(exam).contains("我的经济练习"));
        JsonObject record = backend.getStore().examRecords.get(0);
        assertEquals(1, record.getAsJsonArray("questionIds").size());
        int question = record.getAsJsonArray("questionIds").get(0).getAsInt();
        // Question ids count from 1 in examQuestions, so id n is entry n - 1, and its type 1
        // matches the single-choice type chosen.
        assertEquals(1, backend.getStore().table("examQuestions").get(question - 1).get("type").getAsInt());
    }

    @Test
    public void aPaidRealPaperIsOrderedAndRunsOnceTheTestMarksTheOrderPaid() throws Exception {
        // Sets the config flag sealSwitch to "1" before the paper list loads.
        backend.getStore().config.addProperty("sealSwitch", "1");
        Activity papers = open(tab("真题测试"));
        waitFor("papers", () -> texts(papers).contains("2024年一级建造师《建设工程经济》真题"));
        // 立即报名 in the paper's row starts the order screen for that paper.
        Intent buy = nextStarted(tap(item(papers, "2024年一级建造师《建设工程经济》真题"), "立即报名"), SubmitOrderActivity.class);
        Activity order = open(buy);
        waitFor("the paper's order", () -> texts(order).contains("2024年一级建造师《建设工程经济》真题") && texts(order).contains("39.9"));
        tap(order, "立即支付");
        waitFor("order placed", order::isFinishing);
        // Placing the order starts SureOrderActivity, which is taken off the queue here.
        nextStarted(null, SureOrderActivity.class);
        // Marks the placed order paid in the store, as the test's own payment step.
        OrdersApi.markPaid(backend.getStore(), Store.str(backend.getStore().table("orders").get(0), "orderNo"));

        // The list is opened again from main, so that the paid state is loaded.
        Activity bought = open(nextStarted(tap(main, "真题测试"), null));
        waitFor("bought paper", () -> item(bought, "2024年一级建造师《建设工程经济》真题") != null
                && texts(item(bought, "2024年一级建造师《建设工程经济》真题")).contains("进入考试"));
        Activity exam = open(nextStarted(tap(item(bought, "2024年一级建造师《建设工程经济》真题"), "进入考试"), ExamBeginAcitivity.class));
        waitFor("bought paper", () -> texts(exam).contains("资金时间价值的根本源泉是什么？"));
    }

    @Test
    public void aMaterialQuestionOfTheFreePaperScoresItsSubQuestions() throws Exception {
        Activity papers = open(tab("真题测试"));
        waitFor("papers", () -> texts(papers).contains("2023年一级建造师《建设工程经济》模拟卷"));
        ExamBeginAcitivity exam = (ExamBeginAcitivity) open(nextStarted(tap(item(papers, "2023年一级建造师《建设工程经济》模拟卷"), "进入考试"), ExamBeginAcitivity.class));
        waitFor("free paper", () -> texts(exam).contains("资金时间价值的根本源泉是什么？"));
        answer(exam, 0, "A");
        answer(exam, 1, "B");
        ViewPager pager = exam.findViewById(R.id.exam_viewpager);
        // Page 2 holds the material question, whose sub-questions sit in their own list.
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        RecyclerView subs = page(pager, 2).findViewById(R.id.exam_sub_question_recyclerview);
        assertTrue(texts(subs).contains("问题(1): 该企业的流动比率是多少？"));
        // The third question record belongs to the material question.
        JsonObject material = backend.getStore().table("examQuestionRecords").get(2);
        // The option lists are at adapter positions 1 and 3 of the sub-question list.
        tapOption(subs, 1, "B");
        waitFor("first sub-question saved", () -> material.has("userAnswer"));
        tapOption(subs, 3, "A");
        // Sub-answers accumulate in subAnswerList, so two entries mean both were saved.
        waitFor("second sub-question saved", () -> material.getAsJsonObject("userAnswer").getAsJsonArray("subAnswerList").size() == 2);
        click(exam.findViewById(R.id.exam_setting));
        Intent request = nextStarted(null, ExamSettingActivity.class);
        Activity settings = open(request);
        ((CheckBox) settings.findViewById(R.id.exam_set_answerbox)).setChecked(false);
        click(settings.findViewById(R.id.exam_setting_back));
        // The settings result is passed back by hand, after which the sub-questions show their
        // correct answers.
        shadowOf(exam).receiveResult(request, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        waitFor("right answers shown", () -> texts(subs).contains("正确答案： | B"));
        Activity report = open(finish(exam));
        waitFor("score", () -> texts(report).contains("6分/8分"));
        // Per-sub-question scores: the first answer, B, is right for 2.0 points, and the second
        // earns 0.0.
        assertEquals("[2.0,0.0]", material.get("subScores").toString());
        // Grid cell 3 opens the analysis of the material question.
        Activity analysis = open(nextStarted(tap(report.findViewById(R.id.gridView), "3"), ExamAnalysisActivity.class));
        waitFor("analysis of the material question", () -> texts(analysis).contains("问题(1): 该企业的流动比率是多少？"));
        assertTrue(texts(analysis), texts(analysis).contains("你的答案： | B"));
    }

    @Test
    public void aBoughtPaperRunsAndIsRefusedOnceTheBuyIsGone() throws Exception {
        JsonObject purchase = new JsonObject();
        purchase.addProperty("userId", 1);
        purchase.addProperty("examId", 202);
        // A purchase with examId 202 for the seed user gives access to that paper.
        backend.getStore().purchases.add(purchase);
        Activity papers = open(tab("真题测试"));
        waitFor("papers", () -> texts(papers).contains("2024年一级建造师《建设工程经济》真题"));
        ExamBeginAcitivity exam = (ExamBeginAcitivity) open(nextStarted(tap(item(papers, "2024年一级建造师《建设工程经济》真题"), "进入考试"), ExamBeginAcitivity.class));
        waitFor("bought paper", () -> texts(exam).contains("资金时间价值的根本源泉是什么？"));
        // With the purchases cleared, opening record 1 of paper 202 directly makes the server
        // refuse it.
        backend.getStore().purchases.clear();
        ExamBeginAcitivity again = (ExamBeginAcitivity) open(new Intent(RuntimeEnvironment.getApplication(), ExamBeginAcitivity.class)
                .putExtra("examRecordId", 1).putExtra("paperId", 202));
        waitFor("refusal", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).contains("您还未购买该试卷"));
        Intent buy = tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "确定");
        // Confirming the refusal starts the order screen for paper 202.
        assertEquals(202, nextStarted(buy, SubmitOrderActivity.class).getIntExtra(com.talrivel.zhuoyue.util.Constant.EXAM_TRUE_ID, 0));
    }

    @Test
    public void historyListsTheFinishedExamAndRetakesIt() throws Exception {
        ExamBeginAcitivity exam = practice();
        answer(exam, 0, "A");
        finish(exam);
        Activity history = open(tab("考试记录"));
        waitFor("history", () -> texts(history).contains("资金时间价值练习"));
        Activity retake = open(nextStarted(tap(item(history, "资金时间价值练习"), "重新考试"), ExamBeginAcitivity.class));
        waitFor("retake", () -> texts(retake).contains("资金时间价值的根本源泉是什么？"));
        // Retaking adds a second exam record with status 1, while the first stays handed in with
        // status 2.
        assertEquals(2, backend.getStore().examRecords.size());
        assertEquals(1, backend.getStore().examRecords.get(1).get("status").getAsInt());
    }

    @Test
    public void anAnswerThePaperNoLongerTakesIsToldToTheUser() throws Exception {
        ExamBeginAcitivity exam = practice();
        backend.getStore().examRecords.get(0).addProperty("status", 2); // handed in elsewhere meanwhile
        ViewPager pager = exam.findViewById(R.id.exam_viewpager);
        // Answering now is refused, and the user is told by a toast.
        tap(currentOptions(pager, 0), "A");
        waitFor("told", () -> "试卷已交卷".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aPaperWithAnEssayQuestionWaitsForItsMarking() throws Exception {
        // Adds the essay question, type 5 and worth 10 points, under point 1102 before the
        // practice paper is made.
        backend.getStore().table("examQuestions").add(obj("id", 7, "subjectId", 11, "pointId", 1102, "type", 5, "score", 10,
                "trunk", "简述资金时间价值的含义。", "analysis", "资金随时间推移而增值。"));
        ExamBeginAcitivity exam = practice();
        answer(exam, 0, "A");
        // With an essay to mark, handing in leads to BackstageReviewActivity instead of the
        // report.
        finish(exam, BackstageReviewActivity.class);
        Activity history = open(tab("考试记录"));
        waitFor("history", () -> texts(history).contains("资金时间价值练习"));
        // While the paper is being marked, its record shows 批阅中 and offers no retake.
        assertTrue(texts(history).contains("批阅中") && !texts(history).contains("重新考试"));
    }

    @Test
    public void anErrorCorrectionWithTextAndAnImageIsStored() throws Exception {
        ExamBeginAcitivity exam = practice();
        click(exam.findViewById(R.id.exam_setting));
        Intent request = nextStarted(null, ExamSettingActivity.class);
        Activity settings = open(request);
        ((CheckBox) settings.findViewById(R.id.exam_set_answerbox)).setChecked(false);
        click(settings.findViewById(R.id.exam_setting_back));
        // The settings result is returned by hand, as in the material-question test.
        shadowOf(exam).receiveResult(request, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        Activity correction = open(nextStarted(tap(exam, "纠错"), ErrorCorrectionActivity.class));
        // Granting storage and camera first lets the image slot open the picker without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(((RecyclerView) correction.findViewById(R.id.error_correction_imgSet)).getChildAt(0));
        Intent picker = nextStarted(null, BGAPhotoPickerActivity.class);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "option-a.jpg");
        byte[] bytes = "a photo of option A".getBytes(StandardCharsets.UTF_8);
        // The picker's result is a real file written to the cache, so the upload has bytes to
        // send.
        Files.write(photo.toPath(), bytes);
        // Returns the path under the picker's selected-images extra.
        shadowOf(correction).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("EXTRA_SELECTED_IMAGES", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        ((EditText) correction.findViewById(R.id.error_correction_describe)).setText("选项A的表述不准确");
        tap(correction, "提交");
        waitFor("stored", () -> !backend.getStore().table("examCorrections").isEmpty());
        JsonObject stored = backend.getStore().table("examCorrections").get(0);
        assertEquals("选项A的表述不准确", stored.get("content").getAsString());
        assertEquals(1, stored.get("questionId").getAsInt());
        // The images field lists uploaded URLs with a trailing comma, which is cut off.
        String image = stored.get("images").getAsString().replaceAll(",$", "");
        // Stripping the host from the URL gives the key under which the store kept the uploaded
        // bytes.
        assertArrayEquals(bytes, backend.getStore().files.get(image.substring(backend.getHost().length())));
    }

    @Test
    public void theErrorBookIsEmptyBeforeAnyWrongAnswer() throws Exception {
        tap(open(tab("错题练习")), "顺序练习");
        // With no wrong answers, 顺序练习 shows the 暂无错题 toast.
        waitFor("no errors", () -> "暂无错题".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loggingInFromTheExamTabShowsTheUsersSubject() throws Exception {
        MainActivity guest = open(MainActivity.class, null);
        tap(guest, "题库");
        waitFor("exam tab", () -> texts(guest).contains("真题测试"));
        // A guest tapping a paper entry is sent to the login screen.
        nextStarted(tap(guest, "真题测试"), LoginActivity.class);
        assertFalse(texts(guest).contains("建造师/一级建造师"));
        // super.login logs the user in directly, and the open guest screen then shows the user's
        // subject.
        super.login();
        waitFor("the user's subject", () -> texts(guest).contains("建造师/一级建造师"));
    }

    // ---- steps ----

    /** Logs in, opens the exam tab and starts the practice of the point 资金时间价值. */
    private ExamBeginAcitivity practice() throws Exception {
        // tab logs in and opens the exam tab first.
        Activity points = open(tab("考点练习"));
        waitFor("points", () -> texts(points).contains("资金时间价值"));
        ExamBeginAcitivity exam = (ExamBeginAcitivity) open(nextStarted(tap(item(points, "资金时间价值"), "进入"), ExamBeginAcitivity.class));
        waitFor("questions", () -> texts(exam).contains("资金时间价值的根本源泉是什么？"));
        return exam;
    }

    /** Picks the option of the question at the page given. */
    private void answer(ExamBeginAcitivity exam, int page, String key) throws Exception {
        ViewPager pager = exam.findViewById(R.id.exam_viewpager);
        pager.setCurrentItem(page, false);
        ShadowLooper.idleMainLooper();
        tap(currentOptions(pager, page), key);
        // answered counts the records that hold an answer, so pages must be answered in order from
        // 0: page 1 waits for two.
        waitFor("answer saved", () -> answered() > page);
    }

    /** Taps the option of the sub-question at the position given (a touch, as the sub-question lists listen to touches). */
    private static void tapOption(RecyclerView subs, int position, String key) {
        // Scrolls the sub-question into view and lays it out before its option list is looked up.
        subs.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        RecyclerView options = subs.getLayoutManager().findViewByPosition(position).findViewById(R.id.sub_trunk_recyclerView);
        View option = item(options, key);
        // item returns a direct child of options, so its bounds are already in the list's
        // coordinates, and the tap lands at the option's centre.
        float x = option.getLeft() + option.getWidth() / 2f;
        float y = option.getTop() + option.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        options.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // DOWN and UP at one point, 50 ms apart, form a tap for the touch listeners.
        options.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    private RecyclerView currentOptions(ViewPager pager, int page) {
        return page(pager, page).findViewById(R.id.exam_option_recyclerView);
    }

    private static View page(ViewPager pager, int page) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            TextView index = child.findViewById(R.id.exam_question_index);
            // Pages are matched by their index label, page + 1, because the pager's child order is
            // not the page order; a page not laid out fails the test.
            if (index != null && String.valueOf(page + 1).equals(index.getText().toString())) {
                return child;
            }
        }
        throw new AssertionError("no page " + page);
    }

    private int answered() {
        int n = 0;
        for (JsonObject qr : backend.getStore().table("examQuestionRecords")) {
            n += qr.has("userAnswer") ? 1 : 0;
        }
        return n;
    }

    /** Hands the paper in through the put-question button and its pop (all answered or not); returns the report started. */
    private Intent finish(ExamBeginAcitivity exam) throws Exception {
        return finish(exam, ExamExerciseReportActivity.class);
    }

    private Intent finish(ExamBeginAcitivity exam, Class<? extends Activity> next) throws Exception {
        tap(exam, "交卷");
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The confirmation pop offers either 交卷 or 仍然交卷, and whichever is present is tapped.
        Intent report = tap(pop, find(pop, "交卷") != null ? "交卷" : "仍然交卷");
        // Waits for the first exam record to be handed in, status 2.
        waitFor("handed in", () -> backend.getStore().examRecords.get(0).get("status").getAsInt() == 2);
        return nextStarted(report, next);
    }

    private void examTab() throws Exception {
        login();
        // Builds a fresh MainActivity on each call; the subject label shows that the exam tab has
        // loaded.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, "题库");
        waitFor("exam tab", () -> texts(main).contains("建造师/一级建造师"));
    }

    /** Opens the exam tab's entry of that label; returns the screen it starts. */
    private Intent tab(String entry) throws Exception {
        examTab();
        // The question count must be loaded before an entry is tapped.
        waitFor("exam data", () -> ((TextView) main.findViewById(R.id.exam_totalNum)).getText().length() > 0);
        return nextStarted(tap(main, entry), null);
    }

    /** The screen a tap started, or else waits for the next one started (the permission request of MainActivity aside). */
    private Intent nextStarted(Intent tapped, Class<?> screen) throws Exception {
        // Runs posted work so that a started activity is recorded.
        ShadowLooper.idleMainLooper();
        Intent[] next = {tapped};
        waitFor("a screen to start", () -> {
            // Keeps the tap's intent when it names a screen. Otherwise it takes the next started
            // activity, skipping componentless ones such as permission requests.
            next[0] = next[0] != null && next[0].getComponent() != null ? next[0] : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null && next[0].getComponent() != null;
        });
        if (screen != null) {
            assertEquals(screen.getName(), next[0].getComponent().getClassName());
        }
        return next[0];
    }

    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) throws Exception {
        // The screen class comes from the intent's component, so any started intent can be opened.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks and lets the click's posts run (ButterKnife's debounce re-enables clicks through the main looper). */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The list item (child of a RecyclerView) that shows the text. */
    private static View item(Activity activity, String text) {
        return item(activity.getWindow().getDecorView(), text);
    }

    private static View item(View root, String text) {
        // A RecyclerView's rows are tested before the search recurses, so the row is returned
        // rather than an inner view; the search is depth first and returns null when nothing
        // matches.
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                // Matches " | " followed by the text within the row's joined texts.
                if (texts(list.getChildAt(i)).contains(" | " + text)) {
                    return list.getChildAt(i);
                }
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = item(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void login() throws Exception {
        // Once examTab has built main, the user is already logged in, so a repeated examTab call
        // does not log in again.
        if (main == null) {
            super.login();
        }
    }
}
