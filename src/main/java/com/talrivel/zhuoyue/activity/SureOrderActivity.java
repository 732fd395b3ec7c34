/*
 * Confirmation screen for paying an order: initData reads the order number, price, pay type and
 * order type from the launching intent and fills the text views, and the pay button sends them to
 * the presenter's gotoPay. The presenter answers through showPayResult, which picks a channel by
 * payType. WeChat and Alipay go to their SDK helpers, while account payment goes straight to the
 * success screen. Each success path ends in ToPaySuccessActivity, which forwards the stored fields
 * and finishes this screen. Back presses open one of two exit popups, chosen by order type, whose
 * callbacks either close the screen or retry payment.
 */
package com.talrivel.zhuoyue.activity;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.alipay.tools.AliPayTools;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.SureOrderContract;
import com.talrivel.zhuoyue.entity.GoToPayEntity;
import com.talrivel.zhuoyue.entity.PaySuccessEntity;
import com.talrivel.zhuoyue.presenter.SureOrderPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.widget.ExitOrderPop;
import com.talrivel.zhuoyue.widget.ExitRechargePop;
import com.talrivel.zhuoyue.wxapi.WechatPay;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * name：确认购买
 */
public class SureOrderActivity extends BaseActivity<SureOrderPresenter, PaySuccessEntity>
        implements SureOrderContract.View, ExitOrderPop.OnOrderExitClickListener,
        AliPayTools.OnRequestListener, WechatPay.WXPayResultCallBack, ExitRechargePop.OnRechargeExitClickListener {
    TextView sureOrderNum;
    TextView sureOrderPrice;
    TextView sureAccountPrice;
    TextView sureStillPrice;
    /**
     * Assigned only in getPresenter, and initData calls attachView on it, so getPresenter has to
     * have run before initData.
     */
    private SureOrderPresenter sureOrderPresenter;
    LinearLayout sureAccountLayout;
    TextView payTypeTv;

    private String shopData;
    private String payType;
    private String orderType;
    private String orderNo;
    private int courseNum;
    private String courseType;
    private ExitOrderPop exitOrderPop;

    private String classId;
    private String orderInfo;
    private String wechatInfo;
    /**
     * useNum, courseNum and courseType are filled only for common orders. For account orders they
     * keep their defaults (0, 0, null) and are forwarded like that.
     */
    private int useNum;
    private double realPrice;
    private ExitRechargePop exitRechargePop;

    @Override
    protected View injectTarget() {
        // Returns the pay-now button view.
        return findViewById(R.id.order_pay_now);

    }

    @Override
    public void applyResult() {

    }

    @Override
    public SureOrderPresenter getPresenter() {
        // A new presenter is built on every call, and the field is overwritten each time.
        sureOrderPresenter = new SureOrderPresenter(this);
        return sureOrderPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sure_order;
    }

    /**
     * Both popups register this activity as their click listener. The pay-type label is then set
     * through equals on payType, and the order-type branch decides which fields are read. A
     * payType matching none of the three constants leaves the label unchanged.
     */
    @Override
    protected void initData() {
        sureOrderPresenter.attachView(this, this);
        exitOrderPop = new ExitOrderPop(this);
        exitOrderPop.setOnExamExitClickListener(this);
        exitRechargePop = new ExitRechargePop(this);
        exitRechargePop.setOnExamExitClickListener(this);
        classId = getIntent().getStringExtra(Constant.CLASS_ID_KEY);
        payType = getIntent().getStringExtra(Constant.PAY_TYPE);
        if (payType.equals(Constant.WEIXIN_TYPE)) {
            payTypeTv.setText(getString(R.string.pay_wechat));
        } else if (payType.equals(Constant.ACCOUNT_TYPE)) {
            payTypeTv.setText(getString(R.string.pay_account_way));
        } else if (payType.equals(Constant.ALIPAY_TYPE)) {
            payTypeTv.setText(getString(R.string.pay_alipay));

        }
        orderType = getIntent().getStringExtra(Constant.ORDER_TYPE_KEY);
        if (orderType.equals(Constant.ORDER_COMMON_TYPE)) {
            commonOrderEvent();
        } else if (orderType.equals(Constant.ORDER_ACCOUNT_TYPE)) {
            accountOrderEvent();
        }

    }

    /**
     * Account orders hide the balance row and do not read the balance, course or use-count extras.
     * The order price and the still-to-pay price show the same value.
     */
    private void accountOrderEvent() {
        sureAccountLayout.setVisibility(View.GONE);
        shopData = getIntent().getStringExtra(Constant.SHOP_DATA);
        orderNo = getIntent().getStringExtra(Constant.ORDER_NUM_KEY);
        // If the price extra is absent, getDoubleExtra returns -1, and String.valueOf turns it
        // into "-1.0". A price of 12.5 shows as "12.5".
        realPrice = getIntent().getDoubleExtra(Constant.ORDER_PRICE_KEY, -1);
        sureOrderNum.setText(orderNo);
        sureOrderPrice.setText(String.valueOf(realPrice));
        sureStillPrice.setText(String.valueOf(realPrice));
    }

    /**
     * Common orders also show the account balance string as it was passed, and read the course
     * type and counts, which default to -1 when absent, for the success screen.
     */
    private void commonOrderEvent() {
        String accountBanlance = getIntent().getStringExtra(Constant.ACCOUNT_BANLANCE);
        sureAccountPrice.setText(accountBanlance);
        orderNo = getIntent().getStringExtra(Constant.ORDER_NUM_KEY);
        realPrice = getIntent().getDoubleExtra(Constant.ORDER_PRICE_KEY, -1);
        shopData = getIntent().getStringExtra(Constant.SHOP_DATA);
        sureOrderNum.setText(orderNo);
        sureOrderPrice.setText(String.valueOf(realPrice));
        sureStillPrice.setText(String.valueOf(realPrice));
        courseType = getIntent().getStringExtra(Constant.COURSE_TYPE_KEY);
        courseNum = getIntent().getIntExtra(Constant.COURSE_NUM, -1);
        useNum = getIntent().getIntExtra(Constant.USE_NUM, -1);

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(PaySuccessEntity respData) {
        ToPaySuccessActivity();
    }

    /**
     * Copies the order number, pay type, course data, class id and order type into a bundle for
     * PaySuccessActivity. It then finishes this screen, so going back from the success screen does
     * not return here.
     */
    private void ToPaySuccessActivity() {
        Bundle bundle = new Bundle();
        bundle.putString(Constant.ORDER_NUM_KEY, orderNo);
        bundle.putString(Constant.PAY_TYPE, payType);
        bundle.putString(Constant.COURSE_TYPE_KEY, courseType);
        bundle.putInt(Constant.COURSE_NUM, courseNum);
        bundle.putInt(Constant.USE_NUM, useNum);
        bundle.putString(Constant.CLASS_ID_KEY, classId);
        bundle.putString(Constant.ORDER_TYPE_KEY, orderType);
        startActivity(PaySuccessActivity.class, bundle);
        finish();
    }

    @Override
    public void showDataError(String tag) {
        showShortToast(tag);
    }

    /**
     * On-screen back and pay clicks both branch on orderType. An order type matching neither
     * constant makes them do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_order_back:
                if (orderType.equals(Constant.ORDER_COMMON_TYPE)) {
                    exitOrderPop.showPopupWindow();
                } else if (orderType.equals(Constant.ORDER_ACCOUNT_TYPE)) {
                    exitRechargePop.showPopupWindow();
                }
                break;
            case R.id.order_pay_now:
                if (orderType.equals(Constant.ORDER_COMMON_TYPE)) {
                    // The second argument is an empty string here, whereas the popup retry paths
                    // pass null.
                    sureOrderPresenter.gotoPay(shopData, "", orderNo, Constant.ORDER_COMMON_TYPE, payType);
                } else if (orderType.equals(Constant.ORDER_ACCOUNT_TYPE)) {
                    sureOrderPresenter.gotoPay(shopData, "", orderNo, Constant.ORDER_ACCOUNT_TYPE, payType);

                }
                break;
        }
    }

    @Override
    public void showPayResult(GoToPayEntity payEntity) {
        // Only WeChat and Alipay wait for an SDK callback before leaving. Account payment counts
        // the server response as completion.
        if (payType.equals(Constant.WEIXIN_TYPE)) {
            LinkedHashMap<String, String> weixinInfo = payEntity.getWeixinInfo();
            // The WeChat helper is initialised with the app id right before each payment, then
            // doPay runs with the parameter map from the server.
            WechatPay.init(this, "WECHAT_APP_ID");
            WechatPay.getInstance().doPay(weixinInfo, this);

        } else if (payType.equals(Constant.ACCOUNT_TYPE)) {
            ToPaySuccessActivity();
        } else if (payType.equals(Constant.ALIPAY_TYPE)) {
            orderInfo = payEntity.getOrderInfo();
            Log.i("alipay", "点击支付!");
            AliPayTools.aliPay(this, orderInfo, this);
        }

    }

    /**
     * Back does not call super. It shows the same popup as the on-screen back button and returns
     * false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (orderType.equals(Constant.ORDER_COMMON_TYPE)) {
                    exitOrderPop.showPopupWindow();
                } else if (orderType.equals(Constant.ORDER_ACCOUNT_TYPE)) {
                    exitRechargePop.showPopupWindow();
                }
                break;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (exitOrderPop != null) {
            exitOrderPop.dismiss();
        }
        if (exitRechargePop != null) {
            exitRechargePop.dismiss();
        }

    }


    /**
     * Position 1 closes the screen. Position 2 calls gotoPay again as a common order with the
     * stored data. Other positions are ignored.
     */
    @Override
    public void onOrderExitClick(int position) {
        switch (position) {
            case 1:
                finish();
                break;
            case 2:
                sureOrderPresenter.gotoPay(shopData, null, orderNo, Constant.ORDER_COMMON_TYPE, payType);
                break;
        }
    }

    /**
     * Same handling as onOrderExitClick, except the retry is sent as an account order.
     */
    @Override
    public void onRechargeExitClick(int position) {
        switch (position) {
            case 1:
                finish();
                break;
            case 2:
                sureOrderPresenter.gotoPay(shopData, null, orderNo, Constant.ORDER_ACCOUNT_TYPE, payType);
                break;
        }
    }

    @Override
    public void onAlipaySuccess(String s) {
        Log.i("alipay", "支付成功!---" + s);
        ToPaySuccessActivity();
    }

    @Override
    public void onAlipayError(String result) {
        Log.i("alipay", "支付失败!---" + result);

    }

    /**
     * Sticky EventBus subscriber delivered on the main thread. A Message whose what equals 121
     * leads to the success screen, so a sticky message posted before subscription can still
     * trigger it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void wechatPayEvent(Message msg) {
        if (msg.what == 121) {
            ToPaySuccessActivity();

        }
    }

    @Override
    public void onWechatPaySuccess() {
        ToPaySuccessActivity();
        Log.i("wechat", "支付成功!---");
    }

    @Override
    public void onWechatPayError(int errCode) {
        showShortToast("支付失败");
        Log.i("wechat", "支付失败!---" + errCode);

    }

    @Override
    public void onWechatPayCancel() {
        showShortToast("取消支付");
        Log.i("wechat", "支付取消!---");

    }
}
