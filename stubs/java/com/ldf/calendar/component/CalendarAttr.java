// Stand-in for ldf SuperCalendar com.ldf.calendar.component.CalendarAttr (library not served).
package com.ldf.calendar.component;

public class CalendarAttr {
    /** Only the month layout is built here. */
    public enum CalendayType {
        MONTH
    }
}
