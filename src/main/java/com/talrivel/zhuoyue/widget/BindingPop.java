/*
 * Shows a confirmation popup with no and yes buttons: no closes it, and yes calls the
 * OnConfirmClickListener and then closes it. The back key and a touch outside also close it.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.talrivel.zhuoyue.R;

import razerdp.basepopup.BasePopupWindow;

public class BindingPop extends BasePopupWindow implements View.OnClickListener {

    private OnConfirmClickListener onConfirmClickListener;

    private View groupView;

    public BindingPop(Context context) {
        super(context);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);
        bindEvent();
    }

    private void bindEvent() {
        // The buttons get listeners only if groupView has already been inflated by
        // onCreatePopupView; otherwise neither button responds.
        if (groupView != null) {
            groupView.findViewById(R.id.exit_no).setOnClickListener(this);
            groupView.findViewById(R.id.exit_yes).setOnClickListener(this);
        }
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View onCreatePopupView() {
        groupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_binding, null);
        return groupView;
    }

    @Override
    public View initAnimaView() {
        // The show animation runs on the card view inside the inflated layout, so groupView must
        // already be inflated.
        return groupView.findViewById(R.id.group_pop_card_view);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exit_no:
                dismiss();
                break;
            case R.id.exit_yes:
                // The listener must be set before yes is tapped, because it is called directly.
                onConfirmClickListener.onConfirmClick();
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }

}
