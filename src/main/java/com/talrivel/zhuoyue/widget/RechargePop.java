/*
 * Popup for choosing a top-up amount, either one of six preset buttons or a typed amount confirmed
 * with the sure button. All buttons share onClick, which turns the pressed view into a price,
 * keeps the popup open on an invalid typed amount, and otherwise closes it and reports any
 * positive price.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.util.ToastUtil;

import razerdp.basepopup.BasePopupWindow;

/**
 * 账户充值金额选择框
 */
public class RechargePop extends BasePopupWindow implements View.OnClickListener {

    /**
     * 可选的充值金额,与布局中的选项依次对应
     */
    private static final double[] PRICES = {50, 100, 200, 500, 1000, 2000};
    /**
     * Parallel to PRICES: the button at ITEM_IDS[i] stands for PRICES[i], so both arrays must keep
     * the same length and order.
     */
    private static final int[] ITEM_IDS = {R.id.recharge_item_1, R.id.recharge_item_2, R.id.recharge_item_3,
            R.id.recharge_item_4, R.id.recharge_item_5, R.id.recharge_item_6};

    private OnRechargeItemClickLister onRechargeItemClickLister;

    public RechargePop(Context context) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);
        for (int id : ITEM_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        findViewById(R.id.recharge_sure).setOnClickListener(this);
        findViewById(R.id.recharge_cancel).setOnClickListener(this);
    }

    public void setOnRechargeItemClickLister(OnRechargeItemClickLister onRechargeItemClickLister) {
        this.onRechargeItemClickLister = onRechargeItemClickLister;
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_recharge);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.group_pop_card_view);
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Stays 0 for the cancel button, so cancel closes without a callback.
        double price = 0;
        for (int i = 0; i < ITEM_IDS.length; i++) {
            if (v.getId() == ITEM_IDS[i]) {
                // Example: tapping recharge_item_3 matches i = 2 and gives 200.
                price = PRICES[i];
            }
        }
        if (v.getId() == R.id.recharge_sure) {
            // Only sure reads the input; a preset tap ignores whatever was typed.
            String input = ((EditText) findViewById(R.id.recharge_input)).getText().toString().trim();
            try {
                // Empty input and text that is not a number both become 0; "12.5" gives 12.5.
                price = TextUtils.isEmpty(input) ? 0 : Double.parseDouble(input);
            } catch (NumberFormatException e) {
                price = 0;
            }
            // Zero or negative amounts show a toast and return before dismiss, so the user can
            // correct the input.
            if (price <= 0) {
                ToastUtil.showShort("请输入正确的充值金额");
                return;
            }
        }
        dismiss();
        if (price > 0 && onRechargeItemClickLister != null) {
            onRechargeItemClickLister.onRechargeItemClick(price);
        }
    }

    public interface OnRechargeItemClickLister {
        /**
         * @param price 充值金额
         */
        void onRechargeItemClick(double price);
    }
}
