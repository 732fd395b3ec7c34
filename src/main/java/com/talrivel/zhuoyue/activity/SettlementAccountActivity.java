/*
 * Shows an agent's available income and payout account before a settlement is confirmed. initView
 * reads the agent id, account id, account text and account type from the launching intent. It
 * shows the WeChat row for type 1 or the Alipay row for type 2. initData and reloadActivity ask
 * the presenter for the income, which showDataSuccess prints. Confirming asks the presenter for
 * settlement info; on success a popup opens, and its acknowledge button moves to the settlement
 * center and closes this screen and PreSettlementAccountActivity. initView relies on getPresenter
 * having already set settlementAccountPresenter.
 */
package com.talrivel.zhuoyue.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.AppManager;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.SettlementAccountContract;
import com.talrivel.zhuoyue.entity.BaseBean;
import com.talrivel.zhuoyue.entity.SettlementIncomeEntity;
import com.talrivel.zhuoyue.presenter.SettlementAccountPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.widget.SettlementAccountPop;

public class SettlementAccountActivity extends BaseActivity<SettlementAccountPresenter, BaseBean<Double>>
	implements SettlementAccountContract.View, SettlementAccountPop.OnKnowClickListener {

	/**
	 * These view fields are filled and cleared by SettlementAccountActivity_ViewBinding in the
	 * same package, so they cannot be private.
	 */
	TextView wechatAccountName;
	RelativeLayout wechatWay;
	TextView alipayAccountName;
	RelativeLayout alipayWay;

	TextView settlementPrice;

	private SettlementAccountPresenter settlementAccountPresenter;
	/**
	 * Stays -1 when the intent lacks the extra; it is sent as text, so a missing id is requested
	 * as "-1".
	 */
	private int agentId;
	private int startCycleNum;
	private int endCycleNum;
	private double price;
	private int accountId;
	private String account;
	private int accountType;
	private SettlementAccountPop settlementAccountPop;

	@Override
	protected View injectTarget() {
		return findViewById(R.id.settlement_state_view);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_settlement_account;
	}

	@Override
	protected void reloadActivity() {
		settlementAccountPresenter.countAvailableIncome(String.valueOf(agentId));
	}

	@Override
	public SettlementAccountPresenter getPresenter() {
		// Each call builds a new presenter and replaces the field, and initView and every income
		// request use whichever was stored last.
		settlementAccountPresenter = new SettlementAccountPresenter(this);
		return settlementAccountPresenter;
	}

	@Override
	public void setAdapter() {

	}

	@Override
	protected void initView() {
		settlementAccountPresenter.attachView(this, this);
		agentId = getIntent().getIntExtra(Constant.AGENTID, -1);
		accountId = getIntent().getIntExtra(Constant.ACCOUNT_ID, -1);
		account = getIntent().getStringExtra(Constant.ACCOUNT_OTHER);
		accountType = getIntent().getIntExtra(Constant.ACCOUNT_TYPE, -1);
		// Any type other than 1 or 2 leaves both rows at their layout visibility and shows no
		// account text.
		if (this.accountType == 1) {
			wechatWay.setVisibility(View.VISIBLE);
			alipayWay.setVisibility(View.GONE);
			wechatAccountName.setText(account);
		} else if (accountType == 2) {
			wechatWay.setVisibility(View.GONE);
			alipayWay.setVisibility(View.VISIBLE);
			alipayAccountName.setText(account);
		}
		// Created once here and reused for every successful settlement, with this activity as its
		// acknowledge listener.
		settlementAccountPop = new SettlementAccountPop(this);
		settlementAccountPop.setOnOnKnowClickListener(this);
	}

	@Override
	protected void initData() {
		settlementAccountPresenter.countAvailableIncome(String.valueOf(agentId));
	}

	@Override
	public void showDataSuccess(BaseBean<Double> data) {
		// The Double entity is unboxed and printed with String.valueOf, so an income of 100 shows
		// as "100.0".
		price = data.getEntity();
		settlementPrice.setText(String.valueOf(price));
	}

	@Override
	public void showSettlementDataSuccess(SettlementIncomeEntity data) {
		// The settlement data itself is not read; only the success triggers the popup.
		settlementAccountPop.showPopupWindow();
	}

	@Override
	public void applyResult() {

	}

	@Override
	public void showDataError(String error) {
		showShortToast(error);
	}

	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.settlement_result_back:
				finish();
				break;
			case R.id.settlement_conform:
				// No local state changes here; what the user sees next depends on which of the
				// presenter callbacks is invoked.
				settlementAccountPresenter.settlementIncomeInfo(2);
				break;
		}
	}

	@Override
	public void onKnowClick() {
		// The agent id is forwarded so the settlement center opens for the same agent. Both
		// PreSettlementAccountActivity and this activity are then closed, so neither stays behind
		// it.
		Bundle bundle = new Bundle();
		bundle.putInt(Constant.AGENTID, agentId);
		startActivity(SettlementCenterActivity.class, bundle);
		AppManager.getAppManager().finishActivity(PreSettlementAccountActivity.class);
		finish();
	}
}
