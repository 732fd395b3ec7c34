/*
 * Shows a paged list of comments for one course, optionally narrowed to one chapter, under a
 * header with the total count and above a bar of download, comment, question, share and advisory
 * actions. initView reads the arguments, registers for EventBus messages and sets up the refresh
 * layout. initData then builds the list and adapter and asks the presenter for page 1. The
 * presenter answers through showCourseFeedBackData, applyResult or showDataError, and each of
 * these stops the refresh and load-more spinners. Pull-to-refresh, chapter messages and
 * RefreshCourseFeedBackEvent clear the list and reload page 1, while load-more asks for the next
 * page; catalogId, isQa and index are set by subscribers and read by the click handlers.
 */
package com.talrivel.zhuoyue.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.activity.AdvisoryActivity;
import com.talrivel.zhuoyue.activity.CourseDetailActivity;
import com.talrivel.zhuoyue.activity.DownloadSelectActivity;
import com.talrivel.zhuoyue.activity.LoginActivity;
import com.talrivel.zhuoyue.activity.PutQuestionActivity;
import com.talrivel.zhuoyue.adapter.CourseDetailFeedBackAdapter;
import com.talrivel.zhuoyue.base.BaseFragment;
import com.talrivel.zhuoyue.contract.CourseDetailContract;
import com.talrivel.zhuoyue.entity.CourseCouponEntity;
import com.talrivel.zhuoyue.entity.CourseDetailEntity;
import com.talrivel.zhuoyue.entity.CourseDetailToOtherMessage;
import com.talrivel.zhuoyue.entity.DirectoryMessage;
import com.talrivel.zhuoyue.entity.PlayInfoEntity;
import com.talrivel.zhuoyue.entity.RefreshCourseFeedBackEvent;
import com.talrivel.zhuoyue.entity.UpdateQusEvent;
import com.talrivel.zhuoyue.main.LiveDetailNewAct;
import com.talrivel.zhuoyue.presenter.CourseDetailPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.RefreshUtil;
import com.talrivel.zhuoyue.util.ToastUtil;
import com.talrivel.zhuoyue.widget.BottomDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全部评价详情页面
 */
public class CourseDetailFeedbackFragment extends BaseFragment<CourseDetailPresenter, CourseDetailEntity> implements CourseDetailContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener {

