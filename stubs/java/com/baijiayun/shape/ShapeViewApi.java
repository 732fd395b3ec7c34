// Stand-in for the BaijiaYun live SDK com.baijiayun.shape.ShapeViewApi (SDK not served): the PPT view's dispatcher,
// which hands the pager's settings on to the pages it shows.
package com.baijiayun.shape;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiayun.photoview.OnDoubleTapListener;
import com.baijiayun.photoview.OnViewTapListener;
import com.baijiayun.ppt.view.PageSelector;

public interface ShapeViewApi {
    /** Whether the room's shapes are passed to the pages. */
    void setShapeEnabled(boolean enabled);

    void registerPage(PageSelector page);

    void unregisterPage(PageSelector page);

    void setPPTShowWay(LPConstants.LPPPTShowWay showWay);

    void setShapeTouchable(boolean touchable);

    void setFlipEnable(boolean enable);

    void setTouchAble(boolean touchable);

    void setOnViewTapListener(OnViewTapListener listener);

    void setOnDoubleTapListener(OnDoubleTapListener listener);

    void setDoubleTapScaleEnable(boolean enable);

    void release();
}
