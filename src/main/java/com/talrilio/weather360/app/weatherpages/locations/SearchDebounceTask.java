/*
 * Debounce check, posted 500 ms after every change to the search text.
 */
package com.talrilio.weather360.app.weatherpages.locations;

import android.view.View;

class SearchDebounceTask implements Runnable {

    final SearchTextWatcher watcher;

    SearchDebounceTask(SearchTextWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void run() {
        // Only the task from the latest keystroke passes. With keys at 0 and 300 ms, the first
        // task runs at 500 ms, sees 200 ms elapsed and quits; the second runs at 800 ms and sees
        // 500. It also needs at least three characters and a visible panel.
        if (System.currentTimeMillis() - watcher.fragment.lastInputTime >= 500 &&
                watcher.searchInput.getText().toString().length() > 2 &&
                watcher.fragment.searchLayout.getVisibility() == View.VISIBLE) {
            watcher.fragment.loadSuggestions(watcher.searchLayout);
        }
    }
}
