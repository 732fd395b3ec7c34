// The PPT part's Shape: a shape drawn on a page, in the page picture's coordinates.
package com.baijiayun.ppt.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class Shape {
    private static final AtomicInteger NUMBERS = new AtomicInteger();

    /** The room's id of the shape; empty until the room has it. */
    public String id;
    /** This device's number of the shape, by which the room's answer is matched to it. */
    public String number = String.valueOf(NUMBERS.incrementAndGet());
    protected Paint paint;

    public void setPaint(Paint paint) {
        this.paint = new Paint(paint);
    }

    public abstract void setStartPoint(Point point);

    public abstract void updatePoint(Point point);

    /** The last point, null while the shape has only its start. */
    public abstract Point getEndPoint();

    public abstract boolean isValid();

    /** Draws the shape through the matrix that maps the page picture onto the view. */
    public abstract void draw(Canvas canvas, Matrix matrix);
}
