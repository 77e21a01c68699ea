/*
 * Builds and runs a snowy weather scene: createElements places the background, five clouds and a
 * path-driven snow emitter, and update advances that emitter each frame. Every position is derived
 * from centerX, sceneHeight and background.width, so the background must exist before the clouds
 * and flakes are placed. draw stacks the background, the falling flakes and then the clouds.
 * applyWeather retunes the emitter's velocity and interval at any time after createElements.
 * Subclasses supply configureTheme and can put extra elements beneath the scene by drawing them
 * before calling super.draw.
 */
package com.talrilio.weather.snowy;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;
import com.talrilio.game.assets.Assets;
import com.talrilio.screen.particle.Particle;
import com.talrilio.screen.particle.ParticleSprite;
import com.talrilio.screen.particle.emitter.Direction;
import com.talrilio.screen.particle.emitter.PathEmitter;
import com.talrilio.game.scene.Scene;
import com.talrilio.game.scene.WeatherType;

public abstract class SnowyScene extends Scene {
    private Array<Particle> clouds = new Array<>();
    private PathEmitter snowEmitter;

    @Override
    protected void createElements() {
        // Assigned before addClouds and addSnowflakes because both size their offsets from
        // background.width.
        background = new Particle(loadRegion("bg-snowy"), centerX, sceneHeight * 0.35f);

        addClouds();
        addSnowflakes();
    }

    /**
     * Builds the preset flakes first, because the emitter takes them through addParticles at the
     * end of its chain. Most path steps sit about ten points of scene height above a preset flake,
     * e.g. the first step at 55% over a flake at 45%. With centerX 400 and a background 800 wide,
     * that first step's x is (int)(400 - 80) = 320. The emitter's second limit is 28% of the scene
     * height, 280 for a height of 1000.
     */
    private void addSnowflakes() {
        // One sprite is shared by every preset flake and by the emitter.
        ParticleSprite snowflakeTexture = loadRegion("snowflake");

        // Apart from the first, these preset flakes sit between 38% and 50% of the scene height
        // and within 37% of the background width either side of centerX.
        Array<Particle> snowflakes = new Array<>();
        // Unlike the others, this flake's coordinates are not derived from the scene size.
        snowflakes.add(new Particle(snowflakeTexture, 1.0f, 1.0f));
        snowflakes.add(new Particle(snowflakeTexture, centerX - background.width * 0.1f,
                sceneHeight * 0.45f));
        snowflakes.add(new Particle(snowflakeTexture, (int) (centerX - background.width * 0.02f),
                (int) (sceneHeight * 0.47f)));
        snowflakes.add(new Particle(snowflakeTexture, (int) (centerX + background.width * 0.05f),
                (int) (sceneHeight * 0.44f)));
        snowflakes.add(new Particle(snowflakeTexture, (int) (centerX - background.width * 0.28f),
                (int) (sceneHeight * 0.4f)));
        snowflakes.add(new Particle(snowflakeTexture, (int) (centerX + background.width * 0.29f),
                (int) (sceneHeight * 0.5f)));
        snowflakes.add(new Particle(snowflakeTexture, (int) (centerX + background.width * 0.37f),
                (int) (sceneHeight * 0.4f)));
        snowflakes.add(new Particle(snowflakeTexture, (int) (centerX - background.width * 0.25f),
                (int) (sceneHeight * 0.45f)));
        snowflakes.add(new Particle(snowflakeTexture, (int) (centerX - background.width * 0.35f),
                (int) (sceneHeight * 0.46f)));
        snowflakes.add(new Particle(snowflakeTexture, (int) (centerX + background.width * 0.27f),
                (int) (sceneHeight * 0.38f)));
        snowflakes.add(new Particle(snowflakeTexture, (int) (centerX - background.width * 0.23f),
                (int) (sceneHeight * 0.5f)));
        snowflakes.add(new Particle(snowflakeTexture, (int) (centerX + background.width * 0.3f),
                (int) (sceneHeight * 0.4f)));
        snowflakes.add(new Particle(snowflakeTexture, (int) (centerX + background.width * 0.02f),
                (int) (sceneHeight * 0.48f)));
        snowflakes.add(new Particle(snowflakeTexture, (int) (centerX + background.width * 0.1f),
                (int) (sceneHeight * 0.46f)));

        // The velocity equals the SNOWY_LIGHT setting in applyWeather. The scene therefore falls as
        // light snow until a weather type is applied. Negative y makes the flakes fall downward.
        snowEmitter = new PathEmitter(snowflakeTexture, 1000)
                .setDirection(Direction.TO_BOTTOM)
                .setLimits(Integer.MAX_VALUE, (int) (sceneHeight * 0.28f))
                .setVelocity(0, -Assets.dimensions.height * 0.15f)
                .addStep((int) (centerX - background.width * 0.1f), (int) (sceneHeight * 0.55f))
                .addStep((int) (centerX - background.width * 0.02f), (int) (sceneHeight * 0.57f))
                .addStep((int) (centerX + background.width * 0.05f), (int) (sceneHeight * 0.54f))
                .addStep((int) (centerX - background.width * 0.28f), (int) (sceneHeight * 0.5f))
                .addStep((int) (centerX + background.width * 0.29f), (int) (sceneHeight * 0.62f))
                .addStep((int) (centerX + background.width * 0.37f), (int) (sceneHeight * 0.5f))
                .addStep((int) (centerX - background.width * 0.25f), (int) (sceneHeight * 0.6f))
                .addStep((int) (centerX + background.width * 0.05f), (int) (sceneHeight * 0.54f))
                .addStep((int) (centerX + background.width * 0.23f), (int) (sceneHeight * 0.6f))
                .addStep((int) (centerX - background.width * 0.35f), (int) (sceneHeight * 0.6f))
                .addStep((int) (centerX + background.width * 0.3f), (int) (sceneHeight * 0.5f))
                .addStep((int) (centerX + background.width * 0.27f), (int) (sceneHeight * 0.48f))
                .addParticles(snowflakes);

    }

