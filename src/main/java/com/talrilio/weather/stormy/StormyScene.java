/*
 * Builds a stormy scene of background, ship, birds, three clouds and three lightning bolts, each
 * bolt at a cloud's x and 4% of the scene height below it. Each bolt i is shown with the alpha of
 * flashes[i], and update advances all three pulses every frame. startAnimations starts endless
 * tweens on the ship and the birds. Subclasses add a sun or moon by drawing it before calling
 * super.draw.
 */
package com.talrilio.weather.stormy;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;
import com.talrilio.screen.particle.Particle;
import com.talrilio.screen.particle.ParticleSprite;
import com.talrilio.screen.particle.emitter.PulseAlpha;
import com.talrilio.game.scene.Scene;

public abstract class StormyScene extends Scene {
    private Array<Particle> clouds = new Array<>();
    private Array<Particle> lightning = new Array<>();
    private Particle ship, birds;
    /**
     * Indexed in step with lightning: flashes[i] drives bolt i in draw.
     */
    private PulseAlpha[] flashes = new PulseAlpha[3];

    @Override
    protected void createElements() {
        background = new Particle(loadRegion("bg-stormy"), centerX, sceneHeight * 0.4f);
        ship = new Particle(loadRegion("ship"), centerX, sceneHeight * 0.27f);
        birds = new Particle(loadRegion("birds"),
                centerX - background.width * 0.35f, sceneHeight * 0.4f);

        ParticleSprite cloudTexture = loadRegion("cloud");
        clouds.add(new Particle(cloudTexture, centerX - background.width * 0.35f,
                sceneHeight * 0.52f));
        clouds.add(new Particle(cloudTexture, centerX + background.width * 0.1f,
                sceneHeight * 0.65f));
        clouds.add(new Particle(cloudTexture, centerX + background.width * 0.33f,
                sceneHeight * 0.6f));

        ParticleSprite lightningTexture = loadRegion("lightning");
        lightning.add(new Particle(lightningTexture, centerX - background.width * 0.35f,
                sceneHeight * 0.48f));
        lightning.add(new Particle(lightningTexture, centerX + background.width * 0.1f,
                sceneHeight * 0.61f));
        lightning.add(new Particle(lightningTexture, centerX + background.width * 0.33f,
                sceneHeight * 0.56f));

        // The three pulses differ only in their first argument: 0, 1000 and 1500.
        flashes[0] = new PulseAlpha(0, 1.0f);
        flashes[1] = new PulseAlpha(1000, 1.0f);
        flashes[2] = new PulseAlpha(1500, 1.0f);
    }

    @Override
    protected void startAnimations() {
        // Endless vertical bobbing of the ship and the birds
        Tween.to(ship, 3, 3.0f)
                .target(ship.originX, ship.originY + 40)
                .repeatYoyo(-1, 0.0f)
                .start(tweenManager);

        // The birds move from the 40% height they are placed at to 40.95%, only 9.5 units at a
        // height of 1000 against the ship's fixed 40. They pause 1 second at each reversal, where
        // the ship pauses for none.
        Tween.to(birds, 3, 2.0f)
                .target(birds.originX, sceneHeight * 0.4095f)
                .repeatYoyo(-1, 1.0f)
                .start(tweenManager);
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);
        for (int i = 0; i < flashes.length; i++) {
            flashes[i].update(deltaTime);
        }
    }

    @Override
    public void draw(Batch batch) {
        // Clouds and bolts go down first and the background after them, so the background covers
        // them where they overlap; the ship is drawn last, on top.
        drawElements(batch, clouds);
        drawElementWithAlpha(batch, lightning.get(0), flashes[0].alpha);
        drawElementWithAlpha(batch, lightning.get(1), flashes[1].alpha);
        drawElementWithAlpha(batch, lightning.get(2), flashes[2].alpha);

        drawElement(batch, background);
        drawElement(batch, birds);
        drawElement(batch, ship);
    }

}
