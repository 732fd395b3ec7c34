/*
 * Shows an exit confirmation whose message can be set through setInfo, and closes only when the
 * continue button is tapped. onCreatePopupView inflates the layout and keeps groupView and the
 * info text view, which setInfo, bindEvent and initAnimaView rely on.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.pelrovo.agent.android.ruem.callback.Callback;
import com.talrivel.zhuoyue.R;

import razerdp.basepopup.BasePopupWindow;

public class ClosePop extends BasePopupWindow implements View.OnClickListener {

    private View groupView;
    private OnCloseClickListener onCloseClickListener;
    private TextView info;

    /**
     * Needs info to be assigned by onCreatePopupView first. Called earlier, it throws
     * NullPointerException.
     */
    public void setInfo(String txt) {
        this.info.setText(txt);
    }

    public void setOnCloseClickListener(OnCloseClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
    }

    public ClosePop(Context context) {
        super(context);
        bindEvent();
    }


    /**
     * Listeners are attached only if groupView is already inflated when the constructor calls
     * this.
     */
    private void bindEvent() {
        if (groupView != null) {
            groupView.findViewById(R.id.exam_still_exit).setOnClickListener(this);
            groupView.findViewById(R.id.exam_goon_exam).setOnClickListener(this);
        }
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        groupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_close, null);
        info = (TextView) groupView.findViewById(R.id.info);
        return groupView;
    }

    @Override
    public View initAnimaView() {
        return groupView.findViewById(R.id.group_pop_card_view);
    }

    @Override
    public void onClick(View v) {
        try {
            Callback.onClick_ENTER(v);
        } catch (Exception e) {}
        // Only exam_goon_exam has a case here, and it dismisses the popup.
        switch (v.getId()) {
            case R.id.exam_goon_exam:
                dismiss();
                break;
        }
        Callback.onClick_EXIT();
    }

    public interface OnCloseClickListener {
        void onCloseClick();
    }
}
