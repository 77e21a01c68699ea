/*
 * Lets the tween engine read and write a Particle's originX and originY; Scene.init registers it
 * for Particle. The tween type passed to Tween.to chooses which coordinates take part.
 */
package com.talrilio.game.tween;

import aurelienribon.tweenengine.TweenAccessor;
import com.talrilio.screen.particle.Particle;

public class PositionAccessor implements TweenAccessor<Particle> {

    /**
     * Tween type ids. X_ONLY and Y_ONLY carry one value each, and X_AND_Y carries two, in x then y
     * order.
     */
    public static final int X_ONLY = 1;

    public static final int Y_ONLY = 2;

    public static final int X_AND_Y = 3;

    /**
     * X_ONLY and Y_ONLY read slot 0 and X_AND_Y reads both. Unknown types return -1.
     */
    @Override
    public int getValues(Particle target, int tweenType, float[] returnValues) {
        switch (tweenType) {
            case X_ONLY:
                returnValues[0] = target.originX;
                return 1;

            case Y_ONLY:
                returnValues[0] = target.originY;
                return 1;

            case X_AND_Y:
                returnValues[0] = target.originX;
                returnValues[1] = target.originY;
                return 2;

            default:
                return -1;
        }
    }

    /**
     * Writes the same slots getValues reads for each type; an unknown type leaves the particle
     * unchanged.
     */
    @Override
    public void setValues(Particle target, int tweenType, float[] newValues) {
        switch (tweenType) {
            case X_ONLY:
                target.originX = newValues[0];
                break;
            case Y_ONLY:
                target.originY = newValues[0];
                break;

            case X_AND_Y:
                target.originX = newValues[0];
                target.originY = newValues[1];
                break;
        }
    }
}
