package com.talrilio.screen.particle;

import com.badlogic.gdx.graphics.aa;
import com.badlogic.gdx.graphics.g2d.ap;
import com.badlogic.gdx.graphics.g2d.ba;
import com.talrilio.game.assets.Assets;

/**
 * Reports sizes scaled by Assets.dimensions, read once here. Later changes to the dimensions leave
 * existing sprites unchanged.
 */
public class ParticleSprite extends ap {
    private float width;
    private float height;

    public ParticleSprite(ba region) {
        super(region);
        width = x() * Assets.dimensions.scaleX;
        height = y() * Assets.dimensions.scaleY;
        q().b(aa.Linear, aa.Linear);
    }

    @Override
    public float g() {
        return width;
    }

    @Override
    public float h() {
        return height;
    }

    public void useLinearFilter() {
        b(true, false);
    }

}
