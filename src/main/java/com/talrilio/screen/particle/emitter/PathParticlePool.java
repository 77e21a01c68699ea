/*
 * Supplies blank Particles to PathEmitter's pool when no freed one is available; spawn then fills
 * each one through Particle.setup.
 */
package com.talrilio.screen.particle.emitter;

import com.badlogic.gdx.utils.Pool;
import com.talrilio.screen.particle.Particle;

class PathParticlePool extends Pool {
    final PathEmitter emitter;

    PathParticlePool(PathEmitter emitter) {
        super();
        this.emitter = emitter;
    }

    @Override
    protected Object newObject() {
        return newParticle();
    }

    protected Particle newParticle() {
        return new Particle();
    }
}
