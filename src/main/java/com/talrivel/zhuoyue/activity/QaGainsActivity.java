/*
 * Lists the user's Q&A earnings page by page in a pull-to-refresh list and lets them withdraw.
 * currentPage decides whether a result replaces the list (page 1) or is appended. initData, a pull
 * to refresh and a successful withdrawal all reset it to 1, while loading more raises it when the
 * presenter's isLoadMore flag allows. Every list result or error ends both the refresh and the
 * load-more animation through applyResult.
 */
package com.talrivel.zhuoyue.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.QaGainsListAdapter;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.QaGainsContract;
import com.talrivel.zhuoyue.entity.QaGainsEntity;
import com.talrivel.zhuoyue.presenter.QaGainsPresenter;
import com.talrivel.zhuoyue.util.RefreshUtil;

/**
 * 问答收益:围观收益明细与提取
 */
public class QaGainsActivity extends BaseActivity<QaGainsPresenter, QaGainsEntity>
        implements QaGainsContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout qaGainsRefresh;
    private QaGainsPresenter qaGainsPresenter;
    private QaGainsListAdapter qaGainsListAdapter;
    /**
     * Page number of the last request: 1 means the next result replaces the list, anything higher
     * means it is appended.
     */
    private int currentPage = 1;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.qa_gains_refresh);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qa_gains;
    }

    @Override
    public QaGainsPresenter getPresenter() {
        qaGainsPresenter = new QaGainsPresenter(this);
        return qaGainsPresenter;
    }

    @Override
    protected void initView() {
        qaGainsPresenter.attachView(this, this);
        qaGainsRefresh = findViewById(R.id.qa_gains_refresh);
        qaGainsRefresh.setRefreshViewHolder(RefreshUtil.getRefreshHolder(true));
        qaGainsRefresh.setDelegate(this);
        RecyclerView qaGainsList = findViewById(R.id.qa_gains_list);
        qaGainsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        qaGainsListAdapter = new QaGainsListAdapter();
        qaGainsList.setAdapter(qaGainsListAdapter);
        // The other button calls getQaGains to withdraw, and the result comes back through
        // setQaGains.
        findViewById(R.id.qa_gains_back).setOnClickListener(v -> finish());
        //提取收益
        findViewById(R.id.qa_gains_get).setOnClickListener(v -> qaGainsPresenter.getQaGains());
    }

    @Override
    protected void initData() {
        showLoadingView();
        currentPage = 1;
        qaGainsPresenter.getQaGainsList(currentPage);
    }

    @Override
    protected void reloadActivity() {
        initData();
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void setQaGains(String message) {
        // After a withdrawal the list reloads from page 1 so it shows the updated earnings.
        showShortToast(message);
        currentPage = 1;
        qaGainsPresenter.getQaGainsList(currentPage);
    }

    @Override
    public void setQaGainsList(QaGainsEntity.EntityBean data) {
        showContentView();
        // Page 1 replaces the adapter data; pages 2 and above append, for example loading more
        // after page 1 requests page 2 and adds its rows.
        if (currentPage == 1) {
            qaGainsListAdapter.setNewData(data.getList());
        } else {
            qaGainsListAdapter.addData(data.getList());
        }
        applyResult();
    }

    @Override
    public void showDataSuccess(QaGainsEntity entity) {

    }

    @Override
    public void showDataError(String message) {
        showContentView();
        showShortToast(message);
        // The spinners are stopped on failure too, so the layout is not left refreshing.
        applyResult();
    }

    @Override
    public void applyResult() {
        qaGainsRefresh.endRefreshing();
        qaGainsRefresh.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        qaGainsPresenter.getQaGainsList(currentPage);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells BGARefreshLayout that there is nothing more to load, so no
        // load-more spinner starts. Returning true shows the spinner until applyResult ends it.
        if (!qaGainsPresenter.isLoadMore) {
            return false;
        }
        currentPage++;
        qaGainsPresenter.getQaGainsList(currentPage);
        return true;
    }
}
