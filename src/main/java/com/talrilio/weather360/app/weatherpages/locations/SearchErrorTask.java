/*
 * Runs on the UI thread after a failed suggestions request: it hides the progress indicator that
 * loadSuggestions showed and shows a long error toast.
 */
package com.talrilio.weather360.app.weatherpages.locations;

import android.view.View;
import android.widget.Toast;

import com.talrilio.weather360.R;

class SearchErrorTask implements Runnable {

    final SuggestionsListener callback;

    SearchErrorTask(SuggestionsListener callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.progressView.setVisibility(View.GONE);
        Toast.makeText(callback.fragment.getActivity(),
                R.string.location_page_on_error,
                Toast.LENGTH_LONG).show();
    }
}
