package com.gs.ic7.widget;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class AnimationUtil {

    /**
     * Type 8 is the material fast-out-slow-in curve; other types are linear.
     */
    public static Interpolator createInterpolator(int type) {
        return type == 8 ? new FastOutSlowInInterpolator() : new LinearInterpolator();
    }
}
