package com.nineoldandroids.animation;

import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The keyframes of one animated property, in ascending order of fraction. Subclasses compute the
 * value at a fraction of the animation.
 */
abstract class KeyframeSet {
    int mNumKeyframes;
    ArrayList<Keyframe> mKeyframes;
    // The last keyframe's interpolator, applied by the two-keyframe path of the subclasses.
    Interpolator mInterpolator;
    // Null means the values are interpolated linearly.
    TypeEvaluator mTypeEvaluator;

    KeyframeSet(Keyframe... keyframes) {
        mNumKeyframes = keyframes.length;
        mKeyframes = new ArrayList<Keyframe>(Arrays.asList(keyframes));
        mInterpolator = keyframes[mNumKeyframes - 1].getInterpolator();
    }

    public abstract KeyframeSet copy();

    public abstract Object getValue(float fraction);
}
