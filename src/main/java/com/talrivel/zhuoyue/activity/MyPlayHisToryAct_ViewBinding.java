/*
 * Wires the play-history screen's views into a MyPlayHisToryAct. The constructor finds the toolbar
 * back button, title, list, refresh layout, state container and outer layout by id and assigns
 * them to the target. It also hooks the back button to target.onViewClicked() through a debounced
 * listener. unbind() clears every field and the listener, and throws if called a second time.
 */
package com.talrivel.zhuoyue.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.zhuoyue.R;

public class MyPlayHisToryAct_ViewBinding<T extends MyPlayHisToryAct> implements Unbinder {
	protected T target;

	/**
	 * Held separately because unbind() nulls target.toolbarPublicBack before detaching the
	 * listener, so it still needs its own reference.
	 */
	private View toolbarPublicBackView;

	public MyPlayHisToryAct_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.toolbar_public_back, "field 'toolbarPublicBack' and method 'onViewClicked'");
		// The same view is both the ImageView field and the click source, so it is found once and
		// then cast.
		target.toolbarPublicBack = Utils.castView(view, R.id.toolbar_public_back, "field 'toolbarPublicBack'", ImageView.class);
		toolbarPublicBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
		target.toolbarPublicTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_public_title, "field 'toolbarPublicTitle'", TextView.class);
		target.recPlau = Utils.findRequiredViewAsType(source, R.id.rec_plau, "field 'recPlau'", RecyclerView.class);
		target.courseListRefresh = Utils.findRequiredViewAsType(source, R.id.courseList_refresh, "field 'courseListRefresh'", BGARefreshLayout.class);
		target.courseListStateView = Utils.findRequiredViewAsType(source, R.id.course_list_stateView, "field 'courseListStateView'", RelativeLayout.class);
		target.llLiveListActivity = Utils.findRequiredViewAsType(source, R.id.ll_live_list_activity, "field 'llLiveListActivity'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.toolbarPublicBack = null;
		target.toolbarPublicTitle = null;
		target.recPlau = null;
		target.courseListRefresh = null;
		target.courseListStateView = null;
		target.llLiveListActivity = null;

		toolbarPublicBackView.setOnClickListener(null);
		toolbarPublicBackView = null;

		// Clearing target makes any later unbind() throw IllegalStateException.
		this.target = null;
	}
}
