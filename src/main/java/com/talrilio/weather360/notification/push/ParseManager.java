package com.talrilio.weather360.notification.push;

import android.content.Context;

import com.parse.Parse;
import com.parse.ParseInstallation;
import com.talrilio.weather360.R;

/**
 * Registers this install with Parse, so it can receive push notifications.
 */
public enum ParseManager {
    INSTANCE;

    private boolean initialized;

    /**
     * Starts Parse once per process with the app's keys and saves the current installation.
     */
    public synchronized void syncInstallation(Context context) {
        if (!initialized) {
            Parse.Configuration.Builder builder = new Parse.Configuration.Builder(context.getApplicationContext())
                    .applicationId(context.getString(R.string.parse_application_key))
                    .clientKey(context.getString(R.string.parse_client_key));
            // the setting "weather360.server" of HttpUtils sends these requests to that server too
            String server = System.getProperty("weather360.server");
            if (server != null) {
                builder.server(server + "/1/");
            }
            Parse.initialize(builder.build());
            initialized = true;
        }
        ParseInstallation.getCurrentInstallation().saveInBackground();
    }
}
