/*
 * Shows the user's paged exam history, lets them filter it by type and sort it through two
 * dropdown popups, and sends each row's buttons to viewing the paper, retaking, viewing a report
 * or self-evaluating. Every reload goes through getExamHistoryAgain, which resets to page 1,
 * empties examHistoryData and requests again; results return through showDataSuccess, applyResult
 * or showDataError. Report and self-evaluation first gather every page of questions into
 * questionData through repeated setExamQuestion callbacks, then hand them over as a sticky
 * EventBus event before opening ExamAnalysisActivity. getPresenter must run before initView, which
 * uses the stored presenter.
 */
package com.talrivel.zhuoyue.exam.acticity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.exam.adapter.ExamHistoricalAdapter;
import com.talrivel.zhuoyue.exam.contract.ExamMyHistoryContract;
import com.talrivel.zhuoyue.exam.entity.CreateCustomExamEntity;
import com.talrivel.zhuoyue.exam.entity.DataEvent;
import com.talrivel.zhuoyue.exam.entity.ExamMyHistoryEntity;
import com.talrivel.zhuoyue.exam.entity.ExamQuestionEntity;
import com.talrivel.zhuoyue.exam.entity.SelfEvaluationEntity;
import com.talrivel.zhuoyue.exam.presenter.ExamMyHistoryPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.RefreshUtil;
import com.talrivel.zhuoyue.util.SnackbarUtil;
import com.talrivel.zhuoyue.widget.ExamOrderPop;
import com.talrivel.zhuoyue.widget.ExamTypePop;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * 我的考试记录页面
 */

public class ExamMyHistoryActivity extends BaseActivity<ExamMyHistoryPresenter, ExamMyHistoryEntity> implements ExamMyHistoryContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemChildClickListener, ExamHistoricalAdapter.OnChildBtnClickListener {
    RecyclerView examHistoryRecyclerView;
    BGARefreshLayout examHistoryRefresh;
    private ExamMyHistoryPresenter examMyHistoryPresenter;
    private ArrayList<ExamMyHistoryEntity.EntityBean> examHistoryData;
    private ExamHistoricalAdapter examHistoricalAdapter;
    /**
     * Page of the history list last requested; reset to 1 on every reload and raised by one before
     * each load-more request.
     */
    private int currentPage = 1;
    private ExamOrderPop examOrderPop;
    /**
     * Sort code picked in the order popup and sent with every history request; 0 until the user
     * picks one.
     */
    private int order;
    /**
     * Type filter picked in the type popup and sent with every history request; 0 shows the
     * default label.
     */
    private int type;
    /**
     * True means load-more is blocked: applyResult sets it and each fresh reload clears it.
     */
    private boolean isLoadMore;
    TextView examHistoryTypeTv;
    ImageView examHistoryTypeImg;
    TextView examHistoryOrderTv;
    ImageView examHistoryOrderArrow;
    View examHistoryTitleBottomLine;
    private RotateAnimation showArrowAnima;
    private RotateAnimation dismissArrowAnima;
    private ExamTypePop examTypePop;
    /**
     * Questions of the chosen record, gathered across all pages before the analysis screen opens;
     * cleared when a report or self-evaluation starts.
     */
    List<ExamQuestionEntity.EntityBean.ListBean> questionData = new ArrayList<>();
    /**
     * Next question page to fetch for the chosen record, separate from currentPage of the history
     * list.
     */
    private int pagerCurrentPage = 1;
    private int recordId;
    /**
     * Decides whether question loading ends in self-evaluation or plain report mode; read when the
     * last page arrives.
     */
    private boolean isEval;
    /**
     * Type and id of the record whose questions are being fetched, reused for each follow-up page
     * request.
     */
    private int examType, Id;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.exam_history_stateView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_my_history;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public ExamMyHistoryPresenter getPresenter() {
        // Stores the new presenter in the field that initView and the request methods use.
        examMyHistoryPresenter = new ExamMyHistoryPresenter(this);
        return examMyHistoryPresenter;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected void initView() {
        examMyHistoryPresenter.attachView(this, this);
        BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
        examHistoryRefresh.setRefreshViewHolder(refreshViewHolder);
        examHistoryRefresh.setDelegate(this);
        examHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        showLoadingView();
        //箭头动画
        buildShowArrowAnima();
        buildDismissArrowAnima();
        //排序弹窗
        examOrderPop = new ExamOrderPop(this);
        examOrderPop.setOnSortClickListener(new ExamOrderPop.OnSortClickListener() {
            @Override
            public void onSortClick(int order) {
                // Any sort code is stored and sent, but only 0, 1 and 3 change the label, so
                // another code such as 2 keeps the previous label text.
                ExamMyHistoryActivity.this.order = order;
                switch (order) {
                    case 0:
                        examHistoryOrderTv.setText("排序");
                        break;
                    case 1:
                        examHistoryOrderTv.setText(getResources().getString(R.string.order2));
                        break;
                    case 3:
                        examHistoryOrderTv.setText(getResources().getString(R.string.order4));
                        break;
                }
                // Picking a sort option restarts from page 1 with the new order and the current
                // type.
                getExamHistoryAgain();
            }
        });
        examOrderPop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public boolean onBeforeDismiss() {
                // Turns the arrow back from 180 to 0 degrees while the popup is closing.
                startDismissArrowAnima(examHistoryOrderArrow);
                return super.onBeforeDismiss();
            }

            @Override
            public void onDismiss() {
                // After closing, restores the grey text and plain arrow that startShowArrowAnima
                // had swapped for the blue ones.
                examHistoryOrderTv.setTextColor(getResources().getColor(R.color.col_2f2f2f));
                examHistoryOrderArrow.setBackgroundResource(R.drawable.down_arrow);
            }
        });
        //类型弹框
        examTypePop = new ExamTypePop(this);
        examTypePop.setOnTypeClickListener(new ExamTypePop.OnTypeClickListener() {
            @Override
            public void onTypeClick(int type, String name) {
                ExamMyHistoryActivity.this.type = type;
                // Type 0 restores the default label; any other type shows the name the popup
                // passed.
                if (type == 0) {
                    examHistoryTypeTv.setText("分类");
                } else {
                    examHistoryTypeTv.setText(name);
                }
                getExamHistoryAgain();
            }
        });
        examTypePop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public boolean onBeforeDismiss() {
                startDismissArrowAnima(examHistoryTypeImg);
                return super.onBeforeDismiss();
            }

