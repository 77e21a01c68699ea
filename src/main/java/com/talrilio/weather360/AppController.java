package com.talrilio.weather360;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;

import com.f.a.b.d_2;
import com.f.a.b.f_2;
import com.f.a.b.g_2;
import com.f.a.b.j;
import com.f.a.b.l;
import com.talrilio.weather360.app.settings.SettingsHelper;
import com.talrilio.weather360.notification.push.ParseManager;
import com.talrilio.weather360.utils.LocaleUtils;

/**
 * Main application class
 *
 */
public class AppController extends Application {

    /**
     * Set only in onCreate, so getInstance returns null for any call made before the application's
     * onCreate has run.
     */
    private static AppController instance;

    /**
     * Built on the first getTracker call and reused for the life of the process.
     */
    private com.google.android.gms.analytics.aj tracker; // Global tracker object to track analytics for the app


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that anything called later in this method can already reach the
        // application through getInstance.
        instance = this;
        // The language chosen in settings is applied here and again in onConfigurationChanged on
        // every configuration change.
        applyLocale();

        ParseManager.INSTANCE.syncInstallation(this);
        initImageLoader();

    }

    /**
     * Creates and returns Tracker object to track analytics for the app
     *
     * @return tracker object
     */
    synchronized public com.google.android.gms.analytics.aj getTracker() {
        // The method is synchronized, so two first calls at the same time still build only one
        // tracker.
        if (tracker == null) {
            tracker = com.google.android.gms.analytics.h.a(this).a(R.xml.global_tracker);
        }
        return tracker;
    }

    /**
     * Gets locale language name from settings and set the system language
     */
    public void applyLocale() {
        final String language = SettingsHelper.getLanguage(this.getApplicationContext());
        // Null means no language is stored, and the system locale is left as it is.
        if (language != null) {
            LocaleUtils.setLanguage(language, this.getApplicationContext());
        }
    }

    @Override
    protected void attachBaseContext(final Context base) {
        super.attachBaseContext(base);
        // Runs right after the base context is attached, which is before onCreate.
        android.support.a.b_2.a(this);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyLocale();
    }

    /**
     * Setup image loader library
     */
    private void initImageLoader() {
        // These defaults are built once at startup. RGB_565 stores 2 bytes per pixel against 4 for
        // ARGB_8888, which halves bitmap memory but drops alpha.
        d_2 defaultOptions = new f_2().b(false)
                .d(true)
                .b(R.drawable.img_loading)
                .a(Bitmap.Config.RGB_565)
                .a(false)
                .d();

        j config = new l(this)
                .a(defaultOptions)
                .c();

        g_2.a().a(config);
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
