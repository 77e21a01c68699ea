/*
 * Night variant of the stormy scene that adds a twinkling star and a moon. Both are drawn before
 * the stormy base, so its clouds, background, birds and ship cover them.
 */
package com.talrilio.weather.stormy;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.talrilio.screen.particle.Particle;
import com.talrilio.screen.particle.emitter.PulseAlpha;

public class StormyMoonScene extends StormyScene {

    private Particle moon;
    private Particle star;
    private PulseAlpha twinkle;

    @Override
    protected void createElements() {
        super.createElements();

        moon = new Particle(loadRegion("moon"), sceneWidth * 0.65f, sceneHeight * 0.65f);
        star = new Particle(loadRegion("star"), centerX, sceneHeight * 0.66f);
    }

    @Override
    protected void configureTheme(int theme) {
        applyNightColors(theme);
        // The pulse is created here rather than in startAnimations, so update relies on
        // configureTheme having run before the first frame.
        twinkle = new PulseAlpha();
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);
        twinkle.update(deltaTime);
    }

    @Override
    public void draw(Batch batch) {
        drawElementWithAlpha(batch, star, twinkle.alpha);
        drawElement(batch, moon);
        super.draw(batch);
    }

    @Override
    public void dispose() {
        super.dispose();

        moon = null;
        twinkle = null;
        star = null;
    }
}
