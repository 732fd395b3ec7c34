/*
 * Wires LearningActivity's views into the activity's fields with ButterKnife and sends clicks on
 * four views to its onViewClicked(View). The constructor looks up each required view in the source
 * hierarchy, so a missing id or a view of the wrong type fails at bind time rather than later.
 * Each clickable view is kept in a private field so that unbind can detach its listener. unbind
 * then nulls every field it set and marks itself cleared, so it must run once, after the
 * constructor.
 */
package com.talrivel.zhuoyue.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class LearningActivity_ViewBinding<T extends LearningActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the add_subject view so unbind can remove its listener. The other three view fields do
   * the same for add_childsubject, learning_title_back and title_close.
   */
  private View view2131296394;

  private View view2131296389;

  private View view2131297529;

  private View view2131298391;

  public LearningActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the activity field if there
    // is one, and given a listener.
    View view;
    target.titleMsgLayout = Utils.findRequiredViewAsType(source, R.id.title_msg_layout, "field 'titleMsgLayout'", RelativeLayout.class);
    target.subjectMsg = Utils.findRequiredViewAsType(source, R.id.subject_msg, "field 'subjectMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_subject, "field 'addSubject' and method 'onViewClicked'");
    target.addSubject = Utils.castView(view, R.id.add_subject, "field 'addSubject'", LinearLayout.class);
    view2131296394 = view;
    // Suppresses rapid repeat clicks. All four views share onViewClicked(View), so the activity
    // must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.learningRecyclerView = Utils.findRequiredViewAsType(source, R.id.learning_recyclerView, "field 'learningRecyclerView'", RecyclerView.class);
    target.subjectChildMsg = Utils.findRequiredViewAsType(source, R.id.subject_child_msg, "field 'subjectChildMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_childsubject, "field 'addChildsubject' and method 'onViewClicked'");
    target.addChildsubject = Utils.castView(view, R.id.add_childsubject, "field 'addChildsubject'", TextView.class);
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.learningChildRecyclerView = Utils.findRequiredViewAsType(source, R.id.learning_child_recyclerView, "field 'learningChildRecyclerView'", RecyclerView.class);
    target.nodata_lin = Utils.findRequiredViewAsType(source, R.id.nodata_lin, "field 'nodata_lin'", LinearLayout.class);
    target.empty_message = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'empty_message'", TextView.class);
    // learning_title_back and title_close get listeners but no activity field, so only this binder
    // keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.learning_title_back, "method 'onViewClicked'");
    view2131297529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_close, "method 'onViewClicked'");
    view2131298391 = view;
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
    // A second call to unbind throws here instead of dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleMsgLayout = null;
    target.subjectMsg = null;
    target.addSubject = null;
    target.learningRecyclerView = null;
    target.subjectChildMsg = null;
    target.addChildsubject = null;
    target.learningChildRecyclerView = null;
    target.nodata_lin = null;
    target.empty_message = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping a
    // reference to the activity after unbinding.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    view2131297529.setOnClickListener(null);
    view2131297529 = null;
    view2131298391.setOnClickListener(null);
    view2131298391 = null;

    this.target = null;
  }
}
