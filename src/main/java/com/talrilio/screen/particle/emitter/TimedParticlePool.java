/*
 * Creates empty Particles for TimedEmitter's pool when no freed one is available; spawn then sets
 * each one up from a point and the sprite.
 */
package com.talrilio.screen.particle.emitter;

import com.badlogic.gdx.utils.Pool;
import com.talrilio.screen.particle.Particle;

class TimedParticlePool extends Pool {
    final TimedEmitter emitter;

    TimedParticlePool(TimedEmitter timedEmitter) {
        super();
        this.emitter = timedEmitter;
    }

    @Override
    protected Object newObject() {
        return newParticle();
    }

    protected Particle newParticle() {
        return new Particle();
    }
}
