/*
 * Hosts the weather animation as a libGDX rendering view inside a support-library fragment and
 * lets the demo step through scenes and their sub-states. onCreate builds a ScreenHost for the
 * current theme, and onCreateView wraps it in the rendering view. Later calls to advanceAnimation
 * or cycleCloudState switch the scene, or its weather state, through that controller. When
 * onLoaded is called, the fragment hides the parent page's overlay by posting a visibility task to
 * the UI thread. animationIndex, dayMode and the two state indexes are mutable state shared across
 * these calls.
 */
package com.talrilio.weather360.animation;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.talrilio.screen.ScreenHost;
import com.talrilio.screen.ScreenListener;
import com.talrilio.game.scene.Scene;
import com.talrilio.game.scene.WeatherType;
import com.talrilio.game.scene.cloudy.CloudyScene;
import com.talrilio.game.scene.cloudy.DayCloudyScene;
import com.talrilio.game.scene.cloudy.NightCloudyScene;
import com.talrilio.scenes.dusty.DustyMoonScene;
import com.talrilio.scenes.dusty.DustySunScene;
import com.talrilio.scenes.foggy.FoggyMoonScene;
import com.talrilio.scenes.foggy.FoggySunScene;
import com.talrilio.scenes.rainy.RainyPlainScene;
import com.talrilio.scenes.rainy.RainyStarScene;
import com.talrilio.game.scene.sky.NightScene;
import com.talrilio.game.scene.sky.SunnyScene;
import com.talrilio.weather.snowy.SnowyBasicScene;
import com.talrilio.weather.snowy.SnowyScene;
import com.talrilio.weather.snowy.SnowyStarScene;
import com.talrilio.weather.stormy.StormyMoonScene;
import com.talrilio.weather.stormy.StormySunScene;
import com.talrilio.weather360.MainActivity;
import com.talrilio.weather360.R;
import com.talrilio.weather360.app.demo.DemoFragment;
import com.talrilio.weather360.app.weatherpages.WeatherTabsFragment;
import com.talrilio.weather360.storage.ThemeHelper;

/**
 * Passes itself to ScreenHost as the first constructor argument; the ScreenListener callbacks
 * onLoaded and onCleared are implemented below.
 */
public class WeatherAnimationFragment extends AndroidFragmentApplication implements ScreenListener{

    /**
     * Day and night variants alternate, with day at even indexes and night at odd ones. This order
     * is what lets advanceAnimation flip dayMode on every step.
     */
    private Class<?>[] animationClasses = {SunnyScene.class, NightScene.class,
            DayCloudyScene.class, NightCloudyScene.class,
            DustySunScene.class, DustyMoonScene.class,
            FoggySunScene.class, FoggyMoonScene.class,
            RainyPlainScene.class, RainyStarScene.class,
            SnowyBasicScene.class, SnowyStarScene.class,
            StormySunScene.class, StormyMoonScene.class};
    private View animationView;
    /**
     * Position of the current scene in animationClasses. It only ever increases, and every reader
     * reduces it modulo an array length.
     */
    private int animationIndex = 0;
    public ScreenHost controller;
    /**
     * Filled in onCreate from a string-array resource; getConditionName indexes it with
     * animationIndex.
     */
    private String[] conditionNames;

    /**
     * Starts true to match index 0, which holds SunnyScene, and is toggled on each successful
     * advanceAnimation.
     */
    public boolean dayMode = true;

    /**
     * Sub-states that cycleCloudState steps through while the current scene is snowy; cloudyStates
     * plays the same role for cloudy scenes.
     */
    WeatherType[] snowyStates = new WeatherType[]{WeatherType.SNOWY_HEAVY,
            WeatherType.SNOWY_LIGHT, WeatherType.SNOWY_HEAVY_LEFT,
            WeatherType.SNOWY_HEAVY_RIGHT, WeatherType.SNOWY_LIGHT_LEFT,
            WeatherType.SNOWY_LIGHT_RIGHT};
    WeatherType[] cloudyStates = new WeatherType[]{WeatherType.CLOUDY_LIGHT_LEFT,
            WeatherType.CLOUDY_HEAVY_LEFT, WeatherType.CLOUDY_LIGHT_RIGHT,
            WeatherType.CLOUDY_HEAVY_RIGHT};
    /**
     * Next position in snowyStates and cloudyStates respectively; each wraps to 0 after its last
     * entry.
     */
    int snowyIndex = 0;
    int cloudyIndex = 0;

