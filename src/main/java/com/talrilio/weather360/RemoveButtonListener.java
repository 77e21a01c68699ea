/*
 * On click, finds the menu with id multiple_actions_down in the activity and removes from it the
 * button given at construction, which the activity passes as the clicked button itself.
 */
package com.talrilio.weather360;

import android.view.View;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

class RemoveButtonListener implements View.OnClickListener {
  final RadarTestActivity activity;
  final FloatingActionButton button;

  RemoveButtonListener(RadarTestActivity radarTestActivity, FloatingActionButton button) {
    activity = radarTestActivity;
    this.button = button;
  }

  @Override
  public void onClick(View v) {
    ((FloatingActionsMenu) activity.findViewById(R.id.multiple_actions_down)).removeButton(button);
  }
}
