/*
 * Handles a tap on a dropdown suggestion: it closes the search panel and adds the chosen address
 * as a location.
 */
package com.talrilio.weather360.app.weatherpages.locations;

import android.view.View;
import android.widget.AdapterView;

class SuggestionClickListener implements AdapterView.OnItemClickListener {

    final ShowSuggestionsTask updater;

    SuggestionClickListener(ShowSuggestionsTask updater) {
        this.updater = updater;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
        updater.callback.fragment.hideKeyboard(updater.callback.searchInput);

        updater.callback.searchInput.dismissDropDown();
        // Clearing the text fires SearchTextWatcher, but the empty text fails the debounce length
        // check.
        updater.callback.searchInput.setText(null);
        updater.callback.searchLayout.setVisibility(View.GONE);
        // The flag is cleared before rotateActionButton, so the button turns back to 0 degrees.
        updater.callback.fragment.searchVisible = false;

        updater.callback.fragment.rotateActionButton();

        // index matches suggestions because ShowSuggestionsTask copied them in order and installs
        // this listener only when the list is non-empty.
        updater.callback.fragment.addLocationByAddress((String) updater.suggestions.get(index));
    }
}
