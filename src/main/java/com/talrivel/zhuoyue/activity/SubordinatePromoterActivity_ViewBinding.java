/*
 * Binds the count label, list and refresh layout of SubordinatePromoterActivity to its fields, and
 * sends taps on the back view to its no-argument onViewClicked. unbind reverses this and may run
 * only once.
 */
package com.talrivel.zhuoyue.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.zhuoyue.R;

public class SubordinatePromoterActivity_ViewBinding<T extends SubordinatePromoterActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the back view's listener.
     */
    private View view2131297622;

    public SubordinatePromoterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.lowerPromotionMemberNum = Utils.findRequiredViewAsType(source, R.id.lower_promotion_member_num, "field 'lowerPromotionMemberNum'", TextView.class);
        target.lowerPromotionMemberRecyclerView = Utils.findRequiredViewAsType(source, R.id.lower_promotion_member_recyclerView, "field 'lowerPromotionMemberRecyclerView'", RecyclerView.class);
        target.lowerPromotionMemberRefresh = Utils.findRequiredViewAsType(source, R.id.lower_promotion_member_refresh, "field 'lowerPromotionMemberRefresh'", BGARefreshLayout.class);
        view2131297622 = Utils.findRequiredView(source, R.id.lower_promotion_member_back, "method 'onViewClicked'");
        view2131297622.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The tapped view is not passed on, since the activity's handler takes no argument
                // and only finishes the screen.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call ends here, because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lowerPromotionMemberNum = null;
        target.lowerPromotionMemberRecyclerView = null;
        target.lowerPromotionMemberRefresh = null;

        // Detaching the listener drops its captured reference to the activity, so the view no
        // longer keeps the activity reachable.
        view2131297622.setOnClickListener(null);
        view2131297622 = null;

        this.target = null;
    }
}
