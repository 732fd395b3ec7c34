/*
 * Wires a course-detail fragment's inflated layout into that fragment's view fields and sends
 * clicks on five views to its single onViewClicked method, then undoes all of it in unbind. The
 * constructor looks up each view by id and casts it to the field's type. A missing or wrongly
 * typed view therefore fails at bind time, and the error message carries the quoted field
 * description. Clickable views are also kept in this class's own fields, so unbind can still
 * detach their listeners after the target's fields are nulled. Bindings can be cleared once; a
 * second unbind throws.
 */
package com.talrivel.zhuoyue.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class CourseDetailFragment_ViewBinding<T extends CourseDetailFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind; a null here is how unbind knows the bindings were already
   * cleared.
   */
  protected T target;

  /**
   * Kept apart from the target's field so unbind can remove this view's click listener after the
   * target reference is gone.
   */
  private View freeAuditionRlView;

  private View goPlayView;

  private View memberBtnView;

  private View openAdvisoryView;

  private View takeCouponView;

  /**
   * source is the root view searched for every id; all lookups happen here, so the fragment's
   * fields are usable as soon as construction returns.
   */
  public CourseDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.courseDetailCourseName = Utils.findRequiredViewAsType(source, R.id.course_detail_course_name, "field 'courseDetailCourseName'", TextView.class);
    target.courseTeachers = Utils.findRequiredViewAsType(source, R.id.course_detail_teachers, "field 'courseTeachers'", TextView.class);
    target.courseDetailValidDay = Utils.findRequiredViewAsType(source, R.id.course_detail_validDay, "field 'courseDetailValidDay'", TextView.class);
    target.courseDetailUpdateTo = Utils.findRequiredViewAsType(source, R.id.course_detail_update_to, "field 'courseDetailUpdateTo'", TextView.class);
    target.allStudyNum = Utils.findRequiredViewAsType(source, R.id.all_study_num, "field 'allStudyNum'", TextView.class);
    target.courseTeacherListView = Utils.findRequiredViewAsType(source, R.id.course_detail_teacher_list_view, "field 'courseTeacherListView'", RecyclerView.class);
    target.courseActivityListView = Utils.findRequiredViewAsType(source, R.id.course_detail_activity_list_view, "field 'courseActivityListView'", RecyclerView.class);
    // Found and cast in two steps because the same view is both a field and a click source; the
    // description names the method too, so a missing view's error mentions both uses.
    view = Utils.findRequiredView(source, R.id.course_detail_free_audition_rl, "field 'courseDetailFreeAuditionRl' and method 'onViewClicked'");
    target.courseDetailFreeAuditionRl = Utils.castView(view, R.id.course_detail_free_audition_rl, "field 'courseDetailFreeAuditionRl'", RelativeLayout.class);
    freeAuditionRlView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, then forwards the clicked view so onViewClicked can tell the five sources apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.courseContent = Utils.findRequiredViewAsType(source, R.id.course_detail_brief_content, "field 'courseContent'", TextView.class);
    target.courseService = Utils.findRequiredViewAsType(source, R.id.course_detail_service, "field 'courseService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_play, "field 'goPlay' and method 'onViewClicked'");
    target.goPlay = Utils.castView(view, R.id.go_play, "field 'goPlay'", TextView.class);
    goPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.courseDetailIsFree = Utils.findRequiredViewAsType(source, R.id.course_detail_is_free, "field 'courseDetailIsFree'", TextView.class);
    target.memberMsg = Utils.findRequiredViewAsType(source, R.id.member_msg, "field 'memberMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.member_btn, "field 'memberBtn' and method 'onViewClicked'");
    target.memberBtn = Utils.castView(view, R.id.member_btn, "field 'memberBtn'", LinearLayout.class);
    memberBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_advisory, "field 'open_advisory' and method 'onViewClicked'");
    target.open_advisory = Utils.castView(view, R.id.open_advisory, "field 'open_advisory'", LinearLayout.class);
    openAdvisoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has no field on the fragment, only a click handler, so takeCouponView is the only
    // reference that lets unbind detach it.
    view = Utils.findRequiredView(source, R.id.take_coupon, "method 'onViewClicked'");
    takeCouponView = view;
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
    // Guards against a double unbind, since the second call would find target already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.courseDetailCourseName = null;
    target.courseTeachers = null;
    target.courseDetailValidDay = null;
    target.courseDetailUpdateTo = null;
    target.allStudyNum = null;
    target.courseTeacherListView = null;
    target.courseActivityListView = null;
    target.courseDetailFreeAuditionRl = null;
    target.courseContent = null;
    target.courseService = null;
    target.goPlay = null;
    target.courseDetailIsFree = null;
    target.memberMsg = null;
    target.memberBtn = null;
    target.open_advisory = null;

    // Listeners are removed through this class's saved references because the fragment's fields
    // were just nulled, and take_coupon never had a fragment field.
    freeAuditionRlView.setOnClickListener(null);
    freeAuditionRlView = null;
    goPlayView.setOnClickListener(null);
    goPlayView = null;
    memberBtnView.setOnClickListener(null);
    memberBtnView = null;
    openAdvisoryView.setOnClickListener(null);
    openAdvisoryView = null;
    takeCouponView.setOnClickListener(null);
    takeCouponView = null;

    // Clearing target last makes any later unbind hit the guard above.
    this.target = null;
  }
}
