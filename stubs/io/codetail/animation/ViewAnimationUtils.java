/*
 * Stand-in for CircularReveal's ViewAnimationUtils (io.codetail, not served), written from the
 * app's calls: builds the animator that drives a RevealAnimator view.
 */
package io.codetail.animation;

public class ViewAnimationUtils {

    public static SupportAnimator createCircularReveal(RevealAnimator view, int centerX, int centerY,
                                                      boolean reverse) {
        return new SupportAnimator(view);
    }
}
