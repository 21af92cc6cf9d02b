/*
 * Base for animators that keep a listener list, created on the first addListener call. Cloning
 * gives the copy its own list holding the same listener objects, so later additions to either
 * animator stay separate.
 */
package com.nineoldandroids.animation;

import java.util.ArrayList;

public abstract class Animator
implements Cloneable
{
    ArrayList<AnimatorListener> listeners;
    
    public Animator() {
        listeners = null;
    }
    
    public Animator cloneAnimator() {
        try {
            Animator clone = (Animator) super.clone();
            // The listener list stays null until the first addListener, so a clone of an animator
            // with no listeners also has none.
            if (listeners != null) {
                ArrayList<AnimatorListener> oldListeners = listeners;
                clone.listeners = new ArrayList<AnimatorListener>();
                for (int i = 0, count = oldListeners.size(); i < count; ++i) {
                    clone.listeners.add(oldListeners.get(i));
                }
            }
            return clone;
        } catch (CloneNotSupportedException e) {
            // Animator implements Cloneable, so Object.clone does not throw here.
            throw new AssertionError(); // can't happen
        }
    }
    
    /**
     * Does nothing by default.
     */
    public void start() {}
    
    public abstract boolean isRunning();
    
    public final void addListener(AnimatorListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<AnimatorListener>();
        }
        listeners.add(listener);
    }
    
    public Object clone() {
        return cloneAnimator();
    }
}
