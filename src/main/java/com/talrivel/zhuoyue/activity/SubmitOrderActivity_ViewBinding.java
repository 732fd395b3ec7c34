/*
 * Binds the submit-order screen's views to fields of a SubmitOrderActivity and sends their taps to
 * a single handler. The constructor looks up each required view in the source hierarchy and stores
 * it in the activity's field. For each clickable view it installs a debouncing listener that calls
 * target.onViewClicked with the tapped view, so the activity tells the buttons apart by the view
 * it receives. The eight private view fields keep those clickable views so unbind can detach their
 * listeners. unbind then nulls every activity field and may run only once.
 */
package com.talrivel.zhuoyue.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class SubmitOrderActivity_ViewBinding<T extends SubmitOrderActivity> implements Unbinder {
    /**
     * Held until unbind runs; a null value marks the bindings as already cleared.
     */
    protected T target;

    /**
     * Each of these keeps one clickable view so unbind can remove its listener; they are set only
     * in the constructor.
     */
    private View view2131297898;
    private View view2131297903;
    private View view2131297899;
    private View view2131297900;
    private View view2131297906;
    private View view2131297845;
    private View view2131297896;
    private View view2131297904;

    /**
     * Every lookup below runs against source, so each id must exist in the inflated layout. A
     * missing id, or a view of the wrong class, makes the Utils call throw an exception that names
     * the field or method from its description string.
     */
    public SubmitOrderActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodity_name, "field 'commodityName'", TextView.class);
        target.commodityPrice = Utils.findRequiredViewAsType(source, R.id.commodity_price, "field 'commodityPrice'", TextView.class);
        target.commodityPrice1 = Utils.findRequiredViewAsType(source, R.id.commodity_price_1, "field 'commodityPrice1'", TextView.class);
        target.commodityPrice2 = Utils.findRequiredViewAsType(source, R.id.commodity_price_2, "field 'commodityPrice2'", TextView.class);
        target.payAlipayCkb = Utils.findRequiredViewAsType(source, R.id.pay_alipay_ckb, "field 'payAlipayCkb'", CheckBox.class);
        target.payWechatCkb = Utils.findRequiredViewAsType(source, R.id.pay_wechat_ckb, "field 'payWechatCkb'", CheckBox.class);
        target.payAccountBanlance = Utils.findRequiredViewAsType(source, R.id.pay_account_banlance, "field 'payAccountBanlance'", TextView.class);
        target.payAccountCkb = Utils.findRequiredViewAsType(source, R.id.pay_account_ckb, "field 'payAccountCkb'", CheckBox.class);
        target.commodityPrice3 = Utils.findRequiredViewAsType(source, R.id.commodity_price_3, "field 'commodityPrice3'", TextView.class);
        target.activitySubmitOrder = Utils.findRequiredViewAsType(source, R.id.activity_submit_order, "field 'activitySubmitOrder'", LinearLayout.class);
        // Clickable views are first found untyped and then cast with castView, because the same
        // View is also kept in a private field and given a listener.
        view = Utils.findRequiredView(source, R.id.pay_account_recharge_btn, "field 'payAccountRechargeBtn' and method 'onViewClicked'");
        target.payAccountRechargeBtn = Utils.castView(view, R.id.pay_account_recharge_btn, "field 'payAccountRechargeBtn'", LinearLayout.class);
        view2131297898 = view;
        // The debouncing listener drops a tap that arrives before the previous one has been
        // handled, so a quick double tap on the recharge button reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the tapped view itself, so the activity's one handler serves all eight
                // clickable views and must branch on that view's id.
                target.onViewClicked(clicked);
            }
        });
        target.hasCoupon = Utils.findRequiredViewAsType(source, R.id.has_coupon, "field 'hasCoupon'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.memberPrice = Utils.findRequiredViewAsType(source, R.id.member_price, "field 'memberPrice'", TextView.class);
        // line is bound as a plain View with no cast, so any view class is accepted for that id.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.orderToolbar = Utils.findRequiredViewAsType(source, R.id.order_toolbar, "field 'orderToolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.pay_coupon_btn, "field 'payCouponBtn' and method 'onViewClicked'");
        target.payCouponBtn = Utils.castView(view, R.id.pay_coupon_btn, "field 'payCouponBtn'", RelativeLayout.class);
        view2131297903 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.hasActivity = Utils.findRequiredViewAsType(source, R.id.has_activity, "field 'hasActivity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pay_activity_btn, "field 'payActivityBtn' and method 'onViewClicked'");
        target.payActivityBtn = Utils.castView(view, R.id.pay_activity_btn, "field 'payActivityBtn'", RelativeLayout.class);
        view2131297899 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.againPayRecyclerView = Utils.findRequiredViewAsType(source, R.id.again_pay_recyclerView, "field 'againPayRecyclerView'", RecyclerView.class);
        target.singleRl = Utils.findRequiredViewAsType(source, R.id.single_rl, "field 'singleRl'", RelativeLayout.class);
        target.submitOrderTitle = Utils.findRequiredViewAsType(source, R.id.submit_order_title, "field 'submitOrderTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pay_alipay_btn, "field 'payAlipayBtn' and method 'onViewClicked'");
        target.payAlipayBtn = Utils.castView(view, R.id.pay_alipay_btn, "field 'payAlipayBtn'", LinearLayout.class);
        view2131297900 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_wechat_btn, "field 'payWechatBtn' and method 'onViewClicked'");
        target.payWechatBtn = Utils.castView(view, R.id.pay_wechat_btn, "field 'payWechatBtn'", LinearLayout.class);
        view2131297906 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.memberLayout = Utils.findRequiredViewAsType(source, R.id.member_layout, "field 'memberLayout'", LinearLayout.class);
        // order_back, pay_account_btn and pay_now_btn get only a listener and no activity field,
        // so the activity receives these views only as the onViewClicked argument.
        view2131297845 = Utils.findRequiredView(source, R.id.order_back, "method 'onViewClicked'");
        view2131297845.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view2131297896 = Utils.findRequiredView(source, R.id.pay_account_btn, "method 'onViewClicked'");
        view2131297896.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view2131297904 = Utils.findRequiredView(source, R.id.pay_now_btn, "method 'onViewClicked'");
        view2131297904.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the field into a local so the null check and the clearing below act on the same
        // value.
        T target = this.target;
        // A second unbind call ends here, because the last step below sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the activity's view fields stops it from holding the view hierarchy after
        // teardown. Any later use of these fields in the activity would then throw
        // NullPointerException.
        target.commodityName = null;
        target.commodityPrice = null;
        target.commodityPrice1 = null;
        target.commodityPrice2 = null;
        target.payAlipayCkb = null;
        target.payWechatCkb = null;
        target.payAccountBanlance = null;
        target.payAccountCkb = null;
        target.commodityPrice3 = null;
        target.activitySubmitOrder = null;
        target.payAccountRechargeBtn = null;
        target.hasCoupon = null;
        target.tv2 = null;
        target.tv1 = null;
        target.memberPrice = null;
        target.line = null;
        target.orderToolbar = null;
        target.payCouponBtn = null;
        target.hasActivity = null;
        target.payActivityBtn = null;
        target.againPayRecyclerView = null;
        target.singleRl = null;
        target.submitOrderTitle = null;
        target.payAlipayBtn = null;
        target.payWechatBtn = null;
        target.memberLayout = null;

        // Listeners are detached before the references are dropped, because each anonymous
        // listener captures target and would otherwise keep the activity reachable from its views.
        view2131297898.setOnClickListener(null);
        view2131297898 = null;
        view2131297903.setOnClickListener(null);
        view2131297903 = null;
        view2131297899.setOnClickListener(null);
        view2131297899 = null;
        view2131297900.setOnClickListener(null);
        view2131297900 = null;
        view2131297906.setOnClickListener(null);
        view2131297906 = null;
        view2131297845.setOnClickListener(null);
        view2131297845 = null;
        view2131297896.setOnClickListener(null);
        view2131297896 = null;
        view2131297904.setOnClickListener(null);
        view2131297904 = null;

        // Cleared last, after every stored view has been used, so a repeat call fails at the check
        // above rather than partway through.
        this.target = null;
    }
}
