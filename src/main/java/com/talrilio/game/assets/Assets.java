/*
 * Holds static state shared by the scenes: screen measurements taken from the current window size,
 * one Dimensions object and one texture atlas. load must run before any scene is initialised,
 * because scenes read these fields in init and when loading regions. dispose releases the loaded
 * resources.
 */
package com.talrilio.game.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.talrilio.game.weather.config.Dimensions;

public class Assets {

    public static int screenWidth;

    public static int groundY;

    public static int bottomMargin;

    public static AssetManager manager;

    public static Dimensions dimensions;

    public static TextureAtlas atlas;

    public static void load(int season) {
        screenWidth = Gdx.graphics.getWidth();
        // The cast truncates toward zero. For example, a height of 1800 times 0.7777778 gives
        // 1400.
        groundY = (int) (Gdx.graphics.getHeight() * 0.7777778f);
        bottomMargin = (int) (Gdx.graphics.getHeight() * 0.19999999f);
        dimensions = new Dimensions();
        manager = new AssetManager();
        // A season of 0 selects animations.pack and any other value selects halloween.pack;
        // finishLoading blocks until the atlas is ready to fetch.
        if (season == 0) {
            manager.load("animations/animations.pack", TextureAtlas.class);
            manager.finishLoading();
            atlas = manager.get("animations/animations.pack", TextureAtlas.class);
        } else {
            manager.load("animations/halloween.pack", TextureAtlas.class);
            manager.finishLoading();
            atlas = manager.get("animations/halloween.pack", TextureAtlas.class);
        }
    }

    public static void dispose() {
        dimensions = null;
        manager.dispose();
        atlas.dispose();
    }

}
