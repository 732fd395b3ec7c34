/*
 * Configurable confirm/cancel dialog fragment: callers set the message, button labels, optional
 * colors and listeners through setters, and initComponent applies them once when the view is
 * built. Each button is shown only if it was given a label, and pressing either closes the dialog
 * before its listener runs.
 */
package com.talrivel.zhuoyue.widget;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseDialogFragment;

/**
 * 通用的确认/取消对话框
 */
public class UsualDialog extends BaseDialogFragment {

    private String message;
    private String positiveText;
    private String negativeText;
    /**
     * Color resource ids; 0, the default, keeps the layout's own color.
     */
    private int positiveColor;
    private int negativeColor;
    private OnClickListener onPositiveClickListener;
    private OnClickListener onNegativeClickListener;

    @Override
    protected void initComponent(View view, Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.usual_message)).setText(message);
        bindButton((TextView) view.findViewById(R.id.usual_positive), positiveText, positiveColor, onPositiveClickListener);
        bindButton((TextView) view.findViewById(R.id.usual_negative), negativeText, negativeColor, onNegativeClickListener);
    }

    private void bindButton(TextView button, String text, int colorRes, OnClickListener listener) {
        // A button whose setter was never called, or was called with null text, is hidden; e.g.
        // setting only a positive label gives a one-button dialog.
        if (text == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        if (colorRes != 0) {
            // Resolves the resource id to a color value using the button's context.
            button.setTextColor(ContextCompat.getColor(button.getContext(), colorRes));
        }
        button.setOnClickListener(v -> {
            dismiss();
            // A null listener still lets the button close the dialog.
            if (listener != null) {
                listener.onClick();
            }
        });
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Label and listener are set together; the label decides whether the button appears at all.
     */
    public void setOnPositiveClickListener(String text, OnClickListener listener) {
        this.positiveText = text;
        this.onPositiveClickListener = listener;
    }

    public void setOnNegativeClickListener(String text, OnClickListener listener) {
        this.negativeText = text;
        this.onNegativeClickListener = listener;
    }

    /**
     * @param colorRes 颜色资源id
     */
    public void setPositiveColor(int colorRes) {
        this.positiveColor = colorRes;
    }

    /**
     * @param colorRes 颜色资源id
     */
    public void setNegativeColor(int colorRes) {
        this.negativeColor = colorRes;
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_usual;
    }

    @Override
    protected int setStyle() {
        return R.style.CouponDialogTheme;
    }

    public interface OnClickListener {
        void onClick();
    }
}
