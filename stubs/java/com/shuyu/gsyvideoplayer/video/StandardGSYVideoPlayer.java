// Stand-in for GSYVideoPlayer 2.x com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer (library not served).
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/** The standard player: the base player with its default controls; subclasses add their own. */
public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {

    /**
     * This subclass adds nothing to the base here, unlike the library's own class.
     */
    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Leaves fullscreen if a player is fullscreen in this context's activity; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        return backFromFull(context);
    }
}
