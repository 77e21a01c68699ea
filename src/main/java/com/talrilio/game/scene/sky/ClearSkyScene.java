/*
 * Clear-sky scene with a background and a balloon that rises and then drifts back and forth under
 * a tween timeline. Subclasses add the sun or moon and the theme.
 */
package com.talrilio.game.scene.sky;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.talrilio.game.scene.Scene;
import com.talrilio.game.tween.PositionAccessor;
import com.talrilio.screen.particle.Particle;

public abstract class ClearSkyScene extends Scene {

    private Particle balloon;

    @Override
    protected void createElements() {
        background = new Particle(loadRegion("bg-clear"), centerX,
                horizonY * 1.1f);
        balloon = new Particle(loadRegion("balloon"), centerX
                - background.width * 0.2f, sceneHeight * 1.1f * 0.35f);
    }

    @Override
    protected void startAnimations() {
        // The balloon first rises from 0.385 to 0.4 of sceneHeight over 5 seconds, keeping its x.
        // It then eases in and out toward 0.6 of the width and 0.44 of the height over 14 seconds,
        // yoyoing 100000 times with 1 second pauses.
        Timeline.createSequence()
                .push(Tween.to(balloon, PositionAccessor.X_AND_Y, 5f).target(
                        balloon.originX, sceneHeight * 0.4f))
                .push(Tween
                        .to(balloon, PositionAccessor.X_AND_Y, 14f)
                        .target(sceneWidth * 0.6f, sceneHeight * 0.44f)
                        .ease(Quad.INOUT).repeatYoyo(100000, 1f))
                .start(tweenManager);
    }

    @Override
    public void update(float dt) {
        super.update(dt);
    }

    @Override
    public void draw(Batch batch) {
        drawElement(batch, background);
        drawElement(batch, balloon);
    }

    @Override
    public void dispose() {
        super.dispose();
        balloon = null;
    }

}
