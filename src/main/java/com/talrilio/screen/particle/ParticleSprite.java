/*
 * Wraps a texture region as a Sprite whose reported width and height are scaled by the global
 * Assets.dimensions factors.
 */
package com.talrilio.screen.particle;

import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.talrilio.game.assets.Assets;

public class ParticleSprite extends Sprite {
    private float width;
    private float height;

    public ParticleSprite(TextureRegion region) {
        super(region);
        width = getRegionWidth() * Assets.dimensions.scaleX;
        height = getRegionHeight() * Assets.dimensions.scaleY;
        // The filter belongs to the texture, so every region sharing that texture is drawn with
        // linear filtering too.
        getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
    }

    @Override
    public float getWidth() {
        return width;
    }

    @Override
    public float getHeight() {
        return height;
    }

    /**
     * Mirrors the sprite horizontally by flipping its region along x.
     */
    public void useLinearFilter() {
        flip(true, false);
    }

}
