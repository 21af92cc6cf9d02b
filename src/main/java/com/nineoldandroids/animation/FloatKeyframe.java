/*
 * A keyframe that holds a primitive float at one fraction of the animation. Both copy and clone
 * build a new keyframe with the same fraction, value and interpolator.
 */
package com.nineoldandroids.animation;

final class FloatKeyframe extends Keyframe {
    float value;

    /**
     * Leaves hasValue false, so this keyframe counts as having no value until setValue receives a
     * Float.
     */
    FloatKeyframe() {
        fraction = 0f;
        valueType = float.class;
    }

    FloatKeyframe(float fraction, float value) {
        this.fraction = fraction;
        this.value = value;
        valueType = float.class;
        hasValue = true;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final void setValue(Object value) {
        // Only an exact Float is accepted. A Double, an Integer or null leaves both the value and
        // hasValue unchanged.
        if (value != null && value.getClass() == Float.class) {
            this.value = (float)value;
            hasValue = true;
        }
    }

    @Override
    public final Object clone() {
        return copyFloatKeyframe();
    }

    public final float getFloatValue() {
        return value;
    }

    @Override
    public final Keyframe copy() {
        return copyFloatKeyframe();
    }

    private FloatKeyframe copyFloatKeyframe() {
        FloatKeyframe kf = new FloatKeyframe(getFraction(), getFloatValue());
        kf.interpolator = getInterpolator();
        return kf;
    }
}
