/*
 * Shows the account balance and a paged list of account records, both fetched through the
 * presenter, with pull-to-refresh reloading page one and load-more fetching the next page.
 * currentPage is the shared state here: refresh, restart and retry set or reuse it, and
 * showDataSuccess reads it to choose between replacing and appending rows. The recharge button
 * opens a popup, and the price picked there is passed in a Bundle to the recharge screen. initView
 * relies on getPresenter having already set myAccountPresenter.
 */
package com.talrivel.zhuoyue.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.githang.statusbar.StatusBarCompat;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.MyAccountAdapter;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.MyAccountContract;
import com.talrivel.zhuoyue.entity.MyAccountDataEntity;
import com.talrivel.zhuoyue.entity.MyAccountListEntity;
import com.talrivel.zhuoyue.presenter.MyAccountPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.widget.RechargePop;

import java.util.ArrayList;

public class MyAccountActivity extends BaseActivity<MyAccountPresenter, MyAccountDataEntity> implements MyAccountContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, RechargePop.OnRechargeItemClickLister {

    @BindView(R.id.my_banlance)
    TextView myBanlance;
    @BindView(R.id.my_account_recyclerView)
    RecyclerView myAccountRecyclerView;
    @BindView(R.id.my_account_refresh)
    BGARefreshLayout myAccountRefresh;
    @BindView(R.id.line_bottom)
    View line;
    /**
     * 1-based page number sent to the presenter as a string; page 1 replaces the list and any
     * later page is appended.
     */
    private int currentPage = 1;
    private MyAccountPresenter myAccountPresenter;
    /**
     * Backing list handed to the adapter; it is only created when still null.
     */
    private ArrayList<MyAccountListEntity.EntityBean.ListBean> mAccountDatas;
    private MyAccountAdapter myAccountAdapter;
    private RechargePop rechargePop;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.my_account_refresh);
    }

    @Override
    protected void reloadActivity() {
        // After a failed load-more, currentPage has already been incremented, so the retry
        // requests that same next page.
        myAccountPresenter.requestMyAccountData(String.valueOf(currentPage));
    }

    @Override
    public MyAccountPresenter getPresenter() {
        // Each call builds a new presenter and overwrites the field that every later request goes
        // through.
        myAccountPresenter = new MyAccountPresenter(this);
        return this.myAccountPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_account;
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.col_34394b));
        myAccountPresenter.attachView(this, this);
        myAccountRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        myAccountRefresh.setDelegate(this);
        myAccountRecyclerView.setHasFixedSize(true);
        myAccountRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        if (mAccountDatas == null) {
            mAccountDatas = new ArrayList<>();
        }
        myAccountAdapter = new MyAccountAdapter(R.layout.item_account_list, mAccountDatas);
        myAccountRecyclerView.setAdapter(myAccountAdapter);
        rechargePop = new RechargePop(this);
        rechargePop.setOnRechargeItemClickLister(MyAccountActivity.this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen restarts from page one so the balance and first page are
        // fetched again.
        currentPage = 1;
        myAccountPresenter.requestMyAccountData(String.valueOf(currentPage));
    }

    @Override
    protected void initData() {
        myAccountPresenter.requestMyAccountData(String.valueOf(currentPage));
    }

    @Override
    public void showDataSuccess(MyAccountDataEntity obj) {
        myBanlance.setText(String.valueOf(obj.getMyAccountEntity().getEntity().getBalance()));
        // For example, after two load-mores currentPage is 3 and rows are appended; a refresh sets
        // it back to 1 so the list is replaced.
        if (currentPage == 1) {
            myAccountAdapter.setNewData(obj.getMyAccountListEntity().getEntity().getList());
        } else {
            myAccountAdapter.addData(obj.getMyAccountListEntity().getEntity().getList());
        }
        // Both indicators are stopped because the same callback serves refresh and load-more.
        myAccountRefresh.endRefreshing();
        myAccountRefresh.endLoadingMore();
    }

    @Override
    public void applyResult() {
        // Only stops the indicators; no list or balance change happens here.
        myAccountRefresh.endRefreshing();
        myAccountRefresh.endLoadingMore();
    }

    @Override
    public void showDataError(String error) {
        showShortToast(error);
        myAccountRefresh.endRefreshing();
        myAccountRefresh.endLoadingMore();
    }

    @Override
    public void setAdapter() {

    }

    @OnClick({R.id.my_account_back, R.id.recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_account_back:
                finish();
                break;
            case R.id.recharge:
                // The popup is anchored to the bottom line view.
                rechargePop.showPopupWindow(line);
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        myAccountPresenter.requestMyAccountData(String.valueOf(currentPage));
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // When the presenter's isLoad flag is false, the page is not advanced and no request is
        // sent, and false is returned to the refresh layout.
        if (!myAccountPresenter.isLoad) {
            return false;
        }
        // Incremented before the request, so a failure leaves currentPage one ahead of the last
        // loaded page.
        currentPage++;
        myAccountPresenter.requestMyAccountData(String.valueOf(currentPage));
        return true;
    }

    @Override
    public void onRechargeItemClick(double price) {
        Bundle bundle = new Bundle();
        // The chosen price travels under Constant.RECHARGE_PRICE for RechargeActivity to read.
        bundle.putDouble(Constant.RECHARGE_PRICE, price);
        startActivity(RechargeActivity.class, bundle);
    }
}