    /**
     * Places five clouds: one pair mirrored about centerX at ±0.3 of the background width and 50%
     * height, a second pair at +0.25 and −0.28 at 62%, and one near the center at 56%. The fourth
     * constructor argument rises 0.7, 0.8, 1 from the lower pair to the middle cloud.
     */
    private void addClouds() {
        ParticleSprite cloudTexture = loadRegion("cloud");
        clouds.add(new Particle(cloudTexture, centerX - background.width * 0.3f,
                sceneHeight * 0.5f, 0.7f));
        clouds.add(new Particle(cloudTexture, centerX + background.width * 0.3f,
                sceneHeight * 0.5f, 0.7f));
        clouds.add(new Particle(cloudTexture, centerX + background.width * 0.25f,
                sceneHeight * 0.62f, 0.8f));
        clouds.add(new Particle(cloudTexture, centerX - background.width * 0.28f,
                sceneHeight * 0.62f, 0.8f));
        clouds.add(new Particle(cloudTexture, centerX - background.width * 0.02f,
                sceneHeight * 0.56f, 1f));
    }

    /**
     * Left empty because snow moves only through snowEmitter.update, so there is nothing to tween;
     * subclasses still call super.startAnimations.
     */
    @Override
    protected void startAnimations() {

    }

    @Override
    public void update(float deltaTime) {
        // The next line depends on createElements having set snowEmitter; an earlier update throws
        // NullPointerException.
        super.update(deltaTime);
        snowEmitter.update(deltaTime);
    }

    @Override
    public void draw(Batch batch) {
        // Drawing goes back to front: background, then the emitter's flakes, then the clouds, so
        // clouds cover any flake passing behind them. Anything a subclass draws before calling
        // super.draw ends up beneath the background.
        drawElement(batch, background);
        drawElements(batch, snowEmitter.particles);
        drawElements(batch, clouds);
    }

    /**
     * Returns the live emitter, so callers can retune it directly; it is null until createElements
     * runs.
     */
    public PathEmitter getSnowEmitter() {
        return snowEmitter;
    }

    @Override
    public void dispose() {
        super.dispose();

        clouds = null;
        // Guarded because dispose can run on a scene whose createElements never ran, which leaves
        // snowEmitter null.
        if (snowEmitter != null) {
            snowEmitter.dispose();
        }
    }

    // Adjusts the snowfall interval and drift velocity for the given weather type.
    public void applyWeather(WeatherType weatherType) {
        // Light types use interval 1000 and a fall speed of 15% of Assets.dimensions.height; heavy
        // types use interval 200 and 25%. With a height of 1000 that is −150 against −250. A null
        // weatherType throws at this first equals, and a type matching no branch leaves the
        // emitter unchanged.
        if (weatherType.equals(WeatherType.SNOWY_LIGHT)) {
            snowEmitter.setInterval(1000);
            snowEmitter.setVelocity(0, (int) (-Assets.dimensions.height * 0.15f));
        } else if (weatherType.equals(WeatherType.SNOWY_HEAVY)) {
            // Horizontal speed is set to 0, which clears any drift left by an earlier LEFT or
            // RIGHT type.
            snowEmitter.setVelocity(0, (int) (-Assets.dimensions.height * 0.25f));
            snowEmitter.setInterval(200);
        } else if (weatherType.equals(WeatherType.SNOWY_HEAVY_RIGHT)) {
            // Drift is 7% of Assets.screenWidth, e.g. 720 × 0.07 = 50.4, truncated to 50.
            snowEmitter.setVelocity((int) (Assets.screenWidth * 0.07f), (int) (-Assets.dimensions.height * 0.25f));
            snowEmitter.setInterval(200);
        } else if (weatherType.equals(WeatherType.SNOWY_HEAVY_LEFT)) {
            // The negation comes before the int cast, and the cast truncates toward zero, so −50.4
            // becomes −50 and left drift matches right drift in size.
            snowEmitter.setVelocity((int) -(Assets.screenWidth * 0.07f), (int) (-Assets.dimensions.height * 0.25f));
            snowEmitter.setInterval(200);
        } else if (weatherType.equals(WeatherType.SNOWY_LIGHT_RIGHT)) {
            snowEmitter.setVelocity((int) (Assets.screenWidth*0.07f), (int) (-Assets.dimensions.height*0.15f));
            snowEmitter.setInterval(1000);
        } else if (weatherType.equals(WeatherType.SNOWY_LIGHT_LEFT)) {
            snowEmitter.setVelocity((int) -(Assets.screenWidth*0.07f), (int) (-Assets.dimensions.height*0.15f));
            snowEmitter.setInterval(1000);
        }
    }
}
