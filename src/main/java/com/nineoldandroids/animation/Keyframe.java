package com.nineoldandroids.animation;

import android.view.animation.Interpolator;

// Abstract base-class for all Keyframe classes
public abstract class Keyframe implements Cloneable {
    // The time at which the value will hold true.
    float fraction;

    // The type of the value in this Keyframe. This type is determined at construction time,
    // based on the type of the <code>value</code> object passed into the constructor.
    Class valueType;

    // The optional time interpolator for the normally-distributed fraction time between
    // this keyframe and the next one. This interpolator determines how the value
    // should progress between this keyframe and the next one.
    Interpolator interpolator = null;

    // Indicates whether the value in this Keyframe has been set.
    boolean hasValue = false;

    /**
     * Constructs a new Keyframe without an {@link Interpolator}, where the value separates
     * the animation into two intervals - one with the initial value and one with the <code>value</code>
     * parameter passed into this method, approaching <code>value</code> at <code>fraction</code>.
     *
     * @param fraction the point in the animation interval, represented as a value between 0 and 1.
     * @param value    the value that the animation will animate to as it
     *                 crosses the <code>fraction</code> point.
     *
     * @return a Keyframe object that is used to declare the values at fractional intervals in an
     *         animation.
     */
    public static Keyframe ofFloat(float fraction, float value) {
        // The value is set at construction, so hasValue is true. The fraction is not checked
        // against the range 0 to 1.
        return new FloatKeyframe(fraction, value);
    }

    /**
     * Returns the value associated with this Keyframe.
     *
     * @return The value associated with this Keyframe.
     */
    public abstract Object getValue();

    /**
     * Sets the value for this Keyframe.
     *
     * @param value The value associated with this Keyframe.
     */
    public abstract void setValue(Object value);

    /**
     * Gets the fraction value for this Keyframe.
     *
     * @return The fraction value for this Keyframe.
     */
    public final float getFraction() {
        return fraction;
    }

    /**
     * Gets the {@link Interpolator} which governs the interval from the Keyframe on which
     * this method is called and the next Keyframe in the animation.
     *
     * @return The {@link Interpolator} that governs the interval from the current to the
     * next Keyframe.
     */
    public final Interpolator getInterpolator() {
        return interpolator;
    }

    /**
     * Routes cloning through copy(), so Object.clone and CloneNotSupportedException are never
     * involved, and each subclass decides what a copy contains.
     */
    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Returns a copy of this Keyframe.
     */
    public abstract Keyframe copy();
}
