/*
 * Creates an account top-up order for the amount passed in the intent. initData asks the presenter
 * for the available payment methods, and showPayType shows and pre-checks WeChat or Alipay
 * depending on whether each status is "on". The pay button turns the checked option into payType
 * and calls createAppOrder with shopData. showCreatOrderData then hands the order number,
 * shopData, payType, order type and price to SureOrderActivity and closes this screen. Of the
 * SubmitOrderContract callbacks, only showPayType, showCreatOrderData and showDataError do
 * anything here.
 */
package com.talrivel.zhuoyue.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.SubmitOrderContract;
import com.talrivel.zhuoyue.entity.CreatOrderEntity;
import com.talrivel.zhuoyue.entity.GoToPayEntity;
import com.talrivel.zhuoyue.entity.PayAgainEnity;
import com.talrivel.zhuoyue.entity.PaySuccessEntity;
import com.talrivel.zhuoyue.entity.QueryPayTypeEntity;
import com.talrivel.zhuoyue.entity.RefreshPriceEntity;
import com.talrivel.zhuoyue.entity.SubmitOrderEntity;
import com.talrivel.zhuoyue.presenter.SubmitOrderPresenter;
import com.talrivel.zhuoyue.util.Constant;

/**
 * 账户充值:选择支付方式后创建充值订单,再到确认支付页完成支付
 */
public class RechargeActivity extends BaseActivity<SubmitOrderPresenter, SubmitOrderEntity> implements SubmitOrderContract.View {

    private SubmitOrderPresenter submitOrderPresenter;
    private RadioButton rechargeWechat;
    private RadioButton rechargeAlipay;
    /**
     * Stays 0 when the intent carries no top-up amount.
     */
    private double price;
    private String shopData;
    /**
     * Set when the pay button is tapped and read again in showCreatOrderData, so the confirmation
     * page gets the method the order was created with.
     */
    private String payType;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.recharge_content);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public SubmitOrderPresenter getPresenter() {
        submitOrderPresenter = new SubmitOrderPresenter(this);
        return submitOrderPresenter;
    }

    @Override
    protected void initView() {
        submitOrderPresenter.attachView(this, this);
        // The double is concatenated as is: a top-up of 50 gives shopData of 50.0, the account
        // order type and 1 joined by hyphens, and the label shows 50.0.
        price = getIntent().getDoubleExtra(Constant.RECHARGE_PRICE, 0);
        //充值订单的商品数据: 金额-ACCOUNT-数量
        shopData = price + "-" + Constant.ORDER_ACCOUNT_TYPE + "-1";
        ((TextView) findViewById(R.id.recharge_price)).setText(String.valueOf(price));
        rechargeWechat = findViewById(R.id.recharge_wechat);
        rechargeAlipay = findViewById(R.id.recharge_alipay);
        findViewById(R.id.recharge_back).setOnClickListener(v -> finish());
        findViewById(R.id.recharge_pay_btn).setOnClickListener(v -> {
            // WeChat is checked before Alipay. With neither checked, for example when both are
            // hidden, no order is created.
            if (rechargeWechat.isChecked()) {
                payType = Constant.WEIXIN_TYPE;
            } else if (rechargeAlipay.isChecked()) {
                payType = Constant.ALIPAY_TYPE;
            } else {
                showShortToast("请选择支付方式");
                return;
            }
            // Only the pay type and shopData are given for a top-up; the last two arguments are
            // null.
            submitOrderPresenter.createAppOrder(payType, shopData, null, null);
        });
    }

    @Override
    protected void initData() {
        showLoadingView();
        submitOrderPresenter.queryPayTypeList();
    }

    @Override
    protected void reloadActivity() {
        initData();
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showPayType(QueryPayTypeEntity entity) {
        // TextUtils.equals accepts null, so a missing status counts as off.
        boolean canWechat = TextUtils.equals("on", entity.getEntity().getWeixinStatus());
        boolean canAlipay = TextUtils.equals("on", entity.getEntity().getAlipayStatus());
        rechargeWechat.setVisibility(canWechat ? View.VISIBLE : View.GONE);
        rechargeAlipay.setVisibility(canAlipay ? View.VISIBLE : View.GONE);
        // At most one option is pre-checked: WeChat when it is available, otherwise Alipay when
        // that is available.
        rechargeWechat.setChecked(canWechat);
        rechargeAlipay.setChecked(!canWechat && canAlipay);
        if (!canWechat && !canAlipay) {
            showShortToast("暂无可用的支付方式");
        }
    }

    /**
     * 充值订单创建成功,前去确认支付
     */
    @Override
    public void showCreatOrderData(CreatOrderEntity entity) {
        Bundle bundle = new Bundle();
        // The confirmation page gets everything it needs to pay without querying this order again.
        bundle.putString(Constant.ORDER_NUM_KEY, entity.getEntity().getOrderNo());
        bundle.putString(Constant.SHOP_DATA, shopData);
        bundle.putString(Constant.PAY_TYPE, payType);
        bundle.putString(Constant.ORDER_TYPE_KEY, Constant.ORDER_ACCOUNT_TYPE);
        bundle.putDouble(Constant.ORDER_PRICE_KEY, price);
        startActivity(SureOrderActivity.class, bundle);
        // Closing here means going back from the confirmation page skips this form.
        finish();
    }

    @Override
    public void showDataError(String message) {
        showShortToast(message);
    }

    @Override
    public void showDataSuccess(SubmitOrderEntity entity) {

    }

    @Override
    public void showPayResult(GoToPayEntity goToPayEntity) {

    }

    @Override
    public void showPaySuccess(PaySuccessEntity paySuccessEntity) {

    }

    @Override
    public void showPayAgain(PayAgainEnity payAgainEnity) {

    }

    @Override
    public void showRefreshPriceData(RefreshPriceEntity refreshPriceEntity) {

    }

    @Override
    public void applyResult() {

    }
}
