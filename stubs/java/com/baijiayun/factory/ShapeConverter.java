// Stand-in for the BaijiaYun live SDK com.baijiayun.factory.ShapeConverter (SDK not served): turns a shape the room
// sent into one drawn on a page picture of the size given.
package com.baijiayun.factory;

import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.models.LPShapeModel;
import com.baijiayun.ppt.shape.Shape;

public class ShapeConverter {

    /** The shape, its points placed on a width x height picture shown offsetWidth/offsetHeight in; null when it has none. */
    public static Shape fromModel(LPShapeModel model, int width, int height, int offsetWidth, int offsetHeight) {
        if (model.points == null || model.points.isEmpty()) {
            return null;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFFF0000);
        paint.setStrokeWidth(6);
        Shape shape = ShapeFactory.create(LPConstants.ShapeType.Doodle, paint);
        shape.id = model.id;
        for (int i = 0; i < model.points.size(); i++) {
            PointF p = model.points.get(i);
            Point point = new Point((int) (p.x * width) + offsetWidth, (int) (p.y * height) + offsetHeight);
            if (i == 0) {
                shape.setStartPoint(point);
            } else {
                shape.updatePoint(point);
            }
        }
        return shape;
    }
}
