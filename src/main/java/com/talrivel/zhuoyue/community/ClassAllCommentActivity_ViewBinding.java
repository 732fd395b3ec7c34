/*
 * Connects three views from the layout to fields of a ClassAllCommentActivity when constructed,
 * and sets those fields back to null in unbind. Utils.findRequiredViewAsType throws if a required
 * id is missing or its view has another type, so construction fails rather than leaving a field
 * null.
 */
package com.talrivel.zhuoyue.community;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.zhuoyue.R;

public class ClassAllCommentActivity_ViewBinding<T extends ClassAllCommentActivity> implements Unbinder {
	protected T target;

	public ClassAllCommentActivity_ViewBinding(T target, View source) {
		this.target = target;

		target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
		target.allCommentListView = Utils.findRequiredViewAsType(source, R.id.all_comment_list_view, "field 'allCommentListView'", RecyclerView.class);
		target.allCommentListRefresh = Utils.findRequiredViewAsType(source, R.id.all_comment_list_refresh, "field 'allCommentListRefresh'", BGARefreshLayout.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second call finds target already null and throws, so each binding can be released only
		// once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.back = null;
		target.allCommentListView = null;
		target.allCommentListRefresh = null;

		this.target = null;
	}
}
