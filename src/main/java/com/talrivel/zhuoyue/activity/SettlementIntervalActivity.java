/*
 * Shows one settlement period, with a header of totals and request details above a paged list of
 * income entries. The settlement id from the launching intent drives two presenter queries. The
 * result of findSettlementById lands in showDataSuccess and fills the header, and pages from
 * settlementInfoList land in showSettlementListData and fill the list. Errors arrive in
 * showDataError, which also rolls back the page counter. Refresh resets to page 1 and load-more
 * increments, while applyResult sets a flag that blocks load-more until the next refresh.
 */
package com.talrivel.zhuoyue.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.TotalIncomeCenterAdapter;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.SettlementIntervalContract;
import com.talrivel.zhuoyue.entity.BaseBean;
import com.talrivel.zhuoyue.entity.InComeListBean;
import com.talrivel.zhuoyue.entity.InComeListEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.presenter.SettlementIntervalPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.RefreshUtil;

import java.util.ArrayList;

public class SettlementIntervalActivity extends BaseActivity<SettlementIntervalPresenter, PublicEntity> implements SettlementIntervalContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.settlement_total_income)
    TextView settlementTotalIncome;
    @BindView(R.id.popularize_income)
    TextView popularizeIncome;
    @BindView(R.id.reward_income)
    TextView rewardIncome;
    @BindView(R.id.settlement_des)
    TextView settlementDes;
    @BindView(R.id.settlement_interval_back)
    ImageView settlementIntervalBack;
    @BindView(R.id.settlemnent_detail_recyclerView)
    RecyclerView settlemnentDetailRecyclerView;
    @BindView(R.id.settlemnent_detail_refresh)
    BGARefreshLayout settlemnentDetailRefresh;
    private SettlementIntervalPresenter settlementIntervalPresenter;
    /**
     * 1-based page of income entries; the header query does not use it.
     */
    private int currentPage = 1;
    private TotalIncomeCenterAdapter totalIncomeCenterAdapter;
    /**
     * Set by applyResult to refuse further load-more; only a pull-to-refresh clears it.
     */
    private boolean isLoadMore;
    private int settlementId;
    private ArrayList<InComeListEntity.EntityBean> mIncomeDatas;

    @Override
    public void applyResult() {
        // Stops both indicators and disables load-more, so a later swipe up sends no query until
        // the user pulls to refresh.
        isLoadMore = true;
        settlemnentDetailRefresh.endRefreshing();
        settlemnentDetailRefresh.endLoadingMore();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settlement_interval;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.settlemnent_detail_refresh);
    }

    @Override
    protected void reloadActivity() {
        // Re-runs both queries, and the list uses the current page: after paging to page 3 a
        // reload fetches page 3, which showSettlementListData then appends instead of replacing.
        settlementIntervalPresenter.findSettlementById(String.valueOf(settlementId));
        settlementIntervalPresenter.settlementInfoList(String.valueOf(settlementId), String.valueOf(currentPage));
    }

    @Override
    public SettlementIntervalPresenter getPresenter() {
        // This is the only place the presenter field is assigned, and initView and every query use
        // it, so this must run before initView.
        settlementIntervalPresenter = new SettlementIntervalPresenter(this);
        return settlementIntervalPresenter;
    }

    @Override
    protected void initView() {
        settlementIntervalBack.setOnClickListener(view -> finish());
        settlementIntervalPresenter.attachView(this, this);
        // Without the extra the id is -1, which is still sent as "-1" in both queries.
        settlementId = getIntent().getIntExtra(Constant.SETTLEMENTID, -1);
        BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
        settlemnentDetailRefresh.setRefreshViewHolder(refreshViewHolder);
        settlemnentDetailRefresh.setDelegate(this);
        settlemnentDetailRecyclerView.setHasFixedSize(true);
        settlemnentDetailRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        if (mIncomeDatas == null) {
            mIncomeDatas = new ArrayList<>();
        }
        // The adapter starts from an empty list; showSettlementListData fills it.
        totalIncomeCenterAdapter = new TotalIncomeCenterAdapter(R.layout.earing_item, mIncomeDatas);
        settlemnentDetailRecyclerView.setAdapter(totalIncomeCenterAdapter);
    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected void initData() {
        showLoadingView();
        settlementIntervalPresenter.findSettlementById(String.valueOf(settlementId));
        settlementIntervalPresenter.settlementInfoList(String.valueOf(settlementId), String.valueOf(currentPage));
    }

    @Override
    public void showDataSuccess(PublicEntity data) {
        // Each amount is concatenated after the yuan sign as returned, without formatting, so a
        // balance of 12.5 shows as ¥12.5.
        settlementTotalIncome.setText("¥" + data.getEntity().getBalancePrice());
        popularizeIncome.setText("¥" + data.getEntity().getSpreadPrice());
        rewardIncome.setText("¥" + data.getEntity().getRewardPrice());
        // Builds one line from the request time and the cycle count; for example, a count of 3
        // ends with 结算周期3期.
        settlementDes.setText("申请结算时间" + data.getEntity().getCreateTime() + ",结算周期" + data.getEntity().getCycleNum() + "期");
    }

    @Override
    public void showDataError(String msg) {
        showShortToast(msg);
        // Undoes the load-more increment: a failure while fetching page 4 sets the counter back to
        // 3, so the next load-more asks for 4 again. Page 1 stays at 1.
        if (currentPage > 1) {
            currentPage--;
        }
        settlemnentDetailRefresh.endRefreshing();
        settlemnentDetailRefresh.endLoadingMore();
    }


    @Override
    public void showSettlementListData(BaseBean<InComeListBean> incomeListBeanBaseBean) {
        // The counter is read when the response arrives, and it decides whether the rows are
        // replaced or appended.
        if (currentPage==1){
            totalIncomeCenterAdapter.setNewData(incomeListBeanBaseBean.getEntity().getList());
        }else {
            totalIncomeCenterAdapter.addData(incomeListBeanBaseBean.getEntity().getList());
        }
        settlemnentDetailRefresh.endRefreshing();
        settlemnentDetailRefresh.endLoadingMore();

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh reloads only the income list at page 1; the header totals are not queried
        // again.
        currentPage = 1;
        settlementIntervalPresenter.settlementInfoList(String.valueOf(settlementId), String.valueOf(currentPage));
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false keeps the layout out of loading-more; after true, a callback must call
        // endLoadingMore to finish it.
        if (isLoadMore) {
            return false;
        } else {
            currentPage++;
            settlementIntervalPresenter.settlementInfoList(String.valueOf(settlementId), String.valueOf(currentPage));

        }
        return true;
    }
}
