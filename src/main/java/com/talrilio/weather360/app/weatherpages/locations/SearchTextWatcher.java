/*
 * Watches the search input and debounces suggestion requests through SearchDebounceTask and the
 * fragment's lastInputTime.
 */
package com.talrilio.weather360.app.weatherpages.locations;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;

class SearchTextWatcher implements TextWatcher {

    final LocationsFragment fragment;

    final AutoCompleteTextView searchInput;

    final View searchLayout;

    SearchTextWatcher(LocationsFragment fragment,
                      AutoCompleteTextView searchInput,
                      View searchLayout) {
        this.fragment = fragment;
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Each change moves lastInputTime forward, so earlier pending tasks see too little elapsed
        // time and skip their request.
        fragment.lastInputTime = System.currentTimeMillis();
        // A new task is posted for every change. setText(null) in SuggestionClickListener also
        // lands here, but the empty text then fails the debounce length check.
        new Handler().postDelayed(new SearchDebounceTask(this), 500);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
