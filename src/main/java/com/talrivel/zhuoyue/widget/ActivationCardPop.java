/*
 * Shows an activation popup with account and password fields, a close button and an activate
 * button. onCreatePopupView inflates the view, and bindEvent runs right after the base constructor
 * to look up the fields and wire both buttons to onClick. Pressing activate trims both inputs,
 * passes them to the registered listener and dismisses the popup.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;

import com.talrivel.zhuoyue.R;

import razerdp.basepopup.BasePopupWindow;

/**
 *
 * 模块简介 : 激活卡Popupwindow
 */
public class ActivationCardPop extends BasePopupWindow implements View.OnClickListener {
    private View activationView;
    private OnActivationClickListener onActivationClickListener;
    private EditText accountEdit, pwdEdit;

    /**
     * 回调接口
     * 立即激活点击
     */
    public interface OnActivationClickListener {
        void onActivationClick(String accountNum, String accountPwd);
    }

    public ActivationCardPop(Context context) {
        super(context);
        bindEvent();
    }

    private void bindEvent() {
        // Binding is skipped entirely when the view was not inflated during the base constructor,
        // which leaves the fields and click listeners unset.
        if (activationView != null) {

            activationView.findViewById(R.id.dialog_close_btn).setOnClickListener(this);
            accountEdit = (EditText) activationView.findViewById(R.id.edit_account_num);
            pwdEdit = (EditText) activationView.findViewById(R.id.edit_account_pwd);
            activationView.findViewById(R.id.now_activation).setOnClickListener(this);
            this.setAutoShowInputMethod(false);
        }
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View getClickToDismissView() {
        return activationView.findViewById(R.id.click_to_dismiss);
    }

    @Override
    public View onCreatePopupView() {
        activationView = LayoutInflater.from(getContext()).inflate(R.layout.popup_activation, null);
        return activationView;
    }


    @Override
    public EditText getInputView() {
        // Exposes the account field as the popup's input view. Automatic showing of the keyboard
        // is turned off in bindEvent.
        return accountEdit;
    }

    public void setOnActivationClickListener(OnActivationClickListener onActivationClickListener) {
        this.onActivationClickListener = onActivationClickListener;
    }

    @Override
    public View initAnimaView() {
        return activationView.findViewById(R.id.activation_pop_view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_close_btn:
                dismiss();
                break;
            // The listener is called without a null check, so setOnActivationClickListener must be
            // called before the popup is shown.
            case R.id.now_activation:
                String accountNum = accountEdit.getText().toString().trim();
                String accountPwd = pwdEdit.getText().toString().trim();
                onActivationClickListener.onActivationClick(accountNum, accountPwd);
                dismiss();
                break;
        }
    }
}
