/*
 * Binds an ExamFreeTestPaperNextActivity in the same way. It assigns four views, a RecyclerView, a
 * count TextView, a SeekBar and a CardView, into the activity's fields. Clicks on the back view
 * and the begin-exam view are forwarded to onViewClicked. unbind nulls those fields, detaches both
 * listeners and clears target, and a second call throws.
 */
package com.talrivel.zhuoyue.exam.acticity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class ExamFreeTestPaperNextActivity_ViewBinding<T extends ExamFreeTestPaperNextActivity> implements Unbinder {
  protected T target;

  private View view2131297246;

  private View view2131297247;

  public ExamFreeTestPaperNextActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This throws if the id is missing from source or the view has a different type, so the layout
    // must contain all four views.
    target.freeExamRecyclerView = Utils.findRequiredViewAsType(source, R.id.free_exam_RecyclerView, "field 'freeExamRecyclerView'", RecyclerView.class);
    target.examTotalNum = Utils.findRequiredViewAsType(source, R.id.exam_totalNum, "field 'examTotalNum'", TextView.class);
    target.examTotalNumSeek = Utils.findRequiredViewAsType(source, R.id.exam_totalNum_seek, "field 'examTotalNumSeek'", SeekBar.class);
    target.freeCardView = Utils.findRequiredViewAsType(source, R.id.free_card_view, "field 'freeCardView'", CardView.class);
    // The back view is looked up in this activity's own source tree, even though it uses the same
    // id as the back view on the previous screen.
    view = Utils.findRequiredView(source, R.id.freedom_back, "method 'onViewClicked'");
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only a listener is bound here, with no field, so the activity reaches this view only through
    // the clicked argument.
    view = Utils.findRequiredView(source, R.id.freedom_begin_exam, "method 'onViewClicked'");
    view2131297247 = view;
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
    // A second unbind fails here rather than dereferencing the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.freeExamRecyclerView = null;
    target.examTotalNum = null;
    target.examTotalNumSeek = null;
    target.freeCardView = null;

    // Both listeners capture target, so they are detached before their views are released.
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131297247.setOnClickListener(null);
    view2131297247 = null;

    this.target = null;
  }
}
