/*
 * Animates a WaveView with three animators played together. The wave shift runs 0 to 1 each
 * second, linearly and without end. The water level rises once from 0 to waterLevel over 10
 * seconds, slowing near the top. The amplitude swings between 0.0001 and 0.05 and back, 5 seconds
 * each way. The set is built in the constructor; start shows the wave and runs the set, and cancel
 * ends it.
 */
package com.talrivel.zhuoyue.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.gelitenight.waveview.library.WaveView;

import java.util.ArrayList;
import java.util.List;

/**
 * 水波球动画:水平流动、水位上升到正确率、振幅起伏
 */
public class WaveHelper {

    private final WaveView waveView;
    private final float waterLevel;
    private AnimatorSet animatorSet;

    /**
     * @param waveView   水波球
     * @param waterLevel 水位(0~1)
     */
    public WaveHelper(WaveView waveView, float waterLevel) {
        this.waveView = waveView;
        this.waterLevel = waterLevel;
        initAnimation();
    }

    public void start() {
        waveView.setShowWave(true);
        if (animatorSet != null) {
            animatorSet.start();
        }
    }

    private void initAnimation() {
        List<Animator> animators = new ArrayList<>();

        // ObjectAnimator drives the named float property through the view's matching setter, for
        // example setWaveShiftRatio.
        ObjectAnimator waveShiftAnim = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
        waveShiftAnim.setRepeatCount(ValueAnimator.INFINITE);
        waveShiftAnim.setDuration(1000);
        waveShiftAnim.setInterpolator(new LinearInterpolator());
        animators.add(waveShiftAnim);

        ObjectAnimator waterLevelAnim = ObjectAnimator.ofFloat(waveView, "waterLevelRatio", 0f, waterLevel);
        waterLevelAnim.setDuration(10000);
        waterLevelAnim.setInterpolator(new DecelerateInterpolator());
        animators.add(waterLevelAnim);

        ObjectAnimator amplitudeAnim = ObjectAnimator.ofFloat(waveView, "amplitudeRatio", 0.0001f, 0.05f);
        amplitudeAnim.setRepeatCount(ValueAnimator.INFINITE);
        amplitudeAnim.setRepeatMode(ValueAnimator.REVERSE);
        amplitudeAnim.setDuration(5000);
        amplitudeAnim.setInterpolator(new LinearInterpolator());
        animators.add(amplitudeAnim);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
    }

    public void cancel() {
        if (animatorSet != null) {
            // end() rather than cancel() moves the level animator to its final value, so the water
            // stays at waterLevel and not where it stopped.
            animatorSet.end();
        }
    }
}
