/*
 * Produces placeholder string lists numbered from 1.
 */
package com.talrivel.zhuoyue.util;

import java.util.ArrayList;

/**
 * 列表占位数据
 */
public class DataFactory {

    /** count 条按序号命名的数据："1" ... "count" */
    public static ArrayList<String> getIndexString(int count) {
        // A count of 0 gives an empty list; a negative count makes the ArrayList constructor throw
        // IllegalArgumentException.
        ArrayList<String> list = new ArrayList<>(count);
        for (int i = 1; i <= count; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }
}
