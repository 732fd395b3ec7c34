// Stand-in for the resources of the BaijiaYun live SDK's PPT module (com.baijiahulian.livecore.ppt.R; SDK not
// served): the app's own placeholder picture and page colour.
package com.baijiahulian.livecore.ppt;

public final class R {

    public static final class drawable {
        public static final int live_bg_ppt_place_holder = com.talrivel.zhuoyue.R.drawable.live_bg_ppt_place_holder;
    }

    public static final class color {
        public static final int lp_ppt_bg = com.talrivel.zhuoyue.R.color.lp_ppt_bg;
    }
}
