/*
 * Shows the practice report for one exam record. initData reads the record id and exam type from
 * the intent, asks the presenter for the report, and uses the type to set the labels.
 * showDataSuccess fills in accuracy, score, time, correct count, knowledge points and a six-column
 * grid with one cell per question. Tapping a cell downloads every page of the record's questions,
 * posts them as a sticky DataEvent and opens ExamAnalysisActivity at that question. The retry,
 * history and type-dependent buttons either restart the exam through the presenter, whose reply
 * reaches showExam, or go to another screen.
 */
package com.talrivel.zhuoyue.exam.acticity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.AppManager;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.exam.adapter.ExamReportAdapter;
import com.talrivel.zhuoyue.exam.contract.ExamReportContract;
import com.talrivel.zhuoyue.exam.entity.CreateCustomExamEntity;
import com.talrivel.zhuoyue.exam.entity.DataEvent;
import com.talrivel.zhuoyue.exam.entity.ExamQuestionEntity;
import com.talrivel.zhuoyue.exam.entity.ExamReportQuestionEntity;
import com.talrivel.zhuoyue.exam.entity.SelfEvaluationEntity;
import com.talrivel.zhuoyue.exam.presenter.ExamReportPresenter;
import com.talrivel.zhuoyue.exam.view.CompletedView;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.MathUtils;
import com.talrivel.zhuoyue.util.TimeUtils;
import com.zzhoujay.richtext.RichText;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 练习报告页面
 */
