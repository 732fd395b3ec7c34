/*
 * Shows a paged list of teachers with pull-to-refresh. initData sets up the RecyclerView, the
 * refresh layout and ChooseLessonExperAdapter, then asks the presenter created in getPresenter for
 * page 1. Results arrive in showDataSuccess, which replaces the list for page 1 and appends for
 * later pages. Pull-to-refresh resets to page 1 and load-more advances currentPage. Tapping a row
 * opens ExpertDetailActivity; the child-click path instead opens the question screen for teachers
 * whose isQuestion is not 0, after requiring a login.
 */
package com.talrivel.zhuoyue.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.ChooseLessonExperAdapter;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.ChooseLessonExperFragmentContract;
import com.talrivel.zhuoyue.entity.ExperListEntity;
import com.talrivel.zhuoyue.presenter.ChooseLessonExperFragmentPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.RefreshUtil;

import java.util.ArrayList;
import java.util.List;

public class TeacherListAct extends BaseActivity<ChooseLessonExperFragmentPresenter, ExperListEntity> implements ChooseLessonExperFragmentContract.View,
        BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    RecyclerView chexperRec;
    LinearLayout title_lin;
    TextView title;
    ImageView back;
    BGARefreshLayout chooselessonExperRefresh;
    private BGAMeiTuanRefreshViewHolder refreshHolder;
    private List<ExperListEntity.EntityBean.ListBean> datasEntityList;
    private ChooseLessonExperFragmentPresenter chooseLessonExperFragmentPresenter;
    private ChooseLessonExperAdapter adapter;
    /**
     * When true, further load-more requests are refused; applyResult sets it and a pull-to-refresh
     * clears it.
     */
    private boolean isLoadMore;
    /**
     * One-based page number, sent to the presenter as a string.
     */
    private int currentPage = 1;

    @Override
    public void showDataSuccess(ExperListEntity data) {
        // After a refresh currentPage is 1, so the data replaces the list; after one load-more it
        // is 2, so the data is appended. Both indicators are then ended, whichever one was
        // running.
        if (currentPage == 1) {
            adapter.setNewData(data.getEntity().getList());
        } else {
            adapter.addData(data.getEntity().getList());
        }
        chooselessonExperRefresh.endRefreshing();
        chooselessonExperRefresh.endLoadingMore();
    }

    @Override
    public void showDataError(String msg) {

    }


    @Override
    public void setAdapter() {

    }

    @Override
    public void applyResult() {
        // Once applyResult has run, onBGARefreshLayoutBeginLoadingMore returns false until a
        // refresh resets the flag.
        isLoadMore = true;
        chooselessonExperRefresh.endRefreshing();
        chooselessonExperRefresh.endLoadingMore();
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.chooselesson_exper_stateView);
    }

    @Override
    protected void initData() {
        title_lin.setVisibility(View.VISIBLE);
        title.setText("业内名师");
        // Relies on getPresenter having already created chooseLessonExperFragmentPresenter.
        chooseLessonExperFragmentPresenter.attachView(this, this);
        chexperRec.setHasFixedSize(true);
        chexperRec.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        refreshHolder = RefreshUtil.getRefreshHolder(true);
        chooselessonExperRefresh.setRefreshViewHolder(refreshHolder);
        chooselessonExperRefresh.setDelegate(this);

        // Keeps an existing list if there is one and creates an empty one only when needed.
        if (datasEntityList == null) {
            datasEntityList = new ArrayList<>();
        }
        adapter = new ChooseLessonExperAdapter(R.layout.item_chooselesson_exper, datasEntityList, this);
        adapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        adapter.isFirstOnly(true);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        chexperRec.setAdapter(adapter);
        // First request; its result lands in showDataSuccess with currentPage still 1, so it
        // replaces the empty list.
        chooseLessonExperFragmentPresenter.getExperListData(String.valueOf(currentPage));
    }

    @Override
    public ChooseLessonExperFragmentPresenter getPresenter() {
        chooseLessonExperFragmentPresenter = new ChooseLessonExperFragmentPresenter(this);
        return chooseLessonExperFragmentPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_chooselesson_exper;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Returns to page 1 so that showDataSuccess replaces the list, and re-enables load-more.
        currentPage = 1;
        chooseLessonExperFragmentPresenter.getExperListData(String.valueOf(currentPage));
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout that no loading started.
        if (isLoadMore) {
            return false;
        }
        // For example, from page 2 this requests "3", and the result is appended.
        currentPage += 1;
        chooseLessonExperFragmentPresenter.getExperListData(String.valueOf(currentPage));
        return true;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ExperListEntity.EntityBean.ListBean bean = (ExperListEntity.EntityBean.ListBean) adapter.getItem(position);
        // Teachers with isQuestion 0 get the same detail screen as a row click.
        if (bean.getIsQuestion() == 0) {
            moveToDetail(bean);
        } else {//提问某个老师
            // checkLogin opens LoginActivity itself and returns true, so nothing more happens here
            // for a logged-out user.
            if (checkLogin()) return;
            Bundle bundle = new Bundle();
            bundle.putInt(Constant.IS_QUESTION, bean.getIsQuestion());
            bundle.putInt(Constant.TEACHERID_KEY, bean.getId());
            startActivity(PutQuestionActivity.class, bundle);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ExperListEntity.EntityBean.ListBean bean = (ExperListEntity.EntityBean.ListBean) adapter.getItem(position);
        moveToDetail(bean);
    }

    private void moveToDetail(ExperListEntity.EntityBean.ListBean bean) {
        Bundle bundle = new Bundle();
        // Passes the whole serializable bean plus its id and isQuestion as separate extras.
        bundle.putSerializable("teacherBean", bean);
        bundle.putInt(Constant.TEACHERID_KEY, bean.getId());
        bundle.putInt(Constant.IS_QUESTION, bean.getIsQuestion());
        startActivity(ExpertDetailActivity.class, bundle);
    }

    private boolean checkLogin() {
        // USERDEFAULTID is the value SysSettingActivity stores on logout, so it means no user is
        // logged in; bundleHere is passed on to the login screen.
        if (localUserId == Constant.USERDEFAULTID) {
            startActivity(LoginActivity.class, bundleHere);
            return true;
        }
        return false;
    }

    public void onViewClicked() {
        finish();
    }
}
