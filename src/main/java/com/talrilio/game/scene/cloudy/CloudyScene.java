/*
 * Shared cloudy-scene content: a background, a boat and a wave moved by tweens, plus nine clouds
 * that update moves by hand, wrapping each from the left edge back to the right. Subclasses supply
 * the colour theme and may add layers.
 */
package com.talrilio.game.scene.cloudy;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.talrilio.game.assets.Assets;
import com.talrilio.game.scene.Scene;
import com.talrilio.game.scene.WeatherType;
import com.talrilio.game.tween.PositionAccessor;
import com.talrilio.screen.particle.Particle;
import com.talrilio.screen.particle.ParticleSprite;

public abstract class CloudyScene extends Scene {

    private static final String TAG2 = CloudyScene.class.getSimpleName();

    protected Particle boat;

    protected Particle wave;

    private Array<Particle> clouds = new Array();

    @Override
    protected void createElements() {
        background = new Particle(loadRegion("bg-cloudy"), centerX,
                horizonY);
        boat = new Particle(loadRegion("boat"), centerX - background.width
                * 0.35f, sceneHeight * 0.25f);

        ParticleSprite cloudSprite = loadRegion("cloud");
        clouds.add(new Particle(cloudSprite, sceneWidth * .2f, sceneHeight * 0.65f));
        clouds.add(new Particle(cloudSprite, sceneWidth * .4f, sceneHeight * 0.65f, 0.8f));
        clouds.add(new Particle(cloudSprite, sceneWidth * .6f, sceneHeight * 0.67f));
        clouds.add(new Particle(cloudSprite, sceneWidth * .8f, sceneHeight * 0.66f, 0.8f));
        clouds.add(new Particle(cloudSprite, sceneWidth * .15f, sceneHeight * 0.55f, 0.8f));
        clouds.add(new Particle(cloudSprite, sceneWidth * .32f, sceneHeight * 0.55f, 0.8f));
        clouds.add(new Particle(cloudSprite, sceneWidth * .55f, sceneHeight * 0.52f));
        clouds.add(new Particle(cloudSprite, sceneWidth * .77f, sceneHeight * 0.53f, 0.8f));
        clouds.add(new Particle(cloudSprite, sceneWidth * .98f, sceneHeight * 0.58f));

        wave = new Particle(loadRegion("wave"), centerX, sceneHeight * 0.21f);
    }

    @Override
    protected void startAnimations() {
        // The boat slides for 7 seconds and back, endlessly (-1 repeats) with a 1 second pause
        // between legs; the wave shifts 15 units right and back each second.
        Tween.to(boat, PositionAccessor.X_ONLY, 7f)
                .target(centerX + background.width * 0.27f, boat.originY).repeatYoyo(-1, 1f)
                .start(tweenManager);
        Tween.to(wave, PositionAccessor.X_ONLY, 1f)
                .target(wave.originX + 15f).repeatYoyo(-1, 0.001f).start(tweenManager);
    }

    @Override
    public void update(float dt) {
        super.update(dt);
        for (int i = 0; i < clouds.size; i++) {
            Particle cloud = clouds.get(i);
            // A cloud whose x is below minus its width has fully left on the left, so it jumps to
            // sceneWidth. Otherwise lerp moves it left by horizontalSpeed * 0.15 * dt. At a width
            // of 1080, horizontalSpeed is 108, so the cloud moves 16.2 units per second, about
            // 0.26 at dt 0.016. This needs Assets.dimensions to be set.
            if (cloud.originX < -cloud.width)
                cloud.originX = sceneWidth;
            else
                cloud.originX = MathUtils.lerp(cloud.originX, cloud.originX
                        - Assets.dimensions.horizontalSpeed * 0.15f, dt);
        }
    }

    @Override
    public void draw(Batch batch) {
        // The order sets the layering: background at the back, boat in front.
        drawElement(batch, background);
        drawElements(batch, clouds);
        drawElement(batch, wave);
        drawElement(batch, boat);
    }

    @Override
    public void dispose() {
        super.dispose();
        boat = null;
        wave = null;
        clouds = null;
    }

    // Does nothing for cloudy scenes.
    public void applyWeather(WeatherType type) {
    }
}
