/*
 * Runs the animation loop as a Handler. A start message moves each pending animator into the
 * started set or the delayed list, then falls through into a frame pass. A frame pass starts
 * delayed animators whose delay has elapsed, advances each running animator and ends those that
 * report completion. While running or delayed animators remain, it posts the next frame message.
 * The lists it works on come from static holders in ValueAnimator.
 */
package com.nineoldandroids.animation;

import android.os.Handler;
import android.os.Message;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

final class AnimationHandler extends Handler
{
    AnimationHandler() {}
    
    @Override
    public final void handleMessage(Message msg) {
        boolean callAgain = true;
        ArrayList<ValueAnimator> animations = ValueAnimator.animations.get();
        ArrayList<ValueAnimator> delayedAnims = ValueAnimator.delayedAnimations.get();
        switch (msg.what) {
            case NOTIFY_ANIMATION_START:
                ArrayList<ValueAnimator> pendingAnims = ValueAnimator.pendingAnimations.get();
                // Any running or delayed animator means an earlier frame pass has already posted
                // the next frame, so this pass must not post a second one.
                callAgain &= (animations.size() <= 0) && (delayedAnims.size() <= 0);
                while (pendingAnims.size() > 0) {
                    // The list is copied and then cleared, so animators added to it during this
                    // round are handled by the next turn of the while loop.
                    ArrayList<ValueAnimator> pending = (ArrayList<ValueAnimator>) pendingAnims.clone();
                    pendingAnims.clear();
                    for (int i = 0, count = pending.size(); i < count; ++i) {
                        final ValueAnimator anim = pending.get(i);
                        if (anim.startDelay == 0) {
                            ValueAnimator.startAnimation(anim); // starts a non-delayed animation
                        } else {
                            delayedAnims.add(anim);
                        }
                    }
                }
            // With no break above, a start message also runs a frame pass at once.
            case NOTIFY_ANIMATION_FRAME:
                final long currentTime = AnimationUtils.currentAnimationTimeMillis();
                final ArrayList<ValueAnimator> readyAnims = ValueAnimator.readyAnimations.get();
                final ArrayList<ValueAnimator> endingAnims = ValueAnimator.endingAnimations.get();
                for (int i = 0, numDelayedAnims = delayedAnims.size(); i < numDelayedAnims; ++i) {
                    final ValueAnimator anim = delayedAnims.get(i);
                    if (ValueAnimator.delayedAnimationFrame(anim, currentTime)) {
                        readyAnims.add(anim);
                    }
                }
                int numReadyAnims = readyAnims.size();
                if (numReadyAnims > 0) {
                    for (int i = 0; i < numReadyAnims; ++i) {
                        final ValueAnimator anim = readyAnims.get(i);
                        ValueAnimator.startAnimation(anim);
                        ValueAnimator.markRunning(anim);
                        // Removal happens after the loop over delayedAnims, so the indexes used
                        // there stay valid.
                        delayedAnims.remove(anim);
                    }
                    readyAnims.clear();
                }
                // Now process all active animations. The return value from animationFrame()
                // tells the handler whether it should now be ended.
                for (int i = 0, numAnims = animations.size(); i < numAnims; ++i) {
                    final ValueAnimator anim = animations.get(i);
                    if (anim.animationFrame(currentTime)) {
                        endingAnims.add(anim);
                    }
                    // A size change means animationFrame removed an animator. The code steps i and
                    // the count back by one, so the element moved into slot i is still visited.
                    // With 3 animators, a removal at i 1 sets i to 0, and the loop then revisits
                    // slot 1. The removed animator is also taken out of endingAnims, so it is not
                    // ended again.
                    if (animations.size() == numAnims) {
                        continue;
                    }
                    --i;
                    --numAnims;
                    endingAnims.remove(anim);
                }
                if (endingAnims.size() > 0) {
                    for (int i = 0; i < endingAnims.size(); ++i) {
                        ValueAnimator.endAnimation(endingAnims.get(i));
                    }
                    endingAnims.clear();
                }
                if (callAgain) {
                    if (!animations.isEmpty() || !delayedAnims.isEmpty()) {
                        // If active or delayed animations still exist, schedule the next frame.
                        sendEmptyMessageDelayed(NOTIFY_ANIMATION_FRAME, Math.max(0, ValueAnimator.frameDelay -
                                (AnimationUtils.currentAnimationTimeMillis() - currentTime)));
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final int NOTIFY_ANIMATION_FRAME = 1;
    /**
     * Package-visible so that other classes can post a start message; the frame message is only
     * posted from inside this handler.
     */
    static final int NOTIFY_ANIMATION_START = 0;
}
