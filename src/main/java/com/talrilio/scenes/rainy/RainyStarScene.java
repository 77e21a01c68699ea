/*
 * Night rainy scene with a pulsing star drawn before the base layers. Unlike the dusty and foggy
 * star scenes, its PulseAlpha is created in startAnimations after super.startAnimations, so update
 * and draw need startAnimations to have run first. configureTheme only applies night colors.
 */
package com.talrilio.scenes.rainy;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.talrilio.screen.particle.Particle;
import com.talrilio.screen.particle.emitter.PulseAlpha;

public class RainyStarScene extends RainyScene {
    private Particle starSprite;
    private PulseAlpha starField;

    @Override
    protected void createElements() {
        super.createElements();
        starSprite = new Particle(loadRegion("star"), centerX, sceneHeight * 0.66f);
    }

    @Override
    protected void configureTheme(int colorId) {
        applyNightColors(colorId);
    }

    @Override
    protected void startAnimations() {
        super.startAnimations();
        starField = new PulseAlpha();
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        starField.update(delta);
    }

    @Override
    public void draw(Batch batch) {
        // The star is drawn first, at the pulsing alpha, so the rain background and clouds are
        // layered over it.
        drawElementWithAlpha(batch, starSprite, starField.alpha);
        super.draw(batch);
    }

    @Override
    public void dispose() {
        super.dispose();
        starField = null;
        starSprite = null;
    }
}
