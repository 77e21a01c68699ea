/*
 * Lets the emitters and PulseAlpha all be advanced the same way with a per-frame delta.
 */
package com.talrilio.screen.particle.emitter;

public interface Updatable {
    public void update(float delta);
}
