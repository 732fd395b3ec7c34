/*
 * Shows an agent's income summary with a paged income list, and lets the agent request settlement
 * or open the settlement center. Every onResume runs the presenter's agent query; its success
 * callback fills the summary, resets to page 1 and requests the list, whose callback replaces or
 * appends adapter rows depending on currentPage. Pull-to-refresh restarts at page 1 and load-more
 * moves to the next page; the refresh indicators stop in showIncomeList, showDataError or
 * applyResult. The view fields are filled by TotalIncomeActivity_ViewBinding and initView
 * dereferences them, so binding must happen before it runs.
 */
package com.talrivel.zhuoyue.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.TotalIncomeCenterAdapter;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.TotalIncomeContract;
import com.talrivel.zhuoyue.entity.AgentUserListBean;
import com.talrivel.zhuoyue.entity.BaseBean;
import com.talrivel.zhuoyue.entity.InComeListBean;
import com.talrivel.zhuoyue.entity.InComeListEntity;
import com.talrivel.zhuoyue.entity.SettlementIncomeEntity;
import com.talrivel.zhuoyue.presenter.TotalIncomePresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.RefreshUtil;
import com.talrivel.zhuoyue.widget.SettlementDialog;

import java.util.ArrayList;

public class TotalIncomeActivity extends BaseActivity<TotalIncomePresenter, BaseBean<AgentUserListBean.AgentUserBean>> implements TotalIncomeContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Package-private because TotalIncomeActivity_ViewBinding assigns and clears these fields
     * directly from the same package.
     */
    TextView totalIncomePrice;
    TextView totalOrderNum;
    TextView cumulativeBillingCycle;
    Button applySettlementBtn;
    TextView settlementDay;
    RecyclerView totalIncomeRecyclerView;
    BGARefreshLayout totalIncomeRefresh;
    private TotalIncomeCenterAdapter totalIncomeCenterAdapter;
    /**
     * Created once in initView and handed to the adapter as its initial rows.
     */
    private ArrayList<InComeListEntity.EntityBean> mIncomeDatas;
    private TotalIncomePresenter totalIncomePresenter;
    /**
     * Starts as the AGENTID intent extra, or -1 if the extra is absent, and is replaced by the id
     * returned in showDataSuccess; the click handlers treat 0 as "no agent".
     */
    private int agentId;
    /**
     * 1-based page of the income list last requested; page 1 means the adapter's rows are replaced
     * rather than appended.
     */
    private int currentPage = 1;
    /**
     * While true, load-more is refused; applyResult sets it and a pull-to-refresh clears it.
     */
    private boolean isLoadMore;
    /**
     * Copy of the hasSettlement flag from the last agent query; it gates the settlement request in
     * onViewClicked.
     */
    private boolean availabled;

    /**
     * Stops both indicators and blocks further pages until the next pull-to-refresh resets
     * isLoadMore.
     */
    @Override
    public void applyResult() {
        isLoadMore = true;
        totalIncomeRefresh.endRefreshing();
        totalIncomeRefresh.endLoadingMore();
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.total_income_refresh);
    }

    /**
     * A retry re-runs the agent query, and its success then reloads page 1 of the list through
     * showDataSuccess.
     */
    @Override
    protected void reloadActivity() {
        totalIncomePresenter.queryAgentIncome();
    }

    /**
     * Keeps its own reference to the presenter because initView, reloadActivity and onResume call
     * it through this field.
     */
    @Override
    public TotalIncomePresenter getPresenter() {
        totalIncomePresenter = new TotalIncomePresenter(this);
        return totalIncomePresenter;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected void initView() {
        agentId = getIntent().getIntExtra(Constant.AGENTID, -1);
        totalIncomePresenter.attachView(this, this);
        BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
        totalIncomeRefresh.setRefreshViewHolder(refreshViewHolder);
        totalIncomeRefresh.setDelegate(this);
        totalIncomeRecyclerView.setHasFixedSize(true);
        totalIncomeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        if (null == mIncomeDatas)
            mIncomeDatas = new ArrayList<>();
        // Rows use the earing_item layout and start from mIncomeDatas, which is empty on first
        // creation.
        totalIncomeCenterAdapter = new TotalIncomeCenterAdapter(R.layout.earing_item, mIncomeDatas);
        totalIncomeRecyclerView.setAdapter(totalIncomeCenterAdapter);
    }

    @Override
    protected void initData() {
        // Only shows the loading state; the first query is issued from onResume.
        showLoadingView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying on every resume refreshes the summary when the user comes back, for example
        // from SettlementCenterActivity.
        totalIncomePresenter.queryAgentIncome();
    }

    @Override
    public void showDataSuccess(BaseBean<AgentUserListBean.AgentUserBean> entity) {
        // The server's id replaces the intent value so later list and settlement-center requests
        // use it.
        agentId = entity.getEntity().getId();
        totalIncomePrice.setText("¥" + entity.getEntity().getAgentIncome().getIncomeSumPrice());
        totalOrderNum.setText(String.valueOf(entity.getEntity().getAgentIncome().getOrderNum()));
        cumulativeBillingCycle.setText(String.valueOf(entity.getEntity().getAgentIncome().getCycleNum()));
        availabled = entity.getEntity().isHasSettlement();
        // Orange background when settlement is available; otherwise a gray background with black
        // text.
        if (availabled) {
            applySettlementBtn.setBackgroundResource(R.drawable.btn_shape_orang);
        } else {
            applySettlementBtn.setBackgroundResource(R.drawable.btn_shape_gray_ee);
            applySettlementBtn.setTextColor(Color.BLACK);
        }
        settlementDay.setText(String.valueOf(entity.getEntity().getDays()));
        // Resetting to 1 makes showIncomeList replace the rows instead of appending to them.
        currentPage = 1;
        mPresenter.queryIncomeInfoList(agentId, currentPage);
    }

    @Override
    public void showIncomeList(BaseBean<InComeListBean> inComeListBeanBaseBean) {
        // Page 1 replaces the rows and later pages append; after two load-mores currentPage is 3
        // and that page's items go to the end.
        if (currentPage == 1) {
            totalIncomeCenterAdapter.setNewData(inComeListBeanBaseBean.getEntity().getList());
        } else {
            totalIncomeCenterAdapter.addData(inComeListBeanBaseBean.getEntity().getList());
        }
        // Both indicators are ended because this response can answer either a pull-to-refresh or a
        // load-more.
        totalIncomeRefresh.endRefreshing();
        totalIncomeRefresh.endLoadingMore();
    }

    @Override
    public void showSettlementDataSuccess(SettlementIncomeEntity entity) {
        SettlementDialog settlementDialog = new SettlementDialog();
        // The dialog's two lines show the settled amount and the cycle number from the response.
        settlementDialog.setInfo("本次结算收益为：¥" + entity.getEntity().getAmount(), "本次结算周期为：第" + entity.getEntity().getCycleNum() + "期");
        settlementDialog.show(getSupportFragmentManager(), "SettlementDialog");
    }

    @Override
    public void showDataError(String msg) {
        showShortToast(msg);
        totalIncomeRefresh.endRefreshing();
        totalIncomeRefresh.endLoadingMore();
    }

    /**
     * Click target for the back, apply-settlement and settlement-center views wired in the binding
     * class.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.income_back:
                finish();
                break;
            case R.id.apply_settlement_btn:
                // Only an agentId of exactly 0 stops here; the -1 fallback for a missing extra
                // passes through.
                if (agentId == 0) {
                    return;
                }
                if (availabled) {
                    // Sends the fixed argument 2; the result comes back through
                    // showSettlementDataSuccess.
                    mPresenter.settlementIncomeInfo(2);
                }
                break;
            case R.id.settlement_blling_btn:
                if (agentId == 0) {
                    return;
                }
                // The current agent id is passed to SettlementCenterActivity under the same
                // AGENTID key this screen reads.
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.AGENTID, agentId);
                startActivity(SettlementCenterActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1 and re-enables load-more.
        currentPage = 1;
        mPresenter.queryIncomeInfoList(agentId, currentPage);
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines the load-more, while true tells the layout a request is in
        // flight until endLoadingMore is called.
        if (isLoadMore) {
            return false;
        }
        // The page is incremented before the request, for example from 1 to 2, so showIncomeList
        // sees a page other than 1 and appends.
        currentPage++;
        mPresenter.queryIncomeInfoList(agentId, currentPage);
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_earing;
    }

}
