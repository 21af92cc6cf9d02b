package com.nineoldandroids.animation;

/**
 * Computes the value that lies at a fraction of the way from a start value to an end value.
 */
public interface TypeEvaluator {
    Object evaluate(float fraction, Object startValue, Object endValue);
}
