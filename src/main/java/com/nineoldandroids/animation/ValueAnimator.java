package com.nineoldandroids.animation;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;

/**
 * Animates a float value over a duration, driven by this thread's AnimationHandler. start()
 * hands the animation to the handler: without a start delay it is running at once, with one it
 * waits among the delayed animations until the delay is over. Each frame sets the value at the
 * interpolated fraction of the duration; the last frame ends the animation and tells its
 * listeners.
 */
public abstract class ValueAnimator extends Animator {
    // Per-thread lists of AnimationHandler: the active animations, the ones started since the
    // last start message, the delayed ones, the delayed ones whose delay is over this frame, and
    // the ones that end this frame.
    static final ThreadLocal<ArrayList<ValueAnimator>> animations = perThread();
    static final ThreadLocal<ArrayList<ValueAnimator>> pendingAnimations = perThread();
    static final ThreadLocal<ArrayList<ValueAnimator>> delayedAnimations = perThread();
    static final ThreadLocal<ArrayList<ValueAnimator>> readyAnimations = perThread();
    static final ThreadLocal<ArrayList<ValueAnimator>> endingAnimations = perThread();
    private static final ThreadLocal<AnimationHandler> handler = new ThreadLocal<AnimationHandler>();

    // Milliseconds between two frames.
    static long frameDelay = 10;

    long startDelay = 0;
    long duration = 300;
    Interpolator interpolator = new AccelerateDecelerateInterpolator();
    KeyframeSet keyframes;
    float animatedValue;

    private boolean running;
    // Whether the start time of the current run is known.
    private boolean startTimeSet;
    private boolean delayStarted;
    private long delayStartTime;
    private long startTime;

    private static ThreadLocal<ArrayList<ValueAnimator>> perThread() {
        return new ThreadLocal<ArrayList<ValueAnimator>>() {
            @Override
            protected ArrayList<ValueAnimator> initialValue() {
                return new ArrayList<ValueAnimator>();
            }
        };
    }

    @Override
    public void start() {
        running = startDelay == 0;
        startTimeSet = false;
        delayStarted = false;
        pendingAnimations.get().add(this);
        AnimationHandler animationHandler = handler.get();
        if (animationHandler == null) {
            animationHandler = new AnimationHandler();
            handler.set(animationHandler);
        }
        animationHandler.sendEmptyMessage(AnimationHandler.NOTIFY_ANIMATION_START);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /**
     * Builds the keyframes when the animation starts.
     */
    abstract void initAnimation();

    /**
     * Sets animatedValue to the value at this fraction of the duration.
     */
    void animateValue(float fraction) {
        animatedValue = ((Number) keyframes.getValue(interpolator.getInterpolation(fraction))).floatValue();
    }

    /**
     * Advances an active animation to the given time and returns true once it has finished.
     */
    boolean animationFrame(long currentTime) {
        if (!startTimeSet) {
            startTimeSet = true;
            startTime = currentTime;
        }
        float fraction = duration > 0 ? Math.min(1f, (float) (currentTime - startTime) / duration) : 1f;
        animateValue(fraction);
        return fraction >= 1f;
    }

    /**
     * Whether the start delay of a delayed animation is over at this time. Its first call only
     * notes when the delay began; the time past the delay counts as played.
     */
    static boolean delayedAnimationFrame(ValueAnimator anim, long currentTime) {
        if (!anim.delayStarted) {
            anim.delayStarted = true;
            anim.delayStartTime = currentTime;
            return false;
        }
        long delayed = currentTime - anim.delayStartTime;
        if (delayed < anim.startDelay) {
            return false;
        }
        anim.startTime = currentTime - (delayed - anim.startDelay);
        anim.startTimeSet = true;
        return true;
    }

    /**
     * Starts an animation: its keyframes are built and it joins the active animations.
     */
    static void startAnimation(ValueAnimator anim) {
        anim.initAnimation();
        animations.get().add(anim);
    }

    /**
     * Marks a delayed animation whose delay is over as running.
     */
    static void markRunning(ValueAnimator anim) {
        anim.running = true;
    }

    /**
     * Ends an animation and tells its listeners.
     */
    static void endAnimation(ValueAnimator anim) {
        animations.get().remove(anim);
        pendingAnimations.get().remove(anim);
        delayedAnimations.get().remove(anim);
        anim.running = false;
        if (anim.listeners != null) {
            for (int i = 0; i < anim.listeners.size(); ++i) {
                anim.listeners.get(i).onAnimationEnd();
            }
        }
    }
}
