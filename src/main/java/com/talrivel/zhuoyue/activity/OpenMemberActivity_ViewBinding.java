/*
 * Connects OpenMemberActivity to its layout. The constructor finds the plan list, the empty-state
 * layout and the open-now button by id and writes them into the activity's fields. It routes
 * clicks on the open-now button and on the back control to onViewClicked. unbind undoes all of
 * this and may be called only once.
 */
package com.talrivel.zhuoyue.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class OpenMemberActivity_ViewBinding<T extends OpenMemberActivity> implements Unbinder {
    protected T target;

    /**
     * References to the two clickable views are kept only so unbind can remove their listeners
     * later.
     */
    private View view2131297839;
    private View view2131297739;

    public OpenMemberActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.memberListRecyclerView = Utils.findRequiredViewAsType(source, R.id.member_list_recyclerView, "field 'memberListRecyclerView'", RecyclerView.class);
        target.no_record = Utils.findRequiredViewAsType(source, R.id.no_record, "field 'no_record'", RelativeLayout.class);
        // One lookup serves both as the open_now field and as a click target, so the same view
        // gets the field value and the listener.
        view = Utils.findRequiredView(source, R.id.open_now, "field 'open_now' and method 'onViewClicked'");
        target.open_now = Utils.castView(view, R.id.open_now, "field 'open_now'", Button.class);
        view2131297839 = view;
        // A DebouncingOnClickListener lets a quick double tap reach onViewClicked only once, so a
        // fast repeat on open-now does not start SubmitOrderActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back control is found only to attach a click listener, so the activity has no field
        // for it.
        view = Utils.findRequiredView(source, R.id.member_list_back, "method 'onViewClicked'");
        view2131297739 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of
        // dereferencing views that are gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.memberListRecyclerView = null;
        target.no_record = null;
        target.open_now = null;

        // Listeners are detached before the references are dropped, so the views no longer point
        // back at the activity through the anonymous listeners.
        view2131297839.setOnClickListener(null);
        view2131297839 = null;
        view2131297739.setOnClickListener(null);
        view2131297739 = null;

        this.target = null;
    }
}
