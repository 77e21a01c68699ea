/*
 * Delayed task that InitializingFragment's handler posts; when it runs, it tells that fragment to
 * move on to the next screen.
 */
package com.talrilio.weather360.app.intro;

class InitializingDelayRunnable implements Runnable {

    final InitializingFragment fragment;

    InitializingDelayRunnable(InitializingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showNextScreen();
    }
}
