/*
 * Shows which payout accounts an agent has bound and sends the user either to bind one or to
 * settle with one. queryAgentUserAccount runs from initData and again from onRestart, so returning
 * from the binding screen refreshes the view. showDataSuccess stores each account's data in fields
 * and toggles the "bind" and "change" labels, while showDataError blocks further actions.
 * onViewClicked reads those fields to open WeChatBindingActivity or SettlementAccountActivity with
 * a Bundle keyed by Constant entries; type 2 is handled as WeChat and type 1 as Alipay.
 */
package com.talrivel.zhuoyue.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.PreSettlementAccountContract;
import com.talrivel.zhuoyue.entity.CheckAgentAccountEntity;
import com.talrivel.zhuoyue.presenter.PreSettlementAccountPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.PreferencesUtils;

public class PreSettlementAccountActivity extends BaseActivity<PreSettlementAccountPresenter, CheckAgentAccountEntity> implements PreSettlementAccountContract.View {
    TextView settlementBindingWechat;
    TextView settlementChangeBindingWechat;
    TextView settlementBindingAlipay;
    TextView settlementChangeBindingAlipay;
    private PreSettlementAccountPresenter preSettlementAccountPresenter;
    private int agentId;
    /**
     * isClick gates onViewClicked: it starts false, turns true on a successful query and false
     * again on an error.
     */
    private boolean isClick = false, isBinding = false, isBindingWechat, isBindingAliPay;
    /**
     * accountType carries the chosen type from onViewClicked into bindingWeChatAlipay; the ids and
     * account strings are handed to startSettlement.
     */
    private int accountType, alipayAccountId, wechatAccountId;
    private String alipayAccount, weChatAccount;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.pre_settlement_stateView);
    }

    @Override
    public PreSettlementAccountPresenter getPresenter() {
        preSettlementAccountPresenter = new PreSettlementAccountPresenter(this);
        return preSettlementAccountPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_presettlement_account;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected void initView() {
        agentId = PreferencesUtils.getInt(this, Constant.USERIDKEY);
        preSettlementAccountPresenter.attachView(this, this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-queries when the user comes back, for example after binding in WeChatBindingActivity,
        // so the labels match the new account.
        preSettlementAccountPresenter.queryAgentUserAccount();
    }

    @Override
    protected void initData() {
        preSettlementAccountPresenter.queryAgentUserAccount();
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(CheckAgentAccountEntity result) {
        isClick = true;
        // With no entity map, both "bind" labels are shown and the "change" labels keep whatever
        // visibility they had.
        if (result.getEntity() == null) {
            isBinding = false;
            settlementBindingWechat.setVisibility(View.VISIBLE);
            settlementBindingAlipay.setVisibility(View.VISIBLE);
        } else {
            isBinding = true;
            // Each map value is sorted by accountType, and if two values share a type the later
            // one in iteration order wins. For example, a single value of type 1 sets only the
            // Alipay fields, so below Alipay shows "change" while WeChat shows "bind".
            for (CheckAgentAccountEntity.EntityBean entityBean : result.getEntity().values()) {
                if (entityBean.getAccountType() == 2) {
                    isBindingWechat = true;
                    weChatAccount = entityBean.getAccount();
                    wechatAccountId = entityBean.getId();
                } else if (entityBean.getAccountType() == 1) {
                    isBindingAliPay = true;
                    alipayAccount = entityBean.getAccount();
                    alipayAccountId = entityBean.getId();
                }
            }
            // isBinding is always true in this branch, so only the per-type flag decides which
            // label is visible.
            if (isBinding && isBindingWechat) {
                settlementBindingWechat.setVisibility(View.GONE);
                settlementChangeBindingWechat.setVisibility(View.VISIBLE);
            } else {
                settlementBindingWechat.setVisibility(View.VISIBLE);
                settlementChangeBindingWechat.setVisibility(View.GONE);
            }
            if (isBinding && isBindingAliPay) {
                settlementBindingAlipay.setVisibility(View.GONE);
                settlementChangeBindingAlipay.setVisibility(View.VISIBLE);
            } else {
                settlementBindingAlipay.setVisibility(View.VISIBLE);
                settlementChangeBindingAlipay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showDataError(String msg) {
        showShortToast(msg);
        // Locks the click handler, so the next tap triggers a fresh query instead of acting on old
        // fields.
        isClick = false;
    }

    @Override
    public void applyResult() {

    }

    public void onViewClicked(View view) {
        // Until a query succeeds, every tap, including back, shows a "rechecking" toast and
        // re-queries instead of handling the id.
        if (isClick) {
            switch (view.getId()) {
                case R.id.settlement_binding_wechat:
                case R.id.settlement_change_binding_wechat:
                    accountType = 2;
                    bindingWeChatAlipay();
                    break;
                case R.id.settlement_binding_alipay:
                case R.id.settlement_change_binding_alipay:
                    accountType = 1;
                    bindingWeChatAlipay();
                    break;
                case R.id.settlement_account_back:
                    finish();
                    break;
                case R.id.use_wechat_btn:
                    // A bound WeChat account goes straight to settlement with its stored account
                    // and id; otherwise the user is sent to bind one first. The Alipay case below
                    // works the same way.
                    if (isBindingWechat) {
                        startSettlement(weChatAccount, wechatAccountId, 2);
                    } else {
                        accountType = 2;
                        bindingWeChatAlipay();
                    }
                    break;
                case R.id.use_alipay_btn:
                    if (isBindingAliPay) {
                        startSettlement(alipayAccount, alipayAccountId, 1);
                    } else {
                        accountType = 1;
                        bindingWeChatAlipay();
                    }
                    break;
            }
        } else {
            showShortToast("重新校验中,请稍后~~~");
            preSettlementAccountPresenter.queryAgentUserAccount();
        }
    }

    /**
     * The type argument comes from the caller, not from the accountType field.
     */
    private void startSettlement(String accountNumber, int accountId, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.AGENTID, agentId);
        bundle.putInt(Constant.ACCOUNT_ID, accountId);
        bundle.putInt(Constant.ACCOUNT_TYPE, type);
        bundle.putString(Constant.ACCOUNT_OTHER, accountNumber);
        startActivity(SettlementAccountActivity.class, bundle);
    }

    /**
     * Relies on the caller having set accountType just before; only the agent and the type are
     * passed.
     */
    private void bindingWeChatAlipay() {
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.AGENTID, agentId);
        bundle.putInt(Constant.ACCOUNT_TYPE, accountType);
        startActivity(WeChatBindingActivity.class, bundle);
    }
}
