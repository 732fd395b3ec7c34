/*
 * Assigns the topic screen's tab strip, pager and back image to a MyTopicActivity's fields by id,
 * and clears them in unbind(). No listener is set here; the activity attaches the back button's
 * click handler itself in initData. A second unbind() throws IllegalStateException.
 */
package com.talrivel.zhuoyue.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrivel.zhuoyue.R;

public class MyTopicActivity_ViewBinding<T extends MyTopicActivity> implements Unbinder {
	protected T target;

	public MyTopicActivity_ViewBinding(T target, View source) {
		this.target = target;

		target.myTopicTab = Utils.findRequiredViewAsType(source, R.id.my_topic_tab, "field 'myTopicTab'", SlidingTabLayout.class);
		target.myTopicViewPager = Utils.findRequiredViewAsType(source, R.id.my_topic_view_pager, "field 'myTopicViewPager'", ViewPager.class);
		target.myTopicBack = Utils.findRequiredViewAsType(source, R.id.my_topic_back, "field 'myTopicBack'", ImageView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.myTopicTab = null;
		target.myTopicViewPager = null;
		target.myTopicBack = null;

		this.target = null;
	}
}
