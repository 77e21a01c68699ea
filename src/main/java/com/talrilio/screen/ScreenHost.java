package com.talrilio.screen;

import com.badlogic.gdx.d_2;
import com.badlogic.gdx.graphics.b_2;
import com.badlogic.gdx.graphics.g2d.aq;
import com.badlogic.gdx.i;
import com.talrilio.game.assets.Assets;
import com.talrilio.game.scene.Scene;
import com.talrilio.game.scene.sky.SunnyScene;

/**
 * Hosts one Scene at a time, and passes sceneId to both asset loading and scene init.
 */
public class ScreenHost implements d_2 {
    private Scene scene;
    private boolean rendering = true;
    /**
     * RGB bytes scaled to 0..1, e.g. 244/255 ≈ 0.957. Used only while no scene exists.
     */
    private b_2 clearColor = new b_2(3.0f / 255, 69.0f / 255, 244.0f / 255, 1);
    private com.badlogic.gdx.graphics.g2d.d_2 batch;
    private boolean created = false;
    /**
     * Stays null when loadScene runs before a(), so restartScene then falls back to SunnyScene.
     */
    private Class<?> sceneClass = null;
    private int sceneId = 1; // default
    private ScreenListener listener;

    public ScreenHost(ScreenListener listener, int sceneId) {
        this.listener = listener;
        this.sceneId = sceneId;
    }

    @Override
    public void a() {

        i.a.a_(3);

        batch = new aq();
        Assets.load(sceneId);

        // A scene set by loadScene earlier is initialized here, after Assets.load, and only then
        // is the listener told.
        if (scene != null) {
            scene.init(sceneId);
            listener.onLoaded();
            created = true;
        }
    }

    @Override
    public void a(int width, int height) {

    }

    @Override
    public void b() {
        if (scene == null) {
            i.g.glClearColor(clearColor.t, clearColor.u, clearColor.v, 1);
            // color and depth buffers
            i.g.glClear(16640);
        } else {
            // Each scene supplies its own clear colour. Clearing still happens while rendering is
            // off.
            i.g.glClearColor(scene.tintRed, scene.tintGreen, scene.tintBlue, 1);
            i.g.glClear(16640);
            if (rendering)
                try {
                    scene.update(i.b.g());
                    batch.a();
                    scene.draw(batch);
                    batch.b();
                } catch (Exception e) {
                    // Called again because the exception may have come between batch.a() and
                    // batch.b().
                    try {
                        batch.b();
                    } catch (Exception ex) {
                    }

                    // Errors from cleanup and restart are dropped, so this call never throws.
                    try {
                        restartScene();
                    } catch (Exception ex) {
                    }
                }
        }
    }

    @Override
    public void c() {
        setRendering(false);
    }

    @Override
    public void d() {
        setRendering(true);
    }

    @Override
    public void e() {
        if (scene != null)
            scene.f();
        Assets.dispose();

        // The null check covers a() never having run. Nulling the field stops a repeat call from
        // calling f() again.
        if (batch != null)
            batch.f();
        batch = null;
    }

    public void setRendering(boolean rendering) {
        this.rendering = rendering;
    }

    public void changeScene(Class<?> cls) throws IllegalAccessException, InstantiationException {
        // Asking for the class already showing does nothing.
        if (sceneClass == null) {
            scene = (Scene) cls.newInstance();
            scene.init(sceneId);
            sceneClass = cls;
        } else {
            if (!sceneClass.equals(cls)) {
                // Rendering is off while the old scene is released and the new one is built, and
                // is turned on again afterwards.
                setRendering(false);
                scene.f();
                scene = (Scene) cls.newInstance();
                scene.init(sceneId);
                sceneClass = cls;
                setRendering(true);
            }
        }
    }

    private void restartScene() throws IllegalAccessException, InstantiationException {
        scene.f();
        if (sceneClass == null)
            sceneClass = SunnyScene.class;
        scene = (Scene) sceneClass.newInstance();
        scene.init(sceneId);
    }

    public void loadScene(Class<?> cls) throws IllegalAccessException, InstantiationException {
        // Before a() the scene is only constructed, and a() initializes it.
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
