// Stand-in for WeekCalendar (nomanr) noman.weekcalendar.WeekCalendar (library not served): a row of the seven
// days of one week (Sunday first); a tap picks a day, a horizontal fling turns the week.
package noman.weekcalendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import noman.weekcalendar.listener.OnDateClickListener;
import noman.weekcalendar.listener.OnWeekChangeListener;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

public class WeekCalendar extends LinearLayout {
    private static final String[] DAY_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private final TextView[] cells = new TextView[7];
    private final GestureDetector gestures;
    private DateTime firstDay;
    private DateTime selected = DateTime.now().withTimeAtStartOfDay();
    private OnDateClickListener onDateClickListener;
    private OnWeekChangeListener onWeekChangeListener;

    public WeekCalendar(Context context) {
        this(context, null);
    }

    /**
     * The attributes reach only LinearLayout in this stub, and its text and background colours are
     * fixed, whereas the library reads its own styling attributes from them.
     */
    public WeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        firstDay = startOfWeek(selected);
        for (int i = 0; i < 7; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            final int index = i;
            cell.setOnClickListener(v -> {
                selected = firstDay.plusDays(index);
                render();
                if (onDateClickListener != null) {
                    onDateClickListener.onDateClick(selected);
                }
            });
            cells[i] = cell;
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // This stub turns the week on a fling and swaps the dates in place with no sliding
        // animation, whereas the library pages weeks in a ViewPager.
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                boolean forward = velocityX < 0;
                firstDay = firstDay.plusWeeks(forward ? 1 : -1);
                render();
                if (onWeekChangeListener != null) {
                    onWeekChangeListener.onWeekChange(firstDay, forward);
                }
                return true;
            }
        });
        render();
    }

    private static DateTime startOfWeek(DateTime day) {
        // Joda weeks start on Monday; this row starts on the Sunday before
        return day.getDayOfWeek() == DateTimeConstants.SUNDAY ? day : day.withDayOfWeek(DateTimeConstants.MONDAY).minusDays(1);
    }

    private void render() {
        DateTime today = DateTime.now().withTimeAtStartOfDay();
        for (int i = 0; i < 7; i++) {
            DateTime day = firstDay.plusDays(i);
            cells[i].setText(DAY_NAMES[i] + "\n" + day.getDayOfMonth());
            cells[i].setTextColor(day.equals(selected) ? Color.WHITE : day.equals(today) ? Color.RED : Color.DKGRAY);
            cells[i].setBackgroundColor(day.equals(selected) ? 0xFF5282EA : Color.TRANSPARENT);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // every gesture is watched for a fling; a fling is cancelled for the day cells so it is no tap
        if (gestures.onTouchEvent(ev)) {
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        onDateClickListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        onWeekChangeListener = listener;
    }
}
