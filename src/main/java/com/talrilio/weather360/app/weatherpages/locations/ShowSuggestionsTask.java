/*
 * Runs on the UI thread with the results of a search request. It hides the progress indicator and
 * fills the input's dropdown with the suggestions.
 */
package com.talrilio.weather360.app.weatherpages.locations;

import android.view.View;
import android.widget.ArrayAdapter;

import com.talrilio.weather360.R;

import java.util.ArrayList;

class ShowSuggestionsTask implements Runnable {

    final SuggestionsListener callback;

    final ArrayList suggestions;

    ShowSuggestionsTask(SuggestionsListener callback,
                        ArrayList suggestions) {
        this.callback = callback;
        this.suggestions = suggestions;
    }

    @Override
    public void run() {

        callback.progressView.setVisibility(View.GONE);

        final ArrayList list = new ArrayList<>();

        // With no results a single "nothing found" row is shown and clicks are disabled, so that
        // row can never be added as a location.
        if (suggestions.isEmpty()) {
            list.add(callback.fragment.getString(R.string.locationSearchNothingFound));
            callback.searchInput.setOnItemClickListener(null);
        } else {
            // The suggestions are copied in order, so a dropdown index is also an index into
            // suggestions, which SuggestionClickListener relies on.
            for (final String suggestion : (ArrayList<String>) suggestions) {
                list.add(suggestion);
            }

            callback.searchInput.setOnItemClickListener(new SuggestionClickListener(this));
        }

        final ArrayAdapter adapter = new ArrayAdapter<>(callback.fragment.getActivity(),
                android.R.layout.simple_list_item_1,
                android.R.id.text1,
                list);
        callback.searchInput.setAdapter(adapter);
        // The dropdown is opened directly because the adapter is replaced after typing has paused.
        callback.searchInput.showDropDown();
    }
}
