// Stand-in for WeekCalendar (nomanr) noman.weekcalendar.listener.OnDateClickListener (library not served).
package noman.weekcalendar.listener;

import org.joda.time.DateTime;

public interface OnDateClickListener {
    void onDateClick(DateTime dateTime);
}
