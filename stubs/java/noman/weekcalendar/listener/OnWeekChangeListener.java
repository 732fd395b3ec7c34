// Stand-in for WeekCalendar (nomanr) noman.weekcalendar.listener.OnWeekChangeListener (library not served).
package noman.weekcalendar.listener;

import org.joda.time.DateTime;

public interface OnWeekChangeListener {
    void onWeekChange(DateTime firstDayOfTheWeek, boolean isForward);
}
