/*
 * Report popup for a topic where the user picks one reason from a radio group and may add text.
 * Submit checks that a reason is chosen and hands the trimmed text and the chosen button's label
 * to the listener; it does not close the popup, so the caller decides when to dismiss, while
 * cancel, back and outside taps close it.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.util.ToastUtil;

import razerdp.basepopup.BasePopupWindow;

/**
 * 话题举报:选择举报原因并可填写说明
 */
public class ReportPop extends BasePopupWindow {

    private OnReportClickListener onReportClickListener;

    public ReportPop(Context context) {
        super(context);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);
        findViewById(R.id.report_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.report_submit).setOnClickListener(v -> {
            RadioGroup group = (RadioGroup) findViewById(R.id.report_reason_group);
            // With nothing checked the group reports -1, and the lookup finds no view for it,
            // giving null.
            RadioButton checked = (RadioButton) findViewById(group.getCheckedRadioButtonId());
            if (checked == null) {
                ToastUtil.showShort("请选择举报原因");
                return;
            }
            // The text may be empty; only the reason is required.
            String content = getInputView().getText().toString().trim();
            if (onReportClickListener != null) {
                // The reason is sent as the button's visible label text, not as an id.
                onReportClickListener.onReportClick(content, checked.getText().toString());
            }
        });
    }

    public void setOnReportClickListener(OnReportClickListener onReportClickListener) {
        this.onReportClickListener = onReportClickListener;
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_report);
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
    public EditText getInputView() {
        // Same report_content field that submit reads.
        return (EditText) findViewById(R.id.report_content);
    }

    public interface OnReportClickListener {
        /**
         * @param content   填写的举报说明
         * @param selectStr 选中的举报原因
         */
        void onReportClick(String content, String selectStr);
    }
}
