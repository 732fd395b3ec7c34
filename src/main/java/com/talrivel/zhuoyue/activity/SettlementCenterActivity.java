/*
 * Shows a paged list of settlement periods for one agent and opens the detail screen for a tapped
 * entry. The agent id comes from the launching intent, and each query sends it with the shared
 * currentPage counter through the presenter. Results arrive in showDataSuccess, showDataError or
 * applyResult. Pull-to-refresh resets the counter to 1 and load-more advances it, and the page
 * number then decides whether results replace or extend the adapter's rows. The isLoadMore flag is
 * set by applyResult and cleared by a refresh, and it gates further load-more requests.
 */
package com.talrivel.zhuoyue.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.SettlenmentCenterAdapter;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.SettlementCenterContract;
import com.talrivel.zhuoyue.entity.SettlementListEntity;
import com.talrivel.zhuoyue.presenter.SettlementCenterPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.RefreshUtil;

import java.util.ArrayList;
import java.util.List;

public class SettlementCenterActivity extends BaseActivity<SettlementCenterPresenter, SettlementListEntity> implements SettlementCenterContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.total_cycle)
    TextView totalCycle;
    @BindView(R.id.settlemnent_recyclerView)
    RecyclerView settlemnentRecyclerView;
    @BindView(R.id.settlemnent_refresh)
    BGARefreshLayout settlemnentRefresh;
    private SettlenmentCenterAdapter settlenmentCenterAdapter;
    private SettlementCenterPresenter settlementCenterPresenter;
    /**
     * 1-based page number shared by refresh, load-more and the result callbacks; page 1 means
     * replace the rows, higher pages mean append.
     */
    private int currentPage = 1;
    /**
     * While true, load-more is refused; only applyResult sets it and only a pull-to-refresh clears
     * it.
     */
    private boolean isLoadMore;
    private int agentId;
    private ArrayList<SettlementListEntity.EntityBean.SettlementListBean> mSettlementDatas;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settlement_center;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.settlemnent_refresh);
    }

    @Override
    public SettlementCenterPresenter getPresenter() {
        // This is the only place the presenter field is assigned, and initView and every query use
        // it, so this must run before initView.
        settlementCenterPresenter = new SettlementCenterPresenter(this);
        return settlementCenterPresenter;
    }

    @Override
    protected void initView() {
        settlementCenterPresenter.attachView(this, this);
        // Without the extra the id is -1, which is still sent to the presenter as the string "-1".
        agentId = getIntent().getIntExtra(Constant.AGENTID, -1);
        BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
        settlemnentRefresh.setRefreshViewHolder(refreshViewHolder);
        settlemnentRefresh.setDelegate(this);
        settlemnentRecyclerView.setHasFixedSize(true);
        settlemnentRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts from an empty list; pages reach it later through setNewData and
        // addData.
        if (mSettlementDatas == null) {
            mSettlementDatas = new ArrayList<>();
        }
        settlenmentCenterAdapter = new SettlenmentCenterAdapter(R.layout.settlement_item, mSettlementDatas);
        settlenmentCenterAdapter.setOnItemClickListener(this);
        settlemnentRecyclerView.setAdapter(settlenmentCenterAdapter);
    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected void initData() {
        showLoadingView();
        // Loads page 1 on first entry, since currentPage still holds its initial value.
        settlementCenterPresenter.querySettlementList(String.valueOf(agentId), String.valueOf(currentPage));
    }

    @Override
    public void applyResult() {
        // After this, the next load-more gesture returns false without querying, until a
        // pull-to-refresh resets the flag.
        isLoadMore = true;
        settlemnentRefresh.endRefreshing();
        settlemnentRefresh.endLoadingMore();
    }

    @Override
    public void showDataSuccess(SettlementListEntity data) {
        List<SettlementListEntity.EntityBean.SettlementListBean> settlementList = data.getEntity().getSettlementList();
        // The header shows the total count from the response, not the number of loaded rows; for
        // example, a total of 12 reads 共(12)期.
        totalCycle.setText("共(" + data.getEntity().getTotalCount() + ")期");
        // Page 1, from the first load or a refresh, replaces the rows; later pages are appended.
        if (currentPage == 1) {
            settlenmentCenterAdapter.setNewData(settlementList);
        } else {
            settlenmentCenterAdapter.addData(settlementList);
        }
        settlemnentRefresh.endRefreshing();
        settlemnentRefresh.endLoadingMore();
    }

    @Override
    public void showDataError(String msg) {
        showShortToast(msg);
        // Rolls back the increment made by load-more so the failed page is asked for again:
        // failing on page 3 returns the counter to 2, and the next load-more requests 3 again. A
        // failure on page 1 leaves it at 1.
        if (currentPage > 1) {
            currentPage--;
        }
        settlemnentRefresh.endRefreshing();
        settlemnentRefresh.endLoadingMore();
    }

    @OnClick(R.id.settlement_cycle_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        settlementCenterPresenter.querySettlementList(String.valueOf(agentId), String.valueOf(currentPage));
        // Clearing the flag re-enables load-more after applyResult had blocked it.
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false keeps the layout out of its loading-more state; returning true leaves it
        // loading until a callback calls endLoadingMore.
        if (isLoadMore) {
            return false;
        } else {
            currentPage++;
            settlementCenterPresenter.querySettlementList(String.valueOf(agentId), String.valueOf(currentPage));
        }
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the tapped row from the adapter's data and passes its id under SETTLEMENTID, the
        // key SettlementIntervalActivity reads.
        SettlementListEntity.EntityBean.SettlementListBean settlementListBean = (SettlementListEntity.EntityBean.SettlementListBean) adapter.getData().get(position);
        int id = settlementListBean.getId();
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.SETTLEMENTID,id);
        startActivity(SettlementIntervalActivity.class,bundle);
    }
}
