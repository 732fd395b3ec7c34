/*
 * Shows a paged, filterable list of courses and opens a course's detail screen when an item is
 * tapped. Every query goes through getList or the keyboard search action, which send the current
 * page, sort order, search text, subject id, year and course type to the presenter. The presenter
 * answers through showDataSuccess, showDataError or applyResult. Three header buttons open
 * subject, sort and filter popups, and their callbacks change one of those fields and restart from
 * page 1. currentClick records which popup was opened last, so one shared dismiss listener can
 * reset the right arrow and label.
 */
package com.talrivel.zhuoyue.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.CourseListAdapter;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.CourseListContract;
import com.talrivel.zhuoyue.entity.AddClassEntity;
import com.talrivel.zhuoyue.entity.ClassAllEntity;
import com.talrivel.zhuoyue.entity.CourseListEntity;
import com.talrivel.zhuoyue.entity.VocationNewEntity;
import com.talrivel.zhuoyue.presenter.CourseListPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.RefreshUtil;
import com.talrivel.zhuoyue.util.ToastUtil;
import com.talrivel.zhuoyue.widget.ClassificationPop;
import com.talrivel.zhuoyue.widget.FilterPop;
import com.talrivel.zhuoyue.widget.SortPop;

import java.util.HashMap;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Acts as the presenter's view and as the listener for the refresh layout, the sort, filter and
 * subject popups, and taps on list items.
 */
