// Stand-in for the BaijiaYun live SDK com.baijiahulian.livecore.models.LPShapeModel (SDK not served; the live host
// is not rebuilt): a shape as the room sends it, its points relative to the page (0..1 of its width and height).
package com.baijiahulian.livecore.models;

import android.graphics.PointF;

import java.util.List;

public class LPShapeModel {
    public String id;
    public List<PointF> points;
}
