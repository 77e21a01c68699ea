/*
 * Moves a particle's originX back and forth by hand, alternating between the particle's x field
 * and a cycling list of peak values. It calls useLinearFilter on the sprite at each turn.
 */
package com.talrilio.game.tween;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.talrilio.screen.particle.Particle;

public class Bobber {

    private Particle target;

    private float speed;

    private boolean movingUp = true;

    private float peakY;

    private float targetY;

    private Array<Float> peaks;

    private int index;

    public Bobber(Particle target, float peak, float speed) {
        this.index = 0;
        this.peaks = new Array();
        this.target = target;
        this.peakY = peak;
        this.targetY = peak;
        this.speed = speed;
        // Starts out heading toward the first peak, increasing if originX is below it.
        this.movingUp = target.originX < peak;
        this.peaks.add(peak);
    }

    public void addPeak(float peak) {
        peaks.add(peak);
    }

    public void update(float dt) {
        if (movingUp) {
            target.originX = MathUtils.lerp(target.originX, target.originX + speed, dt);
            if (target.originX > targetY) {
                movingUp = false;
                target.sprite.useLinearFilter();
                // Each update moves originX by speed * dt. After reaching a peak (peakY still
                // equals targetY), the next target is target.x; after reaching that, nextPeak
                // supplies the following value.
                targetY = peakY == targetY ? target.x : nextPeak();
            }
        } else {
            target.originX = MathUtils.lerp(target.originX, target.originX - speed, dt);
            if (target.originX < targetY) {
                movingUp = true;
                targetY = peakY == targetY ? target.x : nextPeak();
                target.sprite.useLinearFilter();
            }
        }
    }

    /**
     * Wraps index modulo the list size. For example, with peaks 100 and 200, successive calls
     * return 200, 100, 200.
     */
    public float nextPeak() {
        index = (index + 1) % peaks.size;
        peakY = peaks.get(index);
        return peakY;
    }

}
