/*
 * Loads suggestions as soon as the keyboard's action key fires, bypassing the debounce and the
 * length check; loadSuggestions still requires the panel to be open.
 */
package com.talrilio.weather360.app.weatherpages.locations;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final LocationsFragment fragment;

    final View view;

    SearchEditorActionListener(LocationsFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        fragment.loadSuggestions(view);
        // Returning false leaves the event unconsumed, so the editor's default action still runs.
        return false;
    }
}
