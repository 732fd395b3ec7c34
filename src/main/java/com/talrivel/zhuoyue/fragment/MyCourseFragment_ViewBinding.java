/*
 * Binds a MyCourseFragment's recycler view and refresh layout from its inflated view, then clears
 * both fields on unbind so the fragment stops holding those views.
 */
package com.talrivel.zhuoyue.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.zhuoyue.R;

public class MyCourseFragment_ViewBinding<T extends MyCourseFragment> implements Unbinder {
    protected T target;

    /**
     * Each lookup uses the id from R and fails, naming the quoted field, if that view is missing
     * or of another type.
     */
    public MyCourseFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.mycourseRecycler = Utils.findRequiredViewAsType(source, R.id.mycourse_recycler, "field 'mycourseRecycler'", RecyclerView.class);
        target.mycourseRefresh = Utils.findRequiredViewAsType(source, R.id.mycourse_refresh, "field 'mycourseRefresh'", BGARefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, because the first one sets target to null after clearing
        // the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mycourseRecycler = null;
        target.mycourseRefresh = null;
        this.target = null;
    }
}
