/*
 * Shows the user's own courses in a pull-to-refresh list. When the stored user id equals the
 * default id, it shows a recommended-course list with a header instead. initData picks the adapter
 * and asks the presenter for data. The presenter answers through showDataSuccess, showDataError,
 * applyResult or recommendCourseEntity, which fill the adapters and stop the refresh animations.
 * currentPage and isLoadMore are shared between refresh, load-more and those callbacks: page 1
 * replaces the list and later pages are appended. Item clicks put course details into one shared
 * Bundle and open a video detail or live detail screen.
 */
package com.talrivel.zhuoyue.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrovo.agent.android.ruem.callback.Callback;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.activity.CourseDetailActivity;
import com.talrivel.zhuoyue.activity.CourseListActivity;
import com.talrivel.zhuoyue.activity.LoginActivity;
import com.talrivel.zhuoyue.activity.MainActivity;
import com.talrivel.zhuoyue.adapter.MyCourseAdapter;
import com.talrivel.zhuoyue.adapter.RecommendCourselAdapter;
import com.talrivel.zhuoyue.base.BaseFragment;
import com.talrivel.zhuoyue.contract.MyCourseContract;
import com.talrivel.zhuoyue.entity.MyCourseEntity;
import com.talrivel.zhuoyue.entity.RecommendEntity;
import com.talrivel.zhuoyue.main.LiveDetailNewAct;
import com.talrivel.zhuoyue.presenter.MyCoursePresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.RefreshUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, the refresh layout's delegate, the click listener for own-course
 * items and the click listener for the two header buttons.
 */