    /**
     * Created lazily by getInstance and then returned on every call, so list, page and chapter
     * fields live as long as this one object.
     */
    private static CourseDetailFeedbackFragment instance;
    @BindView(R.id.all_feedback_recyclerView)
    RecyclerView allFeedbackRecyclerView;
    @BindView(R.id.course_deail_feedback_refresh)
    BGARefreshLayout courseDeailFeedbackRefresh;
    @BindView(R.id.course_detail_directory_download_rbt)
    RadioButton courseDetailDirectoryDownloadRbt;
    @BindView(R.id.course_detail_directory_feedback_rbt)
    RadioButton courseDetailDirectoryFeedbackRbt;
    @BindView(R.id.course_detail_directory_share_rbt)
    RadioButton courseDetailDirectoryShareRbt;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.ll_below)
    LinearLayout llBelow;
    private int currentPage = 1;
    private ArrayList<CourseDetailEntity.FeedBackEntity.EntityBean.ListBean> mDataList;
    private CourseDetailFeedBackAdapter courseDeailFeedbackAdapter;
    private CourseDetailPresenter courseDetailPresenter;
    private boolean isLoadMore;
    private int courseId;
    private String  catalogId;

    private CourseDetailEntity.DirectoryEntity directoryEntity;
    private CourseDetailToOtherMessage courseDetailToOtherMessage;
    private int index;
    private int isQa;
    private TextView feedbackNum;
    private View headView;
    private LiveDetailNewAct activity;
    private String courseType;

    /**
     * The class lock keeps two threads from each creating a fragment when instance is still null;
     * after the first call the same object is always returned.
     */
    public static CourseDetailFeedbackFragment getInstance() {
        synchronized (CourseDetailFeedbackFragment.class) {
            if (instance == null) {
                instance = new CourseDetailFeedbackFragment();
            }
        }
        return instance;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_coursedetail_feedback;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume so a login done on another screen is seen by the click handlers,
        // which treat Constant.USERDEFAULTID as not logged in.
        localUserId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);
    }

    @Override
    public CourseDetailPresenter getPresenter() {
        // Each call builds a new presenter and replaces the stored one; initData and every loader
        // use whichever was stored last.
        courseDetailPresenter = new CourseDetailPresenter(getActivity());
        return courseDetailPresenter;
    }

    @Override
    public void showCourseFeedBackData(CourseDetailEntity.FeedBackEntity entity) {
        // A page is appended only if the list does not already hold all of its items, so a page
        // delivered twice is not duplicated. An empty page counts as already contained, so nothing
        // is added. The adapter is notified in both branches.
        if (!mDataList.containsAll(entity.getEntity().getList())) {
            mDataList.addAll(entity.getEntity().getList());
            courseDeailFeedbackAdapter.notifyDataSetChanged();
        } else {
            courseDeailFeedbackAdapter.notifyDataSetChanged();
        }
        // The header shows the total size reported by the response, not the number of loaded rows.
        // For example, 10 of 37 comments loaded shows "(37)".
        feedbackNum.setText("("+entity.getEntity().getSize()+")");
        courseDeailFeedbackRefresh.endRefreshing();
        courseDeailFeedbackRefresh.endLoadingMore();
    }


    /**
     * Sticky, so the last message posted before registration is still delivered. Only what == 120
     * is kept; its order number feeds the download screen and its share fields feed the share
     * dialog.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getShareInfo(CourseDetailToOtherMessage courseDetailToOtherMessage) {
        if (courseDetailToOtherMessage.what == 120) {
            this.courseDetailToOtherMessage = courseDetailToOtherMessage;
        }

    }

    @Override
    protected void initView() {
        // The guard avoids a second registration when initView runs again, because EventBus
        // rejects a subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle bundle = getArguments();
        // The fragment must be created with arguments; courseType falls back to "" so the later
        // equals("PACKAGE") check has a value to compare.
        courseId = bundle.getInt(Constant.COURSEID);
        courseType = bundle.getString(Constant.COURSE_TYPE_KEY, "");
        String activi = bundle.getString("from");
        // When hosted by LiveDetailNewAct, the host is kept for the rb_feedback and rb_share
        // handlers, and the radio-group bar replaces the llBelow bar.
        if ("LiveDetailNewAct".equals(activi)) {
            activity = (LiveDetailNewAct) getActivity();
            llBelow.setVisibility(View.GONE);
            radioGroup.setVisibility(View.VISIBLE);
        }
        BGAMeiTuanRefreshViewHolder meiTuanRefreshViewHolder = RefreshUtil.getRefreshHolder(true);
        courseDeailFeedbackRefresh.setRefreshViewHolder(meiTuanRefreshViewHolder);
        courseDeailFeedbackRefresh.setDelegate(CourseDetailFeedbackFragment.this);
        allFeedbackRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }
    private void initHead() {
        View headView = getHeaderView();
        courseDeailFeedbackAdapter.addHeaderView(headView);
    }

    private View getHeaderView() {
        // The parent is passed only for layout params and the view is not attached here, because
        // the adapter adds it as a header. feedbackNum must be set before the first response
        // reaches showCourseFeedBackData.
        headView = getActivity().getLayoutInflater().inflate(R.layout.head_allfeedback, (ViewGroup) allFeedbackRecyclerView.getParent(), false);
        feedbackNum=headView.findViewById(R.id.feedbackNum);
        return headView;
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        courseDetailPresenter.attachView(this, getActivity());
        // The null checks mean only the first initData on this object creates the adapter and
        // requests page 1. Later calls just attach the presenter again.
        if (mDataList==null){

            mDataList = new ArrayList<>();
        }
        if (courseDeailFeedbackAdapter==null){

            courseDeailFeedbackAdapter = new CourseDetailFeedBackAdapter(R.layout.item_feed_back, mDataList, getContext());
            courseDeailFeedbackAdapter.setOnItemClickListener(this);
            initHead();
            courseDeailFeedbackAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
            courseDeailFeedbackAdapter.isFirstOnly(false);
            // The first three items are shown without the load animation.
            courseDeailFeedbackAdapter.setNotDoAnimationCount(3);
            allFeedbackRecyclerView.setAdapter(courseDeailFeedbackAdapter);
            // catalogId stays null until a chapter message or UpdateQusEvent sets it, so this
            // first request carries no chapter.
            courseDetailPresenter.getCourseComment(String.valueOf(courseId),catalogId==null?null:catalogId,String.valueOf(currentPage));
        }

    }

    @Override
    public void setCourseCoupon(List<CourseCouponEntity.EntityBean> couponBeanList) {
    }


    @Override
    public void showBuyFeeResult(boolean isBuy) {
    }

    @Override
    public void takeCouponSuccess() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showCourseDetailData(CourseDetailEntity.DetailEntity entity) {

    }

    @Override
    public void showDataSuccess(CourseDetailEntity entity) {

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getParentActivityData(DirectoryMessage directoryMessage) {
        // Only what == 21 carries directory data; it is passed on unchanged to the download
        // screen.
        if (directoryMessage.what == 21) {
            this.directoryEntity = directoryMessage.directoryEntity;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshCourseFeedBackEvent event) {
        // Skipped before the adapter exists, since initData will load page 1 then. Otherwise the
        // list is cleared and isLoadMore is reset so load-more works again.
        if (courseDeailFeedbackAdapter != null) {
            if (mDataList != null) {
                mDataList.clear();
            }
            currentPage = 1;
            isLoadMore = false;
            courseDetailPresenter.getCourseComment(String.valueOf(courseId),catalogId==null?null:catalogId,String.valueOf(1));

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * The ids span both bottom bars; the rb_ ids belong to the bar shown under LiveDetailNewAct.
     */
    @OnClick({ R.id.course_detail_directory_download_rbt, R.id.course_detail_directory_feedback_rbt, R.id.course_detail_directory_question_rbt, R.id.course_detail_directory_share_rbt,R.id.course_detail_directory_advisory,
            R.id.rb_feedback,R.id.rb_share,R.id.rb_consult,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //下载
            case R.id.course_detail_directory_download_rbt:
                if (localUserId == (Constant.USERDEFAULTID)) {
                    // Users who are not logged in are sent to login with the inherited bundleHere,
                    // and nothing else runs.
                    startActivity(LoginActivity.class,bundleHere);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.COURSEID, courseId);
                bundle.putSerializable(Constant.COURSE_DIR_DATA, directoryEntity);
                // index is the chapter position taken from arg1 of the what == 24 message.
                bundle.putInt(Constant.COURSE_DIR_INDEX, index);
                bundle.putString(Constant.ORDER_NUM_KEY, courseDetailToOtherMessage == null ? null : courseDetailToOtherMessage.orderNo);
                startActivity(DownloadSelectActivity.class, bundle);
                break;
            //评价
            case R.id.course_detail_directory_feedback_rbt:
                if (localUserId == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class,bundleHere);
                    return;
                }
                // catalogId is always built from an int, so parseInt succeeds. A value below 1
                // counts as no chapter chosen.
                if (!TextUtils.isEmpty(catalogId) && Integer.parseInt(catalogId) >= 1) {
                    ((CourseDetailActivity) getActivity()).feedback();//评价对话框弹出
                } else {
                    showShortToast("请选择章节后再评价!");
                    return;
                }

                break;
            ///提问
            case R.id.course_detail_directory_question_rbt:
                //本地未登录
                if (localUserId == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class,bundleHere);
                    return;
                }
                if (TextUtils.isEmpty(catalogId) || Integer.parseInt(catalogId) < 1) {
                    showShortToast("请选择章节后再提问!");
                    return;
                }
                // isQa holds the teacher id plus one, with 0 meaning questions are not allowed.
                // For example, teacher id 7 gives isQa 8, and isQa - 1 sends 7 again.
                if (isQa == 0) {
                    showShortToast("该章节不允许提问!");
                    return;
                }
                CourseDetailActivity courseDetailActivity = (CourseDetailActivity) getActivity();
                Intent intent = new Intent();
                intent.setClass(getActivity(), PutQuestionActivity.class);
                intent.putExtra(Constant.TEACHERID_KEY, isQa - 1);
                // For a package, the host's packCourseId goes out as courseId and the host's own
                // courseId as packageId.
                if (courseType.equals("PACKAGE")) {
                    intent.putExtra("courseId",courseDetailActivity.packCourseId);
                    intent.putExtra("packageId",courseDetailActivity.courseId);
                }else {
                    intent.putExtra("courseId",courseDetailActivity.courseId);
                }
                intent.putExtra("catalogId", catalogId);
                startActivity(intent);
                break;
            case R.id.rb_feedback:
                //本地未登录
                if (localUserId == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class,bundleHere);
                    return;
                }
                // activity is set only when the "from" argument was LiveDetailNewAct.
                activity.feedback();
                break;
            //分享

            case R.id.rb_share:
                activity.share();
                break;
            case R.id.course_detail_directory_share_rbt:
                // Nothing happens until a what == 120 message has supplied the share URL, name,
                // description and image.
                if (courseDetailToOtherMessage != null) {
                    new BottomDialog(courseDetailToOtherMessage.shareUrl, courseDetailToOtherMessage.courseName, courseDetailToOtherMessage.courseDes, courseDetailToOtherMessage.courseImageUrl).show(getActivity(), 0);
                }
                break;
            //客服
            case R.id.rb_consult:
                ((LiveDetailNewAct) getActivity()).openAdvisory();
                break;
            case R.id.course_detail_directory_advisory:
                Bundle webUrl = new Bundle();
                webUrl.putString("WEB_URL", ((CourseDetailActivity) getActivity()).webUrl);
                startActivity(AdvisoryActivity.class, webUrl);
                break;

        }
    }

    @Override
    public void onPlayCodeSuccess(PlayInfoEntity playInfoEntity) {

    }

    /**
     * Not sticky, so only events posted while registered arrive. A false isQa stores 0, which
     * blocks questions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateQus(UpdateQusEvent event) {
        if (event.isQa()){
            isQa = event.getTeacherId() + 1;
        }else {
            isQa=0;
        }
        catalogId = String .valueOf(event.getCatalogId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDirCatalogId(Message msg){
        // what == 24 carries the chapter id in obj, the position in arg1 and the isQa value in
        // arg2. The list is cleared and page 1 of that chapter is requested.
        if (msg.what==24){
            int catalogId = (int) msg.obj;
            index=msg.arg1;
            this.catalogId = String.valueOf(catalogId);
            isQa=msg.arg2;
            currentPage = 1;
            isLoadMore = false;
            if (mDataList != null) {
                mDataList.clear();
            }
            courseDetailPresenter.getCourseComment(String.valueOf(courseId),this.catalogId==null?null:this.catalogId,String.valueOf(currentPage));
        }

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing before the request lets the coming response fill an empty list instead of being
        // merged with old rows.
        currentPage = 1;
        if (mDataList != null) {
            mDataList.clear();
        }

        courseDetailPresenter.getCourseComment(String.valueOf(courseId),catalogId==null?null:catalogId,String.valueOf(currentPage));
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout not to start loading more, which is the case
        // after applyResult.
        if (isLoadMore) {
            return false;
        }
        // The page grows before the request, so from page 1 the request asks for "2".
        currentPage++;
        courseDetailPresenter.getCourseComment(String.valueOf(courseId),catalogId==null?null:catalogId,String.valueOf(currentPage));
        return true;
    }

    @Override
    protected void doRetry() {

    }


    @Override
    public void showDataError(String errorMessage) {
        // Both spinners stop on error; currentPage is not moved back.
        ToastUtil.showShort(errorMessage);
        courseDeailFeedbackRefresh.endRefreshing();
        courseDeailFeedbackRefresh.endLoadingMore();
    }

    @Override
    public void applyResult() {
        // The flag stays set, blocking load-more, until pull-to-refresh, a chapter message or
        // RefreshCourseFeedBackEvent clears it.
        isLoadMore = true;
        courseDeailFeedbackRefresh.endRefreshing();
        courseDeailFeedbackRefresh.endLoadingMore();
    }

    @Override
    public void unRegisterSomething() {
        // The isRegistered check lets this run even when registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int injectTarget() {
        return R.id.rl_rcl;
    }
}
