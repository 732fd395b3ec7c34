/*
 * Binds ClassFragment's tab layout, view pager and search row from the inflated layout into its
 * fields, and fails at once when a required id is missing or has the wrong type. unbind nulls
 * these fields and throws if it is called a second time.
 */
package com.talrivel.zhuoyue.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrivel.zhuoyue.R;

public class ClassFragment_ViewBinding<T extends ClassFragment> implements Unbinder {
  protected T target;

  public ClassFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.studyTablayout = Utils.findRequiredViewAsType(source, R.id.study_tablayout, "field 'studyTablayout'", SlidingTabLayout.class);
    target.studyViewpager = Utils.findRequiredViewAsType(source, R.id.study_viewpager, "field 'studyViewpager'", ViewPager.class);
    target.searchClass = Utils.findRequiredViewAsType(source, R.id.search_class, "field 'searchClass'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so this guard rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.studyTablayout = null;
    target.studyViewpager = null;
    target.searchClass = null;

    this.target = null;
  }
}
