/*
 * Binds the search bar, pager and tab layout of ChooseLessonFragment, and routes taps on the
 * search bar to onViewClicked. The search view is kept in view2131296626 so that unbind can remove
 * its listener. unbind clears every bound field and throws if it is called a second time.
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

public class ChooseLessonFragment_ViewBinding<T extends ChooseLessonFragment> implements Unbinder {
  protected T target;

  private View view2131296626;

  public ChooseLessonFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so the failure message names both.
    view = Utils.findRequiredView(source, R.id.chooselesson_search, "field 'chooselessonSearch' and method 'onViewClicked'");
    target.chooselessonSearch = Utils.castView(view, R.id.chooselesson_search, "field 'chooselessonSearch'", LinearLayout.class);
    view2131296626 = view;
    // The debouncing listener ignores another tap that arrives before the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.chooselesson_viewpager, "field 'viewPager'", ViewPager.class);
    target.studyTablayout = Utils.findRequiredViewAsType(source, R.id.chooselesson_tablayout, "field 'studyTablayout'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chooselessonSearch = null;
    target.viewPager = null;
    target.studyTablayout = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the fragment.
    view2131296626.setOnClickListener(null);
    view2131296626 = null;

    this.target = null;
  }
}
