// Stand-in for ldf SuperCalendar com.ldf.calendar.view.Calendar (library not served): one month as a
// 6 x 7 grid of day cells copied from the IDayRenderer, weeks starting on Sunday.
package com.ldf.calendar.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;

public class Calendar extends LinearLayout {
    private static final int ROWS = 6;
    private static final int COLUMNS = 7;

    private final IDayRenderer[] cells = new IDayRenderer[ROWS * COLUMNS];
    private final Day[] days = new Day[ROWS * COLUMNS];
    private final OnSelectDateListener listener;
    private CalendarDate seedDate = new CalendarDate();
    private CalendarDate selectedDate;

    public Calendar(Context context, OnSelectDateListener listener, IDayRenderer dayRenderer) {
        super(context);
        this.listener = listener;
        setOrientation(VERTICAL);
        for (int r = 0; r < ROWS; r++) {
            LinearLayout row = new LinearLayout(context);
            for (int c = 0; c < COLUMNS; c++) {
                int index = r * COLUMNS + c;
                IDayRenderer cell = dayRenderer.copy();
                cells[index] = cell;
                ((View) cell).setOnClickListener(v -> onCellClick(days[index]));
                row.addView((View) cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    /** Shows the month of seedDate with selectedDate highlighted. */
    public void showMonth(CalendarDate seedDate, CalendarDate selectedDate) {
        this.seedDate = seedDate;
        this.selectedDate = selectedDate;
        refresh();
    }

    /** Re-renders every cell (after a selection or new mark data). */
    public void refresh() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(seedDate.year, seedDate.month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        int seedIndex = seedDate.year * 12 + seedDate.month;
        for (int i = 0; i < cells.length; i++) {
            CalendarDate date = new CalendarDate(c.get(java.util.Calendar.YEAR),
                    c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
            int index = date.year * 12 + date.month;
            State state = index < seedIndex ? State.PAST_MONTH : index > seedIndex ? State.NEXT_MONTH
                    : date.equals(selectedDate) ? State.SELECT : State.CURRENT_MONTH;
            days[i] = new Day(date, state);
            cells[i].setDay(days[i]);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    private void onCellClick(Day day) {
        if (day == null || listener == null) {
            return;
        }
        listener.onSelectDate(day.getDate());
        if (day.getState() == State.PAST_MONTH) {
            listener.onSelectOtherMonth(-1);
        } else if (day.getState() == State.NEXT_MONTH) {
            listener.onSelectOtherMonth(1);
        }
    }

    public CalendarDate getSeedDate() {
        return seedDate;
    }
}
