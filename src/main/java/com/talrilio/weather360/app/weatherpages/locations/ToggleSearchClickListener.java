/*
 * Opens or closes the search panel from the floating button. It flips searchVisible first, because
 * showing, hiding and the button rotation all depend on it.
 */
package com.talrilio.weather360.app.weatherpages.locations;

import android.view.View;

class ToggleSearchClickListener implements View.OnClickListener {

    final LocationsFragment fragment;

    ToggleSearchClickListener(LocationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.searchVisible = !fragment.searchVisible;

        if (fragment.searchVisible) {
            fragment.showSearchLayout();
        } else {
            fragment.hideSearchLayout();
        }

        fragment.rotateActionButton();
    }
}
