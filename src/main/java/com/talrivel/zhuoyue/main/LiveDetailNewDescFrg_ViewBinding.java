/*
 * Wires LiveDetailNewDescFrg to its layout. The constructor looks up twelve views by id into the
 * fragment's fields, each checked against the field's type. It also gives six clickable views a
 * listener that passes the clicked view to onViewClicked, where the id picks the action. unbind
 * may run once: it sets the fields to null and removes the listeners, so fragment code that reads
 * those fields afterwards sees null, and isBuy checks for that.
 */
package com.talrivel.zhuoyue.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.zhuoyue.R;

public class LiveDetailNewDescFrg_ViewBinding<T extends LiveDetailNewDescFrg> implements Unbinder {
  /**
   * The fragment whose fields are filled; set to null by unbind to mark the bindings as released.
   */
  protected T target;

  /**
   * The six clickable views are held only so unbind can detach their listeners.
   */
  private View view2131296965;

  private View view2131297173;

  private View view2131297172;

  private View view2131297170;

  private View view2131297169;

  private View view2131297226;

  public LiveDetailNewDescFrg_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once when the layout lacks the id or the view has another type; ll_top,
    // for example, must be a RadioGroup to fill llTop.
    target.liveDetailTeacherListView = Utils.findRequiredViewAsType(source, R.id.live_detail_teacher_list_view, "field 'liveDetailTeacherListView'", RecyclerView.class);
    target.liveDetailActivityListView = Utils.findRequiredViewAsType(source, R.id.live_detail_activity_list_view, "field 'liveDetailActivityListView'", RecyclerView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RadioGroup.class);
    target.llBelow = Utils.findRequiredViewAsType(source, R.id.ll_below, "field 'llBelow'", LinearLayout.class);
    target.tvApplyPrice = Utils.findRequiredViewAsType(source, R.id.tv_apply_price, "field 'tvApplyPrice'", TextView.class);
    target.liveDetailName = Utils.findRequiredViewAsType(source, R.id.live_detail_name, "field 'liveDetailName'", TextView.class);
    target.liveDetailTeachers = Utils.findRequiredViewAsType(source, R.id.live_detail_teachers, "field 'liveDetailTeachers'", TextView.class);
    target.liveDetailValidDay = Utils.findRequiredViewAsType(source, R.id.live_detail_validDay, "field 'liveDetailValidDay'", TextView.class);
    target.liveDetailUpdateTo = Utils.findRequiredViewAsType(source, R.id.live_detail_update_to, "field 'liveDetailUpdateTo'", TextView.class);
    target.liveAllStudyNum = Utils.findRequiredViewAsType(source, R.id.live_all_study_num, "field 'liveAllStudyNum'", TextView.class);
    target.liveDetailService = Utils.findRequiredViewAsType(source, R.id.live_detail_service, "field 'liveDetailService'", TextView.class);
    target.liveDetailContent = Utils.findRequiredViewAsType(source, R.id.live_detail_content, "field 'liveDetailContent'", TextView.class);
    // All six views share one onViewClicked; ll_apply and take_coupon lead to actions that first
    // check that the user is signed in.
    view = Utils.findRequiredView(source, R.id.ll_apply, "method 'onViewClicked'");
    view2131296965 = view;
    // DebouncingOnClickListener filters out repeat taps that arrive together, so a quick double
    // tap on sign-up or coupon runs the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_consult, "method 'onViewClicked'");
    view2131297173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_feedback, "method 'onViewClicked'");
    view2131297172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_share, "method 'onViewClicked'");
    view2131297170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_consult, "method 'onViewClicked'");
    view2131297169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_coupon, "method 'onViewClicked'");
    view2131297226 = view;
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
    // A second call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are cleared so the fragment keeps no views after its layout is gone.
    target.liveDetailTeacherListView = null;
    target.liveDetailActivityListView = null;
    target.llTop = null;
    target.llBelow = null;
    target.tvApplyPrice = null;
    target.liveDetailName = null;
    target.liveDetailTeachers = null;
    target.liveDetailValidDay = null;
    target.liveDetailUpdateTo = null;
    target.liveAllStudyNum = null;
    target.liveDetailService = null;
    target.liveDetailContent = null;

    // Listeners are removed before the views are dropped, so the views no longer reference the
    // fragment.
    view2131296965.setOnClickListener(null);
    view2131296965 = null;
    view2131297173.setOnClickListener(null);
    view2131297173 = null;
    view2131297172.setOnClickListener(null);
    view2131297172 = null;
    view2131297170.setOnClickListener(null);
    view2131297170 = null;
    view2131297169.setOnClickListener(null);
    view2131297169 = null;
    view2131297226.setOnClickListener(null);
    view2131297226 = null;

    this.target = null;
  }
}
