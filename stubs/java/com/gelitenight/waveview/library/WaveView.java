// Stand-in for WaveView (gelitenight) com.gelitenight.waveview.library.WaveView (library not served): water
// filling a circle, its surface drawn as two sine waves. The ratio setters/getters are the
// properties that an ObjectAnimator drives.
package com.gelitenight.waveview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {

    /** Only the circle is drawn here. */
    public enum ShapeType {
        CIRCLE
    }

    private final Paint behindPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final Path wave = new Path();
    private boolean showWave;
    /** Horizontal shift of the waves, as a part of one wave length (0 to 1). */
    private float waveShiftRatio;
    /** Height of the water, as a part of the view height (0 to 1). */
    private float waterLevelRatio = 0.5f;
    /** Height of a wave crest, as a part of the view height. */
    private float amplitudeRatio = 0.05f;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        behindPaint.setColor(0x2828AE1E);
        frontPaint.setColor(0x3C28AE1E);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.TRANSPARENT);
    }

    /** The circle is the only shape, so there is nothing to switch. */
    public void setShapeType(ShapeType shapeType) {
    }

    public void setBorder(int width, int color) {
        borderPaint.setStrokeWidth(width);
        borderPaint.setColor(color);
        invalidate();
    }

    public void setWaveColor(int behindWaveColor, int frontWaveColor) {
        behindPaint.setColor(behindWaveColor);
        frontPaint.setColor(frontWaveColor);
        invalidate();
    }

    public boolean isShowWave() {
        return showWave;
    }

    public void setShowWave(boolean showWave) {
        this.showWave = showWave;
        invalidate();
    }

    public float getWaveShiftRatio() {
        return waveShiftRatio;
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        this.waveShiftRatio = waveShiftRatio;
        invalidate();
    }

    public float getWaterLevelRatio() {
        return waterLevelRatio;
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        this.waterLevelRatio = waterLevelRatio;
        invalidate();
    }

    public float getAmplitudeRatio() {
        return amplitudeRatio;
    }

    public void setAmplitudeRatio(float amplitudeRatio) {
        this.amplitudeRatio = amplitudeRatio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        float border = borderPaint.getStrokeWidth();
        float size = Math.min(w, h);
        float left = (w - size) / 2f;
        float top = (h - size) / 2f;
        clip.reset();
        clip.addCircle(w / 2f, h / 2f, size / 2f - border, Path.Direction.CW);
        if (showWave) {
            canvas.save();
            canvas.clipPath(clip);
            drawWave(canvas, left, top, size, waveShiftRatio + 0.25f, behindPaint);
            drawWave(canvas, left, top, size, waveShiftRatio, frontPaint);
            canvas.restore();
        }
        if (border > 0) {
            canvas.drawCircle(w / 2f, h / 2f, size / 2f - border / 2f, borderPaint);
        }
    }

    /** Fills below one wave of length size whose crests sit around the water level. */
    private void drawWave(Canvas canvas, float left, float top, float size, float shift, Paint paint) {
        float level = top + size * (1 - waterLevelRatio);
        float amplitude = size * amplitudeRatio;
        double phase = 2 * Math.PI * shift;
        wave.reset();
        wave.moveTo(left, top + size);
        for (int x = 0; x <= size; x += 2) {
            float y = level + amplitude * (float) Math.sin(2 * Math.PI * x / size + phase);
            wave.lineTo(left + x, y);
        }
        wave.lineTo(left + size, top + size);
        wave.close();
        canvas.drawPath(wave, paint);
    }
}
