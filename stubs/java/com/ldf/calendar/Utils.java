// Stand-in for ldf SuperCalendar com.ldf.calendar.Utils (library not served): the shared mark data.
package com.ldf.calendar;

import java.util.HashMap;

public class Utils {
    private static HashMap<String, String> markData = new HashMap<>();

    private Utils() {
    }

    /** Marks keyed by {@code CalendarDate.toString()} ("yyyy-M-d"). */
    public static HashMap<String, String> loadMarkData() {
        return markData;
    }

    public static void setMarkData(HashMap<String, String> data) {
        markData = data == null ? new HashMap<>() : data;
    }
}
