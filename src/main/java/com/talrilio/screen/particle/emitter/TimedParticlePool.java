package com.talrilio.screen.particle.emitter;

import com.badlogic.gdx.utils.dg;
import com.talrilio.screen.particle.Particle;

/**
 * Pool that makes blank Particles. The emitter places each one with setup before use.
 */
class TimedParticlePool extends dg {
    final TimedEmitter emitter;

    TimedParticlePool(TimedEmitter timedEmitter) {
        super();
        this.emitter = timedEmitter;
    }

    @Override
    protected Object b() {
        return newParticle();
    }

    protected Particle newParticle() {
        return new Particle();
    }
}
