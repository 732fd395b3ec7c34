// The PPT part's ShapeViewApi: a page that shows a picture with the shapes drawn on it, and how it may be touched.
package com.baijiayun.ppt.common;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.models.LPShapeModel;
import com.baijiayun.photoview.OnDoubleTapListener;
import com.baijiayun.photoview.OnViewTapListener;
import com.baijiayun.ppt.shape.Shape;

import java.util.List;

public interface ShapeViewApi {
    void setShapes(List<Shape> shapes);

    void addOrMergeShape(Shape shape);

    void replaceShape(Shape shape);

    void removeShapeById(String id);

    void addShapeModel(LPShapeModel model);

    void setShapeModels(List<LPShapeModel> models);

    void clearShapes();

    int getCurrentWidth();

    int getCurrentHeight();

    int getOffsetWidth();

    int getOffsetHeight();

    void setFlipEnable(boolean enable);

    void setPPTShowWay(LPConstants.LPPPTShowWay showWay);

    void setShapeTouchable(boolean touchable);

    void setTouchAble(boolean touchable);

    void setOnDoubleTapListener(OnDoubleTapListener listener);

    void setDoubleTapScaleEnable(boolean enable);

    void setOnViewTapListener(OnViewTapListener listener);
}
