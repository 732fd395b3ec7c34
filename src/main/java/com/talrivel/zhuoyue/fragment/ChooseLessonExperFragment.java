/*
 * Shows a paged, pull-to-refresh list of expert entries and sends taps either to a detail screen
 * or, for entries that take questions, to a question screen behind a login check. getPresenter
 * creates the presenter, and initData attaches this view to it and then asks for a page. The
 * presenter answers through showDataSuccess, showDataError or applyResult. currentPage is shared
 * state: refresh resets it to 1, load-more raises it, and a failed fetch lowers it again.
 * isLoadMore, set by applyResult and cleared on refresh, blocks further load-more requests.
 */
package com.talrivel.zhuoyue.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.activity.ExpertDetailActivity;
import com.talrivel.zhuoyue.activity.LoginActivity;
import com.talrivel.zhuoyue.activity.PutQuestionActivity;
import com.talrivel.zhuoyue.adapter.ChooseLessonExperAdapter;
import com.talrivel.zhuoyue.base.BaseFragment;
import com.talrivel.zhuoyue.contract.ChooseLessonExperFragmentContract;
import com.talrivel.zhuoyue.entity.ExperListEntity;
import com.talrivel.zhuoyue.presenter.ChooseLessonExperFragmentPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.RefreshUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseLessonExperFragment extends BaseFragment<ChooseLessonExperFragmentPresenter, ExperListEntity> implements ChooseLessonExperFragmentContract.View,
        BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Single instance handed out by getInstance, created on first request.
     */
    private static ChooseLessonExperFragment experFragment;
    BGARefreshLayout chooselessonExperRefresh;
    private BGAMeiTuanRefreshViewHolder refreshHolder;
    private List<ExperListEntity.EntityBean.ListBean> datasEntityList;
    /**
     * One-based page number sent to the presenter as a string; after two successful load-mores it
     * is 3.
     */
    private int currentPage = 1;
    /**
     * When true, load-more requests are refused; applyResult sets it and a refresh clears it.
     */
    private boolean isLoadMore;
    private ChooseLessonExperAdapter adapter;
    RecyclerView chexperRec;
    private ChooseLessonExperFragmentPresenter chooseLessonExperFragmentPresenter;

    @Override
    protected void doRetry() {
        // Refetches whatever page currentPage holds, which after a failed load-more is the page
        // before the one that failed.
        chooseLessonExperFragmentPresenter.getExperListData(String.valueOf(currentPage));
    }

    /**
     * Returns the cached fragment, doing the null check and the creation together under a lock on
     * the class so that two callers cannot each create one.
     */
    public static ChooseLessonExperFragment getInstance() {
        synchronized (ChooseLessonExperFragment.class) {
            if (experFragment == null) {
                experFragment = new ChooseLessonExperFragment();
            }
        }
        return experFragment;
    }

    @Override
    protected void initView() {
        chexperRec.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        chexperRec.setLayoutManager(manager);
        refreshHolder = RefreshUtil.getRefreshHolder(true);
        chooselessonExperRefresh.setRefreshViewHolder(refreshHolder);
        chooselessonExperRefresh.setDelegate(this);
        // The list is only created once, so a later initView passes the same list object to the
        // new adapter.
        if (datasEntityList == null) {
            datasEntityList = new ArrayList<>();
        }
        adapter = new ChooseLessonExperAdapter(R.layout.item_chooselesson_exper, datasEntityList, getActivity());
        adapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        // Load animation plays only the first time each item appears, not on every rebind.
        adapter.isFirstOnly(true);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        chexperRec.setAdapter(adapter);

    }

    /**
     * Stores the new presenter in the field the other methods call; initData attaches the view to
     * that field, so this must have run first.
     */
    @Override
    public ChooseLessonExperFragmentPresenter getPresenter() {
        chooseLessonExperFragmentPresenter = new ChooseLessonExperFragmentPresenter(getActivity());
        return chooseLessonExperFragmentPresenter;
    }

    @Override
    protected void initData(Bundle bundle) {
        // The view is attached before the request so the presenter has somewhere to deliver the
        // result.
        chooseLessonExperFragmentPresenter.attachView(this, getActivity());
        showLoadingView();
        chooseLessonExperFragmentPresenter.getExperListData(String.valueOf(currentPage));
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataError(String error) {
        showShortToast(error);
        // Undoes the increment from load-more, so if page 3 fails, currentPage returns to 2 and
        // the next load-more asks for 3 again; page 1 is never lowered.
        if (currentPage > 1) {
            currentPage--;
        }
        // Both indicators are stopped because the failed request may have come from either
        // gesture.
        chooselessonExperRefresh.endRefreshing();
        chooselessonExperRefresh.endLoadingMore();
    }

    @Override
    public void showDataSuccess(ExperListEntity experListEntity) {
        // Page 1 replaces the shown list, which also covers a refresh; later pages are appended to
        // it.
        if (currentPage == 1) {
            adapter.setNewData(experListEntity.getEntity().getList());
        } else {
            adapter.addData(experListEntity.getEntity().getList());
        }
        chooselessonExperRefresh.endRefreshing();
        chooselessonExperRefresh.endLoadingMore();
    }

    @Override
    public void applyResult() {
        // Blocks further load-more until the next refresh.
        isLoadMore = true;
        chooselessonExperRefresh.endRefreshing();
        chooselessonExperRefresh.endLoadingMore();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_chooselesson_exper;
    }

    @Override
    protected int injectTarget() {
        return R.id.chooselesson_exper_stateView;
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // isLoadMore is cleared only after the request is sent, so paging resumes after a refresh.
        currentPage = 1;
        chooseLessonExperFragmentPresenter.getExperListData(String.valueOf(currentPage));
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returns false without sending a request while loading is blocked; otherwise it moves to
        // the next page and returns true.
        if (isLoadMore) {
            return false;
        }
        currentPage++;
        chooseLessonExperFragmentPresenter.getExperListData(String.valueOf(currentPage));
        return true;
    }

    @Override
    public void unRegisterSomething() {
        refreshHolder = null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        moveToDetail((ExperListEntity.EntityBean.ListBean) adapter.getItem(position));
    }

    private boolean checkLogin() {
        // A user id equal to the default value means nobody is logged in, so the login screen
        // opens and true tells the caller to stop.
        if (localUserId == Constant.USERDEFAULTID) {
            startActivity(LoginActivity.class, bundleHere);
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reread on every resume, so coming back from the login screen picks up the new id.
        localUserId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);
    }

    private void moveToDetail(ExperListEntity.EntityBean.ListBean listBean) {
        Bundle bundle = new Bundle();
        // The detail screen receives the whole entry as well as its id and its question flag.
        bundle.putSerializable("teacherBean", listBean);
        bundle.putInt(Constant.TEACHERID_KEY, listBean.getId());
        bundle.putInt(Constant.IS_QUESTION, listBean.getIsQuestion());
        startActivity(ExpertDetailActivity.class, bundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ExperListEntity.EntityBean.ListBean listBean = (ExperListEntity.EntityBean.ListBean) adapter.getItem(position);
        // A flag of 0 opens the detail screen like a plain tap; any other value opens the question
        // screen, which first requires a login.
        if (listBean.getIsQuestion() == 0) {
            moveToDetail(listBean);
        } else {
            if (checkLogin()) return;
            Bundle putQuesBundle = new Bundle();
            putQuesBundle.putInt(Constant.IS_QUESTION, listBean.getIsQuestion());
            putQuesBundle.putInt(Constant.TEACHERID_KEY, listBean.getId());
            startActivity(PutQuestionActivity.class, putQuesBundle);
        }
    }

}
