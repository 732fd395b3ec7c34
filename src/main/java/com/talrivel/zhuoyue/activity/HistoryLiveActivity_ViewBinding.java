/*
 * Binds HistoryLiveActivity's recycler view, calendar view and calendar layout from the given root
 * view into the activity's fields, and routes taps on the back image to onViewClicked. unbind
 * reverses this by clearing the fields and the listener so the views can be released, and it may
 * run only once.
 */
package com.talrivel.zhuoyue.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.talrivel.zhuoyue.R;

public class HistoryLiveActivity_ViewBinding<T extends HistoryLiveActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back image so that unbind can detach its click listener.
   */
  private View view2131296501;

  public HistoryLiveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.historyRecyclerview = Utils.findRequiredViewAsType(source, R.id.history_recyclerview, "field 'historyRecyclerview'", RecyclerView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    view2131296501 = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession
    // before it calls the target.
    view2131296501.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.historyRecyclerview = null;
    target.calendarView = null;
    target.calendarLayout = null;

    view2131296501.setOnClickListener(null);
    view2131296501 = null;

    this.target = null;
  }
}
