/*
 * Attaches a DownloadingActivity to its layout, starting from the source view. The constructor
 * looks up the list, two space labels, the edit button, the select-all checkbox and the delete
 * button by resource id and stores them in the target's fields. It also sends clicks on four views
 * to the target's onViewClicked. unbind clears those fields and listeners, and it may run only
 * once after construction.
 */
package com.talrivel.zhuoyue.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class DownloadingActivity_ViewBinding<T extends DownloadingActivity> implements Unbinder {
    protected T target;

    /**
     * These four view fields are kept only so unbind can later remove the click listeners it
     * attached.
     */
    private View view2131296970;

    private View view2131296967;

    private View view2131296969;

    private View view2131297784;

    public DownloadingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
        // the quoted description names the field in that error.
        target.downloadingRecyclerView = Utils.findRequiredViewAsType(source, R.id.downloading_recyclerView, "field 'downloadingRecyclerView'", RecyclerView.class);
        target.cachingSpace = Utils.findRequiredViewAsType(source, R.id.caching_space, "field 'cachingSpace'", TextView.class);
        target.usableSpace = Utils.findRequiredViewAsType(source, R.id.usable_space, "field 'usableSpace'", TextView.class);
        // The lookup and the cast are separate steps because this one view both fills a field and
        // receives a click method.
        view = Utils.findRequiredView(source, R.id.downloading_edit_btn, "field 'downloadingEditBtn' and method 'onViewClicked'");
        target.downloadingEditBtn = Utils.castView(view, R.id.downloading_edit_btn, "field 'downloadingEditBtn'", TextView.class);
        view2131296970 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All four listeners call the same method, so onViewClicked must tell them apart
                // by the clicked view's id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.downloading_all_ckb, "field 'downloadingAllCkb' and method 'onViewClicked'");
        target.downloadingAllCkb = Utils.castView(view, R.id.downloading_all_ckb, "field 'downloadingAllCkb'", CheckBox.class);
        view2131296967 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.downloading_del, "field 'downloadingDel' and method 'onViewClicked'");
        target.downloadingDel = Utils.castView(view, R.id.downloading_del, "field 'downloadingDel'", Button.class);
        view2131296969 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This view is bound only for its click and gets no field on the target.
        view = Utils.findRequiredView(source, R.id.my_coupon_back, "method 'onViewClicked'");
        view2131297784 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.downloadingRecyclerView = null;
        target.cachingSpace = null;
        target.usableSpace = null;
        target.downloadingEditBtn = null;
        target.downloadingAllCkb = null;
        target.downloadingDel = null;

        // Each anonymous listener captures target, so removing them lets the activity be released
        // after unbind.
        view2131296970.setOnClickListener(null);
        view2131296970 = null;
        view2131296967.setOnClickListener(null);
        view2131296967 = null;
        view2131296969.setOnClickListener(null);
        view2131296969 = null;
        view2131297784.setOnClickListener(null);
        view2131297784 = null;

        this.target = null;
    }
}
