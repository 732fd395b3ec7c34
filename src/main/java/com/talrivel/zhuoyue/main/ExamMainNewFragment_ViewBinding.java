/*
 * Connects an ExamMainNewFragment to the views under a root view. The constructor looks up eleven
 * required views by id, casts each to a TextView or LinearLayout and stores it in the target's
 * fields. Six of those views also get a click listener that forwards to target.onViewClicked. The
 * binder keeps its own references to those six views so that unbind can detach their listeners.
 * unbind then clears every target field and releases the target, and a second call throws.
 */
package com.talrivel.zhuoyue.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class ExamMainNewFragment_ViewBinding<T extends ExamMainNewFragment> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  protected T target;

  /**
   * The six view fields hold the clickable views, so unbind can remove their listeners after the
   * target's fields are already null.
   */
  private View view2131298406;

  private View view2131297100;

  private View view2131298340;

  private View view2131298584;

  private View view2131297230;

  private View view2131298083;

  public ExamMainNewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not under source, and the description string names the
    // field and method in that error. The same view is then cast and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.to_subject_major, "field 'toSubjectMajor' and method 'onViewClicked'");
    target.toSubjectMajor = Utils.castView(view, R.id.to_subject_major, "field 'toSubjectMajor'", TextView.class);
    view2131298406 = view;
    // All six listeners call the same onViewClicked, which must tell the views apart by the View
    // it receives. Each anonymous listener captures the final target parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views are display-only, have no listener, and so get no saved view field here.
    target.examRightPercent = Utils.findRequiredViewAsType(source, R.id.exam_right_percent, "field 'examRightPercent'", TextView.class);
    target.examTotalNum = Utils.findRequiredViewAsType(source, R.id.exam_totalNum, "field 'examTotalNum'", TextView.class);
    target.examScore = Utils.findRequiredViewAsType(source, R.id.exam_score, "field 'examScore'", TextView.class);
    target.examPaperNum = Utils.findRequiredViewAsType(source, R.id.exam_paperNum, "field 'examPaperNum'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exam_time, "field 'exam_time' and method 'onViewClicked'");
    target.exam_time = Utils.castView(view, R.id.exam_time, "field 'exam_time'", LinearLayout.class);
    view2131297100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.test_sites, "field 'test_sites' and method 'onViewClicked'");
    target.test_sites = Utils.castView(view, R.id.test_sites, "field 'test_sites'", LinearLayout.class);
    view2131298340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wrong_test, "field 'wrong_test' and method 'onViewClicked'");
    target.wrong_test = Utils.castView(view, R.id.wrong_test, "field 'wrong_test'", LinearLayout.class);
    view2131298584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.free_group, "field 'free_group' and method 'onViewClicked'");
    target.free_group = Utils.castView(view, R.id.free_group, "field 'free_group'", LinearLayout.class);
    view2131297230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_test, "field 'real_test' and method 'onViewClicked'");
    target.real_test = Utils.castView(view, R.id.real_test, "field 'real_test'", LinearLayout.class);
    view2131298083 = view;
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
    // Guards against a second unbind, since this.target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toSubjectMajor = null;
    target.examRightPercent = null;
    target.examTotalNum = null;
    target.examScore = null;
    target.examPaperNum = null;
    target.num = null;
    target.exam_time = null;
    target.test_sites = null;
    target.wrong_test = null;
    target.free_group = null;
    target.real_test = null;

    // Removing each listener drops the anonymous class and with it the captured target reference
    // held by the view.
    view2131298406.setOnClickListener(null);
    view2131298406 = null;
    view2131297100.setOnClickListener(null);
    view2131297100 = null;
    view2131298340.setOnClickListener(null);
    view2131298340 = null;
    view2131298584.setOnClickListener(null);
    view2131298584 = null;
    view2131297230.setOnClickListener(null);
    view2131297230 = null;
    view2131298083.setOnClickListener(null);
    view2131298083 = null;

    // Cleared last, after all fields and listeners are released, which marks this binding as
    // spent.
    this.target = null;
  }
}
