/*
 * Drives a WaveView with three animators played together. The wave shift loops every second, the
 * water level rises once over ten seconds to half height, and the amplitude swings up and back
 * every five seconds. The set is built once in the constructor, and start and cancel only act on
 * it.
 */
package com.torvelio.yearsculture.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.gelitenight.waveview.library.WaveView;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到页水波动画：水平移动波纹、水位上升、振幅变化
 */
public class WaveHelper {
    private final WaveView mWaveView;
    private AnimatorSet mAnimatorSet;

    public WaveHelper(WaveView waveView) {
        mWaveView = waveView;
        initAnimation();
    }

    public void start() {
        if (mAnimatorSet != null) {
            mAnimatorSet.start();
        }
    }

    public void cancel() {
        if (mAnimatorSet != null) {
            // end rather than cancel moves the animators to their end values instead of leaving
            // them where they stopped.
            mAnimatorSet.end();
        }
    }

    private void initAnimation() {
        List<Animator> animators = new ArrayList<>();

        ObjectAnimator waveShiftAnim = ObjectAnimator.ofFloat(mWaveView, "waveShiftRatio", 0f, 1f);
        // Linear timing with infinite repeats makes the shift run 0 to 1 over and over with no
        // easing at the joins.
        waveShiftAnim.setRepeatCount(ValueAnimator.INFINITE);
        waveShiftAnim.setDuration(1000);
        waveShiftAnim.setInterpolator(new LinearInterpolator());
        animators.add(waveShiftAnim);

        ObjectAnimator waterLevelAnim = ObjectAnimator.ofFloat(mWaveView, "waterLevelRatio", 0f, 0.5f);
        // This one has no repeat, so the level rises once and then stays at 0.5.
        waterLevelAnim.setDuration(10000);
        animators.add(waterLevelAnim);

        // It starts just above zero. REVERSE then sways 0.0001 up to 0.05 and back, ten seconds
        // per full cycle.
        ObjectAnimator amplitudeAnim = ObjectAnimator.ofFloat(mWaveView, "amplitudeRatio", 0.0001f, 0.05f);
        amplitudeAnim.setRepeatCount(ValueAnimator.INFINITE);
        amplitudeAnim.setRepeatMode(ValueAnimator.REVERSE);
        amplitudeAnim.setDuration(5000);
        amplitudeAnim.setInterpolator(new LinearInterpolator());
        animators.add(amplitudeAnim);

        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(animators);
    }
}
