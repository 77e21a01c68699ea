package com.talrilio.game.scene.cloudy;

import a.a.i;

import com.badlogic.gdx.graphics.g2d.d_2;
import com.badlogic.gdx.math.at;
import com.badlogic.gdx.utils.b_2;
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

    private b_2<Particle> clouds = new b_2();

    @Override
    protected void createElements() {
        background = new Particle(loadRegion("bg-cloudy"), centerX,
                horizonY);
        boat = new Particle(loadRegion("boat"), centerX - background.width
                * 0.35f, sceneHeight * 0.25f);

        // All nine clouds share this one ParticleSprite instance.
        ParticleSprite cloudSprite = loadRegion("cloud");
        clouds.a(new Particle(cloudSprite, sceneWidth * .2f, sceneHeight * 0.65f));
        clouds.a(new Particle(cloudSprite, sceneWidth * .4f, sceneHeight * 0.65f, 0.8f));
        clouds.a(new Particle(cloudSprite, sceneWidth * .6f, sceneHeight * 0.67f));
        clouds.a(new Particle(cloudSprite, sceneWidth * .8f, sceneHeight * 0.66f, 0.8f));
        clouds.a(new Particle(cloudSprite, sceneWidth * .15f, sceneHeight * 0.55f, 0.8f));
        clouds.a(new Particle(cloudSprite, sceneWidth * .32f, sceneHeight * 0.55f, 0.8f));
        clouds.a(new Particle(cloudSprite, sceneWidth * .55f, sceneHeight * 0.52f));
        clouds.a(new Particle(cloudSprite, sceneWidth * .77f, sceneHeight * 0.53f, 0.8f));
        clouds.a(new Particle(cloudSprite, sceneWidth * .98f, sceneHeight * 0.58f));

        wave = new Particle(loadRegion("wave"), centerX, sceneHeight * 0.21f);
    }

    @Override
    protected void startAnimations() {
        // The boat tweens only x, toward centerX plus 27% of the background width. The wave shifts
        // 15 units right with duration 1.
        i.a(boat, PositionAccessor.X_ONLY, 7f)
                .a(centerX + background.width * 0.27f, boat.originY).b(-1, 1f)
                .a(tweenManager);
        i.a(wave, PositionAccessor.X_ONLY, 1f)
                .d(wave.originX + 15f).b(-1, 0.001f).a(tweenManager);
    }

    /**
     * Clouds drift left at 0.15 of Dimensions.horizontalSpeed. Once a cloud's right edge passes x
     * = 0, it jumps back to sceneWidth. This needs Assets.load to have set dimensions.
     */
    @Override
    public void update(float dt) {
        super.update(dt);
        for (int i = 0; i < clouds.b; i++) {
            Particle cloud = clouds.a(i);
            if (cloud.originX < -cloud.width)
                cloud.originX = sceneWidth;
            else
                cloud.originX = at.c(cloud.originX, cloud.originX
                        - Assets.dimensions.horizontalSpeed * 0.15f, dt);
        }
    }

    @Override
    public void draw(d_2 batch) {
        // Later draws paint over earlier ones: the clouds cover the background, the wave covers
        // the clouds, and the boat covers the wave.
        drawElement(batch, background);
        drawElements(batch, clouds);
        drawElement(batch, wave);
        drawElement(batch, boat);
    }

    @Override
    public void f() {
        // After this, update can no longer run, because clouds is null.
        super.f();
        boat = null;
        wave = null;
        clouds = null;
    }

    // Does nothing for cloudy scenes.
    public void applyWeather(WeatherType type) {
    }
}
