/*
 * Base for the rainy scenes. It builds a background, a tractor, nine clouds and a rain
 * PathEmitter, moves the tractor with a Bobber, and draws the background, then the rain, then the
 * clouds, then the tractor. createElements sets rainBackground first because every other position
 * uses its width. The Bobber is made in startAnimations, and update retries that creation while it
 * is still null. dispose drops references and disposes the emitter if one was built.
 */
package com.talrilio.scenes.rainy;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;
import com.talrilio.game.assets.Assets;
import com.talrilio.game.scene.Scene;
import com.talrilio.game.tween.Bobber;
import com.talrilio.screen.particle.Particle;
import com.talrilio.screen.particle.ParticleSprite;
import com.talrilio.screen.particle.emitter.Direction;
import com.talrilio.screen.particle.emitter.PathEmitter;

public abstract class RainyScene extends Scene {

    /**
     * Created in the constructor, filled by createClouds, and set to null in dispose.
     */
    private Array<Particle> cloudSprites;
    private Particle rainBackground;
    private Particle tractorSprite;

    private Bobber tractorAnimation;
    private PathEmitter rainEmitter;

    public RainyScene() {
        cloudSprites = new Array<Particle>();
    }

    @Override
    protected void createElements() {
        // This must come before createTractor and createClouds, which both read
        // rainBackground.width.
        rainBackground = new Particle(loadRegion("bg-rainy"), centerX, sceneHeight * 0.35f);
        createTractor();
        createClouds();
    }

    private void createTractor() {
        // The tractor starts 0.3 background widths left of centerX at scale 1.0; a width of 600
        // puts it 180 left.
        tractorSprite = new Particle(loadRegion("tractor"), centerX - rainBackground.width * 0.3f, sceneHeight * 0.3f, 1.0f);
    }

