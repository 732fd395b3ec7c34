/*
 * Binds ExamMainFragment to its layout and wires six views to its onViewClicked handler. The
 * constructor stores the looked-up views in the fragment's fields and keeps each clickable view in
 * a private field of its own. That matters because four of them (test_sites, wrong_test,
 * free_group, real_test) have no fragment field. unbind uses those private references to remove
 * the listeners, then nulls everything.
 */
package com.talrivel.zhuoyue.exam.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gelitenight.waveview.library.WaveView;
import com.talrivel.zhuoyue.R;

public class ExamMainFragment_ViewBinding<T extends ExamMainFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener from the same view it was set on.
   */
  private View examDirClick;

  private View examTimeClick;

  private View testSitesClick;

  private View wrongTestClick;

  private View freeGroupClick;

  private View realTestClick;

  /**
   * target is final because the anonymous listeners capture it. Each listener forwards the clicked
   * view, so onViewClicked tells the buttons apart by view id.
   */
  public ExamMainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.circleWaveview = Utils.findRequiredViewAsType(source, R.id.circle_waveview, "field 'circleWaveview'", WaveView.class);
    View view;
    // Views that are both a field and a click target are looked up once untyped and then cast, so
    // the listener and the field share one view. A wrong class makes castView throw, naming
    // examDir.
    view = Utils.findRequiredView(source, R.id.exam_dir, "field 'examDir' and method 'onViewClicked'");
    target.examDir = Utils.castView(view, R.id.exam_dir, "field 'examDir'", ImageView.class);
    examDirClick = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks that arrive before its posted
    // reset runs, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_time, "field 'examTime' and method 'onViewClicked'");
    target.examTime = Utils.castView(view, R.id.exam_time, "field 'examTime'", ImageView.class);
    examTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.examTotalNum = Utils.findRequiredViewAsType(source, R.id.exam_totalNum, "field 'examTotalNum'", TextView.class);
    target.examPaperNum = Utils.findRequiredViewAsType(source, R.id.exam_paperNum, "field 'examPaperNum'", TextView.class);
    target.examRank = Utils.findRequiredViewAsType(source, R.id.exam_rank, "field 'examRank'", TextView.class);
    target.examRightPercent = Utils.findRequiredViewAsType(source, R.id.exam_right_percent, "field 'examRightPercent'", TextView.class);
    target.examScore = Utils.findRequiredViewAsType(source, R.id.exam_score, "field 'examScore'", TextView.class);
    // These views have no field in the fragment, so only the click is bound; the message text
    // names just the method for error reports.
    view = Utils.findRequiredView(source, R.id.test_sites, "method 'onViewClicked'");
    testSitesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wrong_test, "method 'onViewClicked'");
    wrongTestClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.free_group, "method 'onViewClicked'");
    freeGroupClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_test, "method 'onViewClicked'");
    realTestClick = view;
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
    // Calling unbind a second time throws here, because target was cleared at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.circleWaveview = null;
    target.examDir = null;
    target.examTime = null;
    target.examTotalNum = null;
    target.examPaperNum = null;
    target.examRank = null;
    target.examRightPercent = null;
    target.examScore = null;

    // Removing each listener drops the anonymous class that captured the fragment, so a view that
    // outlives the fragment does not keep it reachable.
    examDirClick.setOnClickListener(null);
    examDirClick = null;
    examTimeClick.setOnClickListener(null);
    examTimeClick = null;
    testSitesClick.setOnClickListener(null);
    testSitesClick = null;
    wrongTestClick.setOnClickListener(null);
    wrongTestClick = null;
    freeGroupClick.setOnClickListener(null);
    freeGroupClick = null;
    realTestClick.setOnClickListener(null);
    realTestClick = null;

    this.target = null;
  }
}
