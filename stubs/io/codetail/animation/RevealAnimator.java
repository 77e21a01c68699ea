/*
 * Stand-in for CircularReveal's RevealAnimator (io.codetail, not served), written from the app's
 * calls: a view driven by a SupportAnimator is told when the animation starts, ends, is cancelled
 * and each time a frame passes.
 */
package io.codetail.animation;

public interface RevealAnimator {

    void onRevealAnimationStart();

    void onRevealAnimationEnd();

    void onRevealAnimationCancel();

    void onRevealAnimationUpdate();

    float getRevealRadius();

    void setRevealListener(SupportAnimator.AnimatorListener listener);

    SupportAnimator getAnimator();

    boolean isClipping();
}
