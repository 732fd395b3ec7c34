/*
 * Binds the live-interactive layout to its target: a RecyclerView and two RadioGroups go into
 * target fields, and eleven views get click listeners. Every listener forwards the tapped view to
 * the target's onViewClicked(View), which has to tell the buttons apart by that view. Each clicked
 * view is also kept in one private field of this class so that unbind() can reach it later.
 * unbind() nulls the target fields, removes all eleven listeners and then drops the target, so it
 * works only once per binding.
 */
package com.talrivel.zhuoyue.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

/**
 * Each private View field below holds exactly one of the clicked views, filled in the constructor
 * and set back to null in unbind().
 */
public class LiveInteractiveFragment_ViewBinding<T extends LiveInteractiveFragment> implements Unbinder {
  protected T target;

  private View view2131297565;

  private View view2131297566;

  private View view2131297561;

  private View view2131296740;

  private View view2131296741;

  private View view2131296757;

  private View view2131296735;

  private View view2131296755;

  private View view2131298058;

  private View view2131298059;

  private View view2131298057;

  /**
   * Required lookups happen in a fixed order. The three typed fields come first, then each
   * clickable view in turn, and any missing id or wrong type stops binding with an exception
   * naming the field or method.
   */
  public LiveInteractiveFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.liveClassListView = Utils.findRequiredViewAsType(source, R.id.live_class_list_view, "field 'liveClassListView'", RecyclerView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RadioGroup.class);
    target.bottomLine = Utils.findRequiredViewAsType(source, R.id.course_detail_bottom_line, "field 'bottomLine'", RadioGroup.class);
    // These clickable views are not stored on the target, only in this class, so the message
    // mentions just the method.
    view = Utils.findRequiredView(source, R.id.live_qus, "method 'onViewClicked'");
    view2131297565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was tapped, so one shared handler serves all eleven views and must
        // branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_test, "method 'onViewClicked'");
    view2131297566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_form, "method 'onViewClicked'");
    view2131297561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_detail_directory_download_rbt, "method 'onViewClicked'");
    view2131296740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_detail_directory_feedback_rbt, "method 'onViewClicked'");
    view2131296741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_detail_directory_share_rbt, "method 'onViewClicked'");
    view2131296757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_detail_directory_advisory, "method 'onViewClicked'");
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_detail_directory_question_rbt, "method 'onViewClicked'");
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three rb_ views are wired exactly like the course_detail_ ones above; both sets end up
    // in the same handler.
    view = Utils.findRequiredView(source, R.id.rb_feedback, "method 'onViewClicked'");
    view2131298058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_share, "method 'onViewClicked'");
    view2131298059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_consult, "method 'onViewClicked'");
    view2131298057 = view;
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
    // A null target means unbind already ran; the check stops a second pass from calling
    // setOnClickListener on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these leaves the target holding no references to the layout's views once unbinding
    // is done.
    target.liveClassListView = null;
    target.llTop = null;
    target.bottomLine = null;

    // Each listener is removed before its field is cleared, so a later tap on a view that is still
    // alive no longer reaches the target.
    view2131297565.setOnClickListener(null);
    view2131297565 = null;
    view2131297566.setOnClickListener(null);
    view2131297566 = null;
    view2131297561.setOnClickListener(null);
    view2131297561 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
    view2131296741.setOnClickListener(null);
    view2131296741 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131298058.setOnClickListener(null);
    view2131298058 = null;
    view2131298059.setOnClickListener(null);
    view2131298059 = null;
    view2131298057.setOnClickListener(null);
    view2131298057 = null;

    // Clearing target last makes any further unbind() call fail at the guard above.
    this.target = null;
  }
}
