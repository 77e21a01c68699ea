/*
 * Holds one spawn point and scale for PathEmitter, which uses the steps in order and wraps after
 * the last.
 */
package com.talrilio.screen.particle.emitter;

class PathStep {
    final PathEmitter emitter;
    public float scaleX = 1;
    public float scaleY = 1;
    public float x, y;

    public PathStep(PathEmitter emitter, float x, float y, float scaleX, float scaleY) {
        this.emitter = emitter;
        this.x = x;
        this.y = y;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
