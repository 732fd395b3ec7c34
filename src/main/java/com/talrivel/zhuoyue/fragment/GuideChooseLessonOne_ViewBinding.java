/*
 * Wires the lesson-choice fragment's list and next button to its fields, routing debounced button
 * clicks to onViewClicked, and clears both in unbind, which may run only once.
 */
package com.talrivel.zhuoyue.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class GuideChooseLessonOne_ViewBinding<T extends GuideChooseLessonOne> implements Unbinder {
	protected T target;

	/**
	 * Held so unbind can remove the click listener set in the constructor.
	 */
	private View guideNextView;

	public GuideChooseLessonOne_ViewBinding(final T target, View source) {
		this.target = target;

		target.guideChooseLessonOneRecyclerView = Utils.findRequiredViewAsType(source, R.id.guide_choose_lesson_one_recyclerView, "field 'guideChooseLessonOneRecyclerView'", RecyclerView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.guide_next, "field 'guideNext' and method 'onViewClicked'");
		target.guideNext = Utils.castView(view, R.id.guide_next, "field 'guideNext'", TextView.class);
		guideNextView = view;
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
		// target becomes null at the end of the first unbind, so a second call throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.guideChooseLessonOneRecyclerView = null;
		target.guideNext = null;

		guideNextView.setOnClickListener(null);
		guideNextView = null;


		this.target = null;
	}
}
