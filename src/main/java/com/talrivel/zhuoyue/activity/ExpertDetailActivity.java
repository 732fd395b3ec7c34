/*
 * Shows a teacher's detail screen: a header above one scrolling list, which holds either the
 * teacher's questions or the teacher's courses. initView reads the teacher id and a serialized
 * teacher bean from the intent, builds the header and footer views, wires the pull-to-refresh
 * layout and fills the header. initData then asks the presenter for teacher info, and
 * showTeacherInfoSuccess uses its isQuestion flag to choose the list mode, create the matching
 * adapter with the header and request the first page. Refresh, load-more, restart and event-bus
 * updates share currentPage and isLoadMore to page through results, and the presenter replies
 * through the show callbacks, each of which stops the layout's refreshing and loading-more
 * indicators.
 */
package com.talrivel.zhuoyue.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.CourseListAdapter;
import com.talrivel.zhuoyue.adapter.ExperCourseListAdapter;
import com.talrivel.zhuoyue.adapter.ExperQuestionListAdapter;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.ExpertDetailActivityContract;
import com.talrivel.zhuoyue.entity.CourseListEntity;
import com.talrivel.zhuoyue.entity.ExperListEntity;
import com.talrivel.zhuoyue.entity.ExpertQuestionListEntity;
import com.talrivel.zhuoyue.entity.TeacherInfoEntity;
import com.talrivel.zhuoyue.presenter.ExpertDetailActivityPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.RefreshUtil;
import com.talrivel.zhuoyue.util.UriUtils;
import com.talrivel.zhuoyue.widget.TeacherInfoDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专家详情页面
 */
