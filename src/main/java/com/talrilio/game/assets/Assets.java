package com.talrilio.game.assets;

import com.badlogic.gdx.a.f;
import com.badlogic.gdx.graphics.g2d.at;
import com.badlogic.gdx.i;
import com.talrilio.game.weather.config.Dimensions;

public class Assets {

    public static int screenWidth;

    public static int groundY;

    public static int bottomMargin;

    public static f manager;

    public static Dimensions dimensions;

    public static at atlas;

    /**
     * Must run before any Scene.init, which reads screenWidth and groundY. Season 0 loads
     * animations.pack; any other value loads halloween.pack.
     */
    public static void load(int season) {
        screenWidth = i.b.d();
        // 0.7777778 is about 7/9, so a value of 1800 gives 1400.
        groundY = (int) (i.b.e() * 0.7777778f);
        bottomMargin = (int) (i.b.e() * 0.19999999f);
        dimensions = new Dimensions();
        manager = new f();
        if (season == 0) {
            manager.c("animations/animations.pack", at.class);
            // The atlas is fetched from the manager only after this call.
            manager.b();
            atlas = manager.a("animations/animations.pack", at.class);
        } else {
            manager.c("animations/halloween.pack", at.class);
            manager.b();
            atlas = manager.a("animations/halloween.pack", at.class);
        }
    }

    /**
     * Calling this before load throws, since manager and atlas are still null.
     */
    public static void dispose() {
        dimensions = null;
        manager.f();
        atlas.f();
    }

}
