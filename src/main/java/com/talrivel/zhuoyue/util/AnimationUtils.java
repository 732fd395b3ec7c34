/*
 * Builds the vertical slide animations that bring a view up from below its own position and push
 * it back down, each lasting 300 ms.
 */
package com.talrivel.zhuoyue.util;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 从底部滑入/滑出的动画
 */
public class AnimationUtils {

    private static final long DURATION = 300;

    public static Animation moveInBottom() {
        return translateY(1f, 0f);
    }

    public static Animation moveOutBottom() {
        return translateY(0f, 1f);
    }

    private static Animation translateY(float from, float to) {
        // With RELATIVE_TO_SELF, 1f is one full height of the animated view, so moveInBottom
        // starts exactly one height lower and ends at the laid-out place; X stays at 0.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        // fillAfter is left unset, so after moveOutBottom ends the view snaps back unless the
        // caller hides it.
        animation.setDuration(DURATION);
        return animation;
    }
}
