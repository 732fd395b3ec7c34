/*
 * Binds a StudyFragment to its layout. The constructor fills five view fields by id and attaches
 * click listeners to two title views, both of which call target.onViewClicked. The right title
 * view has no field on the fragment, so its view is kept here, like the check-in view, for unbind
 * to detach. unbind nulls the fields, removes both listeners and clears the target, so it may run
 * only once.
 */
package com.talrivel.zhuoyue.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrivel.zhuoyue.R;

import noman.weekcalendar.WeekCalendar;

public class StudyFragment_ViewBinding<T extends StudyFragment> implements Unbinder {
  protected T target;

  private View publicTitleCheckInView;

  private View publicTitleRightView;

  public StudyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.weekCalendar = Utils.findRequiredViewAsType(source, R.id.weekCalendar, "field 'weekCalendar'", WeekCalendar.class);
    target.weekRl = Utils.findRequiredViewAsType(source, R.id.week_rl, "field 'weekRl'", LinearLayout.class);
    // The check-in view is both a field and a click source, so it is found once and then cast to
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.public_title_checkIn, "field 'public_title_checkIn' and method 'onViewClicked'");
    target.public_title_checkIn = Utils.castView(view, R.id.public_title_checkIn, "field 'public_title_checkIn'", LinearLayout.class);
    publicTitleCheckInView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables
    // clicking after the last one it handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.studyTablayout = Utils.findRequiredViewAsType(source, R.id.study_tablayout, "field 'studyTablayout'", SlidingTabLayout.class);
    target.studyViewpager = Utils.findRequiredViewAsType(source, R.id.study_viewpager, "field 'studyViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.public_title_right, "method 'onViewClicked'");
    publicTitleRightView = view;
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
    // A second unbind reaches this check because the first call nulled the target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.weekCalendar = null;
    target.weekRl = null;
    target.public_title_checkIn = null;
    target.studyTablayout = null;
    target.studyViewpager = null;

    publicTitleCheckInView.setOnClickListener(null);
    publicTitleCheckInView = null;
    publicTitleRightView.setOnClickListener(null);
    publicTitleRightView = null;

    this.target = null;
  }
}
