/*
 * Shows a short toast over the radar test activity each time the pink floating action button is
 * clicked.
 */
package com.talrilio.weather360;

import android.view.View;
import android.widget.Toast;

class PinkIconClickListener implements View.OnClickListener {
  final RadarTestActivity activity;

  PinkIconClickListener(RadarTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Toast.makeText(activity, "Clicked pink Floating Action Button", Toast.LENGTH_SHORT).show();
  }
}
