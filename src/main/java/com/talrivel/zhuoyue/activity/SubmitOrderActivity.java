/*
 * Drives the checkout screen for a new order or for paying an existing order again, and lets the
 * user pay from the account balance, WeChat or Alipay. For a new order, handleData turns intent
 * extras into a shop-data string. showDataSuccess then asks for the starting price, and
 * showRefreshPriceData stores the price and checks a default payment method. The pay button sends
 * createAppOrder for a new order, and showCreatOrderData acts on the reply; for re-payment,
 * showPayAgain loads the existing order and the pay button sends gotoPay, whose reply
 * showPayResult passes to WeChat, Alipay or straight to the success screen. Price, balance, the
 * three checkboxes and the chosen coupon and activity are fields shared by all these callbacks.
 * Two flags keep the user's choice when returning from the coupon or activity picker.
 */
package com.talrivel.zhuoyue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.adapter.SubmitChildOrderAdapter;
import com.talrivel.zhuoyue.alipay.tools.AliPayTools;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.contract.SubmitOrderContract;
import com.talrivel.zhuoyue.entity.CreatOrderEntity;
import com.talrivel.zhuoyue.entity.GoToPayEntity;
import com.talrivel.zhuoyue.entity.MyOrderEntity;
import com.talrivel.zhuoyue.entity.PayAgainEnity;
import com.talrivel.zhuoyue.entity.PaySuccessEntity;
import com.talrivel.zhuoyue.entity.QueryPayTypeEntity;
import com.talrivel.zhuoyue.entity.RefreshPriceEntity;
import com.talrivel.zhuoyue.entity.SubmitOrderEntity;
import com.talrivel.zhuoyue.presenter.SubmitOrderPresenter;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.MathUtils;
import com.talrivel.zhuoyue.widget.RechargePop;
import com.talrivel.zhuoyue.wxapi.WechatPay;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides the presenter's view callbacks, it takes the recharge popup's amount and the Alipay and
 * WeChat results, so every payment outcome returns to this screen.
 */