    /**
     * Replaces controller with a new ScreenHost for the current theme, built the same way onCreate
     * builds it.
     */
    public void createController() {
        controller = new ScreenHost(this, ThemeHelper.getTheme(getContext()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here, before onCreateView runs, because initializeForView needs the controller.
        controller = new ScreenHost(this, ThemeHelper.getTheme(getContext()));
        conditionNames = getContext().getResources()
                .getStringArray(R.array.demo_entries_weather_condition);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The libGDX initializeForView creates the rendering view that drives controller. The view
        // is kept so its visibility can be read and changed later.
        animationView = initializeForView(controller);
        return animationView;
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onStop() {

        super.onStop();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Needs onCreateView to have run first, because it reads animationView.
     */
    public boolean isAnimationVisible() {
        return animationView.getVisibility() == View.VISIBLE;
    }

    public void setAnimationVisibility(int visibility) {
        animationView.setVisibility(visibility);
    }

    /**
     * Shares the counter with the scene array but wraps by the names array's own length. Example:
     * with animationIndex 15 and a 14-entry names array, this returns entry 1.
     */
    public String getConditionName() {
        return conditionNames[animationIndex % conditionNames.length];
    }

    /**
     * Example: from index 0, the first call moves to 1 and loads NightScene. After index 13, the
     * next call gives 14 % 14 = 0, which is SunnyScene again.
     */
    public void advanceAnimation() {
        try {
            // The index is pre-incremented inside the argument, so it stays advanced even if
            // changeScene throws, and dayMode below is then left unchanged. The cast to
            // Class<Scene> is unchecked and relies on each array entry being a Scene subclass.
            controller.changeScene(
                    (Class<Scene>) animationClasses[++animationIndex % animationClasses.length]);
            // The toolbar colour matches the mode being entered, so leaving day mode sets the
            // night dark colour before dayMode flips. The cast requires the host activity to be a
            // MainActivity.
            if (dayMode) {
                ((MainActivity) getActivity()).setToolbarTitle(
                        ThemeHelper.getNightDarkColor(getContext()));
            } else {
                ((MainActivity) getActivity()).setToolbarTitle(
                        ThemeHelper.getDayDarkColor(getContext()));
            }
            dayMode = !dayMode;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        }
    }

    /**
     * SnowyScene is tested first. A scene that is neither snowy nor cloudy is left unchanged, and
     * neither index moves. Example: with cloudyIndex 3, the call applies CLOUDY_HEAVY_RIGHT and
     * wraps the index to 0.
     */
    public void cycleCloudState() {
        Scene scene = controller.getScene();
        if (scene instanceof SnowyScene) {
            ((SnowyScene) scene).applyWeather(snowyStates[snowyIndex]);
            snowyIndex = (snowyIndex + 1) % snowyStates.length;
        } else if (scene instanceof CloudyScene) {
            ((CloudyScene) scene).applyWeather(cloudyStates[cloudyIndex]);
            cloudyIndex = (cloudyIndex + 1) % cloudyStates.length;
        }
    }

    @Override
    public void onLoaded() {
        // ScreenListener callback: once loading is reported, the parent page's overlay is set to
        // GONE.
        setPageVisibility(View.GONE);
    }

    @Override
    public void onCleared() {
    }

    // Forwards the visibility to the parent page on the UI thread.
    public void setPageVisibility(int visibility) {
        // Only a WeatherTabsFragment or DemoFragment parent receives a task, with
        // WeatherTabsFragment checked first. With no parent, or a parent of another type, nothing
        // happens. The task is posted with runOnUiThread because Android views may only be changed
        // on the UI thread.
        Fragment page = getParentFragment();
        if (page != null) {
            if (page instanceof WeatherTabsFragment) {
                runOnUiThread(
                        new PageVisibilityTask(this, page, visibility));
            } else if (page instanceof DemoFragment) {
                runOnUiThread(
                        new OtherPageVisibilityTask(this, page, visibility));
            }
        }
    }
}
