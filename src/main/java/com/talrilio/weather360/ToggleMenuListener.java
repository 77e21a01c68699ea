/*
 * Each click flips the enabled state of the given floating actions menu, so two clicks restore the
 * original state.
 */
package com.talrilio.weather360;

import android.view.View;

import com.getbase.floatingactionbutton.FloatingActionsMenu;

class ToggleMenuListener implements View.OnClickListener {
  final RadarTestActivity activity;
  final FloatingActionsMenu menu;

  ToggleMenuListener(RadarTestActivity activity, FloatingActionsMenu menu) {
    this.activity = activity;
    this.menu = menu;
  }

  @Override
  public void onClick(View v) {
    menu.setEnabled(!menu.isEnabled());
  }
}
