/*
 * Writes a prepared location name into the fragment's subtitle view; it is built by
 * LocationRetrievedListener and reads that listener's fragment and view id.
 */
package com.talrilio.weather360.widget.config;

import android.widget.TextView;

class SubtitleUpdateRunnable implements Runnable {
    final LocationRetrievedListener owner;
    final String text;

    SubtitleUpdateRunnable(LocationRetrievedListener owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        ((TextView) owner.fragment.rootView.findViewById(owner.subtitleViewId)).setText(text);
    }

}
