package com.talrilio.weather360.widget.config;

import android.widget.SeekBar;

/**
 * Sends the background opacity to the host once the user lets go of the seekbar, so one drag
 * renders the preview once.
 */
class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final AdvancedColorFragment fragment;

    OpacitySeekBarListener(AdvancedColorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        fragment.settingsListener.onOpacityChanged(seekBar.getProgress());
    }
}
