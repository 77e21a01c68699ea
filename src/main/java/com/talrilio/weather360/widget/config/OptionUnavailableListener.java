/*
 * Click handler for the clock list's disabler overlay, which is visible when the clock type is
 * NONE; it only shows a short toast.
 */
package com.talrilio.weather360.widget.config;

import android.view.View;
import android.widget.Toast;

import com.talrilio.weather360.R;

class OptionUnavailableListener implements View.OnClickListener {
    final ClockListFragment fragment;

    OptionUnavailableListener(ClockListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // fragment.context is set in onAttach, so the fragment must be attached.
        Toast.makeText(fragment.context, R.string.option_not_available_for_widget,
                Toast.LENGTH_SHORT).show();
    }
}
