package com.talrilio.screen;

/**
 * ScreenHost.create() calls onLoaded once a scene set beforehand is initialized.
 */
public interface ScreenListener {
    void onLoaded();

    void onCleared();
}
