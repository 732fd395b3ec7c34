/*
 * Binds the exam setup form's views into an ExamFreeTestPaperActivity: it looks up each view in
 * the source tree, assigns it to the matching activity field, and attaches click listeners to ten
 * views. Every one of those listeners forwards to the activity's single onViewClicked method. Each
 * clickable view is also kept in a private field so that unbind can detach its listener later. The
 * constructor must run before the activity reads its bound fields, and unbind works only once: it
 * clears target at the end, so a second call throws IllegalStateException.
 */
package com.talrivel.zhuoyue.exam.acticity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

/**
 * The type parameter lets a subclass of the activity reuse this binding, because fields are
 * assigned on whatever target is passed in.
 */
public class ExamFreeTestPaperActivity_ViewBinding<T extends ExamFreeTestPaperActivity> implements Unbinder {
  /**
   * This stays set from construction until unbind; unbind then treats null as its marker that the
   * bindings are already cleared.
   */
  protected T target;

  /**
   * Each private View field holds a view whose click listener is set in the constructor, and is
   * kept only so unbind can remove that listener.
   */
  private View view2131297248;

  private View view2131297246;

  private View view2131297251;

  private View view2131297253;

  private View view2131297255;

  private View view2131298050;

  private View view2131298048;

  private View view2131297994;

  private View view2131298550;

  private View view2131298548;

  public ExamFreeTestPaperActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not an
    // EditText, and the quoted description names the field in that error.
    target.freeExamName = Utils.findRequiredViewAsType(source, R.id.free_exam_name, "field 'freeExamName'", EditText.class);
    target.fromError = Utils.findRequiredViewAsType(source, R.id.from_error, "field 'fromError'", CheckBox.class);
    target.fromNeverDo = Utils.findRequiredViewAsType(source, R.id.from_never_do, "field 'fromNeverDo'", CheckBox.class);
    target.fromNothing = Utils.findRequiredViewAsType(source, R.id.from_nothing, "field 'fromNothing'", CheckBox.class);
    target.freeExamTime = Utils.findRequiredViewAsType(source, R.id.free_exam_time, "field 'freeExamTime'", EditText.class);
    target.questionTypeUnlimit = Utils.findRequiredViewAsType(source, R.id.question_type_unlimit, "field 'questionTypeUnlimit'", CheckBox.class);
    target.questionTypeRandom = Utils.findRequiredViewAsType(source, R.id.question_type_random, "field 'questionTypeRandom'", CheckBox.class);
    target.questionCustom = Utils.findRequiredViewAsType(source, R.id.question_custom, "field 'questionCustom'", CheckBox.class);
    // One lookup serves both the field and the click handler, so the description names both uses
    // for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.freedom_next_step, "field 'freedomNextStep' and method 'onViewClicked'");
    // castView checks that the already-found view is a TextView before it is assigned to the
    // field.
    target.freedomNextStep = Utils.castView(view, R.id.freedom_next_step, "field 'freedomNextStep'", TextView.class);
    view2131297248 = view;
    // The debouncing listener drops a click that follows another before its debounce resets, so a
    // rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All listeners call the same method, so onViewClicked has to tell the sources apart by
        // the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.userSubjectName = Utils.findRequiredViewAsType(source, R.id.user_subject_name, "field 'userSubjectName'", TextView.class);
    target.userProgramName = Utils.findRequiredViewAsType(source, R.id.user_program_name, "field 'userProgramName'", TextView.class);
    // Only a listener is bound here, with no field, because this view is never assigned to the
    // activity.
    view = Utils.findRequiredView(source, R.id.freedom_back, "method 'onViewClicked'");
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These container views receive the clicks, not the CheckBox fields bound above, so toggling
    // from a tap is left to onViewClicked.
    view = Utils.findRequiredView(source, R.id.from_error_ll, "method 'onViewClicked'");
    view2131297251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.from_never_do_ll, "method 'onViewClicked'");
    view2131297253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.from_nothing_ll, "method 'onViewClicked'");
    view2131297255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_type_unlimit_ll, "method 'onViewClicked'");
    view2131298050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_type_random_ll, "method 'onViewClicked'");
    view2131298048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_custom_ll, "method 'onViewClicked'");
    view2131297994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_subject_ll, "method 'onViewClicked'");
    view2131298550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_program_ll, "method 'onViewClicked'");
    view2131298548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guard makes a repeated unbind fail with a clear message instead of a
    // NullPointerException on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's view fields drops the activity's references to views that are about to
    // be destroyed.
    target.freeExamName = null;
    target.fromError = null;
    target.fromNeverDo = null;
    target.fromNothing = null;
    target.freeExamTime = null;
    target.questionTypeUnlimit = null;
    target.questionTypeRandom = null;
    target.questionCustom = null;
    target.freedomNextStep = null;
    target.userSubjectName = null;
    target.userProgramName = null;

    // The listener is removed before the reference is dropped because each anonymous listener
    // captures target, and leaving it attached would keep the activity reachable through the view.
    view2131297248.setOnClickListener(null);
    view2131297248 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131297251.setOnClickListener(null);
    view2131297251 = null;
    view2131297253.setOnClickListener(null);
    view2131297253 = null;
    view2131297255.setOnClickListener(null);
    view2131297255 = null;
    view2131298050.setOnClickListener(null);
    view2131298050 = null;
    view2131298048.setOnClickListener(null);
    view2131298048 = null;
    view2131297994.setOnClickListener(null);
    view2131297994 = null;
    view2131298550.setOnClickListener(null);
    view2131298550 = null;
    view2131298548.setOnClickListener(null);
    view2131298548 = null;

    // target is cleared last so that the guard above rejects any later call.
    this.target = null;
  }
}
