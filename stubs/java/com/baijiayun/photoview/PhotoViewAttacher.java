// Stand-in for the BaijiaYun fork of PhotoView, com.baijiayun.photoview.PhotoViewAttacher (SDK not served): fits
// the picture by its scale type and applies the user's zoom and moves through the view's image matrix.
package com.baijiayun.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoViewAttacher {
    private static final float MAX_SCALE = 3f;

    private final ImageView view;
    private final Matrix base = new Matrix();
    private final Matrix zoom = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    private boolean flipEnable = true;
    private boolean shapeTouchable;
    private boolean doubleTapScaleEnable = true;
    private OnDoubleTapListener doubleTapListener;
    float scale = 1f;
    OnScaleChangedListener scaleListener;
    OnViewTapListener viewTapListener;

    PhotoViewAttacher(ImageView imageView) {
        view = imageView;
        view.setScaleType(ImageView.ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                if (target != scale) {
                    float factor = target / scale;
                    scale = target;
                    zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    apply();
                    if (scaleListener != null) {
                        scaleListener.onScaleChange(factor, detector.getFocusX(), detector.getFocusY());
                    }
                }
                return true;
            }
        });
        gestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale > 1f) {
                    // Moves are not kept inside the picture's edges here, unlike PhotoView, which
                    // checks the matrix bounds after each drag.
                    zoom.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (viewTapListener != null) {
                    viewTapListener.onViewTap(view, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleTapListener != null) {
                    doubleTapListener.onDoubleTapConfirmed();
                }
                if (doubleTapScaleEnable) {
                    // This toggles between scale 1 and 2, while PhotoView steps a double tap
                    // through its minimum, medium and maximum scales.
                    setScale(scale > 1f ? 1f : 2f, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    public void setScaleType(ImageView.ScaleType type) {
        scaleType = type;
        update();
    }

    public void setFlipEnable(boolean enable) {
        flipEnable = enable;
    }

    public void setShapeTouchable(boolean touchable) {
        shapeTouchable = touchable;
    }

    public void setDoubleTapScaleEnable(boolean enable) {
        doubleTapScaleEnable = enable;
    }

    public void setOnDoubleTapListener(OnDoubleTapListener listener) {
        doubleTapListener = listener;
    }

    boolean keepsTouches() {
        return !flipEnable || shapeTouchable || scale > 1f;
    }

    boolean onTouch(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    void setScale(float target, float focusX, float focusY) {
        scale = Math.max(1f, Math.min(MAX_SCALE, target));
        zoom.reset();
        zoom.postScale(scale, scale, focusX, focusY);
        apply();
    }

    /** Fits the picture anew (a new picture, size or scale type) at scale 1. */
    void update() {
        Drawable d = view.getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || view.getWidth() == 0) {
            return;
        }
        base.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, view.getWidth(), view.getHeight()),
                scaleType == ImageView.ScaleType.FIT_XY ? Matrix.ScaleToFit.FILL : Matrix.ScaleToFit.CENTER);
        scale = 1f;
        zoom.reset();
        apply();
    }

    private void apply() {
        Matrix m = new Matrix(base);
        m.postConcat(zoom);
        view.setImageMatrix(m);
    }
}
