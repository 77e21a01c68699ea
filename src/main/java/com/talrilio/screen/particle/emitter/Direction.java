/*
 * Selects which axis and which side of its limit PathEmitter checks to retire a particle.
 */
package com.talrilio.screen.particle.emitter;

public enum Direction {
    TO_TOP,
    TO_BOTTOM,
    TO_LEFT,
    TO_RIGHT;
}
