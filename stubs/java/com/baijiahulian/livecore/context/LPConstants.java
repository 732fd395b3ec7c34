// Stand-in for the BaijiaYun live SDK com.baijiahulian.livecore.context.LPConstants (SDK not served; the live host
// is not rebuilt): the constants the PPT pager uses.
package com.baijiahulian.livecore.context;

public class LPConstants {
    /** Edge in pixels of the picture a static PPT page is loaded at. */
    public static final int STATIC_PPT_SIZE = 1280;

    /** How a page fits the pager: stretched over it, or whole inside it. */
    public enum LPPPTShowWay {
        SHOW_COVERED, SHOW_FULL_SCREEN
    }

    public enum ShapeType {
        Doodle
    }
}
