package com.talrilio.weather360;

/**
 * Run once the drawer has had time to slide away, so the search screen is left in view.
 */
class SearchDialogTask implements Runnable {
    final MainActivity activity;

    SearchDialogTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.closeDrawer();
    }
}
