// Stand-in for ldf SuperCalendar com.ldf.calendar.interf.IDayRenderer (library not served).
package com.ldf.calendar.interf;

import com.ldf.calendar.view.Day;

/** A day cell; the calendar makes one {@link #copy()} per cell and hands each its {@link Day}. */
public interface IDayRenderer {
    void refreshContent();

    void setDay(Day day);

    IDayRenderer copy();
}
