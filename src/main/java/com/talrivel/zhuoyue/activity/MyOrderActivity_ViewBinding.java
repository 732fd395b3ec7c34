/*
 * Wires the order screen's views into a MyOrderActivity. The constructor looks up the order list
 * and the pull-to-refresh layout by id and stores them in the target's fields, then attaches a
 * debounced click listener to the back view that calls target.onViewClicked(). unbind() reverses
 * all of this and may run only once per binding.
 */
package com.talrivel.zhuoyue.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.zhuoyue.R;

public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {
	protected T target;

	/**
	 * Kept here because the target has no field for the back view, and unbind() still needs it to
	 * detach the listener.
	 */
	private View myOrderBackView;

	public MyOrderActivity_ViewBinding(final T target, View source) {
		this.target = target;

		target.myOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_order_recyclerView, "field 'myOrderRecyclerView'", RecyclerView.class);
		target.myOrderRefresh = Utils.findRequiredViewAsType(source, R.id.my_order_refresh, "field 'myOrderRefresh'", BGARefreshLayout.class);
		myOrderBackView = Utils.findRequiredView(source, R.id.my_order_back, "method 'onViewClicked'");
		myOrderBackView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.myOrderRecyclerView = null;
		target.myOrderRefresh = null;

		myOrderBackView.setOnClickListener(null);
		myOrderBackView = null;

		// Clearing target is what makes a second unbind() call throw.
		this.target = null;
	}
}
