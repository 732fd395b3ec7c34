// Stand-in for the BaijiaYun live SDK com.baijiayun.factory.ShapeFactory (SDK not served): makes the shape a
// user draws; a doodle is the line through the points the finger passes.
package com.baijiayun.factory;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiayun.ppt.shape.Shape;

import java.util.ArrayList;
import java.util.List;

public class ShapeFactory {

    public static Shape create(LPConstants.ShapeType type, Paint paint) {
        Doodle doodle = new Doodle();
        doodle.setPaint(paint);
        return doodle;
    }

    static class Doodle extends Shape {
        final List<Point> points = new ArrayList<>();

        @Override
        public void setStartPoint(Point point) {
            points.clear();
            points.add(point);
        }

        @Override
        public void updatePoint(Point point) {
            points.add(point);
        }

        @Override
        public Point getEndPoint() {
            return points.size() < 2 ? null : points.get(points.size() - 1);
        }

        @Override
        public boolean isValid() {
            return !points.isEmpty() && paint != null;
        }

        @Override
        public void draw(Canvas canvas, Matrix matrix) {
            Path path = new Path();
            path.moveTo(points.get(0).x, points.get(0).y);
            for (Point p : points) {
                path.lineTo(p.x, p.y);
            }
            path.transform(matrix);
            canvas.drawPath(path, paint);
        }
    }
}
