/*
 * Shows a paged list of free live sessions for the current date, with pull-to-refresh and
 * load-more, and lets a logged-in user reserve a session or enter its live room. Each load goes
 * through freeLivePresenter.getFreeLiveList with the date fields and currentPage. The presenter
 * answers through showDataSuccess, showDataError or applyResult, and these end the refresh
 * indicators. currentPage and isLoadMore are shared by the refresh, load-more and resume paths.
 * getPresenter must run before initData, because it is what sets freeLivePresenter, and initView
 * must run first so the date fields hold the current date rather than zero.
 */
package com.talrivel.zhuoyue.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.baijiahulian.live.ui.LiveSDKWithUI;
import com.baijiahulian.live.ui.activity.LiveRoomActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.activity.LoginActivity;
import com.talrivel.zhuoyue.adapter.FreeLiveAdapter;
import com.talrivel.zhuoyue.base.BaseFragment;
import com.talrivel.zhuoyue.contract.FreeLiveContract;
import com.talrivel.zhuoyue.entity.FreeLiveEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.presenter.FreeLivePresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.RecordStudyTools;
import com.talrivel.zhuoyue.util.RefreshUtil;
import com.talrivel.zhuoyue.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/// 免费直播页面
public class FreeLiveFragment extends BaseFragment<FreeLivePresenter, FreeLiveEntity> implements FreeLiveContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, LiveSDKWithUI.LiveSDKEnterRoomListener {
    /**
     * One-based page index. It is reset to 1 by refresh and resume; showDataSuccess replaces the
     * list on page 1 and appends on any other page.
     */
    private int currentPage = 1;
    /**
     * Date sent with every list request, filled once in initView from the device clock.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    RecyclerView freeLiveRecyclerView;
    BGARefreshLayout freeLiveRefresh;
    private List<FreeLiveEntity.EntityBean> netDatas;
    private List<FreeLiveEntity.EntityBean.ListBean> freeDatas;
    /**
     * Shared instance handed out by getInstance.
     */
    private static FreeLiveFragment instance;
    private FreeLivePresenter freeLivePresenter;
    private FreeLiveAdapter freeLiveAdapter;
    /**
     * isLoadMore becomes true in applyResult and then blocks further load-more until a refresh or
     * resume clears it.
     */
    private boolean isFirst, isLoadMore;
    /**
     * Kept so onResume can rerun initData with the same bundle.
     */
    private Bundle firstBundle;

    /**
     * Creates the instance lazily under the class lock, so concurrent callers get one object.
     */
    public static FreeLiveFragment getInstance() {
        synchronized (FreeLiveFragment.class) {
            if (instance == null) {
                instance = new FreeLiveFragment();
            }
        }
        return instance;
    }

    @Override
    protected void doRetry() {
        // Repeats the last request for the same date and page.
        freeLivePresenter.getFreeLiveList(String.valueOf(mYear), String.valueOf(mMonth), String.valueOf(mDay), String.valueOf(currentPage));
    }

