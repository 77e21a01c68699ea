/*
 * Base for the foggy scenes. It builds a background, two sheep and six fog strips, moves the sheep
 * with Bobber objects and the strips with endless yoyo tweens, and draws the background, the
 * sheep, and then the fog at half alpha. The fog list is made in the constructor and filled in
 * createElements. startAnimations reads the sheep and strips that createElements placed, so it
 * must follow it, and update needs the Bobbers that startAnimations creates.
 */
package com.talrilio.scenes.foggy;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;
import com.talrilio.game.assets.Assets;
import com.talrilio.game.scene.Scene;
import com.talrilio.game.tween.Bobber;
import com.talrilio.screen.particle.Particle;
import com.talrilio.screen.particle.ParticleSprite;

public abstract class FoggyScene extends Scene {

    /**
     * Appended to by createElements, six strips per call; the list is never cleared.
     */
    private Array<Particle> fogSprites;

    private Particle sheep2Sprite;
    private Particle sheep1Sprite;

    private Bobber sheep2Animation;
    private Bobber sheep1Animation;

    public FoggyScene() {
        fogSprites = new Array<Particle>();
    }

    @Override
    protected void createElements() {
        background = new Particle(loadRegion("bg-foggy"), centerX, sceneHeight * 0.4f);
        sheep2Sprite = new Particle(loadRegion("sheep-2"), centerX - background.width * 0.4f, sceneHeight * 0.26f);
        sheep1Sprite = new Particle(loadRegion("sheep-1"), centerX + background.width * 0.4f, sceneHeight * 0.26f);

        ParticleSprite fogSprite = loadRegion("fog");
        // Each strip is spaced totalFogHeight plus padding apart. Example: a background height of
        // 500 gives 50 + 10 = 60, with the first strip 25 below 0.4 of scene height and the sixth
        // 300 above the first.
        float totalFogHeight = background.height * 0.1f;
        float yStart = sceneHeight * 0.4f - totalFogHeight / 2;
        float padding = totalFogHeight * 0.2f;

        // fog strips stacked upwards, alternating right and left of center
        for (int i = 0; i < 6; i++) {
            fogSprites.add(new Particle(fogSprite, (i % 2 == 0) ? centerX + background.width * 0.25f : centerX - background.width * 0.25f, yStart + i * (totalFogHeight + padding)));
        }
    }

    @Override
    protected void startAnimations() {
        sheep2Animation = new Bobber(sheep2Sprite, centerX - background.width * 0.3f, Assets.dimensions.horizontalSpeed * 0.16f);
        sheep1Animation = new Bobber(sheep1Sprite, centerX + background.width * 0.1f, Assets.dimensions.horizontalSpeed * 0.16f);

        sheep2Animation.addPeak(centerX - background.width * 0.3f);
        sheep2Animation.addPeak(centerX);
        sheep2Animation.addPeak(centerX - background.width * 0.2f);
        // sheep1Sprite.x is read once, here, so this peak is sheep 1's position when the
        // animations start. It is not a live link; the same holds for sheep2Sprite.x below.
        sheep2Animation.addPeak(sheep1Sprite.x);

        sheep1Animation.addPeak(centerX - background.width * 0.1f);
        sheep1Animation.addPeak(sheep2Sprite.x);
        sheep1Animation.addPeak(centerX - background.width * 0.25f);
        sheep1Animation.addPeak(centerX);

        // Even strips start a quarter width right of center and tween to half a background width
        // left of it. Odd strips start a quarter width left and tween to centerX. Each leg takes
        // 14 seconds with a 1 second delay, repeating forever.
        for (int i = 0; i < fogSprites.size; i++) {
            Particle fog = fogSprites.get(i);
            if (i % 2 == 0) {
                Tween.to(fog, 1, 14.0f)
                        .target(centerX - background.width * 0.5f, fog.originY).repeatYoyo(-1, 1.0f).start(tweenManager);
            } else {
                Tween.to(fog, 1, 14.0f)
                        .target(centerX, fog.originY).repeatYoyo(-1, 1.0f).start(tweenManager);
            }

        }

    }

    @Override
    public void update(float delta) {
        super.update(delta);
        sheep2Animation.update(delta);
        sheep1Animation.update(delta);
    }

    @Override
    public void draw(Batch batch) {
        drawElement(batch, background);
        drawElement(batch, sheep2Sprite);
        drawElement(batch, sheep1Sprite);
        // Fog is drawn last at alpha 0.5, so it overlays both sheep.
        drawElementsWithAlpha(batch, fogSprites, 0.5f);
    }

    @Override
    public void dispose() {
        background = null;
        sheep2Animation = null;
        sheep2Sprite = null;
        sheep1Animation = null;
        sheep1Sprite = null;
    }
}
