/*
 * Keeps the background opacity seek bar in step with the on/off switch, and reports the resulting
 * opacity to the fragment's host whenever the switch is flipped.
 */
package com.talrilio.weather360.widget.config;

import android.widget.CompoundButton;
import android.widget.SeekBar;

class BgOpacityListener implements CompoundButton.OnCheckedChangeListener {
    final AdvancedColorFragment fragment;
    final SeekBar seekBar;

    BgOpacityListener(AdvancedColorFragment fragment, SeekBar seekBar) {
        this.fragment = fragment;
        this.seekBar = seekBar;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            seekBar.setEnabled(true);
            // Turning the switch on restores whatever value the seek bar still shows, and turning
            // it off sends 0, which AdvancedColorFragment reads back as switch off.
            fragment.settingsListener.onOpacityChanged(seekBar.getProgress());

        } else {
            seekBar.setEnabled(false);
            fragment.settingsListener.onOpacityChanged(0);
        }
    }
}
