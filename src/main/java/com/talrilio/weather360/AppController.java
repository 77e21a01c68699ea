/*
 * Sets up process-wide services when the application starts and hands them out afterwards.
 * onCreate stores the static instance, applies the saved language, syncs the push installation and
 * configures the image loader. The saved language is applied again after every configuration
 * change. The analytics tracker is built on the first getTracker call.
 */
package com.talrilio.weather360;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;

import android.support.multidex.MultiDex;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.talrilio.weather360.app.settings.SettingsHelper;
import com.talrilio.weather360.notification.push.ParseManager;
import com.talrilio.weather360.utils.LocaleUtils;

/**
 * Main application class
 *
 */
public class AppController extends Application {

    /**
     * Assigned in onCreate, so getInstance returns null until the application has been created.
     */
    private static AppController instance;

    private Tracker tracker; // Global tracker object to track analytics for the app


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        applyLocale();

        ParseManager.INSTANCE.syncInstallation(this);
        initImageLoader();

    }

    /**
     * Creates and returns Tracker object to track analytics for the app
     *
     * @return tracker object
     */
    synchronized public Tracker getTracker() {
        if (tracker == null) {
            // Built only on the first call. Because the method is synchronized, concurrent first
            // callers still share one tracker.
            tracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.global_tracker);
        }
        return tracker;
    }

    /**
     * Gets locale language name from settings and set the system language
     */
    public void applyLocale() {
        final String language = SettingsHelper.getLanguage(this.getApplicationContext());
        // With no saved language, the locale the system supplies stays as it is.
        if (language != null) {
            LocaleUtils.setLanguage(language, this.getApplicationContext());
        }
    }

    @Override
    protected void attachBaseContext(final Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can be
        // loaded once onCreate starts.
        MultiDex.install(this);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change can bring back the device locale, so the saved language is
        // applied again each time.
        applyLocale();
    }

    /**
     * Setup image loader library
     */
    private void initImageLoader() {
        // Images are cached on disk only, never in memory. RGB_565 uses 2 bytes per pixel instead
        // of the 4 of ARGB_8888, so a 100x100 image takes 20,000 bytes rather than 40,000.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().cacheInMemory(false)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.img_loading)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(false)
                .build();

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(defaultOptions)
                .build();

        // The singleton must be initialised before any load. MainActivity.onDestroy destroys it
        // before ending the process.
        ImageLoader.getInstance().init(config);
    }

    /**
     * Gets the instance of current application
     *
     * @return application instance
     */
    public static synchronized AppController getInstance() {
        return instance;
    }
}