public class MyCourseFragment extends BaseFragment<MyCoursePresenter, MyCourseEntity> implements MyCourseContract.View, BGARefreshLayout.BGARefreshLayoutDelegate,
        BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    RecyclerView mycourseRecycler;
    BGARefreshLayout mycourseRefresh;
    /**
     * One-based page of the own-course list that was last requested.
     */
    private int currentPage = 1;
    /**
     * isLoadMore set to true makes load-more refuse to start. isFirst stays true until the first
     * pause, so the first resume does not reload.
     */
    private boolean isLoadMore, isFirst;
    private List<MyCourseEntity.EntityBean.ListBean> mCourseDatas;
    private MyCourseAdapter myCourseAdapter;
    private MyCoursePresenter myCoursePresenter;
    private TextView moreCourse, mycourseChooseBuy;
    private View headView;
    /**
     * bundle is reused for every launch, so keys from earlier clicks stay in it unless
     * overwritten. firstBundle keeps initData's argument so onResume can replay it.
     */
    private Bundle bundle, firstBundle;
    private static MyCourseFragment instance;
    private List<RecommendEntity.EntityBean.CourseMapListBean> mRecommnedDatas;
    private RecommendCourselAdapter recommendAdapter;

    /**
     * Creates the single shared instance lazily under the class lock and returns it to every
     * caller.
     */
    public static MyCourseFragment getInstance() {
        synchronized (MyCourseFragment.class) {
            if (instance == null) {
                instance = new MyCourseFragment();
            }
        }
        return instance;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mycourse;
    }

    @Override
    protected int injectTarget() {
        return R.id.mycourse_refresh;
    }

    @Override
    protected void doRetry() {
        // Repeats the request for the page that was current when the error happened.
        myCoursePresenter.getMyCourseList(String.valueOf(currentPage));
    }

    @Override
    public MyCoursePresenter getPresenter() {
        // Keeps the presenter it creates, because initData, refresh, load-more and the error
        // handling all call this same object.
        myCoursePresenter = new MyCoursePresenter(getActivity());
        return myCoursePresenter;
    }

    @Override
    protected void initView() {
        isFirst = true;
        bundle = new Bundle();
        // Installs the pull-down header and routes refresh and load-more events back to this
        // fragment.
        BGAMeiTuanRefreshViewHolder refreshHolder = RefreshUtil.getRefreshHolder(true);
        mycourseRefresh.setRefreshViewHolder(refreshHolder);
        mycourseRefresh.setDelegate(this);
        mycourseRecycler.setHasFixedSize(true);
        mycourseRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Must run before the recommend adapter is built, because headView is added to that
        // adapter below.
        initHead();
        if (mCourseDatas == null) {
            mCourseDatas = new ArrayList<>();
        }
        myCourseAdapter = new MyCourseAdapter(R.layout.item_recommend_course, mCourseDatas, getContext());
        myCourseAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        // Replays the item animation each time a row scrolls into view and skips it for the first
        // three rows.
        myCourseAdapter.isFirstOnly(false);
        myCourseAdapter.setNotDoAnimationCount(3);
        myCourseAdapter.setOnItemClickListener(this);

        //推荐课程
        if (mRecommnedDatas == null) {
            mRecommnedDatas = new ArrayList<>();
        }
        recommendAdapter = new RecommendCourselAdapter(R.layout.item_recommend_course, mRecommnedDatas);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                List<RecommendEntity.EntityBean.CourseMapListBean> item = adapter.getData();
                bundle.putInt(Constant.COURSEID, item.get(i).getId());
                // Only the key "VIDEO" opens the course detail screen with type, image and name.
                // Any other key opens the live screen with just the id.
                if (item.get(i).getCourseTypeKey().equals("VIDEO")) {
                    bundle.putString(Constant.COURSE_TYPE_KEY, item.get(i).getCourseTypeKey());
                    bundle.putString(Constant.COURSE_IMG_KEY, item.get(i).getImageMap().getMobileUrlMap().getLarge());
                    bundle.putString(Constant.COURSE_NAME, item.get(i).getCourseName());
                    startActivity(CourseDetailActivity.class, bundle);
                } else {
                    startActivity(LiveDetailNewAct.class, bundle);
                }
            }
        });
        // The header with the "more courses" and "choose courses" buttons belongs to the recommend
        // list only.
        recommendAdapter.addHeaderView(headView);
        recommendAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        recommendAdapter.isFirstOnly(false);
        recommendAdapter.setNotDoAnimationCount(3);

    }

    @Override
    public void onPause() {
        super.onPause();
        isFirst = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume after initView nothing is reloaded. After any pause, a resume starts
        // again from page 1 and replays initData.
        if (!isFirst) {
            currentPage = 1;
            isLoadMore = false;
            initData(firstBundle);
        }
    }

    @Override
    protected void initData(Bundle bundle) {
        this.firstBundle = bundle;
        // Attaches the view on every call, including the repeat calls from onResume.
        myCoursePresenter.attachView(this, getActivity());
        localUserId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);
        // The default id means no user is signed in. In that case the fragment shows
        // recommendations with pull-down disabled and never pages.
        if (localUserId == Constant.USERDEFAULTID) {
            mycourseRecycler.setAdapter(recommendAdapter);
            mycourseRefresh.setPullDownRefreshEnable(false);
            isLoadMore = false;
            myCoursePresenter.getRecommendCourseList();
        } else {
            mycourseRecycler.setAdapter(myCourseAdapter);
            myCoursePresenter.getMyCourseList(String.valueOf(currentPage));
        }
    }

    @Override
    public void setAdapter() {

    }

    private void initHead() {
        getHeaderView(this);
    }

    private View getHeaderView(View.OnClickListener onClickListener) {
        // Uses the recycler's parent only for layout parameters and does not attach the view,
        // because the adapter adds it as a header.
        headView = getActivity().getLayoutInflater().inflate(R.layout.head_my_course, (ViewGroup) mycourseRecycler.getParent(), false);
        mycourseChooseBuy = (TextView) headView.findViewById(R.id.mycourse_choose_buy);
        moreCourse = (TextView) headView.findViewById(R.id.course_recommend_more);
        moreCourse.setOnClickListener(onClickListener);
        mycourseChooseBuy.setOnClickListener(onClickListener);
        return headView;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to page 1 makes showDataSuccess replace the list rather than append, and
        // clearing isLoadMore allows paging again.
        currentPage = 1;
        myCoursePresenter.getMyCourseList(String.valueOf(currentPage));
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout that no load-more is running.
        if (localUserId == Constant.USERDEFAULTID) {
            return false;
        }
        if (isLoadMore) return false;
        // For example, page 2 becomes 3 and "3" is requested.
        currentPage++;
        myCoursePresenter.getMyCourseList(String.valueOf(currentPage));
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<MyCourseEntity.EntityBean.ListBean> item = adapter.getData();
        String courseTypeKey = item.get(position).getCourseTypeKey();
        // A purchase with no course object only shows a toast and opens nothing.
        if (item.get(position).getCourse() == null) {
            showShortToast("该课程为无效课程!");
        } else {
            bundle.putInt(Constant.COURSEID, item.get(position).getCourse().getId());
            if ("LIVE".equals(courseTypeKey)) {
                startActivity(LiveDetailNewAct.class, bundle);
            } else {
                bundle.putInt(Constant.COURSEID, item.get(position).getCourse().getId());
                bundle.putString(Constant.COURSE_TYPE_KEY, item.get(position).getCourse().getCourseTypeKey());
                bundle.putString(Constant.COURSE_IMG_KEY, item.get(position).getCourse().getImageMap().getMobileUrlMap().getLarge());
                bundle.putString(Constant.COURSE_NAME, item.get(position).getCourse().getCourseName());
                bundle.putString(Constant.ORDER_NUM_KEY, item.get(position).getOrderNo());
                // The status is turned into text by concatenation, so a status of 1 is passed as
                // "1".
                bundle.putString("is_sold_out", item.get(position).getCourse().getStatus() + "");
                startActivity(CourseDetailActivity.class, bundle);
            }
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Any exception from the enter hook is swallowed so the click is still handled. The
            // exit hook is called after the switch.
            Callback.onClick_ENTER(v);
        } catch (Exception e) {
        }
        switch (v.getId()) {
            case R.id.course_recommend_more://更多课程
                bundle.putInt(Constant.COURSEID, 0);
                startActivity(CourseListActivity.class, bundle);
                break;
            case R.id.mycourse_choose_buy://进去选课
                // A signed-out user is sent to login instead of the course list.
                if (localUserId == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class, bundleHere);
                } else {
                    bundle.putInt(Constant.COURSEID, 0);
                    startActivity(CourseListActivity.class, bundle);
                }
                break;
        }
        Callback.onClick_EXIT();
    }

    @Override
    public void showDataError(String error) {
        // This error value switches to recommend mode. It fetches recommendations, disables
        // pull-down and sets isLoadMore so paging stops.
        if (error.equals(Constant.REQ_RECOMMEND)) {
            mycourseRecycler.setAdapter(recommendAdapter);
            myCoursePresenter.getRecommendCourseList();
            mycourseRefresh.setPullDownRefreshEnable(false);
            isLoadMore = true;
        } else if (getResources().getString(R.string.logout).equals(error)) {
            ((MainActivity) getActivity()).showLogoutDialog();
        } else {
            // Moves back to the last good page: if page 3 failed, currentPage becomes 2, so the
            // next load-more asks for 3 again. Page 1 is left as it is.
            if (currentPage > 1) currentPage--;
            mycourseRefresh.endRefreshing();
            mycourseRefresh.endLoadingMore();
            showShortToast(error);
        }
    }

    @Override
    public void showDataSuccess(MyCourseEntity myCourseListEntity) {
        mycourseRefresh.setPullDownRefreshEnable(true);
        // Drops headView when it is the adapter's single header, so the own-course list shows
        // without it.
        if (myCourseAdapter.getHeaderLayoutCount() == 1) {
            myCourseAdapter.removeHeaderView(headView);
        }
        // Page 1 replaces the data and any later page is appended.
        if (currentPage == 1) {
            myCourseAdapter.setNewData(myCourseListEntity.getEntity().getList());
        } else {
            myCourseAdapter.addData(myCourseListEntity.getEntity().getList());
        }
        mycourseRefresh.endRefreshing();
        mycourseRefresh.endLoadingMore();
    }

    @Override
    public void applyResult() {
        // Blocks further load-more until a refresh or resume clears the flag, then ends both
        // animations.
        isLoadMore = true;
        mycourseRefresh.endRefreshing();
        mycourseRefresh.endLoadingMore();
    }

    @Override
    public void recommendCourseEntity(RecommendEntity recommendEntity) {
        // A reply without an entity leaves the recommended list unchanged.
        if (recommendEntity.getEntity() != null) {
            recommendAdapter.setNewData(recommendEntity.getEntity().getCourseMapList());
        }
    }

}
