/*
 * Moves alpha back and forth between 0.2 and 1 at speed units per second, starting only after an
 * optional delay.
 */
package com.talrilio.screen.particle.emitter;

import com.badlogic.gdx.utils.TimeUtils;

public class PulseAlpha implements Updatable {
    public float alpha = 0f;
    private boolean increasing = false;
    private float speed = 0.5f;
    private long startTime;

    public PulseAlpha() {
    }

    /**
     * A float literal picks this overload and an int literal picks the delay one, so new
     * PulseAlpha(1) means a 1 ms delay.
     */
    public PulseAlpha(float speed) {
        this.speed = speed;
    }

    /**
     * alpha holds still until TimeUtils.millis() passes startTime. speed stays at 0.5.
     */
    public PulseAlpha(int delay) {
        startTime = TimeUtils.millis() + delay;
    }

    public PulseAlpha(int delay, float minAlpha) {
        this(delay);
        alpha = minAlpha;
        if (alpha < 0.2f)
            increasing = true;
    }

    @Override
    public void update(float delta) {
        advance(delta);
    }

    /**
     * With the default alpha 0 and decreasing, the first step clamps to 0.2 and turns upward; at
     * speed 0.5 a rise from 0.2 to 1 takes 1.6 seconds.
     */
    private void advance(float delta) {
        if (TimeUtils.millis() > startTime) {
            if (increasing) {
                alpha += speed * delta;
                if (alpha > 1) {
                    alpha = 1;
                    increasing = false;
                }
            } else {
                alpha -= speed * delta;
                if (alpha < 0.2f) {
                    alpha = 0.2f;
                    increasing = true;
                }
            }
        }
    }
}
