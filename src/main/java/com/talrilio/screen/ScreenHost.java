/*
 * Hosts one Scene inside the libGDX application lifecycle, owning the SpriteBatch that draws it
 * and the sceneId passed to both Assets.load and Scene.init. A scene given to loadScene before
 * create() is only constructed; create() loads assets, initializes it and notifies the
 * ScreenListener, while later loadScene calls go through changeScene, which disposes the old scene
 * and builds the new one by reflection. Each frame clears the screen, then updates and draws the
 * scene while rendering is on, and rebuilds it from sceneClass if either step throws.
 */
package com.talrilio.screen;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.talrilio.game.assets.Assets;
import com.talrilio.game.scene.Scene;
import com.talrilio.game.scene.sky.SunnyScene;

public class ScreenHost implements ApplicationListener {
    private Scene scene;
    /**
     * Cleared by pause() and during a changeScene swap; while false, render still clears the
     * screen but skips update and draw.
     */
    private boolean rendering = true;
    /**
     * Used as the clear color only while no scene exists; once one does, its tint fields take
     * over.
     */
    private Color clearColor = new Color(3.0f / 255, 69.0f / 255, 244.0f / 255, 1);
    private Batch batch;
    private boolean created = false;
    /**
     * Stays null when loadScene runs before create(), so restartScene then falls back to SunnyScene.
     */
    private Class<?> sceneClass = null;
    private int sceneId = 1; // default
    private ScreenListener listener;

    public ScreenHost(ScreenListener listener, int sceneId) {
        this.listener = listener;
        this.sceneId = sceneId;
    }

    @Override
    public void create() {

        Gdx.app.setLogLevel(Application.LOG_DEBUG);

        batch = new SpriteBatch();
        Assets.load(sceneId);

        // A scene handed to loadScene before create() was only constructed, so it is initialized
        // here, after Assets.load has run for the same sceneId.
        if (scene != null) {
            scene.init(sceneId);
            listener.onLoaded();
        }
        created = true;
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void render() {
        if (scene == null) {
            Gdx.gl.glClearColor(clearColor.r, clearColor.g, clearColor.b, 1);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        } else {
            // The scene's tint sets the background on every frame, including frames where
            // rendering is off.
            Gdx.gl.glClearColor(scene.tintRed, scene.tintGreen, scene.tintBlue, 1);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
            if (rendering)
                try {
                    scene.update(Gdx.graphics.getDeltaTime());
                    batch.begin();
                    scene.draw(batch);
                    batch.end();
                } catch (Exception e) {
                    // Called again because the exception may have come between batch.begin() and
                    // batch.end().
                    try {
                        batch.end();
                    } catch (Exception ex) {
                    }

                    try {
                        restartScene();
                    } catch (Exception ex) {
                    }
                }
        }
    }

    @Override
    public void pause() {
        setRendering(false);
    }

    @Override
    public void resume() {
        setRendering(true);
    }

    @Override
    public void dispose() {
        if (scene != null)
            scene.dispose();
        Assets.dispose();

        // The null check covers create() never having run. Nulling the field stops a repeat call from
        // calling dispose() again.
        if (batch != null)
            batch.dispose();
        batch = null;
    }

    public void setRendering(boolean rendering) {
        this.rendering = rendering;
    }

    /**
     * When sceneClass is null the current scene is replaced even if it has the same class, which
     * covers a scene set through loadScene before create(). Otherwise asking for the class already
     * shown does nothing, and a real swap ends by switching rendering on, so a change made while
     * paused resumes drawing.
     */
    public void changeScene(Class<?> cls) throws IllegalAccessException, InstantiationException {
        if (sceneClass == null) {
            if (scene != null)
                scene.dispose();
            scene = (Scene) cls.newInstance();
            scene.init(sceneId);
            sceneClass = cls;
        } else {
            if (!sceneClass.equals(cls)) {
                setRendering(false);
                scene.dispose();
                scene = (Scene) cls.newInstance();
                scene.init(sceneId);
                sceneClass = cls;
                setRendering(true);
            }
        }
    }

    /**
     * Disposes the scene that failed and builds a fresh instance of the same class, initialized
     * with the same sceneId.
     */
    private void restartScene() throws IllegalAccessException, InstantiationException {
        scene.dispose();
        if (sceneClass == null)
            sceneClass = SunnyScene.class;
        scene = (Scene) sceneClass.newInstance();
        scene.init(sceneId);
    }

    public void loadScene(Class<?> cls) throws IllegalAccessException, InstantiationException {
        // Before create() the scene is only constructed, and create() initializes it.
        if (!created) {
            scene = (Scene) cls.newInstance();
        } else {
            changeScene(cls);
        }
    }

    public Scene getScene() {
        return scene;
    }

}
