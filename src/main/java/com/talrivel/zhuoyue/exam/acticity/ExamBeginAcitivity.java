/*
 * Runs one exam or course-practice session on a ViewPager of question pages, with a timer, an
 * answer card and popups for pausing, submitting, leaving and errors. initData reads the launch
 * extras and asks the presenter for either the exam or the course quiz. showDataSuccess then
 * fetches question pages one by one and the answer card, and starts a countdown (mode 1) or a
 * count-up clock (any other mode). Answers arrive from the question fragments as EventBus messages
 * and are saved to the presenter one question at a time. The popups pause and resume the timer
 * through the shared Handler and end in saveExamRecord or saveCourseExam, whose callbacks pick the
 * next screen.
 */
package com.talrivel.zhuoyue.exam.acticity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.activity.LoginActivity;
import com.talrivel.zhuoyue.activity.SubmitOrderActivity;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.entity.ExamForCourseEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.exam.adapter.QuestionPagerAdapter;
import com.talrivel.zhuoyue.exam.contract.ExamBeginContract;
import com.talrivel.zhuoyue.exam.entity.AnswerBean;
import com.talrivel.zhuoyue.exam.entity.ExamCardEntity;
import com.talrivel.zhuoyue.exam.entity.ExamCardEntity2;
import com.talrivel.zhuoyue.exam.entity.ExamCardSection;
import com.talrivel.zhuoyue.exam.entity.ExamNormalAnswerMessage;
import com.talrivel.zhuoyue.exam.entity.ExamQuestionEntity;
import com.talrivel.zhuoyue.exam.entity.ExamQusDetailsEntity;
import com.talrivel.zhuoyue.exam.entity.ExamSubAnswerMessage;
import com.talrivel.zhuoyue.exam.fragment.ExamContentFragment;
import com.talrivel.zhuoyue.exam.presenter.ExamBeginPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.TimeUtils;
import com.talrivel.zhuoyue.widget.CourseExamPop;
import com.talrivel.zhuoyue.widget.CourseExamSuccessPop;
import com.talrivel.zhuoyue.widget.ExamCardPop;
import com.talrivel.zhuoyue.widget.ExamErrorPop;
import com.talrivel.zhuoyue.widget.ExamExitPop;
import com.talrivel.zhuoyue.widget.ExamFinishPop;
import com.talrivel.zhuoyue.widget.ExamPausePop;
import com.talrivel.zhuoyue.widget.ExamTimeFinishPop;
import com.talrivel.zhuoyue.widget.ExamUnFinishPop;
import com.zzhoujay.richtext.RichText;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;
import razerdp.basepopup.BasePopupWindow;

/**
 * Each question position is shared by three parallel lists (questionsList, fragments, answerList),
 * all filled in the same order by setExamQuestion, so a 0-based pager position indexes all three.
 * Answer-card numbers are 1-based, hence the plus or minus one wherever the card and the pager
 * meet.
 */
