/*
 * Spawns particles of a single sprite on a timer, placing each at the next point from a cyclic
 * list, and moves live particles at an integer velocity on every update. A particle returns to the
 * pool when it crosses a nonzero limit, and the wrap flags choose whether crossing means going
 * below or above that limit. The constructors take the limits as amplitudes; the three-argument
 * form leaves limitY at 0, which turns that check off.
 */
package com.talrilio.screen.particle.emitter;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.TimeUtils;
import com.talrilio.screen.particle.Particle;
import com.talrilio.screen.particle.ParticleSprite;

public class TimedEmitter implements Disposable, Updatable {
    private long lastSpawn;
    private int index;
    private int velocityX;
    private int velocityY;
    private int interval = 0;

    private int limitX = 0;
    private int limitY = 0;
    private boolean wrapX = true;
    private boolean wrapY = true;

    public Array<Particle> particles;
    private Array<Vector2> points;
    private ParticleSprite sprite;

    private final Pool<Particle> pool = new TimedParticlePool(this);

    public TimedEmitter(ParticleSprite sprite, int amplitude, int interval) {
        this.particles = new Array<>();
        this.points = new Array<>();
        this.sprite = sprite;
        this.interval = interval;
        this.limitX = amplitude;
    }

    public TimedEmitter(ParticleSprite sprite, int amplitudeX, int amplitudeY, int interval) {
        this.particles = new Array<>();
        this.points = new Array<>();
        this.sprite = sprite;
        this.interval = interval;
        this.limitX = amplitudeX;
        this.limitY = amplitudeY;
    }

    /**
     * Whole units per second; a negative value moves particles toward lower coordinates.
     */
    public void setVelocity(int x, int y) {
        this.velocityX = x;
        this.velocityY = y;
    }

    public void setWrap(boolean x, boolean y) {
        this.wrapX = x;
        this.wrapY = y;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void addPoint(int x, int y) {
        points.add(new Vector2(x, y));
    }

    public void addPoint(float x, float y) {
        points.add(new Vector2(x, y));
    }

    @Override
    public void update(float delta) {
        // Iterates from the end so that removals inside moveParticle keep the indices still to be
        // visited valid.
        for (int i = particles.size - 1; i >= 0; i--) {
            moveParticle(particles.get(i), i, delta);
        }
        spawn();
    }

    private void moveParticle(Particle particle, int i, float delta) {
        // Same step as a + v * delta; a velocity of 30 at delta 0.02 moves the particle 0.6 units.
        if (velocityY != 0)
            particle.originY = MathUtils.lerp(particle.originY, particle.originY + velocityY, delta);
        if (velocityX != 0)
            particle.originX = MathUtils.lerp(particle.originX, particle.originX + velocityX, delta);

        // With wrap true a particle is removed when its coordinate drops below the limit, and with
        // wrap false when it rises above it; the freed particle is reused by a later spawn.
        if ((limitX != 0 && wrapX && particle.originY < limitX) ||
                (limitY != 0 && wrapY && particle.originX < limitY) ||
                (limitX != 0 && !wrapX && particle.originY > limitX) ||
                (limitY != 0 && !wrapY && particle.originX > limitY)) {
            particles.removeIndex(i);
            pool.free(particle);
        }
    }

    private void spawn() {
        // lastSpawn starts at 0, so the first spawn comes as soon as TimeUtils.millis() exceeds
        // interval.
        if (TimeUtils.millis() - lastSpawn > interval) {
            Particle particle = pool.obtain();
            // At least one point is required. With none, % points.size divides by zero.
            Vector2 point = points.get(index);
            particle.setup(sprite, point.x, point.y);
            particles.add(particle);
            index = (index + 1) % points.size;
            lastSpawn = TimeUtils.millis();
        }
    }


    @Override
    public void dispose() {
        // Particles still live are dropped with the array rather than freed, and update must not
        // run after this because particles is null.
        pool.clear();
        particles = null;
        sprite = null;
    }
}
