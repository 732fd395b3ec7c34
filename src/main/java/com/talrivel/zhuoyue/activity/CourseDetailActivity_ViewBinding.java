/*
 * Binds CourseDetailActivity's video player, tab strip, pager and back-button fields to views
 * found under a given root view, and nulls them again on unbind. Each lookup is required, so the
 * constructor fails if the layout lacks any of the four ids or holds a view of another type there.
 * No click listeners are attached, so unbind only has to clear fields.
 */
package com.talrivel.zhuoyue.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.widget.SampleControlVideo;

public class CourseDetailActivity_ViewBinding<T extends CourseDetailActivity> implements Unbinder {
  protected T target;

  public CourseDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'videoView'", SampleControlVideo.class);
    target.courseDetailTablayout = Utils.findRequiredViewAsType(source, R.id.course_detail_tablayout, "field 'courseDetailTablayout'", SlidingTabLayout.class);
    target.courseDetailViewpager = Utils.findRequiredViewAsType(source, R.id.course_detail_viewpager, "field 'courseDetailViewpager'", ViewPager.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.course_detail_back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoView = null;
    target.courseDetailTablayout = null;
    target.courseDetailViewpager = null;
    target.back = null;

    this.target = null;
  }
}
