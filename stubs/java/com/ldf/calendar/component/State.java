// Stand-in for ldf SuperCalendar com.ldf.calendar.component.State (library not served): a day cell's state.
package com.ldf.calendar.component;

public enum State {
    CURRENT_MONTH, PAST_MONTH, NEXT_MONTH, SELECT
}
