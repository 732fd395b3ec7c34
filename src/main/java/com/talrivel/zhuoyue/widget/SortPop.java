/*
 * ExamSortPop under another name, adding nothing; its listener type extends ExamSortPop's without
 * new methods.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;

/**
 * 课程/直播列表排序弹框,与题库排序弹框相同(1时间正序 2时间倒序 3价格从高到低 4价格从低到高)
 */
public class SortPop extends ExamSortPop {

    public SortPop(Context context) {
        super(context);
    }

    public interface OnSortClickListener extends ExamSortPop.OnSortClickListener {
    }
}
