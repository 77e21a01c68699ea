/*
 * Runs ScreenHost inside a libGDX AndroidFragmentApplication added to a Robolectric
 * FragmentActivity, and checks that scenes load, animate and keep their identity. The main
 * looper's clock moves only through run, so every frame the tests observe happens inside those
 * calls. One test loads a snow scene before the fragment exists and follows a single particle
 * until rendering is turned off. The other swaps through fourteen scene classes on a running host
 * and checks that each stays installed.
 */
package com.talrilio.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.talrilio.game.scene.Scene;
import com.talrilio.game.scene.cloudy.DayCloudyScene;
import com.talrilio.game.scene.cloudy.NightCloudyScene;
import com.talrilio.game.scene.sky.NightScene;
import com.talrilio.game.scene.sky.SunnyScene;
import com.talrilio.scenes.dusty.DustyMoonScene;
import com.talrilio.scenes.dusty.DustySunScene;
import com.talrilio.scenes.foggy.FoggyMoonScene;
import com.talrilio.scenes.foggy.FoggySunScene;
import com.talrilio.scenes.rainy.RainyPlainScene;
import com.talrilio.scenes.rainy.RainyStarScene;
import com.talrilio.screen.particle.Particle;
import com.talrilio.weather.snowy.SnowyBasicScene;
import com.talrilio.weather.snowy.SnowyScene;
import com.talrilio.weather.snowy.SnowyStarScene;
import com.talrilio.weather.stormy.StormyMoonScene;
import com.talrilio.weather.stormy.StormySunScene;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenHostTest {

    /**
     * Hosts a ScreenHost as WeatherAnimationFragment does.
     */
    public static class HostFragment extends AndroidFragmentApplication implements ScreenListener {
        /**
         * Built when the field is initialised, with the fragment as its listener, so loadScene can
         * be called before the fragment is attached, as the first test does.
         */
        final ScreenHost host = new ScreenHost(this, 0);
        /**
         * Set only by onLoaded; the first test asserts it right after show.
         */
        boolean loaded;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // initializeForView takes the host as the libGDX ApplicationListener and returns the
            // view that renders it.
            return initializeForView(host);
        }

        @Override
        public void onLoaded() {
            loaded = true;
        }

        @Override
        public void onCleared() {
        }
    }

    /**
     * commitNow attaches the fragment and builds its view synchronously. The 100 ms run that
     * follows lets the first frames and onLoaded happen before the caller looks.
     */
    private static HostFragment show(HostFragment fragment) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        run(100);
        return fragment;
    }

    /**
     * idleFor moves the paused main-looper clock forward by the given time and runs every task due
     * by then.
     */
    private static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void sceneSetBeforeCreateMovesItsElementsUntilRenderingStops() throws Exception {
        HostFragment fragment = new HostFragment();
        fragment.host.loadScene(SnowyBasicScene.class);
        show(fragment);
        assertTrue(fragment.loaded);

        // The cast needs the loaded scene to be a SnowyScene, and get(0) needs the emitter to hold
        // at least one particle already after show.
        Particle flake = ((SnowyScene) fragment.host.getScene()).getSnowEmitter().particles.get(0);
        float y = flake.originY;
        run(500);
        // A lower originY after 500 ms shows that frames keep updating the scene.
        assertTrue(flake.originY < y);

        fragment.host.setRendering(false);
        y = flake.originY;
        run(500);
        // A delta of 0 demands a position that is exactly unchanged once setRendering(false) has
        // taken effect.
        assertEquals(y, flake.originY, 0);
    }

    @Test
    public void sceneChangedWhileRunningIsInitialisedAndKeepsRunning() throws Exception {
        HostFragment fragment = show(new HostFragment());
        // Any scene that threw in update or draw would be replaced by restartScene.
        for (Class<?> cls : new Class<?>[]{SunnyScene.class, NightScene.class, DayCloudyScene.class,
                NightCloudyScene.class, DustySunScene.class, DustyMoonScene.class, FoggySunScene.class,
                FoggyMoonScene.class, RainyPlainScene.class, RainyStarScene.class, SnowyBasicScene.class,
                SnowyStarScene.class, StormySunScene.class, StormyMoonScene.class}) {
            fragment.host.loadScene(cls);
            // This is read straight after loadScene, so the new scene must already be installed
            // before any frame runs.
            Scene scene = fragment.host.getScene();
            run(200);
            // assertSame compares instances and uses the class name as its failure message, so a
            // replacement scene of the same class still fails.
            assertSame(cls.getSimpleName(), scene, fragment.host.getScene());
            // The class must match exactly; a subclass would fail.
            assertSame(cls, scene.getClass());
        }
    }
}
