// Stand-in for haibin CalendarView com.haibin.calendarview.CalendarView (library not served): wraps the
// framework android.widget.CalendarView and reports picked dates through OnCalendarSelectListener (a listener set
// after a date was selected hears of that date at once).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CalendarView extends FrameLayout {
    private final android.widget.CalendarView calendar;
    private OnCalendarSelectListener listener;
    private Calendar selected;

    public interface OnCalendarSelectListener {
        /** A date outside the selectable range was picked. */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        calendar = new android.widget.CalendarView(context);
        addView(calendar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        calendar.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            selected = new Calendar(year, month + 1, dayOfMonth);
            if (listener != null) {
                listener.onCalendarSelect(selected, true);
            }
        });
    }

    /** Shows and selects the date (month 1 to 12); a date out of range is reported, not shown. */
    public void scrollToCalendar(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        long millis = c.getTimeInMillis();
        if (millis < calendar.getMinDate() || millis > calendar.getMaxDate()) {
            if (listener != null) {
                listener.onCalendarOutOfRange(new Calendar(year, month, day));
            }
            return;
        }
        calendar.setDate(millis, false, true);
        selected = new Calendar(year, month, day);
        if (listener != null) {
            listener.onCalendarSelect(selected, false);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
        if (listener != null && selected != null) {
            listener.onCalendarSelect(selected, false);
        }
    }
}
