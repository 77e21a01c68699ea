/*
 * Night variant of the snowy scene that adds a twinkling star behind everything the snowy base
 * draws. The star is placed in createElements and its alpha pulse is created in startAnimations.
 * Both update and draw dereference them, so those two setup steps must run first.
 */
package com.talrilio.weather.snowy;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.talrilio.screen.particle.Particle;
import com.talrilio.screen.particle.emitter.PulseAlpha;

public class SnowyStarScene extends SnowyScene {
    private Particle star;
    private PulseAlpha twinkle;

    @Override
    protected void createElements() {
        super.createElements();

        star = new Particle(loadRegion("star"), centerX, sceneHeight * 0.6f);
    }

    @Override
    protected void configureTheme(int theme) {
        applyNightColors(theme);
    }

    @Override
    protected void startAnimations() {
        super.startAnimations();
        twinkle = new PulseAlpha();
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);
        twinkle.update(deltaTime);
    }

    @Override
    public void draw(Batch batch) {
        // Drawn before super.draw, so the background, snow and clouds cover the star wherever they
        // overlap.
        drawElementWithAlpha(batch, star, twinkle.alpha);

        super.draw(batch);
    }

    @Override
    public void dispose() {
        super.dispose();

        twinkle = null;
        star = null;
    }
}
