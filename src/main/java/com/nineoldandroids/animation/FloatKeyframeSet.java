/*
 * Computes a float for an overall animation fraction from an ordered list of float keyframes. With
 * exactly two keyframes, it uses a cached first value and delta. Otherwise it extrapolates below 0
 * from the first interval and at or above 1 from the last interval. Between those, it maps into
 * the first interval whose end keyframe lies beyond the fraction. Each case applies a time
 * interpolator first. Values come from linear blending unless a type evaluator is set.
 */
package com.nineoldandroids.animation;

import android.view.animation.Interpolator;

import java.util.ArrayList;

final class FloatKeyframeSet extends KeyframeSet {
    private float firstValue;
    private float lastValue;
    private float deltaValue;
    /**
     * The cached values are read on the first two-keyframe evaluation and never refreshed. Later
     * changes to those keyframes' values are not seen by this path.
     */
    private boolean firstTime = true;

    public FloatKeyframeSet(FloatKeyframe... keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeSet copy() {
        // Each keyframe is copied, and the new set starts with firstTime true, so it builds its
        // own cache.
        ArrayList<Keyframe> keyframes = mKeyframes;
        int numKeyframes = mKeyframes.size();
        FloatKeyframe[] newKeyframes = new FloatKeyframe[numKeyframes];
        for (int i = 0; i < numKeyframes; ++i) {
            Keyframe kf = keyframes.get(i);
            newKeyframes[i] = (FloatKeyframe) kf.copy();
        }
        return new FloatKeyframeSet(newKeyframes);
    }

    @Override
    public final Object getValue(float fraction) {
        return evaluateFloat(fraction);
    }

    public float evaluateFloat(float fraction) {
        if (mNumKeyframes == 2) {
            if (firstTime) {
                firstTime = false;
                firstValue = ((FloatKeyframe) mKeyframes.get(0)).getFloatValue();
                lastValue = ((FloatKeyframe) mKeyframes.get(1)).getFloatValue();
                deltaValue = lastValue - firstValue;
            }
            if (mInterpolator != null) {
                // In this path the set's own interpolator applies, not a keyframe's.
                fraction = mInterpolator.getInterpolation(fraction);
            }
            if (mTypeEvaluator == null) {
                // With a first value of 10, a last value of 30 and a fraction of 0.25, the result
                // is 10 + 0.25 * 20 = 15.
                return firstValue + fraction * deltaValue;
            } else {
                return ((Number) mTypeEvaluator.evaluate(fraction, firstValue, lastValue)).floatValue();
            }
        }
        // Extrapolates through the first interval: with keyframes (0, 0) and (0.5, 100), a
        // fraction of -0.5 gives an interval fraction of -1 and a result of -100.
        if (fraction <= 0f) {
            final FloatKeyframe prevKeyframe = (FloatKeyframe) mKeyframes.get(0);
            final FloatKeyframe nextKeyframe = (FloatKeyframe) mKeyframes.get(1);
            final float prevValue = prevKeyframe.getFloatValue();
            final float nextValue = nextKeyframe.getFloatValue();
            final float prevFraction = prevKeyframe.getFraction();
            final float nextFraction = nextKeyframe.getFraction();
            // The later keyframe's interpolator governs the interval and is applied to the overall
            // fraction before it is mapped into the interval.
            final Interpolator interpolator = nextKeyframe.getInterpolator();
            if (interpolator != null) fraction = interpolator.getInterpolation(fraction);
            final float intervalFraction = (fraction - prevFraction) / (nextFraction - prevFraction);
            if (mTypeEvaluator == null) {
                return prevValue + intervalFraction * (nextValue - prevValue);
            } else {
                return ((Number) mTypeEvaluator.evaluate(intervalFraction, prevValue, nextValue)).floatValue();
            }
        } else if (fraction >= 1f) {
            // Uses the last two keyframes to extrapolate past the end in the same way.
            final FloatKeyframe prevKeyframe = (FloatKeyframe) mKeyframes.get(mNumKeyframes - 2);
            final FloatKeyframe nextKeyframe = (FloatKeyframe) mKeyframes.get(mNumKeyframes - 1);
            final float prevValue = prevKeyframe.getFloatValue();
            final float nextValue = nextKeyframe.getFloatValue();
            final float prevFraction = prevKeyframe.getFraction();
            final float nextFraction = nextKeyframe.getFraction();
            final Interpolator interpolator = nextKeyframe.getInterpolator();
            if (interpolator != null) fraction = interpolator.getInterpolation(fraction);
            final float intervalFraction = (fraction - prevFraction) / (nextFraction - prevFraction);
            if (mTypeEvaluator == null) {
                return prevValue + intervalFraction * (nextValue - prevValue);
            } else {
                return ((Number) mTypeEvaluator.evaluate(intervalFraction, prevValue, nextValue)).floatValue();
            }
        }
        FloatKeyframe prevKeyframe = (FloatKeyframe) mKeyframes.get(0);
        for (int i = 1; i < mNumKeyframes; ++i) {
            final FloatKeyframe nextKeyframe = (FloatKeyframe) mKeyframes.get(i);
            // With keyframes at 0, 0.5 and 1 holding 0, 100 and 40, a fraction of 0.75 fails at
            // index 1 and matches at index 2. That gives an interval fraction of 0.5 and a result
            // of 100 + 0.5 * (40 - 100) = 70.
            if (fraction < nextKeyframe.getFraction()) {
                final Interpolator interpolator = nextKeyframe.getInterpolator();
                if (interpolator != null) fraction = interpolator.getInterpolation(fraction);
                float intervalFraction = (fraction - prevKeyframe.getFraction()) / (nextKeyframe.getFraction() - prevKeyframe.getFraction());
                final float prevValue = prevKeyframe.getFloatValue();
                final float nextValue = nextKeyframe.getFloatValue();
                if (mTypeEvaluator == null) {
                    return prevValue + intervalFraction * (nextValue - prevValue);
                } else {
                    return ((Number) mTypeEvaluator.evaluate(intervalFraction, prevValue, nextValue)).floatValue();
                }
            }
            prevKeyframe = nextKeyframe;
        }
        // fraction lies beyond the last keyframe
        return ((Number) mKeyframes.get(mNumKeyframes - 1).getValue()).floatValue();
    }

    @Override
    public Object clone() {
        // Gives a copy with newly copied keyframes and an empty cache.
        return copy();
    }
}