    @Override
    public FreeLivePresenter getPresenter() {
        // Builds a new presenter on every call and stores it, and every other method uses this
        // stored field.
        freeLivePresenter = new FreeLivePresenter(getActivity());
        return freeLivePresenter;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected void initView() {
        /**
         * 应用统计
         * 记录每个页面的访问次数
         */
        RecordStudyTools.getInstance().savePageCount("7");
        BGAMeiTuanRefreshViewHolder bgaRefreshViewHolder = RefreshUtil.getRefreshHolder(true);
        freeLiveRefresh.setRefreshViewHolder(bgaRefreshViewHolder);
        freeLiveRefresh.setDelegate(this);
        freeLiveRecyclerView.setHasFixedSize(true);
        freeLiveRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Created only when absent, so a repeated initView reuses the same list object.
        if (freeDatas == null) {
            freeDatas = new ArrayList<>();
        }
        final Calendar ca = Calendar.getInstance();
        mYear = ca.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March gives 2 + 1 = 3 in the request.
        mMonth = ca.get(Calendar.MONTH) + 1;
        mDay = ca.get(Calendar.DAY_OF_MONTH);
        freeLiveAdapter = new FreeLiveAdapter(R.layout.item_free_live_list, freeDatas, getContext());
        freeLiveAdapter.setOnItemClickListener(this);
        // Items animate only the first time they appear, and the first 3 items skip the animation.
        freeLiveAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        freeLiveAdapter.isFirstOnly(true);
        freeLiveAdapter.setNotDoAnimationCount(3);
        freeLiveAdapter.setOnItemChildClickListener(this);
        freeLiveRecyclerView.setAdapter(freeLiveAdapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing isFirst makes the next onResume reload from page 1.
        isFirst = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming resets paging and load-more blocking before it reloads.
        if (!isFirst) {
            currentPage = 1;
            isLoadMore = false;
            initData(firstBundle);
        }
    }

    @Override
    protected void initData(Bundle firstBundle) {
        this.firstBundle = firstBundle;
        // The view is attached before the request so that the callbacks reach this fragment.
        freeLivePresenter.attachView(this, getActivity());
        showLoadingView();
        freeLivePresenter.getFreeLiveList(String.valueOf(mYear), String.valueOf(mMonth), String.valueOf(mDay), String.valueOf(currentPage));
    }

    @Override
    public void unRegisterSomething() {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh starts over at page 1 and lifts any load-more block set by applyResult.
        currentPage = 1;
        freeLivePresenter.getFreeLiveList(String.valueOf(mYear), String.valueOf(mMonth), String.valueOf(mDay), String.valueOf(currentPage));
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells BGARefreshLayout not to start a load-more.
        if (isLoadMore) {
            return false;
        }
        // Page 1 becomes 2, and showDataSuccess then appends that page's items.
        currentPage++;
        freeLivePresenter.getFreeLiveList(String.valueOf(mYear), String.valueOf(mMonth), String.valueOf(mDay), String.valueOf(currentPage));
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //判断是否登录
        if (PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY) != Constant.USERDEFAULTID) {
            FreeLiveEntity.EntityBean.ListBean entityBean = (FreeLiveEntity.EntityBean.ListBean) adapter.getItem(position);
            // playStatus 1 enters the room only when reserved. Status 2 reserves the session or
            // says it is already booked. Status 3 enters only when replay is 2. Any other status
            // does nothing.
            switch (entityBean.getPlayStatus()) {
                case 1:
                    if (entityBean.isReservation()) {
                        String nickName = PreferencesUtils.getString(getActivity(), Constant.USER_NAME_KEY);
                        //设置隐藏技术支持导航
                        LiveRoomActivity.setShouldShowTechSupport(false);
                        // Enters with the session's student code, using "Android用户" as the name
                        // when no user name is stored.
                        LiveSDKWithUI.enterRoom(getActivity(),
                                entityBean.getStudentCode(),
                                TextUtils.isEmpty(nickName) ? "Android用户":nickName, this);
                    } else {
                        ToastUtil.showShort("对不起，您没有预约无法观看");
                    }
                    break;
                case 2:
                    if (entityBean.isReservation()) {
                        ToastUtil.showShort("已报名，等待直播开始");
                    } else {
                        // Reserves the session by its id with type "1"; the answer arrives in
                        // showReservationSuccess or onError.
                        freeLivePresenter.reservation(String.valueOf(entityBean.getId()), "1");
                    }
                    break;
                case 3:
                    if (entityBean.getReplay() == 2) {
                        String nickName = PreferencesUtils.getString(getActivity(), Constant.USER_NAME_KEY);
                        //设置隐藏技术支持导航
                        LiveRoomActivity.setShouldShowTechSupport(false);
                        LiveSDKWithUI.enterRoom(getActivity(),
                                entityBean.getStudentCode(),
                                TextUtils.isEmpty(nickName) ? "Android用户":nickName, this);
                    } else {
                        ToastUtil.showShort("暂无回看");
                    }
                    break;

            }
        } else {
            // A user who is not logged in is sent to the login screen with the inherited
            // bundleHere.
            startActivity(LoginActivity.class, bundleHere);
        }

    }

    @Override
    public void showDataError(String error) {
        // An empty result only disables pull-down refresh; any other error shows a toast and stops
        // both indicators.
        if (error.equals(Constant.FREE_EMPTY)) {
            freeLiveRefresh.setPullDownRefreshEnable(false);
        } else {
            showShortToast(error);
            freeLiveRefresh.endLoadingMore();
            freeLiveRefresh.endRefreshing();
        }
    }

    @Override
    public void showDataSuccess(FreeLiveEntity data) {
        // Pull-down refresh is enabled again, since an earlier empty result may have turned it
        // off.
        freeLiveRefresh.setPullDownRefreshEnable(true);
        // currentPage decides whether the page replaces the list or is appended to it.
        if (currentPage == 1) {
            freeLiveAdapter.setNewData(data.getEntity().getList());
        } else {
            freeLiveAdapter.addData(data.getEntity().getList());
        }
        freeLiveRefresh.endLoadingMore();
        freeLiveRefresh.endRefreshing();
    }

    @Override
    public void applyResult() {
        // Stops paging: later load-more gestures return false until a refresh or resume.
        isLoadMore = true;
        freeLiveRefresh.endLoadingMore();
        freeLiveRefresh.endRefreshing();
    }

    @Override
    public void showReservationSuccess(PublicEntity publicEntity) {
        // Shows the message returned by the server for the reservation.
        showShortToast(publicEntity.getMessage());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        FreeLiveEntity.EntityBean.ListBean entityBean = (FreeLiveEntity.EntityBean.ListBean) adapter.getItem(position);
        // A child view click reserves the row's session with the same call that playStatus 2 uses.
        freeLivePresenter.reservation(String.valueOf(entityBean.getId()), "1");
    }

    @Override
    public void onError(String s) {
        // Presenter failures are shown only as a short toast.
        showShortToast(s);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_free_live_layout;
    }

    @Override
    protected int injectTarget() {
        return R.id.free_live_recycler_ll;
    }
}