    private void createClouds() {
        ParticleSprite cloudTexture = loadRegion("cloud");
        // Nine clouds share one region and sit in two rows, at 0.68 to 0.7 and at 0.6 to 0.62 of
        // scene height, with scales from 0.6 to 1.0.
        cloudSprites.add(new Particle(cloudTexture, centerX - rainBackground.width * 0.4f, sceneHeight * 0.7f, 1.0f));
        cloudSprites.add(new Particle(cloudTexture, centerX - rainBackground.width * 0.12f, sceneHeight * 0.68f, 0.8f));
        cloudSprites.add(new Particle(cloudTexture, centerX + rainBackground.width * 0.1f, sceneHeight * 0.7f, 1.0f));
        cloudSprites.add(new Particle(cloudTexture, centerX + rainBackground.width * 0.35f, sceneHeight * 0.68f, 0.8f));
        cloudSprites.add(new Particle(cloudTexture, centerX - rainBackground.width * 0.4f, sceneHeight * 0.6f, 0.8f));
        cloudSprites.add(new Particle(cloudTexture, centerX - rainBackground.width * 0.2f, sceneHeight * 0.62f, 0.8f));
        cloudSprites.add(new Particle(cloudTexture, centerX + rainBackground.width * 0.05f, sceneHeight * 0.6f, 1.0f));
        cloudSprites.add(new Particle(cloudTexture, centerX + rainBackground.width * 0.25f, sceneHeight * 0.62f, 0.6f));
        cloudSprites.add(new Particle(cloudTexture, centerX + rainBackground.width * 0.4f, sceneHeight * 0.6f, 0.8f));

        ParticleSprite dropTexture = loadRegion("rain-drops");
        rainEmitter = new PathEmitter(dropTexture, 600);
        // Sixteen seed drops sit below the cloud rows. Three of them take y from centerY instead
        // of from a fraction of sceneHeight.
        Array<Particle> rainPathPixmaps = new Array<Particle>();
        rainPathPixmaps.add(new Particle(dropTexture, centerX - rainBackground.width * 0.45f, centerY * 0.5f));
        rainPathPixmaps.add(new Particle(dropTexture, centerX - rainBackground.width * 0.13f, sceneHeight * 0.45f));
        rainPathPixmaps.add(new Particle(dropTexture, centerX - rainBackground.width * 0.17f, centerY * 0.56f));
        rainPathPixmaps.add(new Particle(dropTexture, centerX - rainBackground.width * 0.09f, sceneHeight * 0.48f));
        rainPathPixmaps.add(new Particle(dropTexture, centerX + rainBackground.width * 0.21f, sceneHeight * 0.45f));
        rainPathPixmaps.add(new Particle(dropTexture, centerX + rainBackground.width * 0.02f, centerY * 0.5f));
        rainPathPixmaps.add(new Particle(dropTexture, centerX + rainBackground.width * 0.3f, sceneHeight * 0.48f));
        rainPathPixmaps.add(new Particle(dropTexture, centerX + rainBackground.width * 0.4f, sceneHeight * 0.56f));
        rainPathPixmaps.add(new Particle(dropTexture, centerX - rainBackground.width * 0.3f, sceneHeight * 0.42f));
        rainPathPixmaps.add(new Particle(dropTexture, centerX + rainBackground.width * 0.4f, sceneHeight * 0.42f));
        rainPathPixmaps.add(new Particle(dropTexture, centerX - rainBackground.width * 0.09f, sceneHeight * 0.52f));
        rainPathPixmaps.add(new Particle(dropTexture, centerX + rainBackground.width * 0.13f, sceneHeight * 0.52f));
        rainPathPixmaps.add(new Particle(dropTexture, centerX - rainBackground.width * 0.02f, sceneHeight * 0.56f));
        rainPathPixmaps.add(new Particle(dropTexture, centerX - rainBackground.width * 0.4f, sceneHeight * 0.56f));
        rainPathPixmaps.add(new Particle(dropTexture, centerX - rainBackground.width * 0.36f, sceneHeight * 0.48f));
        rainPathPixmaps.add(new Particle(dropTexture, centerX - rainBackground.width * 0.35f, sceneHeight * 0.56f));

        // The second limit is truncated to int, so sceneHeight 800 gives 216. The 17 steps lie at
        // 0.6 to 0.7 of scene height, inside the cloud band. The y velocity is negative to match
        // TO_BOTTOM. The seed drops are added after the steps.
        rainEmitter.setLimits(Integer.MAX_VALUE, (int) (sceneHeight * 0.27f))
                .setDirection(Direction.TO_BOTTOM)
                .setVelocity(0, -Assets.dimensions.verticalSpeed * 0.18f)
                .addStep(centerX - rainBackground.width * 0.45f, sceneHeight * 0.7f)
                .addStep(centerX - rainBackground.width * 0.33f, sceneHeight * 0.6f)
                .addStep(centerX + rainBackground.width * 0.21f, sceneHeight * 0.62f)
                .addStep(centerX - rainBackground.width * 0.35f, sceneHeight * 0.7f)
                .addStep(centerX + rainBackground.width * 0.06f, sceneHeight * 0.6f)
                .addStep(centerX - rainBackground.width * 0.23f, sceneHeight * 0.62f)
                .addStep(centerX + rainBackground.width * 0.3f, sceneHeight * 0.68f)
                .addStep(centerX + rainBackground.width * 0.25f, sceneHeight * 0.62f)
                .addStep(centerX - rainBackground.width * 0.41f, sceneHeight * 0.6f)
                .addStep(centerX - rainBackground.width * 0.13f, sceneHeight * 0.68f)
                .addStep(centerX + rainBackground.width * 0.05f, sceneHeight * 0.7f)
                .addStep(centerX - rainBackground.width * 0.17f, sceneHeight * 0.62f)
                .addStep(centerX + rainBackground.width * 0.15f, sceneHeight * 0.7f)
                .addStep(centerX - rainBackground.width * 0.35f, sceneHeight * 0.7f)
                .addStep(centerX + rainBackground.width * 0.4f, sceneHeight * 0.68f)
                .addStep(centerX - rainBackground.width * 0.09f, sceneHeight * 0.68f)
                .addStep(centerX + rainBackground.width * 0.02f, sceneHeight * 0.6f)
                .addParticles(rainPathPixmaps);
    }

    @Override
    protected void startAnimations() {
        createTractorAnimation();
    }

    private void createTractorAnimation() {
        // The tractor is rebuilt if it is null, so a sprite exists before the Bobber reads it.
        if (tractorSprite == null) {
            createTractor();
        }
        try {
            // The second argument is sceneWidth/2 + 0.3 background widths - 0.4 tractor widths.
            // For example, with sceneWidth 800, a background width of 600 and a tractor width of
            // 100, it is 400 + 180 - 40 = 540. If rainBackground is still null, reading its width
            // throws here.
            tractorAnimation = new Bobber(tractorSprite, sceneWidth * 0.5f + rainBackground.width * 0.3f - tractorSprite.width * 0.4f, Assets.dimensions.horizontalSpeed * 0.3f);
        } catch (Exception e) {
            // left unset; update() retries on the next frame
        }
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        // This retries when startAnimations left no Bobber, for example because its construction
        // threw.
        if (tractorAnimation == null) {
            createTractorAnimation();
        }
        tractorAnimation.update(delta);
        rainEmitter.update(delta);
    }

    @Override
    public void draw(Batch batch) {
        // Rain is drawn before the clouds, so the clouds are layered over the drops.
        drawElement(batch, rainBackground);
        drawElements(batch, rainEmitter.particles);
        drawElements(batch, cloudSprites);
        drawElement(batch, tractorSprite);
    }

    @Override
    public void dispose() {
        super.dispose();
        rainBackground = null;
        tractorSprite = null;
        // The emitter exists only once createClouds has run, hence the null check.
        if (rainEmitter != null)
            rainEmitter.dispose();
        cloudSprites = null;
        tractorAnimation = null;
    }
}
