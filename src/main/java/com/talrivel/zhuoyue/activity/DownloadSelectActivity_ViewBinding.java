/*
 * Binds the activity's five view fields to views found in the layout by id, and each view must be
 * present with the expected type. unbind sets the fields and the stored target to null, and a
 * second call throws IllegalStateException.
 */
package com.talrivel.zhuoyue.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class DownloadSelectActivity_ViewBinding<T extends DownloadSelectActivity> implements Unbinder {
    protected T target;

    @UiThread
    public DownloadSelectActivity_ViewBinding(T target, View source) {
        this.target = target;
        // The quoted text names the field in the error raised when the view is missing or has
        // another type.
        target.titleBack = Utils.findRequiredViewAsType(source, R.id.download_select_title_back, "field 'titleBack'", ImageView.class);
        target.cachingNum = Utils.findRequiredViewAsType(source, R.id.caching_num, "field 'cachingNum'", TextView.class);
        target.usableSpace = Utils.findRequiredViewAsType(source, R.id.usable_space, "field 'usableSpace'", TextView.class);
        target.downloadList = Utils.findRequiredViewAsType(source, R.id.download_select_list, "field 'downloadList'", RecyclerView.class);
        target.toDownloadingBtn = Utils.findRequiredViewAsType(source, R.id.to_downloading_btn, "field 'toDownloadingBtn'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target also records whether the views are bound: it is null after the first unbind, so
        // later calls fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.titleBack = null;
        target.cachingNum = null;
        target.usableSpace = null;
        target.downloadList = null;
        target.toDownloadingBtn = null;
        this.target = null;
    }
}
