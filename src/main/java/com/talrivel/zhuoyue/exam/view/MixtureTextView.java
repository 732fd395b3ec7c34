/*
 * Lays out text beside the layout's first declared child, such as an icon. Lines beside the icon
 * are indented past its right edge; later lines start at the left. setText stores the text and
 * posts applyText, so the indent is worked out after layout, when the icon's size is known.
 * Without a laid-out icon, the text is shown without indent.
 */
package com.talrivel.zhuoyue.exam.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 图文混排:文字排在布局中第一个子控件(如标识图标)的右侧,超出图标高度的行回到最左侧
 */
public class MixtureTextView extends RelativeLayout {

    private final TextView textView;
    private CharSequence text = "";

    public MixtureTextView(Context context) {
        this(context, null);
    }

    public MixtureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        // Added at index 0 in the constructor, before any inflated children. The first child
        // declared in XML therefore ends up at index 1, the index applyText reads.
        addView(textView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        // Null becomes an empty string, so SpannableString always gets a non-null value.
        this.text = text == null ? "" : text;
        requestLayout();
        // Runs after the pending layout pass. Before it, the icon's width and bottom are still
        // zero.
        post(this::applyText);
    }

    private void applyText() {
        View icon = getChildCount() > 1 ? getChildAt(1) : null;
        // A missing or not-yet-measured icon falls back to plain text, since a zero margin or line
        // count would be meaningless.
        if (icon == null || icon.getWidth() == 0) {
            textView.setText(text);
            return;
        }
        // Right edge of the icon, in this layout's coordinates, used as the indent.
        final int margin = icon.getRight();
        Paint.FontMetricsInt fm = textView.getPaint().getFontMetricsInt();
        // Line height comes from the font's top to bottom extent. Math.max keeps it at least 1, so
        // the division below never divides by zero.
        int lineHeight = Math.max(1, fm.bottom - fm.top);
        // Number of lines beside the icon, rounded up. An icon bottom of 100 with lines of 40
        // gives ceil(2.5), which is 3, so three lines are indented and the rest wrap back to the
        // left.
        final int lines = (int) Math.ceil(icon.getBottom() / (float) lineHeight);
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new LeadingMarginSpan.LeadingMarginSpan2() {
            @Override
            public int getLeadingMarginLineCount() {
                return lines;
            }

            @Override
            public int getLeadingMargin(boolean first) {
                // For LeadingMarginSpan2, first is true for the lines counted by
                // getLeadingMarginLineCount. Those lines get the icon margin and the rest get
                // none.
                return first ? margin : 0;
            }

            @Override
            public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                          CharSequence text, int start, int end, boolean first, Layout layout) {
            }
        }, 0, spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spannable);
    }
}
