package com.talrilio.game.scene;

import a.a.i;
import a.a.p;

import com.badlogic.gdx.graphics.g2d.d_2;
import com.badlogic.gdx.utils.b_2;
import com.badlogic.gdx.utils.x;
import com.talrilio.game.assets.Assets;
import com.talrilio.game.tween.PositionAccessor;
import com.talrilio.screen.particle.Particle;
import com.talrilio.screen.particle.ParticleSprite;

public abstract class Scene implements x {

    private static final String TAG = Scene.class.getSimpleName();

    public float tintRed;

    public float tintGreen;

    public float tintBlue;

    protected int sceneWidth;

    protected int sceneHeight;

    protected int centerX;

    protected int centerY;

    protected int horizonY;

    protected p tweenManager;

    protected Particle background;

    protected abstract void createElements();

    public abstract void draw(d_2 batch);

    protected abstract void startAnimations();

    protected abstract void configureTheme(int season);

    /**
     * Order matters. configureTheme runs first so any state a subclass creates there already
     * exists. The accessor is registered before any tween is built, and elements are created
     * before startAnimations uses them. Assets.load must already have run.
     */
    public void init(int weather) {
        configureTheme(weather);

        sceneWidth = Assets.screenWidth;
        sceneHeight = Assets.groundY;

        // For example, a sceneHeight of 1400 gives a horizonY of 504.
        horizonY = (int) (sceneHeight * 0.36f);
        centerX = sceneWidth / 2;
        centerY = sceneHeight / 2;

        i.a(Particle.class, new PositionAccessor());
        tweenManager = new p();
        createElements();
        startAnimations();
    }

    /**
     * Tints are channel values divided by 255, so each one lies in 0..1.
     */
    protected void applyDayColors(int season) {
        if (season == 1) {
            tintRed = 3f / 255;
            tintGreen = 169f / 255;
            tintBlue = 244f / 255;
        } else {
            tintRed = 3f / 255;
            tintGreen = 169f / 255;
            tintBlue = 244f / 255;
        }
    }

    protected void applyNightColors(int season) {
        if (season == 1) {
            tintRed = 26f / 255;
            tintGreen = 35f / 255;
            tintBlue = 126f / 255;
        } else {
            tintRed = 26f / 255;
            tintGreen = 35f / 255;
            tintBlue = 126f / 255;
        }
    }

    protected ParticleSprite loadRegion(String name) {
        return new ParticleSprite(Assets.atlas.a(name));
    }

    /**
     * The null check covers calls after f(), which clears tweenManager.
     */
    public void update(float dt) {
        if (tweenManager != null) tweenManager.a(dt);
    }

    /**
     * The drawn y is raised by Assets.bottomMargin. Null or horizontally off-screen particles are
     * skipped.
     */
    protected void drawElement(d_2 batch, Particle particle) {
        if (!isOffScreen(particle))
            batch.a(particle.sprite, particle.originX, particle.originY + Assets.bottomMargin, particle.width,
                    particle.height);
    }

    protected void drawElements(d_2 batch, b_2<Particle> elements) {
        for (int i = 0; i < elements.b; i++)
            drawElement(batch, elements.a(i));
    }

    protected void drawElementsWithAlpha(d_2 batch, b_2<Particle> elements,
                                         float alpha) {
        for (int i = 0; i < elements.b; i++)
            drawElementWithAlpha(batch, elements.a(i), alpha);
    }

    protected void drawElementWithAlpha(d_2 batch, Particle particle,
                                        float alpha) {
        // The colour is reset to opaque white afterwards so later draws are not faded.
        batch.a(1f, 1f, 1f, alpha);
        drawElement(batch, particle);
        batch.a(1f, 1f, 1f, 1f);
    }

    @Override
    public void f() {
        tweenManager = null;
        background = null;
    }

    /**
     * Only horizontal bounds are checked, so vertical position never hides a particle.
     */
    public boolean isOffScreen(Particle particle) {
        return particle == null || particle.originX + particle.width < 0
                || particle.originX > sceneWidth;
    }

}