            @Override
            public void onDismiss() {
                examHistoryTypeTv.setTextColor(getResources().getColor(R.color.col_2f2f2f));
                examHistoryTypeImg.setBackgroundResource(R.drawable.down_arrow);
            }
        });

    }

    @Override
    protected void initData() {
        // Reuses the list if it exists and empties it, so the new adapter starts with no rows.
        if (examHistoryData == null) {
            examHistoryData = new ArrayList<>();
        }
        if (examHistoryData.size() > 0) {
            examHistoryData.clear();
        }
        examHistoricalAdapter = new ExamHistoricalAdapter(R.layout.iitem_exam_historical, examHistoryData);
        examHistoricalAdapter.isFirstOnly(false);
        examHistoricalAdapter.setOnChildBtnClickListener(this);
        examHistoryRecyclerView.setAdapter(examHistoricalAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen comes to the foreground, which also drops pages
        // added by load-more.
        getExamHistoryAgain();
    }

    @Override
    public void showDataSuccess(ExamMyHistoryEntity entity) {
        List<ExamMyHistoryEntity.EntityBean> entityBeans = entity.getEntity().getList();
        // Appends rather than replaces: getExamHistoryAgain empties the list before page 1, and
        // load-more pages add to the end.
        examHistoryData.addAll(entityBeans);
        examHistoricalAdapter.notifyDataSetChanged();
        examHistoryRefresh.endRefreshing();
        examHistoryRefresh.endLoadingMore();
    }

    @Override
    public void applyResult() {
        // Blocks further load-more until the next full reload; both indicators are stopped so
        // neither gesture stays spinning.
        isLoadMore = true;
        examHistoryRefresh.endRefreshing();
        examHistoryRefresh.endLoadingMore();
    }

    @Override
    public void showDataError(String message) {
        showShortToast(message);
        examHistoryRefresh.endRefreshing();
        examHistoryRefresh.endLoadingMore();

    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getExamHistoryAgain();
    }

    private void getExamHistoryAgain() {
        // Rows are cleared and the adapter notified before the request, so rows from an earlier
        // filter never mix with the new page 1.
        currentPage = 1;
        if (examHistoryData != null) {
            examHistoryData.clear();
            examHistoricalAdapter.notifyDataSetChanged();
        }
        examMyHistoryPresenter.getExamHistory(String.valueOf(currentPage), order, type);
        // Re-enables load-more for the new query once the request is sent.
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // When blocked, shows a short snackbar and returns false so the layout does not enter the
        // loading state.
        if (isLoadMore) {
            SnackbarUtil.ShortSnackbar(examHistoryRecyclerView, "没有更多数据了", 1).show();
            return false;
        }
        // Example: with pages 1 and 2 shown, currentPage becomes 3 and page 3 is requested with
        // the same order and type.
        currentPage++;
        examMyHistoryPresenter.getExamHistory(String.valueOf(currentPage), order, type);
        return true;
    }

    @Override
    public void onChildBtnClick(int position, ExamMyHistoryEntity.EntityBean item) {
        // position is the index of the tapped button, not of the row; the row's data arrives in
        // item.
        switch (position) {
            case 0:  //查看试卷
                ExamBeginAcitivity.start(this, item.getId());
                break;
            case 1: // 重新考试

                mPresenter.startAgainExam(String.valueOf(item.getId()));

                break;
            case 2: //查看报告
                questionData.clear();
                // Starts question loading from page 1 with an empty buffer; setExamQuestion keeps
                // requesting until all pages are in.
                pagerCurrentPage = 1;
                Id = item.getId();
                examType = item.getType();
                showLoadingView();
                isEval = false;
                examMyHistoryPresenter.getExamQuestion(item.getType(), item.getId(), pagerCurrentPage);
                break;
            case 3: //自评
                questionData.clear();
                pagerCurrentPage = 1;
                isEval = true;
                Id = item.getId();
                examType = item.getType();

                // recordId is set only here, and showExamAnalysisData passes it on when the record
                // is already marked.
                recordId = item.getId();
                examMyHistoryPresenter.getExamQuestion(item.getType(), item.getId(), pagerCurrentPage);
                break;
        }

    }

    @Override
    public void showExamAnalysisData(SelfEvaluationEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constant.EXAM_REPORT_TO_ANALYSIS, entity);
        bundle.putInt(Constant.EXAM_TYPE_KEY, examType);
        // In self-evaluation mode the record's status fields pick the target screen.
        if (isEval) {

            // Only status 2, marking 2 and marked 1 together open the analysis screen with
            // evaluation off; any other combination opens the exercise report with the record's
            // own id and type.
            if (entity.getEntity().getExamRecord().getStatus() == 2 && entity.getEntity().getExamRecord().getMarking() == 2 && entity.getEntity().getExamRecord().getMarked() == 1) {
                bundle.putBoolean(Constant.EXAM_EVAL_KEY, false);
                bundle.putInt(Constant.EXAM_RECORD_ID, recordId);
                startActivity(ExamAnalysisActivity.class, bundle);
            } else {
                Bundle bundle2 = new Bundle();
                bundle2.putInt(Constant.EXAM_RECORD_ID, entity.getEntity().getExamRecord().getId());
                bundle2.putInt(Constant.EXAM_TYPE_KEY, entity.getEntity().getExamRecord().getType());
                bundle.putSerializable(Constant.EXAM_REPORT_TO_ANALYSIS, entity);
                startActivity(ExamExerciseReportActivity.class, bundle2);
            }
        } else { //查看报告
            // Report mode opens the analysis screen flagged as coming from history, keyed by the
            // record id in the response.
            bundle.putBoolean(Constant.HISTORY_TO_ANALYSIS, true);
            bundle.putInt(Constant.EXAM_RECORD_ID, entity.getEntity().getExamRecord().getId());
            startActivity(ExamAnalysisActivity.class, bundle);
        }

    }

    @Override
    public void setExamQuestion(ExamQuestionEntity entity) {
        questionData.addAll(entity.getEntity().getList());
        // Example: with 3 pages, the responses for pages 1 and 2 each request the next page, and
        // only page 3's response opens the analysis screen; a record with 0 or 1 pages finishes on
        // the first response.
        if (pagerCurrentPage < entity.getEntity().getPages()) {
            pagerCurrentPage++;
            examMyHistoryPresenter.getExamQuestion(examType, Id, pagerCurrentPage);
        } else {
            Bundle bundle = new Bundle();
            // Posted sticky so the analysis activity started below still receives the full
            // question list after it subscribes.
            EventBus.getDefault().postSticky(new DataEvent(questionData));
            bundle.putInt(Constant.EXAM_TYPE_KEY, examType);
            bundle.putBoolean(Constant.HISTORY_TO_ANALYSIS, true);
            bundle.putInt(Constant.EXAM_RECORD_ID, Id);
            bundle.putBoolean(Constant.EXAM_EVAL_KEY, isEval);
            startActivity(ExamAnalysisActivity.class, bundle);
            // Hides the loading view that the report button showed before the first question
            // request.
            showContentView();
        }

    }

    @Override
    public void showExam(CreateCustomExamEntity entity) {
        // Starts the exam screen with the entity the presenter returned.
        ExamBeginAcitivity.start(this, entity.getEntity());
    }


    /**
     * 创建显示下拉框的箭头动画
     */
    private void buildShowArrowAnima() {
        // Built once; later calls reuse the same animation object.
        if (showArrowAnima != null) return;

        // Turns the arrow from 0 to 180 degrees about its own centre over 450 ms; fill-after keeps
        // it turned while the popup is open.
        showArrowAnima = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        showArrowAnima.setDuration(450);
        showArrowAnima.setInterpolator(new AccelerateDecelerateInterpolator());
        showArrowAnima.setFillAfter(true);
    }

    /**
     * 创建关闭下拉框的箭头动画
     */
    private void buildDismissArrowAnima() {
        if (dismissArrowAnima != null) return;

        // Mirror of the show animation, turning the arrow back from 180 to 0 degrees with the same
        // timing.
        dismissArrowAnima = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        dismissArrowAnima.setDuration(450);
        dismissArrowAnima.setInterpolator(new AccelerateDecelerateInterpolator());
        dismissArrowAnima.setFillAfter(true);
    }

    /**
     * 显示下拉框时的箭头动画
     */
    private void startShowArrowAnima(ImageView arrowTv, TextView tv) {
        if (arrowTv == null) return;
        // Clearing first lets the new rotation start from its own start angle instead of
        // continuing one still running.
        arrowTv.clearAnimation();
        arrowTv.startAnimation(showArrowAnima);
        // Highlights the tapped header in blue; the popup's dismiss listener restores grey and the
        // plain arrow.
        tv.setTextColor(getResources().getColor(R.color.col_3e83e5));
        arrowTv.setBackgroundResource(R.drawable.down_arrow_bule);

    }

    /**
     * 下拉框关闭后的箭头动画
     */
    private void startDismissArrowAnima(ImageView arrowTv) {
        if (arrowTv == null) return;
        arrowTv.clearAnimation();
        arrowTv.startAnimation(dismissArrowAnima);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exam_history_type_layout:
                // The arrow only turns when the popup is closed, so tapping again while it is open
                // does not rotate it a second time.
                if (!examTypePop.isShowing()) {
                    startShowArrowAnima(examHistoryTypeImg, examHistoryTypeTv);
                }
                // Both popups drop down from the line under the title bar.
                examTypePop.showPopupWindow(examHistoryTitleBottomLine);
                break;
            case R.id.exam_history_order_layout:
                if (!examOrderPop.isShowing()) {
                    startShowArrowAnima(examHistoryOrderArrow, examHistoryOrderTv);
                }
                examOrderPop.showPopupWindow(examHistoryTitleBottomLine);
                break;
        }
    }
}
