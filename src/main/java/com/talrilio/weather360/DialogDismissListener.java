package com.talrilio.weather360;

import android.content.DialogInterface;

/**
 * Ends the activity when its dialog goes away, whichever way it is closed.
 */
class DialogDismissListener implements DialogInterface.OnDismissListener {
    final OnWidgetClickedActivity activity;

    DialogDismissListener(OnWidgetClickedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
