/*
 * Binds the exam report screen's views onto an activity's fields and routes clicks on four views
 * to the activity's single onViewClicked handler, then undoes all of it on unbind. The constructor
 * looks up each view by resource id inside the given source view and stores it, cast to its
 * expected type, into the matching target field. The four clickable views are also kept in this
 * binder's own fields so unbind can detach their listeners. unbind works once per binder, after
 * which the binder holds no references.
 */
package com.talrivel.zhuoyue.exam.acticity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.exam.view.CompletedView;

public class ExamExerciseReportActivity_ViewBinding<T extends ExamExerciseReportActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these four fields keeps one clickable view only so unbind can remove its listener
   * later.
   */
  private View view2131297073;

  private View view2131297069;

  private View view2131297067;

  private View view2131297071;

  public ExamExerciseReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tasksView = Utils.findRequiredViewAsType(source, R.id.tasks_view, "field 'tasksView'", CompletedView.class);
    target.examReportPercent = Utils.findRequiredViewAsType(source, R.id.exam_report_percent, "field 'examReportPercent'", TextView.class);
    target.examReportTime = Utils.findRequiredViewAsType(source, R.id.exam_report_time, "field 'examReportTime'", TextView.class);
    target.examReportRightCount = Utils.findRequiredViewAsType(source, R.id.exam_report_right_count, "field 'examReportRightCount'", TextView.class);
    // The recycler view is found under the gridView id, so a layout change to that id breaks this
    // binding rather than the report-named ids.
    target.examReportRecyclerView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'examReportRecyclerView'", RecyclerView.class);
    target.examReportSites = Utils.findRequiredViewAsType(source, R.id.exam_report_sites, "field 'examReportSites'", TextView.class);
    target.examReportAgainTv = Utils.findRequiredViewAsType(source, R.id.exam_report_again_tv, "field 'examReportAgainTv'", TextView.class);
    // This view needs both a field and a listener, so it is found untyped first and cast
    // separately below.
    view = Utils.findRequiredView(source, R.id.exam_report_record, "field 'exam_report_record' and method 'onViewClicked'");
    target.exam_report_record = Utils.castView(view, R.id.exam_report_record, "field 'exam_report_record'", LinearLayout.class);
    view2131297073 = view;
    // The debouncing listener ignores further clicks until the main thread next runs, so a rapid
    // double tap triggers only one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method with the clicked view, so the activity must
        // branch on that view's id.
        target.onViewClicked(p0);
      }
    });
    target.examReportTitleName = Utils.findRequiredViewAsType(source, R.id.exam_report_titleName, "field 'examReportTitleName'", TextView.class);
    target.examExamFlag = Utils.findRequiredViewAsType(source, R.id.exam_exam_flag, "field 'examExamFlag'", TextView.class);
    target.examPercentFlag = Utils.findRequiredViewAsType(source, R.id.exam_percent_flag, "field 'examPercentFlag'", TextView.class);
    target.examReportUserScore = Utils.findRequiredViewAsType(source, R.id.exam_report_user_score, "field 'examReportUserScore'", TextView.class);
    target.examReportUserScoreLayout = Utils.findRequiredViewAsType(source, R.id.exam_report_user_score_layout, "field 'examReportUserScoreLayout'", LinearLayout.class);
    // Back, again and fifteen are bound only for clicks; no target field refers to them.
    view = Utils.findRequiredView(source, R.id.exam_report_back, "method 'onViewClicked'");
    view2131297069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_report_again, "method 'onViewClicked'");
    view2131297067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_report_fifteen, "method 'onViewClicked'");
    view2131297071 = view;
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
    // target is nulled at the end of this method, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tasksView = null;
    target.examReportPercent = null;
    target.examReportTime = null;
    target.examReportRightCount = null;
    target.examReportRecyclerView = null;
    target.examReportSites = null;
    target.examReportAgainTv = null;
    target.exam_report_record = null;
    target.examReportTitleName = null;
    target.examExamFlag = null;
    target.examPercentFlag = null;
    target.examReportUserScore = null;
    target.examReportUserScoreLayout = null;

    // Listeners are removed before the references are dropped so these views stop holding
    // anonymous listeners that capture the activity.
    view2131297073.setOnClickListener(null);
    view2131297073 = null;
    view2131297069.setOnClickListener(null);
    view2131297069 = null;
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
    view2131297071.setOnClickListener(null);
    view2131297071 = null;

    // Clearing target last is what the check above uses to detect an already released binding.
    this.target = null;
  }
}