public class SubmitOrderActivity extends BaseActivity<SubmitOrderPresenter, SubmitOrderEntity>
        implements SubmitOrderContract.View, RechargePop.OnRechargeItemClickLister, AliPayTools.OnRequestListener,
        WechatPay.WXPayResultCallBack {

    @BindView(R.id.order_back)
    Toolbar orderToolbar;
    @BindView(R.id.single_rl)
    RelativeLayout singleRl;
    @BindView(R.id.pay_account_ckb)
    CheckBox payAccountCkb;
    @BindView(R.id.pay_account_banlance)
    TextView payAccountBanlance;
    @BindView(R.id.pay_account_recharge_btn)
    LinearLayout payAccountRechargeBtn;
    @BindView(R.id.pay_wechat_ckb)
    CheckBox payWechatCkb;
    @BindView(R.id.pay_wechat_btn)
    LinearLayout payWechatBtn;
    @BindView(R.id.pay_alipay_ckb)
    CheckBox payAlipayCkb;
    @BindView(R.id.pay_alipay_btn)
    LinearLayout payAlipayBtn;
    @BindView(R.id.pay_activity_btn)
    RelativeLayout payActivityBtn;
    @BindView(R.id.pay_coupon_btn)
    RelativeLayout payCouponBtn;
    @BindView(R.id.submit_order_title)
    TextView submitOrderTitle;
    /**
     * commodityPrice shows the item's real price, commodityPrice1 the discount, commodityPrice2
     * real price plus freight, and commodityPrice3 the order-level real price; tv1 is the discount
     * label and tv2 is toggled together with commodityPrice1.
     */
    TextView commodityName;
    TextView commodityPrice;
    TextView commodityPrice1;
    TextView commodityPrice2;
    TextView commodityPrice3;
    TextView hasCoupon;
    TextView hasActivity;
    TextView tv1;
    TextView tv2;
    TextView memberPrice;

    /**
     * memberLayout is made visible only when a nonzero member discount arrives;
     * againPayRecyclerView lists child orders only in re-payment mode.
     */
    LinearLayout memberLayout;
    RecyclerView againPayRecyclerView;

    @BindView(R.id.activity_submit_order)
    LinearLayout activitySubmitOrder;
    @BindView(R.id.line)
    View line;

    /**
     * Request codes for the coupon picker (701) and the activity picker (601); onActivityResult
     * accepts them only together with result codes 702 and 602.
     */
    private int REQUESTCODE = 701;
    private int ACREQUESTCODE = 601;
    /**
     * Either 'id-type-1' for a new order or 'shopId-shopType-buyNum,' entries for re-payment; it
     * is passed to every order, price and payment request.
     */
    private String shopData;
    private SubmitOrderPresenter submitOrderPresenter;
    private RechargePop rechargePop;
    private String payType;
    private String orderNo;
    private List<MyOrderEntity.EntityBean.ListBean.OrderDetailsListBean> childOrderData;
    /**
     * Chooses the branch in initData and in the pay button handler.
     */
    private boolean isPayAgain;
    private String classId;
    /**
     * Set just before a picker opens and cleared at the end of showRefreshPriceData; while set,
     * onRestart skips its reset and the price reply keeps the user's payment choice.
     */
    private boolean isToCoupon;
    private boolean isToActivity;
    private String courseType;
    /**
     * 0 means no activity has been picked; an activity result sets it, with -1 if the returned
     * extra is absent.
     */
    private long activityId;
    private String couponCode;
    /**
     * Set to true only by showPayType when the status is 'on' and never reset here; they decide
     * the default method when the balance is too low.
     */
    private boolean canAlipay;
    private boolean canWechat;

    @Override
    public SubmitOrderPresenter getPresenter() {
        // Kept in a field because initView, initData and every callback go through
        // submitOrderPresenter, so this must have run before any of them.
        submitOrderPresenter = new SubmitOrderPresenter(this);
        return submitOrderPresenter;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.order_stateView);
    }

    @Override
    protected void initView() {
        // The presenter is bound to this view before initData sends its first request.
        submitOrderPresenter.attachView(this, this);

        // The discount line starts hidden with the no-discount label; showRefreshPriceData or
        // showPayAgain rewrites both once a price arrives.
        tv2.setVisibility(View.GONE);
        commodityPrice1.setVisibility(View.GONE);
        tv1.setText("无优惠");

        // The popup reports the picked amount back through onRechargeItemClick.
        rechargePop = new RechargePop(this);
        rechargePop.setOnRechargeItemClickLister(this);
    }

    @Override
    protected void initData() {
        isPayAgain = getIntent().getBooleanExtra(Constant.IS_PAY_AGAIN, false);
        classId = getIntent().getStringExtra(Constant.CLASS_ID_KEY);

        // Sent first so showPayType can set canAlipay and canWechat; the default method is chosen
        // from whatever those flags hold when the price reply is handled.
        submitOrderPresenter.queryPayTypeList();

        showLoadingView();
        if (isPayAgain) {
            singleRl.setVisibility(View.GONE);
            againPayRecyclerView.setVisibility(View.VISIBLE);
            submitOrderTitle.setText("重新支付订单");
            // The layout manager refuses vertical scrolling, so the list never scrolls on its own.
            againPayRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            orderNo = getIntent().getStringExtra(Constant.ORDER_NUM_KEY);
            // The child-order list from the caller only feeds the adapter; shopData, price and
            // balance come later from queryOrderData through showPayAgain.
            childOrderData = (List<MyOrderEntity.EntityBean.ListBean.OrderDetailsListBean>) getIntent()
                    .getSerializableExtra(Constant.ORDER_CHILD_DATA_KEY);
            // Coupons and activities are not offered here, so every gotoPay call in re-payment
            // sends a null activity.
            payCouponBtn.setVisibility(View.GONE);
            payActivityBtn.setVisibility(View.GONE);
            commodityName.setText(orderName);
            SubmitChildOrderAdapter childOrderAdapter = new SubmitChildOrderAdapter(R.layout.item_submit_child_order,
                    childOrderData);
            againPayRecyclerView.setAdapter(childOrderAdapter);
            submitOrderPresenter.queryOrderData(orderNo);
        } else {
            singleRl.setVisibility(View.VISIBLE);
            againPayRecyclerView.setVisibility(View.GONE);
            // ORDER_TYPE_KEY must be present, because handleData calls equals on it.
            shopData = handleData(getIntent().getStringExtra(Constant.ORDER_TYPE_KEY));
            submitOrderPresenter.getOrderData(shopData);
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // On returning from any screen other than a picker, such as recharge, all three boxes are
        // cleared and the order data is requested again, so the default choice is not combined
        // with an older one.
        if (!isToCoupon && !isToActivity) {
            payAccountCkb.setChecked(false);
            payAlipayCkb.setChecked(false);
            payWechatCkb.setChecked(false);
            submitOrderPresenter.getOrderData(shopData);
        }
    }

    private List<SubmitOrderEntity.EntityBean.CouponCodeListBean> couponCodeList;
    private String couponName;
    private List<SubmitOrderEntity.EntityBean.ActivityBean> activityList;
    private String orderType;
    private String activityName;


    /**
     * Builds 'id-type-1' from the id extra that matches orderType; e.g. course id 35 with type
     * value T gives '35-T-1', a missing id extra gives '-1-T-1', and an unmatched type gives an
     * empty string. Course orders also keep courseType, courseNum and useNum for the success
     * screens.
     */
    private String handleData(String orderType) {
        StringBuilder stringBuilder = new StringBuilder();
        if (orderType.equals(Constant.ORDER_COURSE)) {
            courseId = getIntent().getIntExtra(Constant.COURSEID, -1);
            stringBuilder.append(courseId);
            stringBuilder.append("-");
            stringBuilder.append(orderType);
            stringBuilder.append("-");
            stringBuilder.append("1");
            courseType = getIntent().getStringExtra(Constant.COURSE_TYPE_KEY);
            courseNum = getIntent().getIntExtra(Constant.COURSE_NUM, -1);
            useNum = getIntent().getIntExtra(Constant.USE_NUM, -1);
        } else if (orderType.equals(Constant.ORDER_EXAM)) {
            examId = getIntent().getIntExtra(Constant.EXAM_TRUE_ID, -1);
            stringBuilder.append(examId);
            stringBuilder.append("-");
            stringBuilder.append(orderType);
            stringBuilder.append("-");
            stringBuilder.append("1");
        } else if (orderType.equals(Constant.ORDER_MEMBER)) {
            memberId = getIntent().getIntExtra(Constant.MEMBER_ID_KEY, -1);
            stringBuilder.append(memberId);
            stringBuilder.append("-");
            stringBuilder.append(orderType);
            stringBuilder.append("-");
            stringBuilder.append("1");
        } else if (orderType.equals(Constant.ORDER_QA)) {
            questionId = getIntent().getIntExtra(Constant.QUESTIONID_KEY, -1);
            stringBuilder.append(questionId);
            stringBuilder.append("-");
            stringBuilder.append(orderType);
            stringBuilder.append("-");
            stringBuilder.append("1");
        } else if (orderType.equals(Constant.ORDER_ATTEND)) {
            attendId = getIntent().getIntExtra(Constant.QUESTIONID_KEY, -1);
            stringBuilder.append(attendId);
            stringBuilder.append("-");
            stringBuilder.append(orderType);
            stringBuilder.append("-");
            stringBuilder.append("1");
        }
        return stringBuilder.toString();
    }

    /**
     * Compared with price to choose between balance payment and recharge; updated by
     * showDataSuccess and showPayAgain.
     */
    private double balance;
    private int courseId;
    private int examId;
    private int memberId;
    private int attendId;
    private String orderName;
    private int courseNum;
    private int useNum;
    private int questionId;

    //返回了商品信息的时候
    @Override
    public void showDataSuccess(SubmitOrderEntity entity) {
        // Only the first shop entry's name is shown.
        String courseName = entity.getEntity().getShopVoList().get(0).getShopName();
        commodityName.setText(courseName);
        // The coupon and activity lists are kept for the pickers; when a list is null or empty the
        // label keeps its layout text and the picker button does nothing.
        if (entity.getEntity().getCouponCodeList() != null) {
            couponCodeList = entity.getEntity().getCouponCodeList();
            if (couponCodeList.size() != 0) {
                hasCoupon.setText("有" + couponCodeList.size() + "张可用");
                hasCoupon.setTextColor(getResources().getColor(R.color.col_f40002));
            }
        }
        if (entity.getEntity().getActivityList() != null) {
            activityList = entity.getEntity().getActivityList();
            if (activityList.size() != 0) {
                hasActivity.setText("选择优惠活动");
                hasActivity.setTextColor(getResources().getColor(R.color.col_3e83e5));
            }
        }
        // A nonzero member discount, e.g. 5.0, shows the member row as '-¥5.0'.
        if (!(entity.getEntity().getOrderPrice().getMemberSubPrice() == 0)) {
            memberLayout.setVisibility(View.VISIBLE);
            memberPrice.setText(String.format("-¥%s", entity.getEntity().getOrderPrice().getMemberSubPrice()));
        }
        //获取账户余额
        if (entity.getEntity().getUserAccount() != null) {
            // With no account in the reply, balance keeps its previous value, 0 at first.
            balance = entity.getEntity().getUserAccount().getBalance();
        }
        //拿到初始价格
        submitOrderPresenter.getCommodityPrice(shopData, null, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Coupon result: re-prices with the new coupon and the current activity id, sent as null
        // while it is still 0.
        if (resultCode == 702 && requestCode == REQUESTCODE) {
            couponCode = data.getStringExtra(Constant.COUPON_CODE);
            couponName = data.getStringExtra(Constant.COUPON_NAME);
            hasCoupon.setText(couponName);
            submitOrderPresenter.getCommodityPrice(shopData, activityId == 0 ? null : String.valueOf(activityId),
                    couponCode);
        }

        // Activity result: re-prices with the new activity and any coupon picked before; the price
        // fields are then reset in showRefreshPriceData.
        if (resultCode == 602 && requestCode == ACREQUESTCODE) {
            activityName = data.getStringExtra(Constant.ACTIVITY_NAME);
            hasActivity.setText(activityName);
            activityId = data.getLongExtra(Constant.ACTIVITY_ID, -1);
            submitOrderPresenter.getCommodityPrice(shopData, String.valueOf(activityId), couponCode);
        }
    }

    @Override
    public void showDataError(String error) {
        //Token过期，弹出退出登录提示
        if (getResources().getString(R.string.logout).equals(error)) {
            showLogoutDialog();
        } else {
            // The ONLY_ACCOUNT error hides the WeChat and Alipay buttons instead of showing a
            // toast, so only balance payment stays visible.
            if (error.equals(Constant.ONLY_ACCOUNT)) {
                payAlipayBtn.setVisibility(View.GONE);
                payWechatBtn.setVisibility(View.GONE);
            } else {
                showShortToast(error);
            }
        }
    }

    @OnClick({R.id.order_back, R.id.pay_coupon_btn, R.id.pay_now_btn, R.id.pay_account_btn, R.id.pay_wechat_btn, R
            .id.pay_alipay_btn, R.id.pay_activity_btn, R.id.pay_account_recharge_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_back:
                finish();
                break;
            // The three method buttons act as a radio group, each checking its own box and
            // clearing the other two; the pay handler, showCreatOrderData and showPayResult read
            // these boxes.
            case R.id.pay_account_btn:
                payAccountCkb.setChecked(true);
                payWechatCkb.setChecked(false);
                payAlipayCkb.setChecked(false);
                break;
            case R.id.pay_wechat_btn:
                payWechatCkb.setChecked(true);
                payAccountCkb.setChecked(false);
                payAlipayCkb.setChecked(false);
                break;
            case R.id.pay_alipay_btn:
                payAlipayCkb.setChecked(true);
                payWechatCkb.setChecked(false);
                payAccountCkb.setChecked(false);
                break;
            case R.id.pay_activity_btn:
                if (activityList != null && activityList.size() != 0) {
                    // The flag is set before launching so onRestart and the next price reply keep
                    // the current selection.
                    isToActivity = true;
                    Bundle activityBundle = new Bundle();
                    activityBundle.putSerializable(Constant.ORDER_TO_ACTIVITY_DATA, (Serializable) activityList);
                    startActivityForResult(ACActivity.class, activityBundle, ACREQUESTCODE);
                }
                break;
            case R.id.pay_account_recharge_btn:
                // line is the anchor view for the popup, which also opens from the pay button when
                // the balance is short.
                rechargePop.showPopupWindow(line);
                break;
            //选择优惠卷
            case R.id.pay_coupon_btn:
                if (couponCodeList != null && couponCodeList.size() != 0) {
                    isToCoupon = true;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(Constant.ORDER_TO_COUPON_DATA, (Serializable) couponCodeList);
                    startActivityForResult(OrderCouponActivity.class, bundle, REQUESTCODE);
                }
                break;
            case R.id.pay_now_btn:
                //重新支付
                if (isPayAgain) {
                    // Example: price 40.5, balance 20 and balance checked opens the recharge popup
                    // instead of paying. With no box checked, no branch runs and nothing is sent.
                    if (price > balance && payAccountCkb.isChecked()) {
                        rechargePop.showPopupWindow(line);
                    } else if (price <= balance && payAccountCkb.isChecked()) {
                        payType = Constant.ACCOUNT_TYPE;
                        // Re-payment skips order creation and pays the existing orderNo with the
                        // orderType loaded in showPayAgain.
                        submitOrderPresenter.gotoPay(shopData, null, orderNo, orderType, payType);
                    } else if (payWechatCkb.isChecked()) {
                        payType = Constant.WEIXIN_TYPE;
                        submitOrderPresenter.gotoPay(shopData, null, orderNo, orderType, payType);
                    } else if (payAlipayCkb.isChecked()) {
                        payType = Constant.ALIPAY_TYPE;
                        submitOrderPresenter.gotoPay(shopData, null, orderNo, orderType, payType);
                    }
                } else {
                    //判断余额是否足够
                    if (price > balance && payAccountCkb.isChecked()) {
                        //余额不足  弹出充值
                        rechargePop.showPopupWindow(line);
                    } else if (price <= balance && payAccountCkb.isChecked()) { //选择余额支付
                        //余额足够   使用余额支付
                        submitOrderPresenter.createAppOrder(Constant.ACCOUNT_TYPE, shopData, String.valueOf(activityId)
                                , couponCode);
                        // payType records the chosen method for the success screen bundle.
                        payType = Constant.ACCOUNT_TYPE;
                    } else if (payWechatCkb.isChecked()) {//选择微信支付
                        submitOrderPresenter.createAppOrder(Constant.WEIXIN_TYPE, shopData, String.valueOf(activityId)
                                , couponCode);
                        payType = Constant.WEIXIN_TYPE;
                    } else if (payAlipayCkb.isChecked()) {
                        //使用支付宝支付
                        submitOrderPresenter.createAppOrder(Constant.ALIPAY_TYPE, shopData, String.valueOf(activityId),
                                couponCode);
                        payType = Constant.ALIPAY_TYPE;
                    }
                }
                break;
            default:
                break;
        }
    }

    private double price;
    private double realPrice;
    private double freightPrice;

    //返回了实际支付的金额
    @Override
    public void showRefreshPriceData(RefreshPriceEntity entity) {
        // price is real price plus freight through MathUtils.add with 2 as its last argument; e.g.
        // 30.5 and 10 give 40.5. This is the figure compared with balance.
        realPrice = entity.getEntity().getShopVoList().get(0).getRealPrice();
        freightPrice = entity.getEntity().getOrderPrice().getFreightPrice();
        price = MathUtils.add(realPrice, freightPrice, 2);
        double yhPrice = entity.getEntity().getOrderPrice().getYhPrice();
        // A positive discount shows the discount line and the already-discounted label; otherwise
        // both go back, so a removed discount clears the line.
        if (yhPrice > 0) {
            tv2.setVisibility(View.VISIBLE);
            commodityPrice1.setVisibility(View.VISIBLE);
            tv1.setText("已优惠");
            commodityPrice1.setText(String.valueOf(yhPrice));
        } else {
            tv2.setVisibility(View.GONE);
            commodityPrice1.setVisibility(View.GONE);
            tv1.setText("无优惠");
        }
        commodityPrice.setText(String.valueOf(realPrice));
        commodityPrice2.setText(String.valueOf(price));
        commodityPrice3.setText(String.valueOf(entity.getEntity().getOrderPrice().getRealPrice()));

        payAccountBanlance.setText(String.valueOf(balance));
        //如果课程价格大于账户余额  显示充值
        if (price > balance) {
            // With a short balance the recharge button appears and, unless returning from a
            // picker, one box is checked: Alipay if enabled, else WeChat, else balance. Other
            // boxes are not cleared here; onRestart clears them before a reload.
            payAccountRechargeBtn.setVisibility(View.VISIBLE);
            if (isToCoupon || isToActivity) {
                //从优惠卷或活动页返回, 保留用户已选的支付方式
            } else if (canAlipay && canWechat) {
                payAlipayCkb.setChecked(true);
            } else if (canAlipay && !canWechat) {
                payAlipayCkb.setChecked(true);
            } else if (!canAlipay && canWechat) {
                payWechatCkb.setChecked(true);
            } else {
                payAccountCkb.setChecked(true);
            }
        } else {
            //如果课程价格小于账户余额  显示余额支付
            payAccountRechargeBtn.setVisibility(View.GONE);
            // With enough balance, balance payment becomes the default, again except when
            // returning from a picker.
            if (!isToCoupon && !isToActivity) {
                payAccountCkb.setChecked(true);
            }
        }
        //重置标识  只有跳转到优惠卷页面在返回的时候，该标识才是true，因为会执行onRestart()方法，
        // 所以用标识来控制一下如果跳转到优惠卷又返回不在刷新系统默认选择支付方式
        isToCoupon = false;
        isToActivity = false;
    }

    @Override
    public void setAdapter() {

    }

    //创建订单成功
    @Override
    public void showCreatOrderData(CreatOrderEntity entity) {
        //订单已支付，直接跳转到支付成功页
        if ("SUCCESS".equals(entity.getEntity().getOrderStatus())) {
            // An order the server reports as SUCCESS goes straight to the success screen with the
            // current payType, and this screen closes.
            Bundle bundle = new Bundle();
            bundle.putString(Constant.ORDER_NUM_KEY, entity.getEntity().getOrderNo());
            bundle.putString(Constant.PAY_TYPE, payType);
            bundle.putString(Constant.COURSE_TYPE_KEY, courseType);
            bundle.putInt(Constant.COURSE_NUM, courseNum);
            bundle.putInt(Constant.USE_NUM, useNum);
            bundle.putString(Constant.CLASS_ID_KEY, classId);
            bundle.putString(Constant.ORDER_TYPE_KEY, orderType);
            startActivity(PaySuccessActivity.class, bundle);
            finish();
        } else {
            // Otherwise the order number is kept and SureOrderActivity receives the balance text,
            // shopData, price and a payType taken again from the checkboxes; the local payType
            // hides the field, which stays unchanged.
            orderNo = entity.getEntity().getOrderNo();
            Log.i("zq", "初始化获取订单号" + orderNo);
            Bundle bundle = new Bundle();
            bundle.putString(Constant.ACCOUNT_BANLANCE, payAccountBanlance.getText().toString());
            bundle.putString(Constant.ORDER_NUM_KEY, orderNo);
            bundle.putString(Constant.SHOP_DATA, shopData);
            String payType = "";
            if (payWechatCkb.isChecked()) {
                payType = Constant.WEIXIN_TYPE;
            } else if (payAccountCkb.isChecked()) {
                payType = Constant.ACCOUNT_TYPE;
            } else if (payAlipayCkb.isChecked()) {
                payType = Constant.ALIPAY_TYPE;
            }
            bundle.putString(Constant.COURSE_TYPE_KEY, courseType);
            bundle.putInt(Constant.COURSE_NUM, courseNum);
            bundle.putString(Constant.CLASS_ID_KEY, classId);
            bundle.putInt(Constant.USE_NUM, useNum);
            bundle.putString(Constant.PAY_TYPE, payType);
            bundle.putString(Constant.ORDER_TYPE_KEY, Constant.ORDER_COMMON_TYPE);
            bundle.putDouble(Constant.ORDER_PRICE_KEY, price);
            startActivity(SureOrderActivity.class, bundle);
            finish();
        }
    }


    @Override
    public void showPayAgain(PayAgainEnity enity) {
        // Re-payment data replaces shopData, orderNo, orderType and balance, so later gotoPay
        // calls and onRestart use the server's order rather than the intent.
        shopData = handlePayAgainData(enity.getEntity().getOrder().getOrderDetailsList());
        orderNo = enity.getEntity().getOrder().getOrderNo();
        orderType = enity.getEntity().getOrder().getOrderType();
        balance = enity.getEntity().getUserAccount().getBalance();
        payAccountBanlance.setText(String.valueOf(balance));
        double realPrice = enity.getEntity().getOrder().getRealPrice();
        double freightPrice = enity.getEntity().getOrder().getFreightPrice();
        // Here price is a plain sum; e.g. 30 plus 8 freight gives 38, shown in both
        // commodityPrice2 and commodityPrice3.
        price = realPrice + freightPrice;
        //如果课程价格大于账户余额  显示充值
        if (price > balance) {
            payAccountRechargeBtn.setVisibility(View.VISIBLE);
            // Same default choice as showRefreshPriceData, but with no picker flags to check,
            // since coupons and activities are hidden in this mode.
            if (canAlipay && canWechat) {
                payAlipayCkb.setChecked(true);
            } else if (canAlipay && !canWechat) {
                payAlipayCkb.setChecked(true);
            } else if (!canAlipay && canWechat) {
                payWechatCkb.setChecked(true);
            } else {
                payAccountCkb.setChecked(true);
            }
        } else {
            //如果课程价格小于账户余额  显示余额支付
            payAccountRechargeBtn.setVisibility(View.GONE);
            payAccountCkb.setChecked(true);
        }
        if (enity.getEntity().getOrder().getYhPrice() > 0) {
            tv2.setVisibility(View.VISIBLE);
            commodityPrice1.setVisibility(View.VISIBLE);
            tv1.setText("已优惠");
            commodityPrice1.setText(enity.getEntity().getOrder().getYhPrice() + "");
        } else {
            tv2.setVisibility(View.GONE);
            commodityPrice1.setVisibility(View.GONE);
            tv1.setText("无优惠");
        }
        commodityPrice.setText(String.valueOf(realPrice));
        commodityPrice2.setText(String.valueOf(price));
        commodityPrice3.setText(String.valueOf(price));
        payAccountBanlance.setText(String.valueOf(balance));
    }

    /**
     * Joins each detail as 'shopId-shopType-buyNum,' with a comma after every item; e.g. (12, t,
     * 1) and (7, u, 2) give '12-t-1,7-u-2,', and an empty list gives an empty string.
     * stringBuilder is cleared each pass and holds one item at a time.
     */
    private String handlePayAgainData(List<PayAgainEnity.EntityBean.OrderBean.OrderDetailsListBean>
                                              orderDetailsList) {
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder stringBuilder1 = new StringBuilder();
        for (PayAgainEnity.EntityBean.OrderBean.OrderDetailsListBean detailsListBean : orderDetailsList) {
            stringBuilder.setLength(0);
            stringBuilder.append(detailsListBean.getShopId());
            stringBuilder.append("-");
            stringBuilder.append(detailsListBean.getShopType());
            stringBuilder.append("-");
            stringBuilder.append(detailsListBean.getBuyNum());
            stringBuilder1.append(stringBuilder);
            stringBuilder1.append(",");
        }
        return stringBuilder1.toString();
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showPaySuccess(PaySuccessEntity entity) {
        ToSuccessActivity();
    }

    /**
     * Shared exit after a confirmed payment: sends orderNo, payType and ORDER_COMMON_TYPE, then
     * finishes so Back does not return to this checkout.
     */
    private void ToSuccessActivity() {
        Bundle bundle = new Bundle();
        bundle.putString(Constant.ORDER_NUM_KEY, orderNo);
        bundle.putString(Constant.PAY_TYPE, payType);
        bundle.putString(Constant.COURSE_TYPE_KEY, courseType);
        bundle.putString(Constant.CLASS_ID_KEY, classId);
        bundle.putInt(Constant.COURSE_NUM, courseNum);
        bundle.putInt(Constant.USE_NUM, useNum);
        bundle.putString(Constant.ORDER_TYPE_KEY, Constant.ORDER_COMMON_TYPE);
        startActivity(PaySuccessActivity.class, bundle);
        finish();
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_order;
    }

    @Override
    public void showPayType(QueryPayTypeEntity entity) {
        // Buttons are only ever shown here, never hidden; any status other than 'on' leaves the
        // layout's visibility and the flag false.
        if (TextUtils.equals("on", entity.getEntity().getAlipayStatus())) {
            canAlipay = true;
            payAlipayBtn.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals("on", entity.getEntity().getWeixinStatus())) {
            canWechat = true;
            payWechatBtn.setVisibility(View.VISIBLE);
        }
    }

    //gotopay网络获取的数据
    @Override
    public void showPayResult(GoToPayEntity entity) {
        // The checked box decides the channel: WeChat uses the reply's WeChat fields, Alipay its
        // orderInfo string, and balance payment goes straight to the success screen.
        if (payWechatCkb.isChecked()) {
            payType = Constant.WEIXIN_TYPE;
            LinkedHashMap<String, String> payInfo = entity.getWeixinInfo();
            WechatPay.init(this, "YOUR_WECHAT_APP_ID");
            WechatPay.getInstance().doPay(payInfo, this);
        } else if (payAccountCkb.isChecked()) {
            payType = Constant.ACCOUNT_TYPE;
            ToSuccessActivity();
        } else if (payAlipayCkb.isChecked()) {
            payType = Constant.ALIPAY_TYPE;
            AliPayTools.aliPay(this, entity.getOrderInfo(), this);
        }
    }

    //充值弹窗
    @Override
    public void onRechargeItemClick(double price) {
        // The picked amount goes to RechargeActivity; returning calls onRestart, which clears the
        // boxes and requests the order data again.
        Bundle bundle = new Bundle();
        bundle.putDouble(Constant.RECHARGE_PRICE, price);
        startActivity(RechargeActivity.class, bundle);
    }

    //支付宝支付成功
    @Override
    public void onAlipaySuccess(String info) {
        // Alipay success goes straight to the success screen.
        ToSuccessActivity();
    }

    //支付宝支付失败
    @Override
    public void onAlipayError(String error) {

    }

    /**
     * @param msg 微信支付结果消息，what 为 121 时表示支付成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void wechatPayEvent(Message msg) {
        // As the subscription is sticky, EventBus also delivers the last such message posted
        // before this subscriber registered; only 121 leads to the success screen.
        if (msg.what == 121) {
            ToSuccessActivity();
        } else if (msg.what == 122) {

        }
    }

    //微信支付成功
    @Override
    public void onWechatPaySuccess() {
        // These WeChat callbacks only log; navigation after a WeChat payment comes from
        // wechatPayEvent.
        Log.i("wechat", "支付成功!" + "---");
    }

    //微信支付失败
    @Override
    public void onWechatPayError(int i) {
        Log.i("wechat", "支付失败!" + "---" + i);
    }

    //微信支付取消
    @Override
    public void onWechatPayCancel() {
        Log.i("wechat", "支付取消!" + "---");
    }

}
