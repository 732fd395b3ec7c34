/*
 * Loads every question page of a finished exam record and hands them to ExamAnalysisActivity.
 * initData closes ExamBeginAcitivity, attaches the presenter and reads the record id and exam type
 * from the intent. onViewClicked starts paging from pagerCurrentPage, and setExamQuestion keeps
 * requesting pages until the last one. It then posts the collected questions as a sticky
 * DataEvent, opens the analysis screen in history mode and finishes.
 */
package com.talrivel.zhuoyue.exam.acticity;

import android.os.Bundle;
import android.view.View;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.AppManager;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.exam.contract.ExamReportContract;
import com.talrivel.zhuoyue.exam.entity.CreateCustomExamEntity;
import com.talrivel.zhuoyue.exam.entity.DataEvent;
import com.talrivel.zhuoyue.exam.entity.ExamQuestionEntity;
import com.talrivel.zhuoyue.exam.entity.SelfEvaluationEntity;
import com.talrivel.zhuoyue.exam.presenter.ExamReportPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 自测评估
 * 直接跳转到解析界面
 */
public class SelfEvaluationActivity extends BaseActivity<ExamReportPresenter, SelfEvaluationEntity> implements ExamReportContract.View {


    /**
     * Read from the intent; it is -1 when absent and is passed to the presenter as is.
     */
    private int recordId;
    private int examType;
    private ExamReportPresenter examReportPresenter;
    private SelfEvaluationEntity datas;
    private List<SelfEvaluationEntity.EntityBean.CardDataBean.CardDataListBean> cardDataList;
    /**
     * One-based number of the page to request next; only setExamQuestion advances it.
     */
    private int pagerCurrentPage = 1;
    /**
     * Accumulates every fetched page and is never cleared, so the sticky event carries all pages
     * fetched by this instance.
     */
    List<ExamQuestionEntity.EntityBean.ListBean> questionData = new ArrayList<>();

    @Override
    public void applyResult() {

    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.activity_self_evaluation);
    }

    @Override
    protected void initData() {
        AppManager.getAppManager().finishActivity(ExamBeginAcitivity.class);
        // Attached before any request is made; getPresenter must already have set
        // examReportPresenter.
        examReportPresenter.attachView(this, this);
        RichText.initCacheDir(this);
        recordId = getIntent().getIntExtra(Constant.EXAM_RECORD_ID, -1);
        examType = getIntent().getIntExtra(Constant.EXAM_TYPE_KEY, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_self_evaluation;
    }

    @Override
    protected void reloadActivity() {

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
    public void showDataSuccess(SelfEvaluationEntity datas) {
        this.datas = datas;
    }


    @Override
    public void showDataError(String er) {
        showShortToast(er);
    }


    @Override
    public void showExam(CreateCustomExamEntity entity) {

    }


    public void onViewClicked() {
        examReportPresenter.getExamQuestion(examType, recordId, pagerCurrentPage);
    }


    @Override
    public void setExamQuestion(ExamQuestionEntity entity) {
        // Each response is appended before the page check, so the last page is included. With
        // pages = 3, calls fetch pages 1, 2 and 3 in turn, and only the third response reaches the
        // else branch; with pages 0 or 1 the first response does.
        questionData.addAll(entity.getEntity().getList());
        if (pagerCurrentPage < entity.getEntity().getPages()) {
            pagerCurrentPage++;
            examReportPresenter.getExamQuestion(examType, recordId, pagerCurrentPage);
        } else {
            Bundle bundle = new Bundle();
            // Posted sticky before startActivity, so the analysis screen can still read the list
            // although it subscribes after this post.
            EventBus.getDefault().postSticky(new DataEvent(questionData));
            bundle.putInt(Constant.EXAM_TYPE_KEY, examType);
            bundle.putBoolean(Constant.HISTORY_TO_ANALYSIS, true);
            bundle.putInt(Constant.EXAM_RECORD_ID, recordId);
            bundle.putBoolean(Constant.EXAM_EVAL_KEY, true);
            startActivity(ExamAnalysisActivity.class, bundle);
            showContentView();
            finish();
        }

    }
}
