/*
 * Dialog fragment showing a settlement's income and cycle text, with a know button that closes it.
 */
package com.talrivel.zhuoyue.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseDialogFragment;

/**
 * 结算成功提示:本次结算收益与结算周期
 */
public class SettlementDialog extends BaseDialogFragment {

    private String income;
    private String cycle;

    /**
     * Reads income and cycle only here, when the view is built, so setInfo must come first;
     * calling it later does not change the text already shown.
     */
    @Override
    protected void initComponent(View view, Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.settlement_dialog_income)).setText(income);
        ((TextView) view.findViewById(R.id.settlement_dialog_cycle)).setText(cycle);
        view.findViewById(R.id.settlement_dialog_know).setOnClickListener(v -> dismiss());
    }

    public void setInfo(String income, String cycle) {
        this.income = income;
        this.cycle = cycle;
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        // Tapping outside the dialog closes it.
        return true;
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_settlement;
    }

    @Override
    protected int setStyle() {
        return R.style.CouponDialogTheme;
    }
}
