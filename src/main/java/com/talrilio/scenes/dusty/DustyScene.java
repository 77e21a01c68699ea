/*
 * Shared base for the dusty scenes. It builds a background, a dust sprite and a smoke PathEmitter,
 * runs an endless yoyo tween on the dust, and draws the background, then the smoke, then the dust.
 * Subclasses call super.createElements first, because background must be set before anything else
 * reads background.width. update passes delta to the base Scene and then to the smoke emitter.
 */
package com.talrilio.scenes.dusty;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;
import com.talrilio.game.assets.Assets;
import com.talrilio.game.scene.Scene;
import com.talrilio.screen.particle.Particle;
import com.talrilio.screen.particle.ParticleSprite;
import com.talrilio.screen.particle.emitter.Direction;
import com.talrilio.screen.particle.emitter.PathEmitter;

public abstract class DustyScene extends Scene {
    private PathEmitter smokeEmitter;
    private Particle dustSprite;
    @Override
    protected void createElements() {
        background = new Particle(loadRegion("bg-dusty"), centerX, sceneHeight * 0.4f);
        dustSprite = new Particle(loadRegion("dust"), centerX, sceneHeight * 0.55f);
        // Four smoke regions are loaded and all four go to the emitter, but the three seed
        // particles below use indexes 1 to 3 only.
        Array<ParticleSprite> smokeSprites = new Array<ParticleSprite>();
        smokeSprites.add(loadRegion("smoke1"));
        smokeSprites.add(loadRegion("smoke2"));
        smokeSprites.add(loadRegion("smoke3"));
        smokeSprites.add(loadRegion("smoke4"));
        smokeEmitter = new PathEmitter(smokeSprites, 2000);
        // These offsets scale with background.width, so background must be assigned above. For
        // example, a width of 600 puts smoke1 180 left of centerX and smoke3 210 right of it.
        Particle smoke1 = new Particle(smokeSprites.get(1), centerX - background.width * 0.3f, sceneHeight * 0.65f, 0.2f);
        Particle smoke2 = new Particle(smokeSprites.get(2), centerX + background.width * 0.2f, sceneHeight * 0.65f, 0.2f);
        Particle smoke3 = new Particle(smokeSprites.get(3), centerX + background.width * 0.35f, sceneHeight * 0.47f, 0.2f);
        smokeEmitter.addParticles(new Particle[]{smoke1, smoke2, smoke3}).setLimits(Integer.MAX_VALUE, sceneHeight)
                .setVelocity(0, Assets.dimensions.horizontalSpeed * 0.35f).setDirection(Direction.TO_TOP)
                .addStep(centerX - background.width * 0.3f, sceneHeight * 0.51f, 0.2f)
                .addStep(centerX + background.width * 0.2f, sceneHeight * 0.64f, 0.2f)
                .addStep(centerX + background.width * 0.35f, sceneHeight * 0.46f, 0.2f);
    }

    @Override
    protected void startAnimations() {
        // repeatYoyo(-1, ...) repeats forever, going to the targets over 5 seconds and coming
        // back, with a 0.001 second delay between legs. The targets are the sprite's originX and
        // 0.6 of scene height; the sprite was placed at 0.55.
        Tween.to(dustSprite, 3, 5.0f).target(dustSprite.originX,
                sceneHeight * 0.6f).repeatYoyo(-1, 0.001f).start(tweenManager);
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        smokeEmitter.update(delta);
    }

    @Override
    public void draw(Batch batch) {
        drawElement(batch, background);
        drawElements(batch, smokeEmitter.particles);
        drawElement(batch, dustSprite);
    }

    @Override
    public void dispose() {
        super.dispose();
        dustSprite = null;
        // The emitter is disposed after super.dispose; dustSprite is only dereferenced.
        smokeEmitter.dispose();
    }
}
