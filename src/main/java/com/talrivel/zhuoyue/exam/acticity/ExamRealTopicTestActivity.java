/*
 * Shows a paged list of exams with three dropdown popups (category, sort order and year filter)
 * and actions on each row. The popups feed their choices into four fields (page, order, subject id
 * and year), which getListData passes to the presenter. showDataSuccess appends each returned page
 * to examListData, the list the adapter displays. Any change of criteria, a pull-to-refresh or an
 * EventBus message 1104 clears that list and asks for page 1 again. One dismiss listener is shared
 * by all three popups and uses currentClick to tell which header arrow and label to restore.
 */
package com.talrivel.zhuoyue.exam.acticity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.activity.LoginActivity;
import com.talrivel.zhuoyue.activity.OpenMemberActivity;
import com.talrivel.zhuoyue.activity.SubmitOrderActivity;
import com.talrivel.zhuoyue.app.DemoApplication;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.entity.VocationNewEntity;
import com.talrivel.zhuoyue.exam.adapter.ExamRealTestAdapter;
import com.talrivel.zhuoyue.exam.contract.ExamRealTopicContract;
import com.talrivel.zhuoyue.exam.entity.CreateCustomExamEntity;
import com.talrivel.zhuoyue.exam.entity.ExamListEntity;
import com.talrivel.zhuoyue.exam.presenter.ExamRealTopicPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.RefreshUtil;
import com.talrivel.zhuoyue.widget.ClassificationPop;
import com.talrivel.zhuoyue.widget.ExamFilterPop;
import com.talrivel.zhuoyue.widget.ExamSortPop;
import com.talrivel.zhuoyue.widget.RealMsgPop;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

/**
 * Registers itself with EventBus in initView and unregisters in unRegisterSomething, so updateList
 * only receives messages between those two calls.
 */
