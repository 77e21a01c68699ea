/*
 * Clear-sky scene with the day tint and a sun drawn before the inherited background and balloon,
 * so those cover it where they overlap.
 */
package com.talrilio.game.scene.sky;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.talrilio.screen.particle.Particle;

public class SunnyScene extends ClearSkyScene {

    private Particle sun;

    @Override
    protected void createElements() {
        super.createElements();
        sun = new Particle(loadRegion("sun"), sceneWidth * 0.65f, sceneHeight * .55f);
    }

    @Override
    protected void startAnimations() {
        super.startAnimations();
    }

    @Override
    protected void configureTheme(int season) {
        applyDayColors(season);
    }

    @Override
    public void update(float dt) {
        super.update(dt);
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
