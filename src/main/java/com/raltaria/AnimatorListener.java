package com.raltaria;

/**
 * Listener of an Animator. a() is called when the animation ends.
 */
public interface AnimatorListener {
    void a();
}