public class ExamBeginAcitivity extends BaseActivity<ExamBeginPresenter, ExamQusDetailsEntity> implements ExamBeginContract.View, ExamCardPop.OnCardItemClickLister, ExamPausePop.OnIsContinueClickListener, ExamFinishPop.OnExamFinishClickListener, ExamUnFinishPop.OnExamUnFinishClickListener, ExamExitPop.OnExamExitClickListener, ExamTimeFinishPop.OnExamTimeFinishClickListener, ExamErrorPop.OnExamErrorClickListener {
    @BindView(R.id.exam_viewpager)
    ViewPager examViewpager;
    @BindView(R.id.bottom_btn)
    LinearLayout bottomBtn;
    @BindView(R.id.exam_title_name)
    TextView examTitleName;
    @BindView(R.id.exam_setting)
    ImageView examSetting;
    @BindView(R.id.exam_answer_time)
    TextView examAnswerTime;
    @BindView(R.id.exam_true_answer_time)
    TextView examTrueAnswerTime;
    @BindView(R.id.exam_change_answer)
    LinearLayout examChangeAnswer;
    /**
     * Holds only ExamContentFragment instances, which showAnswer depends on when it casts each
     * element.
     */
    private ArrayList<Fragment> fragments;
    private ExamCardPop examCardPop;
    /**
     * Current on/off state of the answer display, kept so onActivityResult only reacts when the
     * settings screen returns a different value.
     */
    private boolean isShowAnswer;
    private List<ExamQuestionEntity.EntityBean.ListBean> questionsList;
    private List<ExamQuestionEntity.EntityBean.ListBean> qusList;
    //exam type
    private int type;
    // answer time
    private int answerTime;
    private int Id;
    private int recordId;
    private int examRecordId;
    private int paperId;
    private int questionCount;
    /**
     * A single Message instance reused for every showAnswer broadcast; only its what and obj are
     * changed before each post.
     */
    private Message message;
    /**
     * One AnswerBean per question, seeded from the server's saved answers and then updated in
     * place by the EventBus handlers before each save.
     */
    private List<AnswerBean> answerList;
    /**
     * Timer mode from the paper details: 1 runs a countdown via message code 26, the other
     * branches run a count-up clock via message code 25.
     */
    private int mode;
    /**
     * Elapsed milliseconds of the count-up clock; reset to 0 in unRegisterSomething.
     */
    private long startTime = 0;
    /**
     * Time the server reports as already spent on this record, converted to milliseconds; added to
     * the locally measured time when the record is saved.
     */
    private long examTimeMillis;
    /**
     * Remaining countdown time in milliseconds, decreased by one second per tick.
     */
    private long answerTimeMillis;
    /**
     * Milliseconds measured locally in countdown mode, increased by one second per tick alongside
     * the decrease of answerTimeMillis.
     */
    private long trueAnswerTime;
    private ExamPausePop examPausePop;
    private ExamFinishPop examFinishPop;
    private ExamExitPop examExitPop;
    private ExamUnFinishPop examUnFinishPop;
    private ExamTimeFinishPop examTimeFinishPop;
    private ExamErrorPop examErrorPop;
    private boolean isCourse;
    private int courseId;
    private int catalogId;
    private int packCourseId;
    private ExamBeginPresenter examBeginPresenter;
    /**
     * Ticks the timers: each update method posts its own code again after one second, so the clock
     * keeps running until the pending message is removed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 26:
                    updateTrueExamTime();
                    break;
                case 25:
                    updateExamTime();
                    break;
            }
        }
    };
    private String examErrorMessage;
    /**
     * Request code used when opening the settings screen and checked again in onActivityResult.
     */
    private int REQUESTCODE = 801;
    /**
     * 1-based page of questions last requested; setExamQuestion advances it until the server's
     * page count is reached.
     */
    private int currentPage = 1;
    /**
     * Shared by the pause, finish, unfinished and exit popups so that closing any of them restarts
     * the running clock. Exam types 2 and 3 are left stopped.
     */
    private BasePopupWindow.OnDismissListener onDismissListener = new BasePopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            if ((examType != 2) && (examType != 3)) {//类型2、3以外恢复计时
                if (mode == 1) {
                    updateTrueExamTime();
                } else {
                    updateExamTime();
                }
            }
        }
    };


    @Override
    public void applyResult() {
        // Restarts whichever clock the current mode uses; each update method reschedules itself
        // from here on.
        if (mode == 1) {
            updateTrueExamTime();//恢复计时
        } else {
            updateExamTime();
        }
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.exam_stateView);
    }

    @Override
    protected void reloadActivity() {
        // Reads the record id under the Constant.EXAM_RECORD_ID key with -1 as default and
        // requests the exam again.
        int examRecordId = getIntent().getIntExtra(Constant.EXAM_RECORD_ID, -1);
        examBeginPresenter.startExam(String.valueOf(examRecordId));
    }

    /**
     * Launches the exam screen for an existing exam record; paperId stays 0, and gotoBuy uses
     * paperId when building an order.
     */
    public static void start(Context context, int examRecordId) {
        Intent intent = new Intent(context, ExamBeginAcitivity.class);
        intent.putExtra("examRecordId", examRecordId);
        context.startActivity(intent);
    }

    /**
     * Same as the single-id start, but also passes the paper id that gotoBuy later puts into the
     * order bundle.
     */
    public static void start(Context context, int examRecordId, int paperId) {
        Intent intent = new Intent(context, ExamBeginAcitivity.class);
        intent.putExtra("examRecordId", examRecordId);
        intent.putExtra("paperId", paperId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Registers only once so the @Subscribe answer handlers receive events from the fragments;
        // unRegisterSomething undoes this.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        qusList = new ArrayList<>();
        // examBeginPresenter is assigned in getPresenter, which must therefore have run before
        // initView.
        examBeginPresenter.attachView(this, this);
        //考试暂停弹框
        examPausePop = new ExamPausePop(this, examAnswerTime.getText().toString());
        //考试交卷
        examFinishPop = new ExamFinishPop(this);
        examFinishPop.setOnDismissListener(onDismissListener);
        //考试未答完
        examUnFinishPop = new ExamUnFinishPop(this);
        //考试退出
        examExitPop = new ExamExitPop(this);
        //考试异常
        examErrorPop = new ExamErrorPop(this);
        // The error and time-finish popups get no dismiss listener, so closing them does not
        // restart the clock.
        examErrorPop.setOnExamErrorClickListener(this);

        //考试时间结束
        examTimeFinishPop = new ExamTimeFinishPop(this);
        examTimeFinishPop.setOnExamTimeFinishClickListener(this);
        examExitPop.setOnDismissListener(onDismissListener);
        examExitPop.setOnExamExitClickListener(this);
        examUnFinishPop.setOnDismissListener(onDismissListener);
        examUnFinishPop.setOnExamUnFinishClickListener(this);
        examFinishPop.setOnExamFinishClickListener(this);
        examPausePop.setOnIsContinueClickListener(this);
        examPausePop.setOnDismissListener(onDismissListener);
    }

    @Override
    public ExamBeginPresenter getPresenter() {
        // Keeps a direct reference to the presenter so the rest of the screen can call it without
        // going through mPresenter.
        examBeginPresenter = new ExamBeginPresenter(this);
        return examBeginPresenter;
    }

    @Override
    protected void initData() {
        // Both ids default to 0 when the launcher omitted them; courseId, catalogId and
        // packCourseId default to -1.
        examRecordId = getIntent().getIntExtra("examRecordId", 0);
        paperId = getIntent().getIntExtra("paperId", 0);
        String courseName = getIntent().getStringExtra(Constant.COURSE_NAME);
        courseId = getIntent().getIntExtra(Constant.COURSEID, -1);
        catalogId = getIntent().getIntExtra(Constant.CATALOG_ID, -1);
        packCourseId = getIntent().getIntExtra(Constant.PACKCOURSE_ID, -1);
        isCourse = getIntent().getBooleanExtra("Course", false);
        message = new Message();
        questionsList = new ArrayList<>();
        answerList = new ArrayList<>();
        fragments = new ArrayList<>();
        // Course practice loads the quiz for a course catalog entry; packCourseId is sent only
        // when the launcher supplied one, otherwise null is passed in its place.
        if (isCourse) {//课程习题
            examTitleName.setText("随堂练习");
            if (packCourseId != -1) {
                examBeginPresenter.getCourseExam(String.valueOf(courseId), String.valueOf(packCourseId), String.valueOf(catalogId));
            } else {
                examBeginPresenter.getCourseExam(String.valueOf(courseId), null, String.valueOf(catalogId));
            }
        } else {
            // Regular exams start from the exam record id, and the result comes back through
            // showDataSuccess or showExamErrorData.
            examBeginPresenter.startExam(String.valueOf(examRecordId));
        }

    }

    /**
     * Hides the settings icon and the plain time view and shows the other time view, which
     * updateTrueExamTime keeps in sync while it is visible.
     */
    private void changeSettingUI() {
        examSetting.setVisibility(View.GONE);
        examAnswerTime.setVisibility(View.GONE);
        examTrueAnswerTime.setVisibility(View.VISIBLE);
    }

    /**
     * Exam type from the paper details; types 2 and 3 keep the clock stopped after a popup is
     * dismissed, and type 3 is titled as error practice.
     */
    private int examType;

    /**
     * 考试试卷获取成功
     */
    @Override
    public void showDataSuccess(ExamQusDetailsEntity qusDetails) {
        //进来后才请求第一页
        type = qusDetails.getEntity().getType();
        // The paper's entity id is used for the question and card requests and is also stored as
        // recordId for the save calls.
        Id = qusDetails.getEntity().getId();
        // The loading view stays until setExamQuestion has received the last page and installed
        // the pager adapter.
        showLoadingView();
        examBeginPresenter.getExamQuestion(type, Id, currentPage);
        examBeginPresenter.getExamCard(Id);
        mode = qusDetails.getEntity().getMode();
        examType = qusDetails.getEntity().getType();
        // Types 1 and 4 switch to the alternate time view and show the paper name as title; type 2
        // keeps the existing UI; type 3 gets the error-practice title.
        switch (examType) {
            case 1:
            case 4:
                changeSettingUI();
                examTitleName.setText(qusDetails.getEntity().getName());
                break;
            case 2:
                break;
            case 3:
                examTitleName.setText("错题练习");
                break;
        }
        // Countdown example: answerTime 30 minutes and examTime 120 seconds gives 1,800,000 -
        // 120,000 = 1,680,000 ms, so 28 minutes remain when the clock starts.
        if (mode == 1) {
            answerTime = qusDetails.getEntity().getAnswerTime();
            examTimeMillis = qusDetails.getEntity().getExamTime() * 1000;
            answerTimeMillis = answerTime * 1000 * 60 - examTimeMillis;
            updateTrueExamTime();
        } else {
            updateExamTime();
        }
        // questionCount feeds EXAM_TOTAL_NUM in each fragment's arguments; it is set after the
        // question request is sent, so the response must arrive after this method returns for
        // pages to see the count.
        questionCount = qusDetails.getEntity().getQuestionCount();
        recordId = qusDetails.getEntity().getId();
    }

    /**
     * 设置答题卡
     */
    @Override
    public void setExamCard(ExamCardEntity2 ec2) {
        // Flattens the layered card into one list: a header section carrying each layer's template
        // name, followed by one item per question with its number and answered flag.
        List<ExamCardSection> examCardList = new ArrayList<>();
        int size2 = ec2.getEntity().getLayeredCardDataList().size();
        for (int j = 0; j < size2; j++) {
            examCardList.add(new ExamCardSection(true, ec2.getEntity().getLayeredCardDataList().get(j).getTemplateName()));
            int size = ec2.getEntity().getLayeredCardDataList().get(j).getCardList().size();
            for (int i = 0; i < size; i++) {
                ExamCardEntity examCardEntity = new ExamCardEntity(ec2.getEntity().getLayeredCardDataList().get(j).getCardList().get(i).getOrderlyIndex(),
                        ec2.getEntity().getLayeredCardDataList().get(j).getCardList().get(i).isAnswer());
                examCardList.add(new ExamCardSection(examCardEntity));
            }
        }
        // The card popup is created only once card data arrives, which is why the setting and
        // submit buttons check it for null before use.
        examCardPop = new ExamCardPop(this, examCardList);
        examCardPop.setOnCardItemClickListener(this);
    }

    /**
     * Running 1-based question number across all loaded pages, passed to each fragment as
     * EXAM_NOW_NUM; with 10 questions per page, the first question of page 2 gets 11.
     */
    int index = 0;

    /**
     * 设置试题
     */
    @Override
    public void setExamQuestion(ExamQuestionEntity examQuestion) {

        // Appends each question of this page and, for the same position, a fragment and an
        // AnswerBean rebuilt from the answer the server has stored.
        for (int i = 0; i < examQuestion.getEntity().getList().size(); i++) {
            questionsList.add(examQuestion.getEntity().getList().get(i));
            index++;
            ExamQuestionEntity.EntityBean.ListBean examQusData = examQuestion.getEntity().getList().get(i);
            ExamQuestionEntity.EntityBean.ListBean.UserAnswerJsonBean userAnswerJson = examQuestion.getEntity().getList().get(i).getUserAnswerJson();
            ExamContentFragment fragment = new ExamContentFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(Constant.EXAM_TOTAL_NUM, questionCount);
            bundle.putInt(Constant.EXAM_NOW_NUM, index);
            bundle.putSerializable(Constant.EXAM_DATA, examQusData);
            fragment.setArguments(bundle);
            fragments.add(fragment);

            // User-answer type 1 means a question without sub-questions; any other value is
            // treated as having sub-questions.
            int tv = userAnswerJson.getType();
            AnswerBean answerBean = new AnswerBean();
            if (tv == 1) {//无子题
                answerBean.setType(1);
                answerBean.setTypeValue(userAnswerJson.getTypeValue());
                // Options are copied for single-choice, multiple-choice and true/false, blanks for
                // fill-in, free text for essay; other type values keep only type and typeValue.
                switch (userAnswerJson.getTypeValue()) {
                    //题目类型  1-单选题,2-多选题,3-判断题,4-填空题,5-问答题,6-组合题
                    case 1:
                    case 2:
                    case 3:
                        answerBean.setAnswerOptList(userAnswerJson.getAnswerOptList());
                        break;
                    case 4:
                        answerBean.setAnswerBlankList(userAnswerJson.getAnswerBlankList());
                        break;
                    case 5:
                        answerBean.setSpecialAnswer(userAnswerJson.getUserSpecialAnswer());
                        break;
                }
            } else {//有子题
                answerBean.setType(2);
                List<AnswerBean.SubAnswerListBean> s = new ArrayList<>();
                AnswerBean.SubAnswerListBean subAnswerListBean;
                // Each sub-answer gets a 1-based index from its position, so the second
                // sub-question is stored with index 2.
                for (int j = 0, size = userAnswerJson.getSubAnswerList().size(); j < size; j++) {
                    subAnswerListBean = new AnswerBean.SubAnswerListBean();
                    subAnswerListBean.setTypeValue(userAnswerJson.getSubAnswerList().get(j).getTypeValue());
                    subAnswerListBean.setIndex(j + 1);
                    subAnswerListBean.setType(1);
                    switch (userAnswerJson.getSubAnswerList().get(j).getTypeValue()) {
                        //题目类型  1-单选题,2-多选题,3-判断题,4-填空题,5-问答题,6-组合题
                        case 1:
                        case 2:
                        case 3:
                            subAnswerListBean.setAnswerOptList(userAnswerJson.getSubAnswerList().get(j).getAnswerOptList());
                            break;
                        case 4:
                            subAnswerListBean.setAnswerBlankList(userAnswerJson.getSubAnswerList().get(j).getAnswerBlankList());
                            break;
                        case 5:
                            subAnswerListBean.setSpecialAnswer(userAnswerJson.getSubAnswerList().get(j).getUserSpecialAnswer());
                            break;
                    }
                    s.add(subAnswerListBean);
                }
                answerBean.setSubAnswerList(s);
            }
            answerList.add(answerBean);
        }
        // Pages are fetched one after another: with 3 pages, pages 1, 2 and 3 are requested in
        // turn and the adapter is installed only after page 3 is appended.
        if (currentPage < examQuestion.getEntity().getPages()) {
            currentPage++;
            examBeginPresenter.getExamQuestion(type, Id, currentPage);
        } else {
            QuestionPagerAdapter questionPagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager(), fragments);
            examViewpager.setAdapter(questionPagerAdapter);
            showContentView();
        }
    }

    /**
     * One countdown tick: shows the remaining time, then moves one second from answerTimeMillis to
     * trueAnswerTime and posts the next tick.
     */
    private void updateTrueExamTime() {
        Log.i("wtf", "考试倒计时：" + TimeUtils.formateDuration(answerTimeMillis));
        examAnswerTime.setText(TimeUtils.formateDuration(answerTimeMillis));
        if (examTrueAnswerTime.getVisibility() == View.VISIBLE) {
            examTrueAnswerTime.setText(TimeUtils.formateDuration(answerTimeMillis));
        }
        answerTimeMillis -= 1000;
        trueAnswerTime += 1000;
        handler.sendEmptyMessageDelayed(26, 1000);
        // With 1000 ms left the tick shows it, drops it to 0, then removes the tick it just posted
        // and opens the time-up popup, so the clock stops at zero.
        if (answerTimeMillis <= 0) {
            handler.removeMessages(26);
            examTimeFinishPop.showPopupWindow();
        }
    }

    /**
     * One count-up tick: shows elapsed time starting from 0, then adds one second and posts the
     * next tick.
     */
    private void updateExamTime() {
        examAnswerTime.setText(TimeUtils.formateDuration(startTime));
        startTime += 1000;
        handler.sendEmptyMessageDelayed(25, 1000);
    }


    /**
     * 获取试卷失败
     *
     * @param msg
     */
    @Override
    public void showDataError(String msg) {
        // Only shows the message; the screen stays open with no retry here.
        showShortToast(msg);
    }

    /**
     * 普通-其他答题
     *
     * @param event
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNormalAnswer(ExamNormalAnswerMessage event) {
        // The event position is the 0-based pager position, used to index questionsList, fragments
        // and answerList together.
        int position = event.position;
        int typeValue = questionsList.get(position).getExamQuestion().getTemplateContent().getType();
        String answer = event.answer;
        //选择单选题,判断选择答案后自动翻页
        switch (typeValue) {
            //题目类型  1-单选题,2-多选题,3-判断题,4-填空题,5-问答题,6-组合题
            case 1:
            // Single-choice and true/false answers move to the next page after 100 ms; the last
            // question stays put because there is no next page.
            case 3:
                if (position < fragments.size() - 1) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            examViewpager.setCurrentItem(position + 1);
                        }
                    }, 100);
                }
                break;
        }
        // A question counts as answered on the card if it has either a text answer or a non-empty
        // list; event.multi is read without a null check, so senders must always supply a list.
        if (TextUtils.isEmpty(answer) && event.multi.size() <= 0) {
            examCardPop.updateCard(position + 1, false);
        } else {
            examCardPop.updateCard(position + 1, true);
        }
        // Updates the stored AnswerBean in place, so the latest answer for this position replaces
        // the previous one of the same kind.
        AnswerBean answerBean = answerList.get(position);
        answerBean.setType(1);
        switch (typeValue) {
            //题目类型  1-单选题,2-多选题,3-判断题,4-填空题,5-问答题,6-组合题
            case 1:
            case 3:
                List<String> arrayList = new ArrayList<>();
                arrayList.add(answer);
                answerBean.setAnswerOptList(arrayList);
                break;
            case 2:
                answerBean.setAnswerOptList(event.multi);
                break;
            case 4:
                answerBean.setAnswerBlankList(event.multi);
                break;
            case 5:
                answerBean.setSpecialAnswer(answer);
                break;
            // For a composite question the sub-answer list is cleared and the answer is stored
            // flat, with typeValue taken from the event's own type.
            case 6:
                answerBean.setTypeValue(6);
                //题目类型  1-单选题,2-多选题,3-判断题,4-填空题,5-问答题,6-组合题
                answerBean.setSubAnswerList(null);
                switch (event.type) {
                    case 1:
                        answerBean.setTypeValue(1);
                        List<String> arrayList2 = new ArrayList<>();
                        arrayList2.add(answer);
                        answerBean.setAnswerOptList(arrayList2);
                        break;
                    case 2:
                        answerBean.setTypeValue(2);
                        answerBean.setAnswerOptList(event.multi);
                        break;
                    case 3:
                        answerBean.setTypeValue(3);
                        List<String> arrayList3 = new ArrayList<>();
                        arrayList3.add(answer);
                        answerBean.setAnswerOptList(arrayList3);
                        break;
                    case 4:
                        answerBean.setTypeValue(4);
                        answerBean.setAnswerBlankList(event.multi);
                        break;
                    case 5:
                        answerBean.setTypeValue(5);
                        // For an essay inside a composite, the option and blank lists are cleared
                        // so only the free-text answer is sent.
                        answerBean.setAnswerBlankList(null);
                        answerBean.setAnswerOptList(null);
                        answerBean.setSpecialAnswer(answer);
                        break;
                    case 6:
                        answerBean.setTypeValue(6);

                        break;
                }
                break;
        }
        // The updated bean is serialized to JSON and URL-encoded as UTF-8 before it is sent as one
        // question's saved answer.
        Gson gson = new Gson();
        String answerJson = gson.toJson(answerBean);
        try {
            String encode = URLEncoder.encode(answerJson, "utf-8");
            Log.i("wtf", "无子题answerJson:" + answerJson);
            /**
             * @param recordId   考试记录id
             * @param questionId 考题id
             * @param answerJson 考题答案
             */
            mPresenter.saveQuestionRecord(String.valueOf(event.examRecordId), String.valueOf(event.questionId), encode);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported on Java platforms, so this branch only logs.
            e.printStackTrace();
            Log.i("wtf", "转UTF-8失败" + answerJson);
        }

    }

    /**
     * 有子题
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSubAnswer(ExamSubAnswerMessage event) {
        // Handles an answer to one sub-question of a question that has sub-questions.
        int position = event.position;
        int id = questionsList.get(position).getExamQuestion().getId();
        int typeValue = questionsList.get(position).getExamQuestion().getTemplateContent().getType();
        if (TextUtils.isEmpty(event.answer) && event.multi.size() <= 0) {
            examCardPop.updateCard(position + 1, false);
        } else {
            examCardPop.updateCard(position + 1, true);
        }

        // The stored bean's sub-answer list is replaced by a one-element list holding only this
        // sub-question, identified by event.index, so each save carries just the sub-answer that
        // changed.
        AnswerBean answerBean1 = answerList.get(position);
        answerBean1.setType(2);
        answerBean1.setTypeValue(typeValue);
        List<AnswerBean.SubAnswerListBean> s = new ArrayList<>();
        AnswerBean.SubAnswerListBean subAnswerListBean = new AnswerBean.SubAnswerListBean();
        subAnswerListBean.setIndex(event.index);
        subAnswerListBean.setType(1);
        subAnswerListBean.setTypeValue(event.type);
        switch (event.type) {
            //题目类型  1-单选题,2-多选题,3-判断题,4-填空题,5-问答题,6-组合题
            case 1:
            case 3:
                List<String> arrayList = new ArrayList<>();
                arrayList.add(event.answer);
                subAnswerListBean.setAnswerOptList(arrayList);
                break;
            case 2:
                subAnswerListBean.setAnswerOptList(event.multi);
                break;
            case 4:
                subAnswerListBean.setAnswerBlankList(event.multi);
                break;
            case 5:
                subAnswerListBean.setSpecialAnswer(event.answer);
                break;
            // Type 6 inside a sub-question sets no answer field; only index, type and typeValue
            // are sent.
            case 6:
                break;
        }
        s.add(subAnswerListBean);
        answerBean1.setSubAnswerList(s);
        Gson gson = new Gson();
        String answerJson1 = gson.toJson(answerBean1);
        try {
            String encode1 = URLEncoder.encode(answerJson1, "utf-8");
            Log.i("wtf", "有子题answerJson:" + answerJson1);
            mPresenter.saveQuestionRecord(String.valueOf(event.examRecordId), String.valueOf(event.questionId), encode1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.i("wtf", "转UTF-8失败" + answerJson1);
        }
    }

    @Override
    public void unRegisterSomething() {
        // Stops answer events and both clocks; removeCallbacksAndMessages(null) clears every
        // pending tick regardless of mode.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        startTime = 0;
        if (mode == 1) {
            handler.removeMessages(26);
        } else if (mode == 2) {
            handler.removeMessages(25);
        }
        handler.removeCallbacksAndMessages(null);

        // Releases RichText resources tied to this screen.
        RichText.clear(this);
        RichText.recycle();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Restarts the clock for mode 1 or mode 2 when the screen comes back to the foreground
        // after onPause stopped it.
        if (handler != null && mode == 1) {
            updateTrueExamTime();
        } else if (handler != null && mode == 2) {
            updateExamTime();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the clock while the screen is hidden so time is not counted in the background.
        if (handler != null && mode == 1) {
            handler.removeMessages(26);
        } else if (handler != null && mode == 2) {
            handler.removeMessages(25);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results coming back with result code 802 for REQUESTCODE are handled; the answer
        // display is redrawn only when the returned flag differs from the current one.
        if (resultCode == 802) {
            if (requestCode == REQUESTCODE) {
                boolean result = data.getBooleanExtra(Constant.EXAM_SHOW_ANSWER, false);
                if (isShowAnswer != result) {
                    isShowAnswer = result;
                    showAnswer(isShowAnswer);
                }
            }
        }
    }

    /**
     * Shows or hides the error-correction button, pushes the flag into every question fragment and
     * broadcasts it on EventBus as the reused Message with what 101 and the flag as obj.
     */
    private void showAnswer(boolean isAnswer) {
        if (isAnswer) {
            //开启纠错
            examChangeAnswer.setVisibility(View.VISIBLE);
            for (Fragment fragment : fragments) {
                ((ExamContentFragment) fragment).setShowAnswer(isAnswer);
            }
            message.what = 101;
            message.obj = isAnswer;
            EventBus.getDefault().post(message);
        } else {
            //关闭纠错
            examChangeAnswer.setVisibility(View.GONE);
            for (Fragment fragment : fragments) {
                ((ExamContentFragment) fragment).setShowAnswer(isAnswer);
            }
            message.what = 101;
            message.obj = isAnswer;
            EventBus.getDefault().post(message);
        }
    }

    @OnClick({R.id.exam_back, R.id.exam_change_answer, R.id.exam_question_card, R.id.exam_put_question, R.id.exam_setting, R.id.exam_answer_time, R.id.exam_true_answer_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back stops the clock before asking for confirmation; the exit popup's continue
            // callback or its dismiss listener restarts it.
            case R.id.exam_back:
                if (mode == 1) {
                    handler.removeMessages(26);
                } else if (mode == 2) {
                    handler.removeMessages(25);
                }
                if (examExitPop != null) {
                    examExitPop.showPopupWindow();
                } else {
                    finish();
                }
                break;
            case R.id.exam_change_answer:
                // Opens error correction for the question on the current page, using the pager
                // position as the index into questionsList.
                int currentItem = examViewpager.getCurrentItem();
                Bundle bundleError = new Bundle();
                bundleError.putInt(Constant.EXAM_QUESTION_ID_KEY, questionsList.get(currentItem).getQuestionId());
                startActivity(ErrorCorrectionActivity.class, bundleError);
                break;
            case R.id.exam_setting:
                // Settings open only after the answer card has loaded, and the current show-answer
                // flag is passed in so the settings screen starts from it.
                if (examCardPop != null) {
                    Bundle bundleSetting = new Bundle();
                    bundleSetting.putBoolean(Constant.EXAM_SHOW_ANSWER, isShowAnswer);
                    startActivityForResult(ExamSettingActivity.class, bundleSetting, REQUESTCODE);
                } else {
                    showShortToast("数据请求失败,请稍后再试!");
                }

                break;
            case R.id.exam_question_card:
                if (examCardPop != null) {
                    examCardPop.showPopupWindow(view);
                }
                break;
            case R.id.exam_put_question:
                // Submitting stops the clock, then shows the unfinished popup if the card reports
                // unanswered questions, or the plain submit confirmation otherwise.
                if (examCardPop != null) {
                    if (mode == 1) {
                        handler.removeMessages(26);
                    } else if (mode == 2) {
                        handler.removeMessages(25);
                    }
                    if (examCardPop.isExitUnFinishQuestion()) {//存在未作答试题
                        examUnFinishPop.showPopupWindow();
                    } else {
                        examFinishPop.showPopupWindow();//考试交卷
                    }
                } else {
                    showShortToast("数据请求失败,请稍后再试!");
                }

                break;
            case R.id.exam_answer_time:
            // Tapping either time view toggles the pause popup.
            case R.id.exam_true_answer_time:
                showPauseWindowPop();
                break;
        }
    }

    ////////////////////////////////////////////////    暂停弹框 start  ///////////////////////////////////////////////////
    private void showPauseWindowPop() {
        // Toggles the popup. Opening it stops the clock; in countdown mode it shows the time spent
        // locally rather than the time remaining, and in count-up mode it copies the time view's
        // text.
        if (examPausePop.isShowing()) {
            examPausePop.dismiss();
        } else {
            if (mode == 1) {
                handler.removeMessages(26);
                examPausePop.setPauseTime(TimeUtils.formateDuration(trueAnswerTime));
            } else if (mode == 2) {
                handler.removeMessages(25);
                examPausePop.setPauseTime(examAnswerTime.getText().toString());
            }
            examPausePop.showPopupWindow();
        }
    }

    ////////////////////////////////   暂停 pop Start  ///////////////////////////////
    @Override
    public void onIsContinueClick(boolean isContinue) {
        // Choosing not to continue leaves the exam. If the card exists and still has unanswered
        // questions the record is first saved as unfinished, or the course quiz is saved, and the
        // screen closes without waiting for the save result.
        if (!isContinue) {
            if (examCardPop != null && examCardPop.isExitUnFinishQuestion()) {
                if (mode == 1) {
                    // Total seconds sent combine time measured here and time already on the
                    // record: 300,000 ms local plus 120,000 ms prior gives 300 + 120 = 420.
                    long allTime = trueAnswerTime / 1000 + examTimeMillis / 1000;
                    if (!isCourse) {
                        examBeginPresenter.saveExamRecord(String.valueOf(recordId), String.valueOf(allTime), Constant.EXAM_UN_FINISH);
                    } else {
                        examBeginPresenter.saveCourseExam(String.valueOf(courseId), String.valueOf(catalogId), String.valueOf(recordId));
                    }
                } else {
                    long allTime = startTime / 1000 + examTimeMillis / 1000;
                    if (!isCourse) {
                        examBeginPresenter.saveExamRecord(String.valueOf(recordId), String.valueOf(allTime), Constant.EXAM_UN_FINISH);
                    } else {
                        examBeginPresenter.saveCourseExam(String.valueOf(courseId), String.valueOf(catalogId), String.valueOf(recordId));
                    }
                }
                finish();
            } else {
                finish();
            }

        } else {
            // Continuing restarts the clock for mode 1 or mode 2.
            if (handler != null && mode == 1) {
                updateTrueExamTime();
            } else if (handler != null && mode == 2) {
                updateExamTime();
            }
        }
    }

    @Override
    public void saveExamRecordSuccess(PublicEntity str) {
        // Status 1 closes the screen; otherwise the result decides between the review-pending
        // screen, the self-evaluation report and the standard exam report, the latter two
        // receiving the record id and exam type.
        if (str.getEntity().getStatus() == 1) {
            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt(Constant.EXAM_RECORD_ID, recordId);
            bundle.putInt(Constant.EXAM_TYPE_KEY, examType);
            if (str.getEntity().getMarking() == 1) {
                startActivity(BackstageReviewActivity.class);
            } else {
                if (str.getEntity().getMarked() == 1) {
                    //自评报告式页面
                    startActivity(SelfEvaluationActivity.class, bundle);
                } else {
                    //考试报告
                    startActivity(ExamExerciseReportActivity.class, bundle);
                }
            }
        }
    }

    @Override
    public void saveCourseExam(ExamForCourseEntity examForCourse) {
        // Both outcomes show the required and achieved score percentages; only the popup class
        // differs by whether the quiz passed, and either popup's exit callback closes the screen.
        if (examForCourse.isAdopt()) {
            CourseExamSuccessPop courseExamSuccessPop = new CourseExamSuccessPop(this);
            courseExamSuccessPop.setOnExamExitClickListener(new CourseExamSuccessPop.OnExamExitClickListener() {
                @Override
                public void onExamExitClick() {
                    finish();
                }
            });
            courseExamSuccessPop.setInfo("设定得分率：" + examForCourse.getScorePercent() + "%，你的得分率：" + examForCourse.getUserPercent() + "%");
            courseExamSuccessPop.showPopupWindow();
        } else {
            CourseExamPop courseExamPop = new CourseExamPop(this);
            courseExamPop.setOnExamExitClickListener(new CourseExamPop.OnExamExitClickListener() {
                @Override
                public void onExamExitClick() {
                    finish();
                }
            });
            courseExamPop.setInfo("设定得分率：" + examForCourse.getScorePercent() + "%，你的得分率：" + examForCourse.getUserPercent() + "%");
            courseExamPop.showPopupWindow();
        }
    }

    @Override
    public void showExamErrorData(ExamQusDetailsEntity examDetail) {
        // The message is kept because onExamErrorClick compares it against known constants to
        // decide where to send the user.
        examErrorMessage = examDetail.getMessage();
        if (examDetail.getEntity() == null) {
            examErrorPop.setErrorTitle(examErrorMessage);
        } else {
            examErrorPop.setErrorTitle(examErrorMessage);
        }
        examErrorPop.showPopupWindow();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_exam_begin;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key behaves like the back button: stop the clock and ask before leaving.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mode == 1) {
                handler.removeMessages(26);
            } else if (mode == 2) {
                handler.removeMessages(25);
            }
            if (examExitPop != null) {
                examExitPop.showPopupWindow();
            } else {
                finish();
            }
        }
        return false;
    }

    @Override
    public void setAdapter() {

    }

    ////////////////////////////////     答题卡Start    /////////////////////////////////

    @Override
    public void onCardItemClick(int position) {
        // Card numbers start at 1 while pager positions start at 0, so card 5 jumps to page 4,
        // without animation.
        examViewpager.setCurrentItem(position - 1, false);
    }

    /**
     * Confirms submission with everything answered, saving the record as finished (or the course
     * quiz) with total time computed as in onIsContinueClick.
     */
    @Override
    public void onExamFinishClick() {
        if (mode == 1) {
            long allTime = trueAnswerTime / 1000 + examTimeMillis / 1000;
            if (!isCourse) {
                examBeginPresenter.saveExamRecord(String.valueOf(recordId), String.valueOf(allTime), Constant.EXAM_FINISH);
            } else {
                examBeginPresenter.saveCourseExam(String.valueOf(courseId), String.valueOf(catalogId), String.valueOf(recordId));
            }
        } else {
            long allTime = startTime / 1000 + examTimeMillis / 1000;
            if (!isCourse) {
                examBeginPresenter.saveExamRecord(String.valueOf(recordId), String.valueOf(allTime), Constant.EXAM_FINISH);
            } else {
                examBeginPresenter.saveCourseExam(String.valueOf(courseId), String.valueOf(catalogId), String.valueOf(recordId));
            }
        }
        examFinishPop.dismiss();
    }

    /**
     * Submits even with unanswered questions: the record is still saved as finished, with the same
     * total-time rule.
     */
    @Override
    public void onExamUnFinishClick() {
        if (mode == 1) {
            long allTime = trueAnswerTime / 1000 + examTimeMillis / 1000;
            if (isCourse) {
                examBeginPresenter.saveCourseExam(String.valueOf(courseId), String.valueOf(catalogId), String.valueOf(recordId));
            } else {
                examBeginPresenter.saveExamRecord(String.valueOf(recordId), String.valueOf(allTime), Constant.EXAM_FINISH);
            }
        } else {
            long allTime = startTime / 1000 + examTimeMillis / 1000;
            if (isCourse) {
                examBeginPresenter.saveCourseExam(String.valueOf(courseId), String.valueOf(catalogId), String.valueOf(recordId));
            } else {
                examBeginPresenter.saveExamRecord(String.valueOf(recordId), String.valueOf(allTime), Constant.EXAM_FINISH);
            }
        }
        examUnFinishPop.dismiss();
    }

    /**
     * The continue callbacks post one tick after a second instead of calling the update method
     * directly, so the displayed time stays unchanged for that second.
     */
    @Override
    public void onExamContinueClick() {
        if (mode == 1) {
            handler.sendEmptyMessageDelayed(26, 1000);
        } else {
            handler.sendEmptyMessageDelayed(25, 1000);
        }
    }

    @Override
    public void onExamDoneContinueClick() {
        if (mode == 1) {
            handler.sendEmptyMessageDelayed(26, 1000);
        } else {
            handler.sendEmptyMessageDelayed(25, 1000);
        }
    }

    @Override
    public void onExamExitContinueClick() {
        if (mode == 1) {
            handler.sendEmptyMessageDelayed(26, 1000);
        } else {
            handler.sendEmptyMessageDelayed(25, 1000);
        }
    }

    /**
     * Leaving through the exit popup saves the record as unfinished (or saves the course quiz)
     * with the accumulated total time.
     */
    @Override
    public void onExamExitClick() {
        if (mode == 1) {
            long allTime = trueAnswerTime / 1000 + examTimeMillis / 1000;
            if (!isCourse) {
                examBeginPresenter.saveExamRecord(String.valueOf(recordId), String.valueOf(allTime), Constant.EXAM_UN_FINISH);
            } else {
                examBeginPresenter.saveCourseExam(String.valueOf(courseId), String.valueOf(catalogId), String.valueOf(recordId));
            }
        } else {
            long allTime = startTime / 1000 + examTimeMillis / 1000;
            if (!isCourse) {
                examBeginPresenter.saveExamRecord(String.valueOf(recordId), String.valueOf(allTime), Constant.EXAM_UN_FINISH);
            } else {
                examBeginPresenter.saveCourseExam(String.valueOf(courseId), String.valueOf(catalogId), String.valueOf(recordId));
            }
        }
        examExitPop.dismiss();
    }

    /**
     * When time runs out the full allowance is reported as time spent: an answerTime of 30 minutes
     * is sent as 1800 seconds.
     */
    @Override
    public void onExamTimeFinishClick() {
        if (isCourse) {
            examBeginPresenter.saveCourseExam(String.valueOf(courseId), String.valueOf(catalogId), String.valueOf(recordId));
        } else {
            examBeginPresenter.saveExamRecord(String.valueOf(recordId), String.valueOf(answerTime * 60), Constant.EXAM_FINISH);
        }
    }

    @Override
    public void onExamErrorClick() {
        // Unpurchased and repurchase messages both lead to the order screen, not logged in leads
        // to login, and any other message just closes the exam.
        if (examErrorMessage.equals(Constant.EXAM_NO_BUY)) {//未购买
            gotoBuy();
            finish();
        } else if (examErrorMessage.equals(Constant.EXAM_BUY_AGAIN)) {//再次购买
            gotoBuy();
            finish();
        } else if (examErrorMessage.equals(Constant.EXAM_NO_LOGIN)) {//未登录
            startActivity(LoginActivity.class, bundleHere);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Builds an exam order for paperId, which is 0 when the screen was started without a paper id.
     */
    private void gotoBuy() {
        Bundle orderBundle = new Bundle();
        orderBundle.putInt(Constant.EXAM_TRUE_ID, paperId);
        orderBundle.putString(Constant.ORDER_TYPE_KEY, Constant.ORDER_EXAM);
        startActivity(SubmitOrderActivity.class, orderBundle);
    }


}
