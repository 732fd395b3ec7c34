/*
 * Binds QuestionDetailActivity's views from a source view. The constructor looks up each required
 * id, casts the view to its field type and stores it in target. The back, comment and like views
 * also get debouncing click listeners that forward to target.onViewClicked(v), and they are kept
 * in fields so unbind can detach those listeners. unbind clears every bound field, removes the
 * listeners and drops target; a second call throws IllegalStateException.
 */
package com.talrivel.zhuoyue.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.zhuoyue.R;

public class QuestionDetailActivity_ViewBinding<T extends QuestionDetailActivity> implements Unbinder {
	/**
	 * Set to null by unbind, which later calls use to detect that the bindings are already
	 * cleared.
	 */
	protected T target;

	/**
	 * These three views are held only so unbind can remove their click listeners.
	 */
	private View questionDetailBackView;
	private View questionDetailCommentView;
	private View questionDetailLikeView;

	public QuestionDetailActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// Fails when the id is absent from source, using the quoted description in its message.
		// castView then checks the type against ImageView.
		view = Utils.findRequiredView(source, R.id.question_detail_back, "field 'questionDetailBack' and method 'onViewClicked'");
		target.questionDetailBack = Utils.castView(view, R.id.question_detail_back, "field 'questionDetailBack'", ImageView.class);
		questionDetailBackView = view;
		// The debouncing listener collapses rapid repeated taps into a single doClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// The clicked view is passed along so one onViewClicked can serve all three
				// clickable views.
				target.onViewClicked(v);
			}
		});
		// Views without a click handler are looked up and cast in one call.
		target.questionDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.question_detail_recyclerView, "field 'questionDetailRecyclerView'", RecyclerView.class);
		target.questionDetailRefresh = Utils.findRequiredViewAsType(source, R.id.question_detail_refresh, "field 'questionDetailRefresh'", BGARefreshLayout.class);
		target.questionDetailCommentNum = Utils.findRequiredViewAsType(source, R.id.question_detail_comment_num, "field 'questionDetailCommentNum'", TextView.class);
		view = Utils.findRequiredView(source, R.id.question_detail_comment, "field 'questionDetailComment' and method 'onViewClicked'");
		target.questionDetailComment = Utils.castView(view, R.id.question_detail_comment, "field 'questionDetailComment'", LinearLayout.class);
		questionDetailCommentView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.questionDetailLikeImg = Utils.findRequiredViewAsType(source, R.id.question_detail_like_img, "field 'questionDetailLikeImg'", ImageView.class);
		target.questionDetailIslike = Utils.findRequiredViewAsType(source, R.id.question_detail_islike, "field 'questionDetailIslike'", TextView.class);
		view = Utils.findRequiredView(source, R.id.question_detail_like, "field 'questionDetailLike' and method 'onViewClicked'");
		target.questionDetailLike = Utils.castView(view, R.id.question_detail_like, "field 'questionDetailLike'", LinearLayout.class);
		questionDetailLikeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.questionDetailBotoomBtn = Utils.findRequiredViewAsType(source, R.id.question_detail_botoom_btn, "field 'questionDetailBotoomBtn'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// Guards against a second unbind, after which target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.questionDetailBack = null;
		target.questionDetailRecyclerView = null;
		target.questionDetailRefresh = null;
		target.questionDetailCommentNum = null;
		target.questionDetailComment = null;
		target.questionDetailLikeImg = null;
		target.questionDetailIslike = null;
		target.questionDetailLike = null;
		target.questionDetailBotoomBtn = null;

		// Removing the listeners stops these views from holding listeners that reference the
		// activity.
		questionDetailBackView.setOnClickListener(null);
		questionDetailBackView = null;
		questionDetailCommentView.setOnClickListener(null);
		questionDetailCommentView = null;
		questionDetailLikeView.setOnClickListener(null);
		questionDetailLikeView = null;

		this.target = null;
	}
}
