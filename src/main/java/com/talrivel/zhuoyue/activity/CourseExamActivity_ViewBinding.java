/*
 * Connects CourseExamActivity to its layout: it fills the title and pager fields, routes clicks on
 * the back, card and submit views to onViewClicked, and unbind detaches all of them again.
 */
package com.talrivel.zhuoyue.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class CourseExamActivity_ViewBinding<T extends CourseExamActivity> implements Unbinder {
  protected T target;

  private View view2131297010;

  private View view2131297062;

  private View view2131297063;

  /**
   * Each required lookup throws if its id is missing from source; DebouncingOnClickListener
   * ignores a tap that comes right after another, so a double tap does not open two popups.
   */
  public CourseExamActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.examTitleName = Utils.findRequiredViewAsType(source, R.id.exam_titleName, "field 'examTitleName'", TextView.class);
    target.examViewpager = Utils.findRequiredViewAsType(source, R.id.exam_viewpager, "field 'examViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.exam_back, "method 'onViewClicked'");
    view2131297010 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_question_card, "method 'onViewClicked'");
    view2131297063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_put_question, "method 'onViewClicked'");
    view2131297062 = view;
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
    // A second call to unbind is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.examTitleName = null;
    target.examViewpager = null;

    // Clearing the listeners and references stops the views from holding the activity after
    // unbinding.
    view2131297010.setOnClickListener(null);
    view2131297010 = null;
    view2131297063.setOnClickListener(null);
    view2131297063 = null;
    view2131297062.setOnClickListener(null);
    view2131297062 = null;

    this.target = null;
  }
}