public class ExamRealTopicTestActivity extends BaseActivity<ExamRealTopicPresenter, ExamListEntity> implements ExamRealTopicContract.View, ClassificationPop.OnSubjectItemClickListener, ExamSortPop.OnSortClickListener, ExamFilterPop.OnFilterOKClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    LinearLayout realClassificationLayout;
    ImageView realClassificationImage;
    TextView realClassificationText;
    LinearLayout realSortLayout;
    ImageView realSortImage;
    TextView realSortText;
    LinearLayout realFilterLayout;
    ImageView realFilterImage;
    TextView realFilterText;
    View realExamTitleBottomLine;
    BGARefreshLayout examListRefresh;
    RecyclerView realTopicRecyclerView;
    private ExamRealTopicPresenter examRealTopicPresenter;

    private ClassificationPop classificationPop;

    /**
     * 开始执行的动画
     */
    private RotateAnimation showArrowAnima;
    /**
     * 收起的动画
     */
    private RotateAnimation dismissArrowAnima;

    /**
     * Which header opened the current popup: 1 category, 2 sort, 3 filter, 0 none yet; the shared
     * dismiss listener reads it.
     */
    private int currentClick = 0;

    private ExamSortPop sortPop;
    private ExamFilterPop filterPop;
    /**
     * The adapter is built on this same list, so adding to it or clearing it, followed by
     * notifyDataSetChanged, is how the screen changes.
     */
    private ArrayList<ExamListEntity.EntityBean.ListBean> examListData;
    private ExamRealTestAdapter realTestAdapter;
    private Bundle bundle;
    private RealMsgPop realMsgPop;
    private String currentOrder;//当前排序规则
    private String currentYear;//当前搜索年份
    /**
     * When true, load-more requests are refused; applyResult sets it, and a pull-to-refresh or a
     * successful free join clears it.
     */
    private boolean isLoadMore;//是否加载更多

    @Override
    protected View injectTarget() {
        return findViewById(R.id.exam_list_stateView);
    }

    @Override
    public ExamRealTopicPresenter getPresenter() {
        // A new presenter is built on every call and kept in the field; initView uses that field,
        // so this must run before initView.
        examRealTopicPresenter = new ExamRealTopicPresenter(this);
        return examRealTopicPresenter;
    }

    /**
     * Besides stopping both spinners, this blocks further paging until the list is refreshed from
     * the top.
     */
    @Override
    public void applyResult() {
        isLoadMore = true;
        examListRefresh.endRefreshing();
        examListRefresh.endLoadingMore();
    }

    @Override
    protected void initView() {
        examRealTopicPresenter.attachView(this, this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The category popup is only built when this request answers, in showVocationData.
        examRealTopicPresenter.getVocationData();
        buildShowArrowAnima();
        buildDismissArrowAnima();
        realMsgPop = new RealMsgPop(this);
        sortPop = new ExamSortPop(this);
        // The sort and filter popups share one dismiss listener with the category popup;
        // currentClick tells them apart.
        sortPop.setOnDismissListener(onDismissListener);
        sortPop.setOnSortClickListener(this);

        filterPop = new ExamFilterPop(this);
        filterPop.setOnDismissListener(onDismissListener);
        filterPop.setOnFilterOKClickListener(this);

        /*
         * 美团刷新控件
         */
        final BGAMeiTuanRefreshViewHolder meiTuanRefreshViewHolder = RefreshUtil.getRefreshHolder(true);
        examListRefresh.setRefreshViewHolder(meiTuanRefreshViewHolder);
        examListRefresh.setDelegate(this);

        realTopicRecyclerView.setHasFixedSize(true);
        realTopicRecyclerView.setLayoutManager(new LinearLayoutManager(ExamRealTopicTestActivity.this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData() {
        // The list is reused if it already exists and is emptied, so a repeated initData starts
        // from no rows rather than keeping stale ones.
        if (examListData == null) {
            examListData = new ArrayList<>();

        }
        if (examListData.size() > 0) {
            examListData.clear();
        }
        bundle = new Bundle();
        /**
         * 是否为第一次打开，是就显示导览
         *
         * */
        if (!PreferencesUtils.getBoolean(ExamRealTopicTestActivity.this, Constant.REALMSGKEY)) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    realMsgPop.showPopupWindow();
                }
            }, 2000);
            //记录
            PreferencesUtils.putBoolean(ExamRealTopicTestActivity.this, Constant.REALMSGKEY, true);
        }
        realTestAdapter = new ExamRealTestAdapter(R.layout.item_exam_real, examListData);
        realTestAdapter.setOnItemClickListener(this);
        realTestAdapter.setOnItemChildClickListener(this);
        // With false, BaseQuickAdapter plays its item animation every time an item appears, not
        // only the first time.
        realTestAdapter.isFirstOnly(false);
        realTopicRecyclerView.setAdapter(realTestAdapter);

        // The first request uses the defaults: page 1, no order, no subject and no year.
        showLoadingView();
        getListData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_exam_real_topic;

    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void showDataSuccess(ExamListEntity data) {
        //是否有封存
        DemoApplication.sealSwitch = data.getSealSwitch();
        List<ExamListEntity.EntityBean.ListBean> list = data.getEntity().getList();
        // Rows are appended rather than replaced; callers that want a fresh list clear it first
        // through getExamlistAgain.
        examListData.addAll(list);
        realTestAdapter.notifyDataSetChanged();
        examListRefresh.endRefreshing();
        examListRefresh.endLoadingMore();
    }

    @Override
    public void showDataError(String msg) {
        showShortToast(msg);
        examListRefresh.endRefreshing();
        examListRefresh.endLoadingMore();
    }

    /**
     * 创建显示时的箭头动画
     */
    private void buildShowArrowAnima() {
        // The animation is built once; later calls keep the existing instance.
        if (showArrowAnima != null) {
            return;
        }
        // Turns the arrow from 0 to 180 degrees about its own centre in 450 ms, and setFillAfter
        // keeps it turned after the animation ends.
        showArrowAnima = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        showArrowAnima.setDuration(450);
        showArrowAnima.setInterpolator(new AccelerateDecelerateInterpolator());
        showArrowAnima.setFillAfter(true);
    }

    /**
     * 创建收起时的箭头动画
     */
    private void buildDismissArrowAnima() {
        if (dismissArrowAnima != null) {
            return;
        }
        // The mirror of the show animation: from 180 back to 0 degrees with the same centre,
        // duration and fill.
        dismissArrowAnima = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        dismissArrowAnima.setDuration(450);
        dismissArrowAnima.setInterpolator(new AccelerateDecelerateInterpolator());
        dismissArrowAnima.setFillAfter(true);
    }

    /**
     * Pop展示出来的动画显示
     *
     * @param arrowImageView 箭头的图片
     * @param textView       显示的文本
     */
    private void startShowArrowAnima(ImageView arrowImageView, TextView textView) {
        if (arrowImageView == null) {
            return;
        }
        // clearAnimation stops any rotation still running, so a fast open after a close starts
        // from a known state.
        arrowImageView.clearAnimation();
        arrowImageView.startAnimation(showArrowAnima);
        // Marks the header as active by recolouring its label and swapping in the blue arrow;
        // onDismiss undoes both.
        textView.setTextColor(getResources().getColor(R.color.col_3e83e5));
        arrowImageView.setBackgroundResource(R.drawable.down_arrow_bule);
    }

    /**
     * Pop收起来的动画显示
     *
     * @param arrowImageView 箭头的图片
     */
    private void startDismissArrowAnima(ImageView arrowImageView) {
        if (arrowImageView == null) {
            return;
        }
        arrowImageView.clearAnimation();
        arrowImageView.startAnimation(dismissArrowAnima);
    }

    /**
     * Pop弹出窗口消失后的监听
     */
    private BasePopupWindow.OnDismissListener onDismissListener = new BasePopupWindow.OnDismissListener() {
        @Override
        public boolean onBeforeDismiss() {
            // The arrow is turned back before the window closes; only the header recorded in
            // currentClick is touched.
            if (currentClick == 1) {//分类被点击
                startDismissArrowAnima(realClassificationImage);
            } else if (currentClick == 2) {
                startDismissArrowAnima(realSortImage);
            } else if (currentClick == 3) {
                startDismissArrowAnima(realFilterImage);
            }
            return super.onBeforeDismiss();
        }

        @Override
        public void onDismiss() {
            // After the popup has gone, the label colour and the plain arrow drawable of the
            // active header are restored.
            switch (currentClick) {
                case 1:
                    realClassificationText.setTextColor(getResources().getColor(R.color.col_2f2f2f));
                    realClassificationImage.setBackgroundResource(R.drawable.down_arrow);
                    break;
                case 2:
                    realSortText.setTextColor(getResources().getColor(R.color.col_2f2f2f));
                    realSortImage.setBackgroundResource(R.drawable.down_arrow);
                    break;
                case 3:
                    realFilterText.setTextColor(getResources().getColor(R.color.col_2f2f2f));
                    realFilterImage.setBackgroundResource(R.drawable.down_arrow);
                    break;
            }
        }
    };
    /**
     * Page number sent to the server, starting at 1; it is reset to 1 whenever the list is rebuilt
     * and increased by one for each load-more.
     */
    private int currentPage = 1;

    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.real_topic_back://返回
                finish();
                break;
            case R.id.real_classification_layout://分类
                currentClick = 1;
                // The arrow only turns when the popup is not already open, so a second tap does
                // not rotate it again; showPopupWindow is still called.
                if (!classificationPop.isShowing()) {
                    startShowArrowAnima(realClassificationImage, realClassificationText);
                }
                classificationPop.showPopupWindow(realExamTitleBottomLine);
                break;
            case R.id.real_sort_layout://排序
                currentClick = 2;
                if (!sortPop.isShowing()) {
                    startShowArrowAnima(realSortImage, realSortText);
                }
                sortPop.showPopupWindow(realExamTitleBottomLine);

                break;
            case R.id.real_filter_layout://筛选
                currentClick = 3;
                if (!filterPop.isShowing()) {
                    startShowArrowAnima(realFilterImage, realFilterText);
                }
                filterPop.showPopupWindow(realExamTitleBottomLine);
                break;
        }
    }

    /**
     * Null until a category is picked, so the first requests carry no subject.
     */
    private String subjectId;

    /**
     * 回调获取到具体分类的id
     */
    @Override
    public void onSubjectItemClick(int id, String name) {
        subjectId = String.valueOf(id);
        // Choosing a category resets the sort header label to its default text; currentOrder
        // itself is left as it was.
        realSortText.setText(getResources().getString(R.string.sort));
        currentPage = 1;
        getExamlistAgain();
    }

    /*********************************
     * 排序点击
     ***********************************/
    @Override
    public void onSortClick(int type) {
        // Type 1 clears the order; types 2 to 4 pick an order constant. Any other type keeps the
        // previous order but still reloads from page 1.
        switch (type) {
            case 1:
                realSortText.setText(getResources().getString(R.string.sort1));
                currentOrder = null;
                break;
            case 2:
                realSortText.setText(getResources().getString(R.string.sort5));
                currentOrder = Constant.REALBYTIME_LOW;
                break;
            case 3:
                realSortText.setText(getResources().getString(R.string.sort4));
                currentOrder = Constant.REALBYPRICE_LOW;
                break;
            case 4:
                realSortText.setText(getResources().getString(R.string.sort3));
                currentOrder = Constant.REALBYPRICE;
                break;
        }
        currentPage = 1;
        getExamlistAgain();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateList(Message msg) {
        switch (msg.what) {
            // Any other message value is ignored.
            case 1104://刷新数据
                currentPage = 1;
                getExamlistAgain();
                break;
        }
    }

    /**
     * 再次排序
     */
    private void getExamlistAgain() {
        // Clearing before the request means the page 1 result replaces the old rows instead of
        // following them.
        if (examListData != null) {
            examListData.clear();
            realTestAdapter.notifyDataSetChanged();
        }
        getListData();
    }

    /*********************************
     * 获取数据
     ***********************************/
    public void getListData() {
        // Null order, subject or year are passed through as they are. For example, sort type 3 on
        // the second page sends "2" with REALBYPRICE_LOW.
        examRealTopicPresenter.getExamListData(String.valueOf(currentPage), currentOrder, subjectId, currentYear);
    }

    /*********************************
     * 筛选框回调
     ***********************************/
    @Override
    public void onFilterOKClick(String year) {
        // The "all" entry and an empty year both leave currentYear null, which removes the year
        // from the request.
        if (year.equals(getResources().getString(R.string.all_course))) {
            currentYear = null;
        } else {
            if (TextUtils.isEmpty(year)) {
                currentYear = null;
            } else {
                currentYear = year;
            }
        }
        currentPage = 1;
        getExamlistAgain();
    }


    @Override
    public void showVocationData(VocationNewEntity data) {//分类信息
        // Each answer builds a new category popup and wires it to the shared dismiss listener and
        // to this activity's item callback.
        classificationPop = new ClassificationPop(ExamRealTopicTestActivity.this, data.getEntity(), "examreal");
        classificationPop.setOnDismissListener(onDismissListener);
        classificationPop.setOnSubjectItemClickListener(this);
    }

    @Override
    public void showTrueExam(CreateCustomExamEntity data) {
        ExamBeginAcitivity.start(ExamRealTopicTestActivity.this, data.getEntity());
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        getExamlistAgain();
        // The flag is cleared only after the page 1 request is sent, which allows paging again on
        // the fresh list.
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells BGARefreshLayout that no loading has started. Otherwise the next
        // page is asked for: after page 1, currentPage becomes 2 and those rows are appended.
        if (isLoadMore) {
            return false;
        }
        currentPage++;
        getListData();
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A user id equal to the default constant is treated as not logged in, so every row action
        // first goes to the login screen.
        if (localUserId == Constant.USERDEFAULTID) {
            startActivity(LoginActivity.class, bundleHere);
            return;
        }
        ExamListEntity.EntityBean.ListBean item = (ExamListEntity.EntityBean.ListBean) adapter.getData().get(position);
        /*************************
         * 点击立即报名
         **************************/
        switch (view.getId()) {
            case R.id.open_member:
                startActivity(OpenMemberActivity.class);
                break;
            case R.id.buy_now:
                //获取自己的状态
                Button buy_now = (Button) adapter.getViewByPosition(realTopicRecyclerView, position, R.id.buy_now);
                // The action is chosen by the button's current text: any text other than "立即报名"
                // goes through createFreeOrder with the row's buy status.
                if (!buy_now.getText().toString().equals("立即报名")) {
                    String payType = item.getExamBuyStatus().getPayType();
                    String recordId = String.valueOf(item.getExamBuyStatus().getRecordId());
                    String orderType = Constant.ORDER_EXAM;
                    int id = item.getId();
                    // The third argument joins the exam id, the order type and 1 with dashes; for
                    // id 42 it is "42-" + ORDER_EXAM + "-1".
                    mPresenter.createFreeOrder(recordId, payType, id + "-" + orderType + "-" + 1, "APP");
                } else {//报名
                    // The sign-up path passes the exam id and the exam order type to the order
                    // page.
                    Bundle bundle = new Bundle();
                    bundle.putInt(Constant.EXAM_TRUE_ID, item.getId());
                    bundle.putString(Constant.ORDER_TYPE_KEY, Constant.ORDER_EXAM);
                    startActivity(SubmitOrderActivity.class, bundle);
                }
                break;
            //立即考试
            case R.id.exam_now_in:
                // On success the presenter calls showTrueExam, which opens the exam start page
                // with the returned entity.
                mPresenter.startTrueExam(String.valueOf(item.getId()));
                break;
            default: break;

        }
    }

    @Override
    public void freeJoinSuccess(String msg) {
        showShortToast(msg);
        // After a free join, the list is reloaded from page 1 so the row shows its new status, and
        // paging is allowed again.
        currentPage = 1;
        getExamlistAgain();
        isLoadMore = false;

    }

    @Override
    public void unRegisterSomething() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
