/*
 * Wires the question screen's views into a MyQuestionActivity. The tab strip and pager go into the
 * target's fields. The back and gains views each get a debounced listener that passes the clicked
 * view to target.onViewClicked(View), which tells them apart by id. unbind() undoes this once.
 */
package com.talrivel.zhuoyue.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrivel.zhuoyue.R;

public class MyQuestionActivity_ViewBinding<T extends MyQuestionActivity> implements Unbinder {
	protected T target;

	/**
	 * Neither clickable view has a field on the target, so these references exist only so that
	 * unbind() can detach the listeners.
	 */
	private View myQaBackView;
	private View qusMoreGainsView;

	public MyQuestionActivity_ViewBinding(final T target, View source) {
		this.target = target;

		target.qaTablayout = Utils.findRequiredViewAsType(source, R.id.qa_tablayout, "field 'qaTablayout'", SlidingTabLayout.class);
		target.qaViewpager = Utils.findRequiredViewAsType(source, R.id.qa_viewpager, "field 'qaViewpager'", ViewPager.class);
		View view;
		view = Utils.findRequiredView(source, R.id.my_qa_back, "method 'onViewClicked'");
		myQaBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The local view variable is reused for the second lookup once the first view has been
		// stored.
		view = Utils.findRequiredView(source, R.id.qus_more_gains, "method 'onViewClicked'");
		qusMoreGainsView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.qaTablayout = null;
		target.qaViewpager = null;

		myQaBackView.setOnClickListener(null);
		myQaBackView = null;
		qusMoreGainsView.setOnClickListener(null);
		qusMoreGainsView = null;

		this.target = null;
	}
}
