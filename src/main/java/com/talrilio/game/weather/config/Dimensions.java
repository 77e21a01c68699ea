package com.talrilio.game.weather.config;

import com.badlogic.gdx.i;

public class Dimensions {

    public static final float SPEED_DIVISOR = 10f;

    public static final float BOB_DIVISOR = 12.27f;

    public float horizontalSpeed;

    public float verticalSpeed;

    public float scaleY;

    public float scaleX;

    /**
     * Uses the same 0.7777778 factor as Assets.groundY. For example, an i.b.d() of 1080 gives a
     * scaleX of 1.0.
     */
    public Dimensions() {
        horizontalSpeed = i.b.d() / SPEED_DIVISOR;
        verticalSpeed = (i.b.e() * 0.7777778f) / BOB_DIVISOR;
        scaleX = i.b.d() / 1080f;
        scaleY = (i.b.e() * 0.7777778f) / 1325f;
    }

}
