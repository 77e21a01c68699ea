/*
 * Handles taps on the weather list's disabler overlay by showing a short toast that the option is
 * unavailable for this widget, using the fragment's activity as the context.
 */
package com.talrilio.weather360.widget.config;

import android.view.View;
import android.widget.Toast;

import com.talrilio.weather360.R;

class DisabledClickListener implements View.OnClickListener {

    final ColorPanelFragment fragment;

    DisabledClickListener(ColorPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(fragment.getActivity()
, R.string.option_not_available_for_widget, Toast.LENGTH_SHORT).show();
    }
}
