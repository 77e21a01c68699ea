/*
 * Spawns pooled particles on a timer, cycling through a list of start steps and a list of sprites,
 * and moves every live particle at a fixed velocity on each update. The chained setters configure
 * velocity, direction, limits and steps; a particle is freed back to the pool once it passes the
 * limit on the axis its Direction names. setDirection and at least one addStep must come before
 * the first update, because update switches on the direction and spawn reads steps.get(stepIndex).
 */
package com.talrilio.screen.particle.emitter;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.TimeUtils;
import com.talrilio.screen.particle.Particle;
import com.talrilio.screen.particle.ParticleSprite;

public class PathEmitter implements Disposable, Updatable {

    private long lastSpawn;
    private int stepIndex;
    private int pathIndex;
    private int interval;
    private float velocityX;
    private float velocityY;

    /**
     * Both default to 0, not to a disabled bound: only Integer.MAX_VALUE turns a check off, so
     * with TO_TOP and an unset limitY every particle above y = 0 is removed on its first move.
     */
    private int limitX;
    private int limitY;
    private Direction direction;

    public Array<Particle> particles;
    private Array<PathStep> steps;
    private Array<ParticleSprite> path;
    private final Pool<Particle> pool = new PathParticlePool(this);

    public PathEmitter(Array<ParticleSprite> path, int interval) {
        this.particles = new Array<>();
        this.steps = new Array<>();
        this.path = new Array<>();
        this.path = path;
        this.interval = interval;
    }

    public PathEmitter(ParticleSprite fairy, int interval) {
        this.particles = new Array<>();
        this.steps = new Array<>();
        this.path = new Array<>();
        this.path.add(fairy);
        this.interval = interval;
    }

    public PathEmitter setVelocity(float x, float y) {
        this.velocityX = x;
        this.velocityY = y;
        return this;
    }

    public PathEmitter setDirection(Direction direction) {
        this.direction = direction;
        return this;
    }

    public PathEmitter setLimits(int x, int y) {
        limitX = x;
        limitY = y;
        return this;
    }

    public PathEmitter addStep(int x, int y) {
        steps.add(new PathStep(this, x, y, 1, 1));
        return this;
    }

    public PathEmitter addStep(float x, float y) {
        steps.add(new PathStep(this, x, y, 1, 1));
        return this;
    }

    public PathEmitter addStep(float x, float y, float scale) {
        steps.add(new PathStep(this, x, y, scale, scale));
        return this;
    }

    public PathEmitter addParticles(Particle... list) {
        for (Particle particle : list) {
            particles.add(particle);
        }
        return this;
    }

    public PathEmitter addParticles(Array<Particle> list) {
        for (Particle particle : list) {
            particles.add(particle);
        }
        return this;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    @Override
    public void update(float delta) {
        // Walks backward so that removeIndex during the loop cannot shift an unvisited particle
        // into an already visited slot.
        for (int i = particles.size - 1; i >= 0; i--) {
            moveParticle(particles.get(i), i, delta);
        }
        spawn();
    }

    private void moveParticle(Particle particle, int i, float delta) {
        // lerp(a, a + v, delta) equals a + v * delta, so velocity is in units per second; at v =
        // 60 and delta = 0.016 the particle moves 0.96 units.
        if (velocityY != 0)
            particle.originY = MathUtils.lerp(particle.originY, particle.originY + velocityY, delta);
        if (velocityX != 0)
            particle.originX = MathUtils.lerp(particle.originX, particle.originX + velocityX, delta);

        switch (direction) {
            case TO_TOP:
                if (limitY != Integer.MAX_VALUE && particle.originY > limitY)
                    removeParticle(particle, i);
                break;
            case TO_BOTTOM:
                if (limitY != Integer.MAX_VALUE && particle.originY < limitY)
                    removeParticle(particle, i);
                break;
            case TO_LEFT:
                if (limitX != Integer.MAX_VALUE && particle.originX < limitX)
                    removeParticle(particle, i);
                break;
            case TO_RIGHT:
                if (limitX != Integer.MAX_VALUE && particle.originX > limitX)
                    removeParticle(particle, i);
                break;
        }
    }

    private void removeParticle(Particle particle, int i) {
        particles.removeIndex(i);
        pool.free(particle);
    }

    private void spawn() {
        // lastSpawn starts at 0, so the first update spawns at once; after that at most one
        // particle appears per update, once more than interval milliseconds have passed.
        if (TimeUtils.millis() - lastSpawn > interval) {
            Particle particle = pool.obtain();
            PathStep step = steps.get(stepIndex);
            particle.setup(path.get(pathIndex), step.x, step.y, step.scaleX, step.scaleY);
            particles.add(particle);
            // Steps and sprites advance independently, so 3 steps and 2 sprites repeat the same
            // step-sprite pairing only every 6 spawns.
            stepIndex = (stepIndex + 1) % steps.size;
            pathIndex = (pathIndex + 1) % path.size;
            lastSpawn = TimeUtils.millis();
        }
    }


    @Override
    public void dispose() {
        // Live particles are dropped with the array rather than freed to the pool, and update must
        // not run after this because particles is null.
        pool.clear();
        particles = null;
        path = null;
    }
}
