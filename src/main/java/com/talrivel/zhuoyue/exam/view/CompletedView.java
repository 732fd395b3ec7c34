/*
 * Draws a ring for report accuracy. A light grey full circle is the track, and a blue arc starts
 * at 12 o'clock and sweeps clockwise in proportion to progress. setProgress clamps the value and
 * triggers a redraw. Stroke and radius scale with the smaller side of the view, so the ring fits
 * any size.
 */
package com.talrivel.zhuoyue.exam.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 练习报告中的正确率圆环
 */
public class CompletedView extends View {

    /**
     * Reused across draws, with its style and color reset each time.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused across draws, with its style and color reset each time.
     */
    private final RectF oval = new RectF();
    private int progress;

    public CompletedView(Context context) {
        super(context);
    }

    public CompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param progress 进度(0~100)
     */
    public void setProgress(int progress) {
        // Clamps to 0 to 100. For example, 130 becomes 100 and -5 becomes 0, so the sweep never
        // passes a full circle or turns backwards.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stroke is one twelfth of the smaller side. A 120 by 120 view gets a stroke of 10.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        // Radius is half the side minus the stroke, so 120 gives 50. The stroke is centered on the
        // oval, so its outer edge sits at 55, which leaves room inside 60 for the round caps.
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.parseColor("#e5e5e5"));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#3e83e5"));
        // An angle of -90 is 12 o'clock. Progress 75 sweeps 360 times 75 over 100, which is 270
        // degrees, ending at 9 o'clock.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
    }
}
