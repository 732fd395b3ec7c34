// Stand-in for ldf SuperCalendar com.ldf.calendar.component.CalendarViewAdapter (library not served):
// pages of month views, three recycled by position % 3, around MonthPager.CURRENT_DAY_INDEX (this month).
package com.ldf.calendar.component;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ldf.calendar.Utils;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

public class CalendarViewAdapter extends PagerAdapter {
    private final ArrayList<Calendar> calendars = new ArrayList<>();
    private final CalendarDate today = new CalendarDate();
    private CalendarDate selectedDate = today;

    /**
     * calendarType is never read in this stub, so every page is a month grid; the library's
     * adapter uses it to lay pages out as a whole month or a single week.
     */
    public CalendarViewAdapter(Context context, OnSelectDateListener onSelectDateListener,
                               CalendarAttr.CalendayType calendarType, IDayRenderer dayView) {
        OnSelectDateListener selection = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                selectedDate = date;
                for (Calendar calendar : calendars) {
                    calendar.showMonth(calendar.getSeedDate(), selectedDate);
                }
                if (onSelectDateListener != null) {
                    onSelectDateListener.onSelectDate(date);
                }
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                if (onSelectDateListener != null) {
                    onSelectDateListener.onSelectOtherMonth(offset);
                }
            }
        };
        for (int i = 0; i < 3; i++) {
            calendars.add(new Calendar(context, selection, dayView));
        }
    }

    public ArrayList<Calendar> getPagers() {
        return calendars;
    }

    public void setMarkData(HashMap<String, String> markData) {
        Utils.setMarkData(markData);
    }

    @Override
    public void notifyDataSetChanged() {
        for (Calendar calendar : calendars) {
            calendar.refresh();
        }
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return MonthPager.CURRENT_DAY_INDEX * 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Calendar calendar = calendars.get(position % calendars.size());
        if (calendar.getParent() != null) {
            ((ViewGroup) calendar.getParent()).removeView(calendar);
        }
        calendar.setTag(position);
        calendar.showMonth(today.modifyMonth(position - MonthPager.CURRENT_DAY_INDEX), selectedDate);
        container.addView(calendar);
        return position; // the page's key: a page view serves one position at a time
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = calendars.get(position % calendars.size());
        if (object.equals(view.getTag())) {
            container.removeView(view);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object.equals(view.getTag());
    }
}
