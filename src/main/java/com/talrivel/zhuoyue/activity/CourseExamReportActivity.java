/*
 * Shows the result of an in-class practice exam. It reads exam and course identifiers from the
 * launching intent, asks the presenter for the report, and fills the screen when the presenter
 * calls showDataSuccess. That callback turns the report's answer card into a grid of per-question
 * score items and renders the exam points as rich text. The course fields read at start are only
 * forwarded from onViewClicked, either to the course detail screen or to the exam start screen.
 */
package com.talrivel.zhuoyue.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.CourseExamReportContract;
import com.talrivel.zhuoyue.exam.acticity.ExamBeginAcitivity;
import com.talrivel.zhuoyue.exam.adapter.ExamReportAdapter;
import com.talrivel.zhuoyue.exam.entity.ExamReportQuestionEntity;
import com.talrivel.zhuoyue.exam.entity.SelfEvaluationEntity;
import com.talrivel.zhuoyue.presenter.CourseExamReportPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as both the BaseActivity host, typed by its presenter and report entity, and the contract
 * view that the presenter reports back to.
 */
public class CourseExamReportActivity extends BaseActivity<CourseExamReportPresenter,SelfEvaluationEntity> implements CourseExamReportContract.View {
    TextView toolbarPublicTitle;
    ImageView toolbarPublicBack;
    TextView courseExamReportTime;
    TextView courseExamReportScore;
    TextView courseExamReportScoreDetail;
    TextView courseExamReportTest;
    RecyclerView courseExamReportListView;
    TextView courseExamReportAgain;
    TextView courseExamReportContinue;
    private String examTime;
    private String examRecordId;  //试卷与用户关联唯一标示
    private String scorePercent;  //设置得分率
    private int courseId;
    private String courseImgKey;
    private String courseTypeKey;
    private String courseName;
    private int catalogId;
    private long coursePlayHistoryTime;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.exam_report_content);
    }

    @Override
    public CourseExamReportPresenter getPresenter() {
        return new CourseExamReportPresenter(this);
    }

    @Override
    protected void reloadActivity() {
        // Repeats the initial request with the record id kept since initData, so a reload asks for
        // the same exam record.
        mPresenter.getExamReport(examRecordId);
    }

    @Override
    protected void initData() {
        // A missing key falls back to the default given in each call. If there are no extras at
        // all, every field keeps its Java default, so examRecordId stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle !=null){
            examRecordId = bundle.getString("examRecordId","");
            scorePercent = bundle.getString("scorePercent","0");
            examTime = bundle.getString("examTime","0");
            courseId = bundle.getInt(Constant.COURSEID,0);
            courseTypeKey = bundle.getString(Constant.COURSE_TYPE_KEY,"");
            courseImgKey = bundle.getString(Constant.COURSE_IMG_KEY,"");
            courseName = bundle.getString(Constant.COURSE_NAME,"");
            catalogId = bundle.getInt("catalogId",0);
            coursePlayHistoryTime = bundle.getLong(Constant.COURSE_PLAY_HISTORY_TIME,0);
        }
        // The view is attached before the first getExamReport call at the end of this method.
        mPresenter.attachView(this,this);
        toolbarPublicTitle.setText("随堂练习结果");
        // Six cells per row, with scrolling off in both directions, so the grid never scrolls by
        // itself. For example, 14 questions lay out as rows of 6, 6 and 2.
        courseExamReportListView.setLayoutManager(new GridLayoutManager(this,6){
            @Override
            public boolean canScrollVertically() {//禁止滚动
                return false;
            }
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        mPresenter.getExamReport(examRecordId);
    }

    @Override
    public void applyResult() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_exam_report;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void setExamReport() {

    }

    /**
     * Accuracy fills both the score view and the detail line. The %% in the format prints a
     * literal percent sign, so scorePercent "60" and accuracy 80 give "设定得分率 60%，你的得分率 80%". The
     * time text comes from the intent extra, not from the report.
     */
    @Override
    public void showDataSuccess(SelfEvaluationEntity selfEvaluationEntity) {
        //1.设置准确度
        courseExamReportScore.setText(String.valueOf(selfEvaluationEntity.getEntity().getExamRecord().getAccuracy()));
        //2.设置考试时间
        courseExamReportTime.setText(String.format("最近练习时间：%s",examTime));
        //3.设置设定分数和得分率
        courseExamReportScoreDetail.setText(String.format("设定得分率 %s%%，你的得分率 %s%%",scorePercent,selfEvaluationEntity.getEntity().getExamRecord().getAccuracy()));
        //4.设置答题卡列表
        List<SelfEvaluationEntity.EntityBean.CardDataBean.CardDataListBean> cardDataList = selfEvaluationEntity.getEntity().getCardData().getCardDataList();
        List<ExamReportQuestionEntity> list = new ArrayList<>();
        // Builds one grid item per answer card entry, in the same order, holding the question's
        // full score and the user's score.
        for (int i = 0; i < cardDataList.size(); i++) {
            ExamReportQuestionEntity examReportQuestionEntity = new ExamReportQuestionEntity();
            examReportQuestionEntity.setScore(cardDataList.get(i).getQuestionScore());
            //用户回答的分数
            examReportQuestionEntity.setUserScore(cardDataList.get(i).getUserScore());
            list.add(examReportQuestionEntity);
        }
        ExamReportAdapter examReportAdapter = new ExamReportAdapter(R.layout.item_exam_report_option,list);
        courseExamReportListView.setAdapter(examReportAdapter);
        //考点不为空时才进行拼接
        LinkedHashMap<String, String> allPointMap = selfEvaluationEntity.getEntity().getExamRecord().getAllPointMap();
        // When the map is null or empty, the exam-point view is left as it was. Otherwise each
        // value, but no key, is appended with a trailing newline in insertion order.
        if (allPointMap != null &&!allPointMap.isEmpty()){
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : allPointMap.entrySet()) {
                sb.append(entry.getValue());
                sb.append("\n");
            }
            // The joined text goes through RichText rather than a plain setText, so markup in the
            // point values is rendered.
            RichText.from(sb.toString()).into(courseExamReportTest);
        }
    }
    @Override
    public void showDataError(String message) {

    }

    /**
     * Dispatches on the clicked view id; any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_public_back:
                finish();
                break;
            case R.id.course_exam_report_continue:
                //跳转课程详情
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.COURSEID,courseId);
                bundle.putString(Constant.COURSE_TYPE_KEY,courseTypeKey);
                bundle.putString(Constant.COURSE_IMG_KEY,courseImgKey);
                bundle.putString(Constant.COURSE_NAME,courseName);
                bundle.putInt("catalogId",catalogId);
                bundle.putLong(Constant.COURSE_PLAY_HISTORY_TIME,coursePlayHistoryTime);
                startActivity(CourseDetailActivity.class,bundle);
                break;
            case R.id.course_exam_report_again:
                //再练一次
                Bundle againBundle = new Bundle();
                againBundle.putInt(Constant.COURSEID,courseId);
                againBundle.putInt(Constant.CATALOG_ID,catalogId);
                // The retry passes a pack course id of -1 and a "Course" flag of true. Here
                // catalogId goes under Constant.CATALOG_ID, while the continue branch uses the
                // literal key "catalogId".
                againBundle.putInt(Constant.PACKCOURSE_ID,-1);
                againBundle.putBoolean("Course",true);
                startActivity(ExamBeginAcitivity.class,againBundle);
                break;
            default:
                break;
        }
    }
}
