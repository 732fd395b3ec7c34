/*
 * Binds views from a layout root onto fields of a LiveDetailNewAct and wires two click handlers,
 * then undoes it all in unbind. The constructor finds each required view by id in source, checks
 * its type and stores it on target. The join button and the back view both send debounced clicks
 * to target.onViewClicked. Those two views are kept in fields so unbind can detach their
 * listeners, and unbind can run only once.
 */
package com.talrivel.zhuoyue.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.talrivel.zhuoyue.R;

/**
 * Describe: 使用butterknife
 */

public class LiveDetailNewAct_ViewBinding<T extends LiveDetailNewAct> implements Unbinder {
    /**
     * Holds the bound object until unbind sets it to null, which is what unbind's guard checks.
     */
    protected T target;
    /**
     * Kept only so unbind can remove this view's click listener.
     */
    private View view2131298481;
    private View view2131296499;

    public LiveDetailNewAct_ViewBinding(final T target, View source) {
        this.target = target;

        target.titleHead = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleHead'", TextView.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
        target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
        target.tvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'tvBuyCount'", TextView.class);
        target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
        target.courseDetailTablayout = Utils.findRequiredViewAsType(source, R.id.live_detail_tablayout, "field 'courseDetailTablayout'", SlidingTabLayout.class);
        target.courseDetailViewpager = Utils.findRequiredViewAsType(source, R.id.live_detail_viewpager, "field 'courseDetailViewpager'", ViewPager.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", SimpleDraweeView.class);
        // Fetched without a cast first because the same view also gets a listener; castView then
        // checks it is a TextView before storing it in the field.
        view2131298481 = Utils.findRequiredView(source, R.id.tv_joinBtn, "field 'tvJoinBtn' and method 'onViewClicked'");
        target.tvJoinBtn = Utils.castView(view2131298481, R.id.tv_joinBtn, "field 'tvJoinBtn'", TextView.class);
        // The debouncing base class filters out rapid repeated clicks before doClick runs.
        view2131298481.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.liveDetailImage = Utils.findRequiredViewAsType(source, R.id.live_detail_image, "field 'liveDetailImage'", ImageView.class);

        // The back view has no field on target, so this reference is the only handle for removing
        // its listener; onViewClicked must tell the two views apart by id.
        view2131296499 = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view2131296499.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Makes unbind single-use: a second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleHead = null;
        target.titleName = null;
        target.tvTeacher = null;
        target.tvBuyCount = null;
        target.tvLiveTime = null;
        target.courseDetailTablayout = null;
        target.courseDetailViewpager = null;
        target.ivHead = null;
        target.tvJoinBtn = null;
        target.liveDetailImage = null;
        // The anonymous listeners capture target, so clearing them stops views that outlive the
        // target from calling into it.
        view2131298481.setOnClickListener(null);
        view2131298481 = null;
        view2131296499.setOnClickListener(null);
        view2131296499 = null;


        // Cleared last so the guard above rejects any further unbind.
        this.target = null;
    }
}
