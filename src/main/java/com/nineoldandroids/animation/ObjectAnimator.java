package com.nineoldandroids.animation;

import android.view.View;
import android.view.animation.Interpolator;

import com.nineoldandroids.view.animation.AnimatorProxy;

import java.lang.reflect.Method;

/**
 * Animates one float property of a target through its setter, named after the property
 * ("rotation" calls setRotation on every frame). One value animates from the property's current
 * value, read through its getter when the animation starts, to that value; several values are
 * spread evenly over the duration. Below Honeycomb a view is animated through its rotation proxy.
 */
public final class ObjectAnimator extends ValueAnimator {
    // Milliseconds that one turn of a spin takes.
    private static final long TURN_DURATION = 1000;

    private final Object target;
    private final String propertyName;
    private final float[] values;
    private Method setter;
    private Method getter;

    private ObjectAnimator(Object target, String propertyName, float[] values) {
        this.target = target;
        this.propertyName = propertyName;
        this.values = values;
    }

    public static ObjectAnimator ofFloat(Object target, String propertyName, float[] values) {
        if (AnimatorProxy.NEEDS_PROXY && target instanceof View) {
            target = AnimatorProxy.wrap((View) target);
        }
        return new ObjectAnimator(target, propertyName, values);
    }

    public final void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /**
     * Looks up the property's setter and getter on the target.
     */
    public final void setupSetterAndGetter() {
        String suffix = Character.toUpperCase(propertyName.charAt(0)) + propertyName.substring(1);
        try {
            setter = target.getClass().getMethod("set" + suffix, float.class);
            getter = target.getClass().getMethod("get" + suffix);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("No float property " + propertyName + " on " + target, e);
        }
    }

    /**
     * Gives the animation the duration of one turn.
     */
    public final void setTurnDuration() {
        duration = TURN_DURATION;
    }

    @Override
    void initAnimation() {
        if (setter == null) {
            setupSetterAndGetter();
        }
        float[] points = values;
        if (values.length == 1) {
            points = new float[] {(Float) invoke(getter), values[0]};
        }
        FloatKeyframe[] frames = new FloatKeyframe[points.length];
        for (int k = 0; k < points.length; ++k) {
            frames[k] = new FloatKeyframe((float) k / (points.length - 1), points[k]);
        }
        keyframes = new FloatKeyframeSet(frames);
    }

    @Override
    void animateValue(float fraction) {
        super.animateValue(fraction);
        invoke(setter, animatedValue);
    }

    private Object invoke(Method method, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
