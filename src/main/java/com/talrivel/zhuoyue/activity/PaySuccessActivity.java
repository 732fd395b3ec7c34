/*
 * Shows a payment result screen from intent extras: order number, payment channel label, and
 * either a join-class area or a plain back button. initData reads the extras once into fields that
 * onViewClicked later uses. Back-style buttons post an EventBus Message with what 1104 before
 * closing. The join-class button closes this screen and the course detail screen.
 */
package com.talrivel.zhuoyue.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.util.Constant;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.finish_pay_back)
    TextView finish_pay_back;
    @BindView(R.id.finish_order_num)
    TextView finishOrderNum;
    @BindView(R.id.finish_pay_type)
    TextView finishPayType;
    @BindView(R.id.join_class_tv)
    TextView joinClassTv;
    @BindView(R.id.pay_back)
    TextView payBack;
    @BindView(R.id.join_class_lin)
    LinearLayout joinClassLin;
    private String orderNum;
    private int useNum;
    /**
     * courseNum and useNum default to -1 when their extras are absent and are read only for common
     * orders.
     */
    private int courseNum;
    private String classId;

    @Override
    protected View injectTarget() {
        return null;
    }

    /**
     * 订单类型
     */
    private String orderType;
    /**
     * 是否是余额支付订单
     */
    private boolean isAccountOrder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    /**
     * 课程类型：直播或录播
     */
    private String courseType;

    @Override
    public void setAdapter() {

    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showDataSuccess(Object data) {

    }

    @Override
    public void showDataError(String code) {

    }

    @Override
    protected void initData() {
        orderType = getIntent().getStringExtra(Constant.ORDER_TYPE_KEY);
        classId = getIntent().getStringExtra(Constant.CLASS_ID_KEY);
        // isEmpty is true for both null and "", and exactly one of the two views is made visible.
        if (TextUtils.isEmpty(classId)) {
            joinClassLin.setVisibility(View.GONE);
            finish_pay_back.setVisibility(View.VISIBLE);
        } else {
            joinClassLin.setVisibility(View.VISIBLE);
            finish_pay_back.setVisibility(View.GONE);
        }
        // With the constant on the left, a null orderType matches neither branch, leaving
        // isAccountOrder false and the course fields unset.
        if (Constant.ORDER_COMMON_TYPE.equals(orderType)) {
            courseType = getIntent().getStringExtra(Constant.COURSE_TYPE_KEY);
            courseNum = getIntent().getIntExtra(Constant.COURSE_NUM, -1);
            useNum = getIntent().getIntExtra(Constant.USE_NUM, -1);
            isAccountOrder = false;
        } else if (Constant.ORDER_ACCOUNT_TYPE.equals(orderType)) {
            isAccountOrder = true;
        }
        String payType = getIntent().getStringExtra(Constant.PAY_TYPE);
        orderNum = getIntent().getStringExtra(Constant.ORDER_NUM_KEY);
        finishOrderNum.setText(orderNum);
        // Each of the three pay-type constants maps to a string resource; any other value leaves
        // the label unchanged.
        if (payType.equals(Constant.WEIXIN_TYPE)) {
            finishPayType.setText(getString(R.string.pay_wechat));
        } else if (payType.equals(Constant.ALIPAY_TYPE)) {
            finishPayType.setText(getString(R.string.pay_alipay));
        } else if (payType.equals(Constant.ACCOUNT_TYPE)) {
            finishPayType.setText(getString(R.string.pay_account_way));
        }
    }

    @Override
    protected void reloadActivity() {

    }

    @OnClick({R.id.my_order_back, R.id.pay_back, R.id.finish_pay_back, R.id.join_class_tv})
    public void onViewClicked(View view) {
        // my_order_back, pay_back and finish_pay_back share one branch.
        switch (view.getId()) {
            case R.id.my_order_back:
            case R.id.pay_back:
            case R.id.finish_pay_back:
                // Any subscriber to Message on the default bus receives this one before the screen
                // closes.
                Message messageone = new Message();
                messageone.what = 1104;
                EventBus.getDefault().post(messageone);
                if (isAccountOrder) {
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.join_class_tv:
                Bundle bundle = new Bundle();
                bundle.putString(Constant.CLASS_ID_KEY, classId);
                // The course detail screen is closed through its static instance field, then this
                // screen is closed.
                CourseDetailActivity.instance.finish();
                finish();
                break;
        }

    }
}
