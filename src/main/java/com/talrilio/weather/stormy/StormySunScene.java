/*
 * Day variant of the stormy scene that adds a sun at 65% of the scene width and height. The sun is
 * drawn before the stormy base, so its clouds and background cover it; startAnimations and update
 * only delegate to the base.
 */
package com.talrilio.weather.stormy;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.talrilio.screen.particle.Particle;

public class StormySunScene extends StormyScene {

    private Particle sun;

    @Override
    protected void createElements() {
        super.createElements();
        sun = new Particle(loadRegion("sun"), sceneWidth * 0.65f, sceneHeight * 0.65f);
    }

    @Override
    protected void configureTheme(int theme) {
        applyDayColors(theme);
    }

    @Override
    protected void startAnimations() {
        super.startAnimations();
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);
    }

    @Override
    public void draw(Batch batch) {
        drawElement(batch, sun);
        super.draw(batch);
    }

    @Override
    public void dispose() {
        super.dispose();
        sun = null;
    }
}
