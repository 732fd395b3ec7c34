/*
 * Shows a check-in dialog fragment whose only action, the "know" button, calls the
 * OnCheckInClickListener. The base class reads the layout, style and outside-touch setting from
 * the overridden hooks.
 */
package com.talrivel.zhuoyue.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseDialogFragment;

public class AutoCheckInDialog extends BaseDialogFragment {

    private OnCheckInClickListener onCheckInClickListener;

    @Override
    protected void initComponent(View view, Bundle savedInstanceState) {
        //知道了按钮
        ((ImageView) view.findViewById(R.id.check_in_know)).setOnClickListener(v -> {
            //点击知道了按钮
            if (onCheckInClickListener != null) {
                // Without a listener the tap does nothing, and this code never dismisses the
                // dialog itself.
                onCheckInClickListener.onCheckIn();
            }
        });
    }

    public void setOnCheckInClickListener(OnCheckInClickListener onCheckInClickListener) {
        this.onCheckInClickListener = onCheckInClickListener;
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        // Returning false keeps a touch outside the dialog from closing it.
        return false;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_check_in;
    }

    @Override
    protected int setStyle() {
        return R.style.CouponDialogTheme;
    }

    public interface OnCheckInClickListener {
        void onCheckIn();
    }

}
