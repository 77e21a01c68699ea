/*
 * Clear-sky night scene that adds a moon and a star whose alpha pulses through a PulseAlpha
 * advanced every frame.
 */
package com.talrilio.game.scene.sky;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.talrilio.screen.particle.Particle;
import com.talrilio.screen.particle.emitter.PulseAlpha;

public class NightScene extends ClearSkyScene {

    private Particle moon;

    private Particle star;

    private PulseAlpha twinkle;

    @Override
    protected void createElements() {
        super.createElements();
        moon = new Particle(loadRegion("moon"), sceneWidth * 0.65f, sceneHeight * 0.55f);
        star = new Particle(loadRegion("star"), centerX, sceneHeight * 0.60f);
    }

    @Override
    protected void configureTheme(int season) {
        applyNightColors(season);
        twinkle = new PulseAlpha();
    }

    @Override
    public void update(float dt) {
        super.update(dt);
        twinkle.update(dt);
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
