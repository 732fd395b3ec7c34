/*
 * Wires the gift-card fragment's recycler, refresh layout and activation button to its fields, and
 * routes debounced clicks on the button to onViewClicked. unbind undoes all of it and may run only
 * once, after which those fields are null.
 */
package com.talrivel.zhuoyue.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.zhuoyue.R;

public class GiftCardFragment_ViewBinding<T extends GiftCardFragment> implements Unbinder {
	protected T target;

	/**
	 * Kept so unbind can detach the click listener from the same view the constructor wired.
	 */
	private View giftActivationView;

	public GiftCardFragment_ViewBinding(final T target, View source) {
		this.target = target;

		target.mygiftRecycler = Utils.findRequiredViewAsType(source, R.id.mygift_recycler, "field 'mygiftRecycler'", RecyclerView.class);
		target.mygiftRefresh = Utils.findRequiredViewAsType(source, R.id.mygift_refresh, "field 'mygiftRefresh'", BGARefreshLayout.class);
		View view;
		view = Utils.findRequiredView(source, R.id.gift_activation, "field 'giftActivation' and method 'onViewClicked'");
		target.giftActivation = Utils.castView(view, R.id.gift_activation, "field 'giftActivation'", RelativeLayout.class);
		giftActivationView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
	}

	@Override
	public void unbind() {
		T target = this.target;
		// The first unbind sets target to null at its end, so a second call fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mygiftRecycler = null;
		target.mygiftRefresh = null;
		target.giftActivation = null;

		giftActivationView.setOnClickListener(null);
		giftActivationView = null;


		this.target = null;
	}
}
