package com.talrilio.game.weather.config;

import com.badlogic.gdx.Gdx;

public class Dimensions {

    public static final float SPEED_DIVISOR = 10f;

    public static final float BOB_DIVISOR = 12.27f;

    public float horizontalSpeed;

    public float verticalSpeed;

    public float scaleY;

    public float scaleX;

    public float height;

    /**
     * Uses the same 0.7777778 factor as Assets.groundY. For example, a width of 1080 gives a
     * scaleX of 1.0.
     */
    public Dimensions() {
        horizontalSpeed = Gdx.graphics.getWidth() / SPEED_DIVISOR;
        verticalSpeed = (Gdx.graphics.getHeight() * 0.7777778f) / BOB_DIVISOR;
        scaleX = Gdx.graphics.getWidth() / 1080f;
        scaleY = (Gdx.graphics.getHeight() * 0.7777778f) / 1325f;
        height = Gdx.graphics.getHeight();
    }

}
