package com.talrilio.screen.particle.emitter;

import com.badlogic.gdx.utils.dg;
import com.talrilio.screen.particle.Particle;

/**
 * Pool that makes blank Particles. PathEmitter places each one with setup on spawn.
 */
class PathParticlePool extends dg {
    final PathEmitter emitter;

    PathParticlePool(PathEmitter emitter) {
        super();
        this.emitter = emitter;
    }

    @Override
    protected Object b() {
        return newParticle();
    }

    protected Particle newParticle() {
        return new Particle();
    }
}
