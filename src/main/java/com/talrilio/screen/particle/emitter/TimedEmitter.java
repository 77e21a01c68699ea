package com.talrilio.screen.particle.emitter;

import com.badlogic.gdx.math.at;
import com.badlogic.gdx.math.bh;
import com.badlogic.gdx.utils.b_2;
import com.badlogic.gdx.utils.dg;
import com.badlogic.gdx.utils.ek;
import com.badlogic.gdx.utils.x;
import com.talrilio.screen.particle.Particle;
import com.talrilio.screen.particle.ParticleSprite;

/**
 * Spawns one particle per interval at the next point, round-robin, and moves every particle by a
 * fixed velocity.
 */
public class TimedEmitter implements x, Updatable {
    private long lastSpawn;
    private int index;
    private int velocityX;
    private int velocityY;
    private int interval = 0;

    private int limitX = 0;
    private int limitY = 0;
    private boolean wrapX = true;
    private boolean wrapY = true;

    public b_2<Particle> particles;
    private b_2<bh> points;
    private ParticleSprite sprite;

    private final dg<Particle> pool = new TimedParticlePool(this);

    /**
     * limitY stays 0 here, which turns off every test that reads it.
     */
    public TimedEmitter(ParticleSprite sprite, int amplitude, int interval) {
        this.particles = new b_2<>();
        this.points = new b_2<>();
        this.sprite = sprite;
        this.interval = interval;
        this.limitX = amplitude;
    }

    public TimedEmitter(ParticleSprite sprite, int amplitudeX, int amplitudeY, int interval) {
        this.particles = new b_2<>();
        this.points = new b_2<>();
        this.sprite = sprite;
        this.interval = interval;
        this.limitX = amplitudeX;
        this.limitY = amplitudeY;
    }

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
        points.a(new bh(x, y));
    }

    public void addPoint(float x, float y) {
        points.a(new bh(x, y));
    }

    @Override
    public void update(float delta) {
        for (int i = 0; i < particles.b; i++) {
            moveParticle(particles.a(i), i, delta);
        }
        // Moving runs before spawning, so a new particle first moves on the next update.
        spawn();
    }

    private void moveParticle(Particle particle, int i, float delta) {
        if (velocityY != 0)
            particle.originY = at.c(particle.originY, particle.originY + velocityY, delta);
        if (velocityX != 0)
            particle.originX = at.c(particle.originX, particle.originX + velocityX, delta);

        // A limit of 0 turns off each test that reads it.
        if ((limitX != 0 && wrapX && particle.originY < limitX) ||
                (limitY != 0 && wrapY && particle.originX < limitY) ||
                (limitX != 0 && !wrapX && particle.originY > limitX) ||
                (limitY != 0 && !wrapY && particle.originX > limitY)) {
            particles.b(i);
            // Removed particles return to the pool so spawn can reuse them.
            pool.a(particle);
        }
    }

    private void spawn() {
        // lastSpawn starts at 0, so the first spawn comes as soon as ek.b() exceeds interval.
        if (ek.b() - lastSpawn > interval) {
            Particle particle = pool.d();
            // At least one point is required. With none, % points.b divides by zero.
            bh point = points.a(index);
            particle.setup(sprite, point.d, point.e);
            particles.a(particle);
            index = (index + 1) % points.b;
            lastSpawn = ek.b();
        }
    }


    @Override
    public void f() {
        pool.c();
        particles = null;
        sprite = null;
    }
}
