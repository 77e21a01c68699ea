/*
 * Night version of the foggy scene, adding a moon and a star whose alpha pulses. The PulseAlpha is
 * created in configureTheme and stepped in update, so the theme must be configured before updating
 * or drawing. Both sprites are drawn ahead of super.draw, so the foggy layers cover them in batch
 * order.
 */
package com.talrilio.scenes.foggy;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.talrilio.screen.particle.Particle;
import com.talrilio.screen.particle.emitter.PulseAlpha;

public class FoggyMoonScene extends FoggyScene {
    private PulseAlpha starField;

    private Particle moonSprite;
    private Particle starSprite;

    @Override
    protected void createElements() {
        super.createElements();
        moonSprite = new Particle(loadRegion("moon"), sceneWidth * 0.68f, sceneHeight * 0.62f);
        starSprite = new Particle(loadRegion("star"), centerX, sceneHeight * 0.65f);
    }

    @Override
    protected void configureTheme(int colorId) {
        applyNightColors(colorId);
        starField = new PulseAlpha();
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        starField.update(delta);
    }

    @Override
    public void draw(Batch canvas) {
        drawElementWithAlpha(canvas, starSprite, starField.alpha);
        drawElement(canvas, moonSprite);
        super.draw(canvas);
    }

    @Override
    public void dispose() {
        super.dispose();
        moonSprite = null;
        // Only the references are cleared; nothing loaded by loadRegion is released here.
        starField = null;
        starSprite = null;
    }
}
