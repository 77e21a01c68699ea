package com.talrilio.weather360.utils.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

public class TwisterImageView extends ImageView implements io.a.a.a_2 {

    private float rotation;
    private float speed;
    private io.a.a.g animator;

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
     * Each d() call turns the view by speed * 0.016 degrees: a speed of 360 gives 5.76 degrees per
     * call.
     */
    public void start(int duration, float speed_) {
        speed = speed_;
        animator = io.a.a.l.a(this, 0, 0, false);
        animator.a(duration);
        animator.a(new AccelerateDecelerateInterpolator());
        animator.c();
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
        animator.e();
    }

    @Override
    public void d() {
        invalidate();
        // Rotation accumulates across calls and across start() calls, since start never resets it.
        rotation += speed * 0.016f;
        setRotation(rotation);
    }

    @Override
    public float getRevealRadius() {
        return 0;
    }

    @Override
    public void a(io.a.a.e_2 revealListener) {

    }

    @Override
    public io.a.a.g e() {
        return null;
    }

    @Override
    public boolean f() {
        return false;
    }
}
