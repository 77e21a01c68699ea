/*
 * A click shows the target only if it is GONE; VISIBLE or INVISIBLE both become GONE.
 */
package com.talrilio.weather360;

import android.view.View;

class ToggleVisibilityListener implements View.OnClickListener {
  final RadarTestActivity activity;
  final View targetView;

  ToggleVisibilityListener(RadarTestActivity activity, View targetView) {
    this.activity = activity;
    this.targetView = targetView;
  }

  @Override
  public void onClick(View v) {
    targetView.setVisibility(targetView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
  }
}
