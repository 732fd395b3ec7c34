/*
 * Shows exam question analysis with one fragment per ViewPager page, and in self-evaluation mode
 * lets the user submit scores. initData takes the question list from a sticky DataEvent and builds
 * the pages. ExamEvalMsg events are forwarded one by one to the presenter's examMarkScore, and
 * Message events with what 123 or 124 toggle scoreError, which gates the submit button. Submitting
 * calls examMark with the record id; on success the activity opens ExamExerciseReportActivity and
 * finishes itself. initView dereferences the presenter field, so getPresenter has to run first.
 */
package com.talrivel.zhuoyue.exam.acticity;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.exam.adapter.QuestionPagerAdapter;
import com.talrivel.zhuoyue.exam.contract.ExamSelfEvalContract;
import com.talrivel.zhuoyue.exam.entity.DataEvent;
import com.talrivel.zhuoyue.exam.entity.ExamEvalMsg;
import com.talrivel.zhuoyue.exam.entity.ExamQuestionEntity;
import com.talrivel.zhuoyue.exam.fragment.ExamAnalysisFragment;
import com.talrivel.zhuoyue.exam.presenter.ExamSelfEvalPresenter;
import com.talrivel.zhuoyue.util.Constant;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 试题解析:每道题一页;自评模式下为主观题打分后提交自评
 */
public class ExamAnalysisActivity extends BaseActivity<ExamSelfEvalPresenter, PublicEntity> implements ExamSelfEvalContract.View {

    private ExamSelfEvalPresenter examSelfEvalPresenter;
    private final List<ExamQuestionEntity.EntityBean.ListBean> questions = new ArrayList<>();
    private ViewPager examAnalysisViewpager;
    private boolean isEval;
    /**
     * Set to -1 when the intent lacks the extra; that value is still sent to examMark as "-1" and
     * passed on to the report screen.
     */
    private int recordId;
    private int examType;
    /**
     * 自评分值是否输入有误
     */
    private boolean scoreError;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.exam_analysis_viewpager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_analysis;
    }

    @Override
    public ExamSelfEvalPresenter getPresenter() {
        // Kept in a field because initView and the event handlers use it; if initView runs before
        // this method, the field is null there.
        examSelfEvalPresenter = new ExamSelfEvalPresenter(this);
        return examSelfEvalPresenter;
    }

    @Override
    protected void initView() {
        examSelfEvalPresenter.attachView(this, this);
        // The guard avoids a second register call, which EventBus rejects with an exception when
        // the subscriber is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        isEval = getIntent().getBooleanExtra(Constant.EXAM_EVAL_KEY, false);
        recordId = getIntent().getIntExtra(Constant.EXAM_RECORD_ID, -1);
        examType = getIntent().getIntExtra(Constant.EXAM_TYPE_KEY, 0);
        examAnalysisViewpager = findViewById(R.id.exam_analysis_viewpager);
        findViewById(R.id.exam_analysis_back).setOnClickListener(v -> finish());
        View submit = findViewById(R.id.exam_analysis_submit);
        submit.setVisibility(isEval ? View.VISIBLE : View.GONE);
        submit.setOnClickListener(v -> {
            // Reflects only the most recent 123/124 message, not a check across all questions.
            if (scoreError) {
                showShortToast("您输入的分值错误,请检查重新输入");
            } else {
                showLoadingView();
                examSelfEvalPresenter.examMark(String.valueOf(recordId));
            }
        });
    }

    @Override
    protected void initData() {
        //题目数据由上一个页面以粘性事件传入
        DataEvent dataEvent = EventBus.getDefault().removeStickyEvent(DataEvent.class);
        if (dataEvent == null || dataEvent.getData() == null || dataEvent.getData().isEmpty()) {
            showEmptyView("暂无试题解析");
            return;
        }
        questions.clear();
        questions.addAll(dataEvent.getData());
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            ExamAnalysisFragment fragment = new ExamAnalysisFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(Constant.EXAM_TOTAL_NUM, questions.size());
            // Page numbers are 1-based, so the fragment at position 0 is told it is number 1 of
            // questions.size().
            bundle.putInt(Constant.EXAM_NOW_NUM, i + 1);
            bundle.putSerializable(Constant.EXAM_DATA, questions.get(i));
            bundle.putBoolean(Constant.EXAM_EVAL_KEY, isEval);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        examAnalysisViewpager.setAdapter(new QuestionPagerAdapter(getSupportFragmentManager(), fragments));
        //从报告页点击某道题进入时定位到该题
        int index = getIntent().getIntExtra(Constant.EXAM_QUESTION_INDEX, 1);
        // The extra is 1-based and defaults to 1. Clamping keeps the page in range: index 0 gives
        // max(0, -1) = 0, and index 12 with 10 questions gives min(11, 9) = 9, the last page.
        // Passing false skips the scroll animation.
        examAnalysisViewpager.setCurrentItem(Math.max(0, Math.min(index - 1, questions.size() - 1)), false);
    }

    /**
     * @return 试题总数
     */
    public int getTotalQuestion() {
        return questions.size();
    }

    /**
     * 自评分数变化时保存该题分数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvalScore(ExamEvalMsg examEvalMsg) {
        // Sends one request per score change instead of batching the scores until submit.
        examSelfEvalPresenter.examMarkScore(String.valueOf(examEvalMsg.questionId), String.valueOf(examEvalMsg.type),
                String.valueOf(examEvalMsg.index), String.valueOf(examEvalMsg.self_score));
    }

    /**
     * 123:自评分值有误 124:自评分值正确
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScoreCheck(Message message) {
        // Receives every android.os.Message posted on the default bus; what values other than 123
        // and 124 leave scoreError unchanged.
        if (message.what == 123) {
            scoreError = true;
        } else if (message.what == 124) {
            scoreError = false;
        }
    }

    /**
     * 自评提交成功,查看练习报告
     */
    @Override
    public void showDataSuccess(PublicEntity entity) {
        showShortToast("自评完成");
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.EXAM_RECORD_ID, recordId);
        bundle.putInt(Constant.EXAM_TYPE_KEY, examType);
        bundle.putBoolean(Constant.ANALYSIS_TO_REPORT, true);
        startActivity(ExamExerciseReportActivity.class, bundle);
        finish();
    }

    @Override
    public void showDataError(String message) {
        showShortToast(message);
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void applyResult() {

    }

    @Override
    public void unRegisterSomething() {
        // Mirrors the guard in initView, so calling this twice, or before registration, does not
        // throw.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
