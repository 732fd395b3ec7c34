/*
 * Popup that asks for the login password before unlinking a third-party account. Both buttons
 * share onClick: exit_no just closes, while exit_yes keeps the popup open on an empty password and
 * otherwise hands the password to the listener and then closes.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.util.ToastUtil;

import razerdp.basepopup.BasePopupWindow;

/**
 * 解除第三方账号绑定,需输入登录密码确认
 */
public class UnBindingPop extends BasePopupWindow implements View.OnClickListener {

    private OnUnBindClickListener onUnBindClickListener;

    public UnBindingPop(Context context) {
        super(context);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);
        findViewById(R.id.exit_no).setOnClickListener(this);
        findViewById(R.id.exit_yes).setOnClickListener(this);
    }

    public void setOnUnBindClickListener(OnUnBindClickListener onUnBindClickListener) {
        this.onUnBindClickListener = onUnBindClickListener;
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_unbinding);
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
        // Password field read by onClick.
        return (EditText) findViewById(R.id.unbinding_pwd);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.exit_yes) {
            // Trimmed, so leading or trailing spaces never reach the listener, and input of only
            // spaces counts as empty.
            String pwd = getInputView().getText().toString().trim();
            if (TextUtils.isEmpty(pwd)) {
                ToastUtil.showShort("请输入登录密码");
                return;
            }
            if (onUnBindClickListener != null) {
                // The listener runs before dismiss here, the reverse of ExamErrorPop and
                // JoinClassPop, which dismiss first.
                onUnBindClickListener.onUnBindClick(pwd);
            }
        }
        // Reached by exit_no, and by exit_yes with a non-empty password whether or not a listener
        // is set.
        dismiss();
    }

    public interface OnUnBindClickListener {
        void onUnBindClick(String passWord);
    }
}
