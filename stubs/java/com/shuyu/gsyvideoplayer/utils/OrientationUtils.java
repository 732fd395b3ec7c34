// Stand-in for GSYVideoPlayer 2.x com.shuyu.gsyvideoplayer.utils.OrientationUtils (library not served).
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/** Turns the activity between portrait and landscape, by click or (when enabled) by the device sensor. */
public class OrientationUtils {
    private final Activity activity;
    private final GSYBaseVideoPlayer player;
    private final OrientationEventListener listener;
    private int isLand;
    private boolean clicked;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        this.activity = activity;
        this.player = player;
        listener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (rotation == ORIENTATION_UNKNOWN) {
                    return;
                }
                // Both landscape bands give plain landscape and isLand 1 in this stub, while the
                // library turns to reverse landscape with isLand 2.
                boolean land = (rotation >= 60 && rotation <= 120) || (rotation >= 240 && rotation <= 300);
                boolean port = rotation <= 30 || rotation >= 330;
                if (clicked) {
                    // after a click the sensor is followed again once the device is held the clicked way
                    clicked = !((land && isLand == 1) || (port && isLand == 0));
                    return;
                }
                if ((land && isLand == 0) || (port && isLand == 1)) {
                    toggle();
                    GSYBaseVideoPlayer current = OrientationUtils.this.player.getCurrentPlayer();
                    if ((isLand == 1) != current.isIfCurrentIsFullscreen()) {
                        current.startWindowFullscreen(OrientationUtils.this.activity, true, true);
                    }
                }
            }
        };
    }

    public void setEnable(boolean enable) {
        if (enable) {
            listener.enable();
        } else {
            listener.disable();
        }
    }

    /** Toggles between landscape and portrait on a click; the sensor waits until the device follows. */
    public void resolveByClick() {
        clicked = true;
        toggle();
    }

    private void toggle() {
        if (isLand == 0) {
            isLand = 1;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            isLand = 0;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /** Back to portrait if this turned the screen to landscape. */
    public void backToProtVideo() {
        if (isLand > 0) {
            clicked = true;
            isLand = 0;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void releaseListener() {
        listener.disable();
    }

    /** 1 when landscape was set by this helper, else 0. */
    public int getIsLand() {
        return isLand;
    }
}