public class ExpertDetailActivity extends BaseActivity<ExpertDetailActivityPresenter, ExpertQuestionListEntity>
        implements ExpertDetailActivityContract.View, BGARefreshLayout.BGARefreshLayoutDelegate,
        BaseQuickAdapter.OnItemClickListener, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Created in getPresenter and used for every request here; initView attaches this view to it
     * before initData sends the first request.
     */
    private ExpertDetailActivityPresenter expertDetailActivityPresenter;
    /**
     * Read from the intent in initView, sent as a string with each presenter request, and passed
     * on to PutQuestionActivity.
     */
    private int teacherId;
    /**
     * Page number of the list, starting at 1. Refresh, restart and event updates reset it to 1,
     * and load-more increments it. The success callbacks replace the adapter data on page 1 and
     * append on any later page.
     */
    private int currentPage = 1;
    /**
     * When true, onBGARefreshLayoutBeginLoadingMore requests no further pages. applyResult and
     * showExperAmmountEmpty set it, and refresh and onRestart clear it.
     */
    private boolean isLoadMore;
    //问答列表相关
    private ExperQuestionListAdapter experQuestionListAdapter;
    /**
     * Backing list handed to the question adapter when it is created; initView creates it only if
     * it is still null.
     */
    private List<ExpertQuestionListEntity.EntityBean.ListBean> questionListBeanList;

    //课程列表相关
    private CourseListAdapter courseListAdapter;
    private ExperCourseListAdapter experCourseListAdapter;

    //是否显示问答还是课程列表
    private int isTeacherQuestion;
    ImageView registerTitleBack;
    RecyclerView expertDetailRecyclerView;
    SimpleDraweeView expertDetailAvatar;
    BGARefreshLayout expertDetailRefresh;
    private TextView expertDetailStudentNum;
    private TextView expertDetailPayAsk;
    private TextView expertDetailIntroduction;
    private TextView expertDetailTotalQuestionNum;
    private TextView expertDetailSolveNum;
    private TextView expertDetailTeacherName;
    private TextView nodata_tv;
    private TextView course_qus_list, look_more;
    private LinearLayout expert_detail_pay_ll;
    private LinearLayout num_layout;
    /**
     * Read in initView with a default of -1, so a missing extra is treated like any non-zero value
     * and the header keeps its counts and ask row.
     */
    private int isQuestion;//0不显示问答内容

    private View headView;
    /**
     * Inflated once in getFootView and used as the empty-list footer by whichever adapter is
     * active. The callbacks add or remove it by checking the footer count.
     */
    private View footView;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.expert_detail_refresh);
    }

    @Override
    protected void reloadActivity() {
        // Requests the question list at the current page, whichever list mode is active.
        showLoadingView();
        expertDetailActivityPresenter.getExperDetailData(String.valueOf(teacherId), String.valueOf(currentPage));

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-reads the stored user id so that the login checks in onClick and onItemChildClick use
        // the current value once this screen is shown again.
        localUserId = PreferencesUtils.getInt(ExpertDetailActivity.this, Constant.USERIDKEY);
        currentPage = 1;
        // Reloads page 1 of questions. Clearing isLoadMore afterwards lets load-more run again
        // after an earlier end-of-data result.
        expertDetailActivityPresenter.getExperDetailData(String.valueOf(teacherId), String.valueOf(currentPage));
        isLoadMore = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_expert_detail;
    }

    @Override
    public ExpertDetailActivityPresenter getPresenter() {
        expertDetailActivityPresenter = new ExpertDetailActivityPresenter(ExpertDetailActivity.this);
        return expertDetailActivityPresenter;
    }

    @Override
    protected void initView() {
        // EventBus refuses to register the same subscriber twice, so registration is guarded;
        // unRegisterSomething undoes it.
        if (EventBus.getDefault().isRegistered(ExpertDetailActivity.this) == false) {
            EventBus.getDefault().register(ExpertDetailActivity.this);
        }
        teacherId = getIntent().getIntExtra(Constant.TEACHERID_KEY, Constant.TEACHERID_DEFAULT);
        expertDetailActivityPresenter.attachView(ExpertDetailActivity.this, this);
        // This must be read before initHead, because getHeaderView uses isQuestion to decide which
        // header rows are visible.
        isQuestion = getIntent().getIntExtra(Constant.IS_QUESTION, -1);
        initHead();
        initFoot();
        //刷新
        BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
        expertDetailRefresh.setRefreshViewHolder(refreshViewHolder);
        expertDetailRefresh.setDelegate(this);
        //初始化Adapter
        expertDetailRecyclerView.setHasFixedSize(true);
        expertDetailRecyclerView.setLayoutManager(new LinearLayoutManager(ExpertDetailActivity.this, LinearLayoutManager.VERTICAL, false));
        if (null == questionListBeanList) {
            questionListBeanList = new ArrayList<>();
        }

        // The header is filled at once from the bean passed under "teacherBean". If the extra is
        // missing, showExperDetail returns and the header text stays unset.
        ExperListEntity.EntityBean.ListBean listBean = (ExperListEntity.EntityBean.ListBean)
                getIntent().getSerializableExtra("teacherBean");
        showExperDetail(listBean);
    }

    private void initHead() {
        getHeaderView();
    }

    private void initFoot() {
        getFootView();
    }

    private void getFootView() {
        // Inflated with no parent so that the adapter can attach it as a footer later.
        footView = this.getLayoutInflater().inflate(R.layout.empty_expert_detail, null, false);
        nodata_tv = (TextView) footView.findViewById(R.id.nodata_tv);

    }

    private void getHeaderView() {
        headView = this.getLayoutInflater().inflate(R.layout.head_expert_detail, null, false);
        //标题(老师名字)
        expertDetailTeacherName = (TextView) headView.findViewById(R.id.expert_detail_teacherName);
        course_qus_list = (TextView) headView.findViewById(R.id.course_qus_list);
        expertDetailIntroduction = (TextView) headView.findViewById(R.id.expert_detail_introduction);
        expertDetailStudentNum = (TextView) headView.findViewById(R.id.expert_detail_studentNum);
        expertDetailPayAsk = (TextView) headView.findViewById(R.id.expert_detail_pay_ask);
        expert_detail_pay_ll = (LinearLayout) headView.findViewById(R.id.expert_detail_pay_ll);
        num_layout = (LinearLayout) headView.findViewById(R.id.num_layout);
        look_more = (TextView) headView.findViewById(R.id.look_more);

        // A value of 0 hides the count row and the paid-ask row. Any other value shows both and
        // makes the price text the ask button handled by onClick.
        if (isQuestion == 0) {
            num_layout.setVisibility(View.GONE);
            expert_detail_pay_ll.setVisibility(View.GONE);
        } else {
            num_layout.setVisibility(View.VISIBLE);
            expert_detail_pay_ll.setVisibility(View.VISIBLE);
            expertDetailPayAsk.setOnClickListener(this);
        }

        expertDetailTotalQuestionNum = (TextView) headView.findViewById(R.id.expert_detail_total_question_num);
        expertDetailSolveNum = (TextView) headView.findViewById(R.id.expert_detail_solveNum);
        // look_more becomes visible only when showExperDetail finds the introduction longer than
        // three lines; the dialog shows the full teacherDepict text.
        look_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //老师信息  dislog
                TeacherInfoDialog teacherInfoDialog = new TeacherInfoDialog();
                teacherInfoDialog.setInfo(teacherDepict);
                teacherInfoDialog.show(getSupportFragmentManager(), "TeacherInfoDialog");
            }
        });
    }

    @Override
    protected void initData() {
        // Only teacher info is requested here; the list request follows in showTeacherInfoSuccess
        // once the list mode is known.
        showLoadingView();
        expertDetailActivityPresenter.getExperInfoData(String.valueOf(teacherId));
    }

    @Override
    public void showDataSuccess(ExpertQuestionListEntity entity) {
        expertDetailRefresh.setPullDownRefreshEnable(true);
        // Without a question adapter (course mode, or before teacher info has arrived) the result
        // is dropped and only the indicators are stopped.
        if (null == experQuestionListAdapter) {
            expertDetailRefresh.endLoadingMore();
            expertDetailRefresh.endRefreshing();
            return;
        }
        // The total is shown in parentheses, e.g. a total of 12 becomes "(12)".
        expertDetailTotalQuestionNum.setText(String.valueOf("(" + entity.getEntity().getTotal() + ")"));
        if (currentPage == 1) {
            experQuestionListAdapter.setNewData(entity.getEntity().getList());
        } else {
            experQuestionListAdapter.addData(entity.getEntity().getList());
        }
        //在这个地方只有当前 只有一个foot的时候才移除，布局里面本身有
        if (null != experQuestionListAdapter && experQuestionListAdapter.getFooterLayoutCount() == 1) {
            experQuestionListAdapter.removeAllFooterView();
        }
        expertDetailRefresh.endLoadingMore();
        expertDetailRefresh.endRefreshing();
    }


    /**
     * Kept by showExperDetail so that the look_more dialog can show the whole text after the
     * introduction view has been clipped to three lines.
     */
    private String teacherDepict;

    private void showExperDetail(ExperListEntity.EntityBean.ListBean listBean) {
        if (null == listBean) {
            return;
        }
        //头像
        expertDetailAvatar.setImageURI(UriUtils.getUri(Constant.ONLINEPIC,
                listBean.getImageMap().getMobileUrlMap().getLarge()));
        //老师名字
        expertDetailTeacherName.setText(listBean.getTeacherName());

        teacherDepict = listBean.getDepict();
        //老师信息
        expertDetailIntroduction.setText(teacherDepict);
        // Line count is known only after layout, so the check is posted to run after the text has
        // been measured. For example, a five-line introduction is clipped to three lines and the
        // look-more link appears.
        expertDetailIntroduction.post(() -> {
            if (expertDetailIntroduction.getLineCount() > 3) {
                expertDetailIntroduction.setMaxLines(3);
                look_more.setVisibility(View.VISIBLE);
            }
        });
        //学员数量
        expertDetailStudentNum.setText(String.valueOf(listBean.getUserNum()));
        //解决数量 价格
        expertDetailSolveNum.setText(String.valueOf(listBean.getQuestionNum()));
        // A fee of 0 shows the free label; otherwise a fee of 20, for example, shows "¥20/次 ".
        if (listBean.getQuestionFee() == 0) {
            expertDetailPayAsk.setText("免费");
        } else {
            expertDetailPayAsk.setText("¥" + listBean.getQuestionFee() + "/次 ");
        }
    }

    /**
     * Pushes the stored user id into the question adapter, then reloads page 1 of questions.
     */
    private void updateInfo() {
        int userId = PreferencesUtils.getInt(ExpertDetailActivity.this, Constant.USERIDKEY);
        if (null != experQuestionListAdapter) {
            experQuestionListAdapter.setUserId(userId);
        }
        currentPage = 1;
        expertDetailActivityPresenter.getExperDetailData(String.valueOf(teacherId), String.valueOf(currentPage));
    }

    /**
     * Delivered on the main thread; only messages whose what equals 1104 trigger a reload, and any
     * other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAgain(Message message) {
        if (message.what == 1104) {
            updateInfo();
        }
    }

    @Override
    public void applyResult() {
        // Marks the list as finished so that further load-more gestures request nothing.
        isLoadMore = true;
        expertDetailRefresh.endLoadingMore();
        expertDetailRefresh.endRefreshing();
    }

    @Override
    public void showDataError(String message) {
        // Shows the message as a toast and stops both indicators; the list contents are left as
        // they are.
        showShortToast(message);
        expertDetailRefresh.endLoadingMore();
        expertDetailRefresh.endRefreshing();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_title_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Left empty; the adapters are created in showTeacherInfoSuccess once the list mode is known.
     */
    @Override
    public void setAdapter() {
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        // A non-null course adapter means course mode, so the course list is reloaded; otherwise
        // the question list is reloaded.
        if (null != courseListAdapter) {
            expertDetailActivityPresenter.getTeacherCourseListData(String.valueOf(teacherId), String.valueOf(currentPage));
        } else {
            expertDetailActivityPresenter.getExperDetailData(String.valueOf(teacherId), String.valueOf(currentPage));
        }
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout that no load was started.
        if (isLoadMore) {
            return false;
        }
        // The page is advanced before the request, e.g. from 1 to 2, so the success callback
        // appends rather than replaces.
        currentPage++;
        if (null != courseListAdapter) {
            expertDetailActivityPresenter.getTeacherCourseListData(String.valueOf(teacherId), String.valueOf(currentPage));
        } else {
            expertDetailActivityPresenter.getExperDetailData(String.valueOf(teacherId), String.valueOf(currentPage));
        }

        return true;
    }

    @Override
    public void unRegisterSomething() {
        // Undoes the guarded registration from initView.
        if (EventBus.getDefault().isRegistered(ExpertDetailActivity.this)) {
            EventBus.getDefault().unregister(ExpertDetailActivity.this);
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // When the stored user id equals Constant.USERDEFAULTID, LoginActivity opens with
        // bundleHere instead of the question.
        if (localUserId == Constant.USERDEFAULTID) {
            startActivity(LoginActivity.class, bundleHere);
            return;
        } else {
            ExpertQuestionListEntity.EntityBean.ListBean listBean = (ExpertQuestionListEntity.EntityBean.ListBean)
                    adapter.getItem(position);
            Bundle bundle = new Bundle();
            //问答详情
            bundle.putInt(Constant.QUESTIONID_KEY, null == listBean ? -1 : listBean.getId());
            startActivity(QuestionDetailActivity.class, bundle);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item's type depends on the adapter chosen in showTeacherInfoSuccess: question beans
        // when isTeacherQuestion is 1, course beans otherwise.
        if (isTeacherQuestion == 1) {
            //跳转问答详情
            ExpertQuestionListEntity.EntityBean.ListBean listBean = (ExpertQuestionListEntity.EntityBean.ListBean)
                    adapter.getItem(position);
            Bundle bundle = new Bundle();
            //问答详情
            bundle.putInt(Constant.QUESTIONID_KEY, null == listBean ? -1 : listBean.getId());
            startActivity(QuestionDetailActivity.class, bundle);
        } else {
            //跳转课程详情
            CourseListEntity.EntityBean.ListBean listBean = (CourseListEntity.EntityBean.ListBean)
                    adapter.getItem(position);
            // A position without an item is ignored.
            if (null == listBean) {
                return;
            } else {
                Bundle bundle = new Bundle();
                int courseId = listBean.getId();
                String courseTypeKey = listBean.getCourseTypeKey();
                // CourseDetailActivity receives the course id, the type key, the large mobile
                // image URL and the name.
                bundle.putInt(Constant.COURSEID, courseId);
                bundle.putString(Constant.COURSE_TYPE_KEY, courseTypeKey);
                bundle.putString(Constant.COURSE_IMG_KEY, listBean.getImageMap().getMobileUrlMap().getLarge());
                bundle.putString(Constant.COURSE_NAME, listBean.getCourseName());
                startActivity(CourseDetailActivity.class, bundle);
            }

        }

    }


    @Override
    public void onClick(View view) {
        // Registered only on the price text in the header. The same login check applies, and the
        // ask screen receives this teacherId.
        if (localUserId == Constant.USERDEFAULTID) {
            startActivity(LoginActivity.class, bundleHere);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt(Constant.TEACHERID_KEY, teacherId);
            startActivity(PutQuestionActivity.class, bundle);
        }
    }

    @Override
    public void showExperAmmountEmpty() {
        // The footer is added only when none is attached, so repeated empty results do not stack
        // it. Paging is also stopped.
        if (null != experQuestionListAdapter && experQuestionListAdapter.getFooterLayoutCount() == 0) {
            experQuestionListAdapter.addFooterView(footView);
        }
        isLoadMore = true;
        expertDetailRefresh.endLoadingMore();
        expertDetailRefresh.endRefreshing();
    }

    @Override
    public void showTeacherInfoSuccess(TeacherInfoEntity entity) {
        // A value of 1 selects question mode; any other value selects course mode. The shared
        // header view is added to just the one adapter created.
        isTeacherQuestion = entity.getEntity().getIsQuestion();
        if (isTeacherQuestion == 1) {
            course_qus_list.setText("问题列表");
            experQuestionListAdapter = new ExperQuestionListAdapter(R.layout.item_exper_question_list,
                    questionListBeanList, this);
            experQuestionListAdapter.addHeaderView(headView);
            experQuestionListAdapter.setOnItemClickListener(this);
            experQuestionListAdapter.setOnItemChildClickListener(this);
            experQuestionListAdapter.isFirstOnly(true);
            expertDetailRecyclerView.setAdapter(experQuestionListAdapter);
            // The first list request uses currentPage, which is 1 unless a refresh or load-more
            // has already changed it.
            expertDetailActivityPresenter.getExperDetailData(String.valueOf(teacherId), String.valueOf(currentPage));
        } else {
            course_qus_list.setText("课程列表");
            // Course mode hides the paid-ask row, whatever the intent flag said.
            expert_detail_pay_ll.setVisibility(View.GONE);
            courseListAdapter = new CourseListAdapter(ExpertDetailActivity.this, R.layout.item_recommend_course);
            courseListAdapter.addHeaderView(headView);
            courseListAdapter.setOnItemClickListener(this);
            // Unlike the question adapter, the course adapter also gets the load animation from
            // Constant.GLOPBALLANIMA.
            courseListAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
            courseListAdapter.isFirstOnly(true);
            expertDetailRecyclerView.setAdapter(courseListAdapter);
            expertDetailActivityPresenter.getTeacherCourseListData(String.valueOf(teacherId), String.valueOf(currentPage));
        }
    }

    @Override
    public void showTeacherCourseListSuccess(CourseListEntity entity) {
        expertDetailRefresh.setPullDownRefreshEnable(true);
        expertDetailTotalQuestionNum.setText("(" + entity.getEntity().getTotal() + ")");
        // A total of 0 sets the no-course message and attaches the empty footer. Otherwise page 1
        // replaces the data, later pages append, and a leftover single footer is removed.
        if (entity.getEntity().getTotal() == 0) {
            nodata_tv.setText("老师列表下还没有课程!");
            courseListAdapter.addFooterView(footView);
        } else {
            if (currentPage == 1) {
                courseListAdapter.setNewData(entity.getEntity().getList());
            } else {
                courseListAdapter.addData(entity.getEntity().getList());
            }
            //在这个地方只有当前 只有一个foot的时候才移除，布局里面本身有
            if (null != courseListAdapter && courseListAdapter.getFooterLayoutCount() == 1) {
                courseListAdapter.removeAllFooterView();
            }
        }

        expertDetailRefresh.endLoadingMore();
        expertDetailRefresh.endRefreshing();
    }
}
