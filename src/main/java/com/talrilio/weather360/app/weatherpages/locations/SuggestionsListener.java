/*
 * Receives the suggestion results and errors from WeatherForecast.requestSuggestions and moves
 * their handling onto the UI thread, since both paths touch views. Its fields give
 * ShowSuggestionsTask, SearchErrorTask and SuggestionClickListener access to the fragment and the
 * panel's views.
 */
package com.talrilio.weather360.app.weatherpages.locations;

import android.view.View;
import android.widget.AutoCompleteTextView;

import com.talrilio.weatherforecast.utils.WeatherUtils;

import java.util.ArrayList;

class SuggestionsListener implements WeatherUtils.SearchListener {

    final LocationsFragment fragment;

    final View progressView;

    final AutoCompleteTextView searchInput;

    final View searchLayout;

    SuggestionsListener(LocationsFragment fragment,
                        View progressView,
                        AutoCompleteTextView searchInput,
                        View searchLayout) {
        this.fragment = fragment;
        this.progressView = progressView;
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
    }

    @Override
    public void onSuggestionsRetrieved(final ArrayList<String> suggestions) {

        // Show in main thread
        if (fragment.getActivity() != null)
            fragment.getActivity().runOnUiThread(new ShowSuggestionsTask(this, suggestions));
    }

    @Override
    public void onError(Exception exception) {

        if (fragment.getActivity() != null)
            fragment.getActivity().runOnUiThread(new SearchErrorTask(this));
    }
}
