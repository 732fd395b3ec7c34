// Stand-in for the BaijiaYun fork of PhotoView, com.baijiayun.photoview.PhotoView (SDK not served): an ImageView
// whose picture fits the view and can be zoomed by pinching or double tapping and moved while zoomed.
package com.baijiayun.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private final PhotoViewAttacher attacher;

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        attacher = new PhotoViewAttacher(this);
    }

    public PhotoViewAttacher getAttacher() {
        return attacher;
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        attacher.scaleListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        attacher.viewTapListener = listener;
    }

    public float getScale() {
        return attacher.scale;
    }

    /** Zooms to scale around (focusX, focusY); the stand-in does not animate. */
    public void applyScale(float scale, float focusX, float focusY, boolean animate) {
        attacher.setScale(scale, focusX, focusY);
    }

    public void resetScale(boolean animate) {
        attacher.setScale(1, getWidth() / 2f, getHeight() / 2f);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed && attacher != null) {
            attacher.update();
        }
        return changed;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // a pager around the view may turn the page only while the picture is not zoomed, drawn on or held
            getParent().requestDisallowInterceptTouchEvent(attacher.keepsTouches());
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return attacher.onTouch(event);
    }
}
