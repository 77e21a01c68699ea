/*
 * Stand-in for CircularReveal's SupportAnimator (io.codetail, not served), written from the app's
 * calls: a frame animator that reports its start, frames, end and cancel to its RevealAnimator.
 */
package io.codetail.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

/**
 * Runs a 0-to-1 ValueAnimator whose value nothing reads and passes its start, each frame, end and
 * cancel on to the RevealAnimator; a cancel is followed by an end.
 */
public class SupportAnimator {

    /**
     * Listener of the reveal's life cycle.
     */
    public interface AnimatorListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();
    }

    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    SupportAnimator(final RevealAnimator target) {
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                target.onRevealAnimationUpdate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                target.onRevealAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                target.onRevealAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                target.onRevealAnimationCancel();
            }
        });
    }

    public void setDuration(int duration) {
        animator.setDuration(duration);
    }

    public void setInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    public void start() {
        animator.start();
    }

    public void cancel() {
        animator.cancel();
    }
}