public class ExamExerciseReportActivity extends BaseActivity<ExamReportPresenter,SelfEvaluationEntity>
                    implements ExamReportContract.View,BaseQuickAdapter.OnItemClickListener{

    TextView examReportTitleName;
    LinearLayout examReportUserScoreLayout;
    TextView examReportPercent;
    RecyclerView examReportRecyclerView;
    TextView examReportTime;
    TextView examReportRightCount;
    TextView examReportSites;
    TextView examExamFlag;
    TextView examPercentFlag;
    TextView examReportAgainTv;
    TextView examReportUserScore;

    LinearLayout exam_report_record;//记录
    CompletedView tasksView;

    private ExamReportPresenter examReportPresenter;
    /**
     * Only the values 1 to 4 are handled by changeReportUI and examTypeClick; the default 0
     * matches neither.
     */
    private int examType;
    private boolean isAnalysisFrom;//是否是从解析页面进入的
    private SelfEvaluationEntity datas;
    /**
     * On the analysis path this stays 0 until showDataSuccess stores the id from the report.
     */
    private int recordId;//试卷记录id
    /**
     * Holds the questions from every page of the current download; it is cleared on each grid tap.
     */
    List<ExamQuestionEntity.EntityBean.ListBean> questionData = new ArrayList<>();
    /**
     * The next page to request, counted from 1.
     */
    private int pagerCurrentPage = 1;
    /**
     * The 0-based index of the tapped grid cell.
     */
    private int pos;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.exam_report_stateView);
    }

    @Override
    protected void reloadActivity() {
        examReportPresenter.getExamReport(String.valueOf(recordId));
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public ExamReportPresenter getPresenter() {
        examReportPresenter = new ExamReportPresenter(this);
        return examReportPresenter;
    }

    @Override
    protected void initView() {
        examReportPresenter.attachView(this,this);
        // A six-column grid whose own scrolling is switched off in both directions.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 6){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        examReportRecyclerView.setLayoutManager(layoutManager);
        // The RichText cache directory is set before RichText.from is used in showDataSuccess, and
        // RichText.recycle in unRegisterSomething releases it.
        RichText.initCacheDir(this);
    }

    @Override
    protected void initData() {

        isAnalysisFrom = getIntent().getBooleanExtra(Constant.ANALYSIS_TO_REPORT, false);
        if(isAnalysisFrom){
            // On the analysis path the id goes straight into the request without being stored; a
            // missing extra is sent as "-1".
            examReportPresenter.getExamReport(String.valueOf(getIntent().getIntExtra(Constant.EXAM_RECORD_ID,-1)));
        }else {
            recordId = getIntent().getIntExtra(Constant.EXAM_RECORD_ID,-1);
            // Closes any ExamBeginAcitivity tracked by AppManager when this screen is reached
            // straight after an exam.
            AppManager.getAppManager().finishActivity(ExamBeginAcitivity.class);
            examReportPresenter.getExamReport(String.valueOf(recordId));
        }
        examType = getIntent().getIntExtra(Constant.EXAM_TYPE_KEY,0);
        // The labels are set from the intent right away and do not wait for the report.
        changeReportUI(examType);
    }

    private void changeReportUI(int examType) {
        switch (examType){
            // Type 1 relabels the screen as an exam report with 得分/分 labels and type 4 changes the
            // retry label, while all four types show the score layout.
            case 1:
                examReportTitleName.setText(getString(R.string.exam_report));
                examReportAgainTv.setText(getString(R.string.exam_again));
                examExamFlag.setText("得分");
                examPercentFlag.setText("分");
                examReportUserScoreLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                examReportUserScoreLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                examReportUserScoreLayout.setVisibility(View.VISIBLE);
                break;
            case 4:
                examReportAgainTv.setText(getString(R.string.exam_again_free));
                examReportUserScoreLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void applyResult() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_exam_exercise_report;
    }

    @Override
    public void showDataSuccess(SelfEvaluationEntity t) {
        datas = t;
        SelfEvaluationEntity.EntityBean.ExamRecordBean report = t.getEntity().getExamRecord();
        // Replaces any intent value, so retry and question loading use the id the server returned.
        recordId = t.getEntity().getExamRecord().getId();
        examReportTitleName.setText("["+report.getName()+"]报告");
        if (examType == 1) {
            examReportPercent.setText(MathUtils.setScale(report.getAccuracy(), 0));
            // MessageFormat joins the two scores, so a user score of 45 out of 100 reads
            // "45分/100分".
            examReportUserScore.setText(MessageFormat.format("{0}分/{1}分", report.getUserScore(), report.getScore()));
        } else {
            examReportPercent.setText(MathUtils.setScale(report.getAccuracy(), 0));
            examReportUserScore.setText(MessageFormat.format("{0}分/{1}分", report.getUserScore(), report.getScore()));
        }
        // The int cast drops any fraction, so an accuracy of 66.9 draws as 66.
        tasksView.setProgress((int) report.getAccuracy());

        // The exam time is multiplied by 1000 before formatting, so 90 is passed as 90000.
        examReportTime.setText(TimeUtils.formateDuration(report.getExamTime() * 1000));
        examReportRightCount.setText(String.valueOf(report.getRightNum()));

        LinkedHashMap<String,String> pointMap = report.getAllPointMap();
        StringBuilder sbPointNames = new StringBuilder();
        // Point names are written one per line in the map's insertion order; a null or empty map
        // leaves the text view unchanged.
        if(null != pointMap && !pointMap.isEmpty()){
            for(Map.Entry<String,String> m :pointMap.entrySet()){
                sbPointNames.append(m.getValue());
                sbPointNames.append("\n");

            }
            RichText.from(sbPointNames.toString()).into(examReportSites);
        }

        // Each cell keeps only the question's full score and the user's score, and its position
        // matches the question order used later for pos.
        List<SelfEvaluationEntity.EntityBean.CardDataBean.CardDataListBean> listBeans = t.getEntity().getCardData().getCardDataList();
        List<ExamReportQuestionEntity> entityList = new ArrayList<>();
        for (int i = 0; i < listBeans.size(); i++) {
            ExamReportQuestionEntity reportQuestionEntity = new ExamReportQuestionEntity();
            reportQuestionEntity.setScore(listBeans.get(i).getQuestionScore());
            reportQuestionEntity.setUserScore(listBeans.get(i).getUserScore());
            entityList.add(reportQuestionEntity);
        }
        ExamReportAdapter examReportAdapter = new ExamReportAdapter(R.layout.item_exam_report_option,entityList);
        examReportAdapter.setOnItemClickListener(this);
        examReportRecyclerView.setAdapter(examReportAdapter);
    }

    @Override
    public void showDataError(String errorMsg) {
        showShortToast(errorMsg);
    }

    @Override
    public void unRegisterSomething() {
        RichText.recycle();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exam_report_back:
                finish();
                break;
            case R.id.exam_report_again:
                // The new exam arrives through showExam, which opens it and closes this report.
                mPresenter.startAgainExam(String.valueOf(recordId));
                break;
            case R.id.exam_report_fifteen:
                examTypeClick();
                break;
            // This screen is finished after the history screen is opened.
            case R.id.exam_report_record:
                startActivity(ExamMyHistoryActivity.class);
                finish();
                break;
        }
    }

    /**
     * Types 2 and 3 restart the same record, while types 1 and 4 move to another paper list and
     * close this report.
     */
    private void examTypeClick() {
        switch (examType) {
            case 1:
                startActivity(ExamRealTopicTestActivity.class);
                finish();
                break;
            case 2:
            case 3:
                mPresenter.startAgainExam(String.valueOf(recordId));
                break;
            case 4:
                startActivity(ExamFreeTestPaperActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        pos = position;
        // Resets paging and the buffer so that a second tap does not append to an earlier
        // download.
        pagerCurrentPage = 1;
        questionData.clear();
        mPresenter.getExamQuestion(examType, recordId, pagerCurrentPage);
    }

    @Override
    public void setExamQuestion(ExamQuestionEntity questionEntity) {
        // Requests pages one after another until the last page is reached: with 3 pages it fetches
        // 1, 2 and 3 and only then opens the analysis. With 0 pages it opens after the first.
        questionData.addAll(questionEntity.getEntity().getList());
        if (pagerCurrentPage < questionEntity.getEntity().getPages()) {
            pagerCurrentPage++;
            mPresenter.getExamQuestion(examType, recordId, pagerCurrentPage);
        } else {
            Bundle bundle = new Bundle();
            // A sticky post is still delivered to a receiver that registers after this call. The
            // index is 1-based, so tapping the first cell sends 1.
            EventBus.getDefault().postSticky(new DataEvent(questionData));
            bundle.putInt(Constant.EXAM_QUESTION_INDEX, pos + 1);
            bundle.putInt(Constant.EXAM_TYPE_KEY,examType);
            startActivity(ExamAnalysisActivity.class, bundle);
        }
    }

    @Override
    public void showExam(CreateCustomExamEntity data) {
        // Closes the report after the new exam screen is opened.
        ExamBeginAcitivity.start(this,data.getEntity());
        finish();
    }
}
