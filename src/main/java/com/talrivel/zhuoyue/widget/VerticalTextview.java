/*
 * Shows a list of strings one at a time, each sliding up into place. A Runnable posted to the
 * main-thread handler advances currentId modulo the list size, shows that string, then posts
 * itself again after stillTime. The factory has to be set before any text is shown, so each of
 * setText(float, int, int), setAnimTime and startAutoScroll sets it when no child exists yet.
 * Scrolling pauses when the view is detached and resumes on attach if it was started. A tap
 * reports the index of the string on screen.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * 垂直滚动播放的单行文字(首页头条)
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<String> textList = new ArrayList<>();
    private float textSize = 14;
    private int padding = 5;
    private int textColor = 0xff000000;
    private long stillTime = 3000;
    /**
     * -1 means nothing has been shown yet: the first run of scrollTask moves it to 0, and taps are
     * ignored until then.
     */
    private int currentId = -1;
    /**
     * Records that scrolling was requested so that onAttachedToWindow can restart it; detaching
     * removes the task but leaves this flag set.
     */
    private boolean scrolling;
    private OnItemClickListener itemClickListener;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (!textList.isEmpty()) {
                // Wraps to the start: with 3 strings, currentId 2 becomes (2 + 1) % 3 = 0.
                currentId = (currentId + 1) % textList.size();
                setText(textList.get(currentId));
            }
            // The task is posted again even when the list is empty, so a list set later starts
            // showing without another startAutoScroll call.
            handler.postDelayed(this, stillTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param textSize  文字大小(sp)
     * @param padding   内边距(px)
     * @param textColor 文字颜色
     */
    public void setText(float textSize, int padding, int textColor) {
        this.textSize = textSize;
        this.padding = padding;
        this.textColor = textColor;
        // TextSwitcher builds both of its TextViews through makeView when the factory is set, so
        // the style fields are stored first; values set after the children exist do not reach
        // them.
        if (getChildCount() == 0) {
            setFactory(this);
        }
    }

    public void setAnimTime(long animDuration) {
        if (getChildCount() == 0) {
            setFactory(this);
        }
        // The incoming view starts one of its own heights below and slides up to rest; the
        // outgoing view slides from rest up by its own height.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * @param time 每条文字停留的时间(毫秒)
     */
    public void setTextStillTime(long time) {
        this.stillTime = time;
    }

    public void setTextList(ArrayList<String> titles) {
        textList.clear();
        if (titles != null) {
            textList.addAll(titles);
        }
        // The next tick shows the first new string; the string on screen stays until then.
        currentId = -1;
    }

    public void startAutoScroll() {
        if (getChildCount() == 0) {
            setFactory(this);
        }
        // Removing first keeps a repeated call from queuing a second copy of the task, which would
        // halve the time each string stays.
        handler.removeCallbacks(scrollTask);
        scrolling = true;
        // post rather than postDelayed, so the first string appears at once.
        handler.post(scrollTask);
    }

    public void stopAutoScroll() {
        scrolling = false;
        handler.removeCallbacks(scrollTask);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(scrollTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrolling) {
            startAutoScroll();
        }
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        t.setMaxLines(1);
        t.setEllipsize(TextUtils.TruncateAt.END);
        t.setPadding(padding, padding, padding, padding);
        t.setTextColor(textColor);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        t.setClickable(true);
        t.setOnClickListener(v -> {
            if (itemClickListener != null && !textList.isEmpty() && currentId != -1) {
                itemClickListener.onItemClick(currentId % textList.size());
            }
        });
        return t;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
