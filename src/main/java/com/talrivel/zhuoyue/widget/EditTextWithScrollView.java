/*
 * Input meant to sit inside a scrolling parent: while its own text can still scroll, it keeps the
 * parent from taking the drag, so the text scrolls instead of the page.
 */
package com.talrivel.zhuoyue.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 放在ScrollView中的可滚动输入框:内容可滚动时由输入框自己处理滑动
 */
public class EditTextWithScrollView extends AppCompatEditText {

    public EditTextWithScrollView(Context context) {
        super(context);
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Checks both directions, so an input already at its bottom still claims the gesture when
        // it can move back up; with no overflow the parent handles touches normally.
        boolean canScroll = canScrollVertically(1) || canScrollVertically(-1);
        if (canScroll) {
            // Holds the block during DOWN and MOVE and releases it on UP or CANCEL, so the parent
            // can intercept the next gesture again.
            getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP
                    && event.getAction() != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
