/*
 * Base for animated background scenes that draw sprites from the shared atlas. init picks colours,
 * copies measurements from Assets and creates a tween manager, then lets a subclass build its
 * particles and start tweens on them. After that, update advances those tweens each frame.
 * Subclass draw methods render through drawElement, which culls off-screen particles and lifts
 * everything by Assets.bottomMargin.
 */
package com.talrilio.game.scene;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.talrilio.game.assets.Assets;
import com.talrilio.game.tween.PositionAccessor;
import com.talrilio.screen.particle.Particle;
import com.talrilio.screen.particle.ParticleSprite;

public abstract class Scene implements Disposable {

    private static final String TAG = Scene.class.getSimpleName();

    /**
     * Sky tint components in the 0 to 1 range, set by applyDayColors or applyNightColors.
     */
    public float tintRed;

    public float tintGreen;

    public float tintBlue;

    protected int sceneWidth;

    protected int sceneHeight;

    protected int centerX;

    protected int centerY;

    protected int horizonY;

    protected TweenManager tweenManager;

    protected Particle background;

    protected abstract void createElements();

    public abstract void draw(Batch batch);

    protected abstract void startAnimations();

    protected abstract void configureTheme(int season);

    /**
     * configureTheme runs before the measurements below are set, so on a first init it sees them
     * at zero. The accessor must be registered and tweenManager created before startAnimations,
     * which starts tweens on that manager. For example, a width of 1080 with groundY 1400 gives
     * centerX 540, centerY 700 and horizonY 504.
     */
    public void init(int weather) {
        configureTheme(weather);

        sceneWidth = Assets.screenWidth;
        sceneHeight = Assets.groundY;

        horizonY = (int) (sceneHeight * 0.36f);
        centerX = sceneWidth / 2;
        centerY = sceneHeight / 2;

        Tween.registerAccessor(Particle.class, new PositionAccessor());
        tweenManager = new TweenManager();
        createElements();
        startAnimations();
    }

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

    /**
     * Reads from Assets.atlas, so Assets.load must have run first.
     */
    protected ParticleSprite loadRegion(String name) {
        return new ParticleSprite(Assets.atlas.findRegion(name));
    }

    /**
     * The null check covers calls after dispose(), which clears tweenManager.
     */
    public void update(float dt) {
        if (tweenManager != null) tweenManager.update(dt);
    }

    /**
     * Skips culled particles; others are drawn at originX, at originY shifted up by
     * Assets.bottomMargin, and at their own width and height.
     */
    protected void drawElement(Batch batch, Particle particle) {
        if (!isOffScreen(particle))
            batch.draw(particle.sprite, particle.originX, particle.originY + Assets.bottomMargin, particle.width,
                    particle.height);
    }

    protected void drawElements(Batch batch, Array<Particle> elements) {
        for (int i = 0; i < elements.size; i++)
            drawElement(batch, elements.get(i));
    }

    protected void drawElementsWithAlpha(Batch batch, Array<Particle> elements,
                                         float alpha) {
        for (int i = 0; i < elements.size; i++)
            drawElementWithAlpha(batch, elements.get(i), alpha);
    }

    /**
     * Restores opaque white afterwards so later draws are not faded; any tint the batch had before
     * is lost.
     */
    protected void drawElementWithAlpha(Batch batch, Particle particle,
                                        float alpha) {
        batch.setColor(1f, 1f, 1f, alpha);
        drawElement(batch, particle);
        batch.setColor(1f, 1f, 1f, 1f);
    }

    @Override
    public void dispose() {
        tweenManager = null;
        background = null;
    }

    /**
     * A null particle counts as off screen. For example, with sceneWidth 1080, originX -200 and
     * width 150 give a right edge of -50, so the particle is culled.
     */
    public boolean isOffScreen(Particle particle) {
        return particle == null || particle.originX + particle.width < 0
                || particle.originX > sceneWidth;
    }

}
