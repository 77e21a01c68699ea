/*
 * Holds one pooled particle: the sprite it draws, its size after scaling, and the top-left
 * position that emitters move each frame.
 */
package com.talrilio.screen.particle;

public class Particle {
    public ParticleSprite sprite;
    public float x;
    public float y;

    public float originX;
    public float originY;

    public int width;
    public int height;

    public Particle() {
    }

    public Particle(ParticleSprite sprite, float x, float y) {
        this(sprite, x, y, 1);
    }

    public Particle(ParticleSprite sprite, float x, float y, float scale) {
        this(sprite, x, y, scale, scale);
    }

    public Particle(ParticleSprite sprite, float x, float y, float scaleX, float scaleY) {
        setup(sprite, x, y, scaleX, scaleY);
    }

    public void setup(ParticleSprite sprite, float x, float y) {
        setup(sprite, x, y, 1, 1);
    }

    /**
     * Width and height are truncated to int and halved with integer division, so a 33-wide sprite
     * centred at x = 100 gets originX = 100 - 16 = 84. Emitters move only originX and originY; x
     * and y keep the spawn corner.
     */
    public void setup(ParticleSprite sprite, float x, float y, float scaleX, float scaleY) {
        this.sprite = sprite;
        this.width = (int) (sprite.getWidth() * scaleX);
        this.height = (int) (sprite.getHeight() * scaleY);
        originX = x - width / 2;
        originY = y - height / 2;
        this.x = originX;
        this.y = originY;
    }

}
