/*
 * ImageView that spins while a circular-reveal animator runs, using the animator's update callback
 * as a clock. start stores the speed and starts the reveal on this view. Each
 * onRevealAnimationUpdate adds speed * 0.016 degrees to the stored rotation and applies it. The
 * reveal radius, listener and animator getters return fixed values.
 */
package com.talrilio.weather360.utils.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import io.codetail.animation.RevealAnimator;
import io.codetail.animation.SupportAnimator;
import io.codetail.animation.ViewAnimationUtils;

public class TwisterImageView extends ImageView implements RevealAnimator {

    /**
     * Accumulates across updates and is not reset by start, so a second start continues from the
     * last angle.
     */
    private float rotation;
    private float speed;
    private SupportAnimator animator;

    public TwisterImageView(Context context) {
        super(context);
        rotation = 0;
        speed = 0;
    }

    public TwisterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rotation = 0;
        speed = 0;
    }

    public TwisterImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rotation = 0;
        speed = 0;
    }

    /**
     * Each onRevealAnimationUpdate() call turns the view by speed * 0.016 degrees: a speed of 360 gives 5.76 degrees per
     * call.
     */
    public void start(int duration, float speed_) {
        speed = speed_;
        animator = ViewAnimationUtils.createCircularReveal(this, 0, 0, false);
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    @Override
    public void onRevealAnimationStart() {
    }

    @Override
    public void onRevealAnimationEnd() {
    }

    @Override
    public void onRevealAnimationCancel() {
        animator.cancel();
    }

    @Override
    public void onRevealAnimationUpdate() {
        invalidate();
        // With speed 90, each update adds 1.44 degrees, and 100 updates turn the view 144 degrees.
        rotation += speed * 0.016f;
        setRotation(rotation);
    }

    @Override
    public float getRevealRadius() {
        return 0;
    }

    @Override
    public void setRevealListener(SupportAnimator.AnimatorListener revealListener) {

    }

    @Override
    public SupportAnimator getAnimator() {
        return null;
    }

    @Override
    public boolean isClipping() {
        return false;
    }
}
