/*
 * Renders one day cell of a check-in calendar: today's number is replaced by "今", and dates found
 * in the mark data show a marker. refreshContent runs three render steps in a fixed order and then
 * the base refresh. Because renderSelect runs after renderToday, the text color it sets wins. The
 * today field is built once per cell and compared with each date the cell shows.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ldf.calendar.Utils;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.DayView;
import com.talrivel.zhuoyue.R;

/**
 * Description:
 * 支持签到的Item
 */
public class CheckInCustomDayView extends DayView {
    private TextView dateTv;
    /**
     * Built once at construction. It is compared with equals in renderToday and renderSelect, and
     * by toString in renderMarker.
     */
    private final CalendarDate today = new CalendarDate();
    private View todayBackground;
    private View selectedBackground;
    private ImageView marker;

    public CheckInCustomDayView(Context context, int layoutResource) {
        super(context, layoutResource);
        dateTv = (TextView) findViewById(R.id.date);
        marker = (ImageView) findViewById(R.id.maker);
        selectedBackground = findViewById(R.id.selected_background);
        todayBackground = findViewById(R.id.today_background);
    }

    @Override
    public void refreshContent() {

        // The order matters: renderToday sets the blue color for today, and renderSelect then
        // overwrites the color for every state.
        renderToday(day.getDate());
        renderSelect(day.getState());
        renderMarker(day.getDate(), day.getState());
        super.refreshContent();
    }



    /**
     * The marker shows only when the date's toString is a key in Utils.loadMarkData(), the day is
     * not selected and it is not today. A value of "0" enables the marker and any other value
     * disables it, so a key mapped to "1" shows a disabled marker. If the key is absent, the
     * marker is hidden.
     */
    private void renderMarker(CalendarDate date, State state) {
        if (Utils.loadMarkData().containsKey(date.toString())) {
            if (state != State.SELECT && !date.toString().equals(today.toString())) {
                marker.setVisibility(View.VISIBLE);
                if (Utils.loadMarkData().get(date.toString()).equals("0")) {
                    marker.setEnabled(true);
                } else {
                    marker.setEnabled(false);
                }
            } else {
                marker.setVisibility(View.GONE);
            }
        } else {
            marker.setVisibility(View.GONE);
        }
    }

    /**
     * A selected day shows the selection background, with blue text for today and dark grey
     * otherwise. Days of the previous or next month get white text. Any other day gets dark grey,
     * so an unselected today loses the blue that renderToday gave it.
     */
    private void renderSelect(State state) {
        if (state == State.SELECT) {
            selectedBackground.setVisibility(View.VISIBLE);
            if (day.getDate().equals(today)) {
                dateTv.setTextColor(getResources().getColor(R.color.col_5282ea));
            } else {
                dateTv.setTextColor(getResources().getColor(R.color.col_333333));
            }
        } else if (state == State.NEXT_MONTH || state == State.PAST_MONTH) {
            selectedBackground.setVisibility(View.GONE);
            dateTv.setTextColor(getResources().getColor(R.color.white));
        } else {
            selectedBackground.setVisibility(View.GONE);
            if (day.getDate().equals(today)) {
                dateTv.setTextColor(getResources().getColor(R.color.col_333333));
            } else {
                dateTv.setTextColor(getResources().getColor(R.color.col_333333));
            }
        }
    }


    /**
     * A null date leaves the text unchanged. The today background is hidden in both branches.
     */
    private void renderToday(CalendarDate date) {
        if (date != null) {
            if (date.equals(today)) {
                dateTv.setText("今");
                todayBackground.setVisibility(View.GONE);
                dateTv.setTextColor(getResources().getColor(R.color.col_5282ea));
            } else {
                dateTv.setText(date.day + "");
                todayBackground.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Builds a new cell from the same context and layout resource, so the copy looks up its own
     * views.
     */
    @Override
    public IDayRenderer copy() {
        return new CheckInCustomDayView(context, layoutResource);
    }
}
