/*
 * Displays an update prompt with yes, no and close buttons, taking its message from the
 * constructor or from setUpdateMsg. onCreatePopupView inflates the layout, then bindEvent fills in
 * the message and wires all three buttons to onClick. Yes and no report true or false to the
 * listener before dismissing, while close dismisses without calling it.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 应用更新弹窗
 */
public class AppUpdatePop extends BasePopupWindow implements View.OnClickListener {

    private View appUpView;
    private OnUpdateClickListener onUpdateClickListener;
    private TextView updateMsgTv;

    /**
     * 回调接口
     * 是否更新点击
     */
    public interface OnUpdateClickListener {
        void onUpdateClick(boolean isOK);
    }

    public AppUpdatePop(Context context, String updateMsg) {
        super(context);
        bindEvent(updateMsg);
    }

    private void bindEvent(String updateMsg) {
        if (appUpView != null) {
            updateMsgTv = (TextView) appUpView.findViewById(R.id.app_update_msg);
            updateMsgTv.setText(updateMsg);
            appUpView.findViewById(R.id.update_yes).setOnClickListener(this);
            appUpView.findViewById(R.id.update_no).setOnClickListener(this);
            appUpView.findViewById(R.id.update_close).setOnClickListener(this);
        }
    }

    /**
     * Relies on updateMsgTv having been bound in the constructor.
     */
    public void setUpdateMsg(String msg) {
        updateMsgTv.setText(msg);
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View getClickToDismissView() {
        // Returns no view for click-to-dismiss, which leaves the three buttons as this class's own
        // ways to close the popup.
        return null;
    }

    @Override
    public View onCreatePopupView() {
        appUpView = LayoutInflater.from(getContext()).inflate(R.layout.popup_app_update, null);
        return appUpView;
    }


    @Override
    public View initAnimaView() {
        return appUpView.findViewById(R.id.activation_pop_view);
    }

    public void setOnUpdateClickListener(OnUpdateClickListener onUpdateClickListener) {
        this.onUpdateClickListener = onUpdateClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_yes:
                // onUpdateClickListener is used without a null check, so it must be set before yes
                // or no is pressed.
                onUpdateClickListener.onUpdateClick(true);
                dismiss();
                break;
            case R.id.update_no:
                onUpdateClickListener.onUpdateClick(false);
                dismiss();
                break;
            case R.id.update_close:
                dismiss();
                break;
        }
    }
}
