/*
 * Day version of the foggy scene. It adds a sun at 68% of width and 62% of height under the base
 * layers and applies day colors; the other overrides only delegate.
 */
package com.talrilio.scenes.foggy;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.talrilio.screen.particle.Particle;

public class FoggySunScene extends FoggyScene {
    private Particle sunSprite;

    @Override
    protected void createElements() {
        super.createElements();
        sunSprite = new Particle(loadRegion("sun"), sceneWidth * 0.68f, sceneHeight * 0.62f);
    }

    @Override
    protected void configureTheme(int colorId) {
        applyDayColors(colorId);
    }

    @Override
    protected void startAnimations() {
        super.startAnimations();
    }

    @Override
    public void update(float delta) {
        super.update(delta);
    }

    @Override
    public void draw(Batch batch) {
        // Drawn before super.draw, so the background, sheep and fog go over the sun.
        drawElement(batch, sunSprite);
        super.draw(batch);
    }

    @Override
    public void dispose() {
        super.dispose();
        sunSprite = null;
    }
}
