/*
 * Connects a DateCheckInActivity to its layout views. The constructor finds and type-checks the
 * seven views and stores them in target's fields. The title back view, the check-in button and the
 * no-scroll view each get a debounced listener that forwards taps to target.onViewClicked. unbind
 * nulls those fields, removes the three listeners and drops target, and it throws if called again.
 */
package com.talrivel.zhuoyue.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ldf.calendar.view.MonthPager;
import com.talrivel.zhuoyue.R;

public class DateCheckInActivity_ViewBinding<T extends DateCheckInActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach listeners: view2131296614 holds the title back view,
     * view2131296608 the check-in button and view2131296612 the no-scroll view.
     */
    private View view2131296614;
    private View view2131296608;
    private View view2131296612;

    public DateCheckInActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.checkIn_days_title_back, "field 'checkInDaysTitleBack' and method 'onViewClicked'");
        // The back control is bound as a LinearLayout, not an ImageView, and this matches the
        // field's declared type in DateCheckInActivity.
        target.checkInDaysTitleBack = Utils.castView(view, R.id.checkIn_days_title_back, "field 'checkInDaysTitleBack'", LinearLayout.class);
        view2131296614 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.checkInDaysCounts = Utils.findRequiredViewAsType(source, R.id.checkIn_days_counts, "field 'checkInDaysCounts'", TextView.class);
        target.checkInDaysAllRecord = Utils.findRequiredViewAsType(source, R.id.checkIn_days_all_record, "field 'checkInDaysAllRecord'", TextView.class);
        target.checkInDaysDate = Utils.findRequiredViewAsType(source, R.id.checkIn_days_date, "field 'checkInDaysDate'", TextView.class);
        // checkInDaysCalendarView must be a MonthPager, because the activity calls MonthPager
        // methods such as setViewheight and selectOtherMonth on it.
        target.checkInDaysCalendarView = Utils.findRequiredViewAsType(source, R.id.checkIn_days_calendar_view, "field 'checkInDaysCalendarView'", MonthPager.class);
        view = Utils.findRequiredView(source, R.id.checkIn_days_checkIn, "field 'checkInDaysCheckIn' and method 'onViewClicked'");
        // onViewClicked reads this TextView's text and later rewrites its label.
        target.checkInDaysCheckIn = Utils.castView(view, R.id.checkIn_days_checkIn, "field 'checkInDaysCheckIn'", TextView.class);
        view2131296608 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.checkIn_days_no_scroll, "field 'checkInDaysNoScroll' and method 'onViewClicked'");
        target.checkInDaysNoScroll = Utils.castView(view, R.id.checkIn_days_no_scroll, "field 'checkInDaysNoScroll'", TextView.class);
        view2131296612 = view;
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
        // A repeated unbind throws here instead of nulling the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.checkInDaysTitleBack = null;
        target.checkInDaysCounts = null;
        target.checkInDaysAllRecord = null;
        target.checkInDaysDate = null;
        target.checkInDaysCalendarView = null;
        target.checkInDaysCheckIn = null;
        target.checkInDaysNoScroll = null;

        // Each listener captures target, so it is removed before the view reference is dropped to
        // keep the activity from staying reachable through the view.
        view2131296614.setOnClickListener(null);
        view2131296614 = null;
        view2131296608.setOnClickListener(null);
        view2131296608 = null;
        view2131296612.setOnClickListener(null);
        view2131296612 = null;

        this.target = null;
    }
}
