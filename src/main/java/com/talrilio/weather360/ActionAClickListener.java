/*
 * Click handler for a floating action button that sets that same button's title to a fixed text on
 * each click, so repeated clicks change nothing further.
 */
package com.talrilio.weather360;

import android.view.View;

import com.getbase.floatingactionbutton.FloatingActionButton;

class ActionAClickListener implements View.OnClickListener {
  final RadarTestActivity activity;
  final FloatingActionButton actionButton;

  ActionAClickListener(RadarTestActivity radarTestActivity, FloatingActionButton actionA1) {
    activity = radarTestActivity;
    actionButton = actionA1;
  }

  @Override
  public void onClick(View view) {
    actionButton.setTitle("Action A clicked");
  }
}
