package com.talrilio.screen;

/**
 * ScreenHost.a() calls onLoaded once a scene set beforehand is initialized.
 */
public interface ScreenListener {
    void onLoaded();

    void onCleared();
}