public class CourseListActivity extends BaseActivity<CourseListPresenter, CourseListEntity> implements CourseListContract.View,
        BGARefreshLayout.BGARefreshLayoutDelegate, SortPop.OnSortClickListener, FilterPop.OnFilterOKClickListener,
        ClassificationPop.OnSubjectItemClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.courseList_title_back)
    ImageView courseListTitleBack;
    @BindView(R.id.course_title_name)
    TextView courseTitleName;

    @BindView(R.id.search_course)
    EditText searchCourse;

    @BindView(R.id.course_list_refresh)
    BGARefreshLayout courseListRefresh;
    @BindView(R.id.course_list_recyclerView)
    RecyclerView courseListRecyclerView;

    @BindView(R.id.classification_layout)
    LinearLayout classificationLayout;
    @BindView(R.id.sort_layout)
    LinearLayout sortLayout;
    @BindView(R.id.filter_layout)
    LinearLayout filterLayout;

    @BindView(R.id.classification_text)
    TextView classificationText;
    @BindView(R.id.sort_text)
    TextView sortText;
    @BindView(R.id.filter_text)
    TextView filterText;

    @BindView(R.id.classification_image)
    ImageView classificationImage;
    @BindView(R.id.sort_image)
    ImageView sortImage;
    @BindView(R.id.filter_image)
    ImageView filterImage;
    /**
     * Anchor view that all three popups are shown against.
     */
    @BindView(R.id.course_list_title_bottomLine)
    TextView courseListTitleBottomLine;
    @BindView(R.id.classification_title)
    LinearLayout classificationTitle;

    private CourseListPresenter courseListPresenter;
    /**
     * One-based page number sent with every request; set back to 1 whenever the query changes.
     */
    private int currentPage = 1;
    /**
     * Subject id taken from the intent or the subject popup; 0 means no subject filter and is sent
     * as null.
     */
    private int courseId;
    private CourseListAdapter courseListAdapter;
    private String currentYear ;
    private String orderType;
    private String searchName;
    private String courseTypeKey;
    /**
     * Despite its name, true means further load-more requests are refused; applyResult sets it and
     * each new query clears it.
     */
    private boolean isLoadMore;

    private SortPop sortPop;
    private FilterPop filterPop;
    private ClassificationPop classificationPop;
    private Bundle bundle;

    private View footView;
    private String subjectName;

    /**
     * Subject data for the classification popup; null until it arrives through the intent or
     * showVocationData, and while null the popup does not exist.
     */
    private HashMap<String, List<VocationNewEntity.chilllBean>> datasVoactionkey;


    @Override
    protected View injectTarget() {
        return findViewById(R.id.course_list_stateView);
    }

    @Override
    protected void reloadActivity() {
        // A reload repeats the current query with the current page and filters unchanged.
        getList();
    }

    @Override
    public void onAddClassSuccess(AddClassEntity entity) {

    }

    @Override
    public void showClassListData(ClassAllEntity entity) {

    }

    @Override
    public void setAdapter() {

    }

    public void getList() {
        // Builds the request from the current fields and turns empty values into null, for example
        // searchName "" and courseId 0 both go out as null, so those filters are left off.
        courseListPresenter.getCourseListData(String.valueOf(currentPage), orderType, TextUtils.isEmpty(searchName) ? null : searchName,
                courseId == 0 ? null : String.valueOf(courseId), currentYear, courseTypeKey);
    }

    @Override
    public CourseListPresenter getPresenter() {
        // Stores the presenter in courseListPresenter, which initView, initData and getList all
        // use.
        courseListPresenter = new CourseListPresenter(this);
        return courseListPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_list;
    }

    @Override
    protected void initView() {
        // Hooks the presenter up to this view before any request is made in initData.
        courseListPresenter.attachView(this, this);
        showLoadingView();
        //箭头动画
        buildShowArrowAnima();
        buildDismissArrowAnima();
        //列表相关
        BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
        courseListRefresh.setRefreshViewHolder(refreshViewHolder);
        courseListRefresh.setDelegate(this);
        courseListRecyclerView.setHasFixedSize(true);
        courseListRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        //键盘搜索监听
        searchCourse.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The search starts again from page 1 with the trimmed text and keeps the current
                // sort, subject, year and type.
                searchName = searchCourse.getText().toString().trim();
                currentPage = 1;
                isLoadMore = false;
                // Calls the presenter directly with searchName instead of going through getList.
                courseListPresenter.getCourseListData(String.valueOf(currentPage),
                        orderType,
                        searchName,
                        courseId == 0 ? null : String.valueOf(courseId), currentYear, courseTypeKey
                );
            }
            // Returning false lets the editor go on with its default handling of the action.
            return false;
        });


    }

    @Override
    protected void initData() {
        bundle = new Bundle();
        //课程id
        courseId = getIntent().getIntExtra(Constant.COURSEID, 0);
        subjectName = getIntent().getStringExtra(Constant.COURSE_NAME);
        courseTitleName.setText("课程列表");
        // The first page is requested before the popups and the adapter are set up below.
        getList();
        //全局获取专业数据，出错再次获取网络

        datasVoactionkey = (HashMap<String, List<VocationNewEntity.chilllBean>>) getIntent().getSerializableExtra(Constant.VOCATIONKEY);
        // Without subject data from the intent it is fetched, and the popup is built later in
        // showVocationData.
        if (null == datasVoactionkey) {
            courseListPresenter.getVocationData();
        } else {
            classificationPop = new ClassificationPop(this, datasVoactionkey, "course");
            classificationPop.setOnDismissListener(onDismissListener);
            classificationPop.setOnSubjectItemClickListener(this);
        }
        //排序弹窗
        sortPop = new SortPop(this);
        sortPop.setOnDismissListener(onDismissListener);
        sortPop.setOnSortClickListener(this);
        //筛选弹窗
        filterPop = new FilterPop(this);
        filterPop.setOnDismissListener(onDismissListener);
        filterPop.setOnFilterOKClickListener(this);

        courseListAdapter = new CourseListAdapter(this, R.layout.item_recommend_course);
        courseListAdapter.setOnItemClickListener(this);
        courseListAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        // With isFirstOnly(true) the load animation plays only the first time an item appears, not
        // when it scrolls back into view.
        courseListAdapter.isFirstOnly(true);
        courseListRecyclerView.setAdapter(courseListAdapter);
    }

    @Override
    public void showDataSuccess(CourseListEntity entity) {
        //课程数据成功
        List<CourseListEntity.EntityBean.ListBean> list = entity.getEntity().getList();
        // Page 1 replaces the list and later pages are appended, for example after a refresh the
        // old rows are dropped.
        if (currentPage == 1) {
            courseListAdapter.setNewData(list);
        } else {
            courseListAdapter.addData(list);
        }
        // Both indicators are ended because the same callback serves a pull-to-refresh and a
        // load-more.
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();
    }

    @Override
    public void applyResult() {
        // Blocks further load-more calls until a new query clears the flag, and stops any running
        // indicator.
        isLoadMore = true;
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();
    }

    private View getFooterView() {
        footView = getLayoutInflater().inflate(R.layout.footview, (ViewGroup) courseListRecyclerView.getParent(), false);
        return footView;
    }


    @Override
    public void showDataError(String msg) {
        //课程数据失败
        ToastUtil.showShort(msg);
        // Moves the page back after a failed load-more, for example a failed request for page 3
        // puts currentPage back to 2, so the next load-more asks for page 3 again; page 1 stays as
        // it is.
        if (currentPage > 1) {
            currentPage--;
        }
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-to-refresh clears the search box and its text, then reloads page 1 with the other
        // filters kept.
        searchName = "";
        searchCourse.setText("");
        getCourseAgain();
        isLoadMore = false;

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout there is nothing more to load; otherwise the page is
        // advanced before the request so showDataSuccess appends.
        if (isLoadMore) {
            return false;
        } else {
            currentPage++;
            getList();
            return true;
        }
    }


    private RotateAnimation showArrowAnima;
    private RotateAnimation dismissArrowAnima;

    private void buildShowArrowAnima() {
        // Guard so the animation object is created only once.
        if (null != showArrowAnima) {
            return;
        }
        // Rotates 0 to 180 degrees about the view's centre, turning the arrow over in 450 ms.
        showArrowAnima = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        showArrowAnima.setDuration(450);
        showArrowAnima.setInterpolator(new AccelerateDecelerateInterpolator());
        // fillAfter keeps the arrow in its end position after the animation ends instead of
        // snapping back.
        showArrowAnima.setFillAfter(true);
    }

    private void buildDismissArrowAnima() {
        if (null != dismissArrowAnima) {
            return;
        }
        // The same rotation in reverse, from 180 back to 0, played when a popup closes.
        dismissArrowAnima = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        dismissArrowAnima.setDuration(450);
        dismissArrowAnima.setInterpolator(new AccelerateDecelerateInterpolator());
        dismissArrowAnima.setFillAfter(true);
    }

    private void startShowArrowAnima(ImageView imageView, TextView textView) {
        if (imageView == null) {
            return;
        }
        // Clearing first lets a new rotation start even if the previous one is still running.
        imageView.clearAnimation();
        imageView.startAnimation(showArrowAnima);

        //打开后箭头变蓝
        textView.setTextColor(getResources().getColor(R.color.col_3e83e5));
        imageView.setBackgroundResource(R.drawable.down_arrow_bule);
    }


    private void startDismissArrowAnima(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        imageView.clearAnimation();
        imageView.startAnimation(dismissArrowAnima);
    }


    /**
     * Which popup was opened last: 1 subject, 2 sort, 3 filter, 0 none; read by the shared dismiss
     * listener.
     */
    private int currentClick = 0;

    /**
     * One listener serves all three popups and picks the arrow and label to reset from
     * currentClick.
     */
    private BasePopupWindow.OnDismissListener onDismissListener = new BasePopupWindow.OnDismissListener() {
        @Override
        public boolean onBeforeDismiss() {
            // Turns the arrow of the popup that is closing back before it goes away.
            if (currentClick == 1) {
                startDismissArrowAnima(classificationImage);
            } else if (currentClick == 2) {
                startDismissArrowAnima(sortImage);
            } else if (currentClick == 3) {
                startDismissArrowAnima(filterImage);
            }
            return super.onBeforeDismiss();
        }

        @Override
        public void onDismiss() {

            // Restores the normal label colour and plain arrow for the popup that just closed.
            if (currentClick == 1) {
                classificationText.setTextColor(getResources().getColor(R.color.col_2f2f2f));
                classificationImage.setBackgroundResource(R.drawable.down_arrow);
            } else if (currentClick == 2) {
                sortText.setTextColor(getResources().getColor(R.color.col_2f2f2f));
                sortImage.setBackgroundResource(R.drawable.down_arrow);
            } else if (currentClick == 3) {
                filterText.setTextColor(getResources().getColor(R.color.col_2f2f2f));
                filterImage.setBackgroundResource(R.drawable.down_arrow);
            }

        }
    };


    @OnClick({R.id.courseList_title_back, R.id.classification_layout, R.id.sort_layout, R.id.filter_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.courseList_title_back:
                finish();
                break;
            case R.id.classification_layout:
                // The subject popup exists only once subject data has arrived; before that a
                // network toast is shown instead.
                if (null != datasVoactionkey) {
                    // currentClick is set before showing so the dismiss listener knows which
                    // button owns the popup.
                    currentClick = 1;
                    // The arrow turns only when the popup is not already open, so a repeated tap
                    // does not replay it.
                    if (!classificationPop.isShowing()) {
                        startShowArrowAnima(classificationImage, classificationText);
                    }
                    classificationPop.showPopupWindow(courseListTitleBottomLine);
                } else {
                    showShortToast("请检查网络并重试");
                }
                break;
            case R.id.sort_layout:
                currentClick = 2;
                if (!sortPop.isShowing()) {
                    startShowArrowAnima(sortImage, sortText);
                }
                sortPop.showPopupWindow(courseListTitleBottomLine);
                break;
            case R.id.filter_layout:
                currentClick = 3;
                if (!filterPop.isShowing()) {
                    startShowArrowAnima(filterImage, filterText);
                }
                filterPop.showPopupWindow(courseListTitleBottomLine);
                break;
        }
    }


    @Override
    public void unRegisterSomething() {
        // Clearing currentClick stops the dismiss listener from resetting any button.
        currentClick = 0;
    }


    @Override
    public void onSortClick(int pos) {
        // Each choice sets the label and order constant, then reloads from page 1; values outside
        // 1 to 4 are ignored.
        switch (pos) {
            case 1:
                sortText.setText(getResources().getString(R.string.sort1));
                orderType = Constant.ASCENDINGBYTIME;
                getCourseAgain();
                break;
            case 2:
                sortText.setText(getResources().getString(R.string.sort2));
                orderType = Constant.DESCENDINGBYTIME;
                getCourseAgain();
                break;
            case 3:
                sortText.setText(getResources().getString(R.string.sort4));
                orderType = Constant.DESCENDINGBYPRICE;
                getCourseAgain();
                break;
            case 4:
                sortText.setText(getResources().getString(R.string.sort3));
                orderType = Constant.ASCENDINGBYPRICE;
                getCourseAgain();
                break;

        }
    }

    @Override
    public void onFilterOKClick(String selectType, String selectYear) {
        Log.i("zq", "selectType" + selectType + "-----" + selectYear);
        // The "all" label or an empty value clears the type filter by setting it to null, any
        // other value is sent as given; the year is handled the same way below.
        if (selectType.equals(getResources().getString(R.string.all_course))) {
            courseTypeKey = null;
        } else {
            if (TextUtils.isEmpty(selectType))
                courseTypeKey = null;
            else
                courseTypeKey = selectType;
        }
        if (selectYear.equals(getResources().getString(R.string.all_course))) {
            currentYear = null;
        } else {
            if (TextUtils.isEmpty(selectYear))
                currentYear = null;
            else
                currentYear = selectYear;
        }
        getCourseAgain();
    }


    @Override
    public void onSubjectItemClick(int courseId, String courseName) {
        // Changing the subject resets the sort label text and reloads page 1 for the new id.
        this.courseId = courseId;
        sortText.setText(getResources().getString(R.string.sort));
        currentPage = 1;
        isLoadMore = false;
        getList();
    }

    private void getCourseAgain() {
        // Shared reset for any change of query: page 1 with load-more allowed, so showDataSuccess
        // replaces the list.
        currentPage = 1;
        isLoadMore = false;
        getList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Reads the row from the adapter's current data at the tapped position.
        List<CourseListEntity.EntityBean.ListBean> list = adapter.getData();

        int courseIdNext = list.get(position).getId();
        // This local value is the tapped course's type and is separate from the courseTypeKey
        // filter field.
        String courseTypeKey = list.get(position).getCourseTypeKey();

        // The same bundle is reused for every tap, and each put replaces the value left by the
        // last one.
        bundle.putInt(Constant.COURSEID, courseIdNext);
        bundle.putString(Constant.COURSE_TYPE_KEY, courseTypeKey);
        bundle.putString(Constant.COURSE_IMG_KEY, list.get(position).getImageMap().getMobileUrlMap().getLarge());
        bundle.putString(Constant.COURSE_NAME, list.get(position).getCourseName());

        startActivity(CourseDetailActivity.class, bundle);
    }

    @Override
    public void showVocationData(VocationNewEntity entity) {
        // Builds the subject popup once the fetched data arrives, set up the same way as in
        // initData, so the classification button starts to work.
        datasVoactionkey = entity.getEntity();
        classificationPop = new ClassificationPop(this, datasVoactionkey, "course");
        classificationPop.setOnDismissListener(onDismissListener);
        classificationPop.setOnSubjectItemClickListener(this);
    }
}
