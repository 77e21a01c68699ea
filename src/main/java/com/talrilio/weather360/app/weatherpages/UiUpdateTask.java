package com.talrilio.weather360.app.weatherpages;

/**
 * Always posted through runOnUiThread, so closeDrawers() on the drawer layout runs on the UI
 * thread.
 */
class UiUpdateTask implements Runnable {
    final DelayedUpdateTask task;

    UiUpdateTask(DelayedUpdateTask delayedUpdateTask) {
        this.task = delayedUpdateTask;
    }

    @Override
    public void run() {
        task.host.getDrawerLayout().closeDrawers();
    }
}
