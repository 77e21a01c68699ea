/*
 * On each tap, advances the demo fragment's animation and only then reads the condition name, so
 * the label matches the new state.
 */
package com.talrilio.weather360.app.demo;

import android.view.View;

class FabClickListener implements View.OnClickListener {
    final DemoFragment fragment;

    FabClickListener(DemoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.weatherAnimation.advanceAnimation();
        fragment.stateText.setText(fragment.weatherAnimation.getConditionName());
    }
}
