package com.nineoldandroids.animation;

/**
 * Listener of an Animator. onAnimationEnd() is called when the animation ends.
 */
public interface AnimatorListener {
    void onAnimationEnd();
}
