/*
 * Forwards every dismissal of the dialog it is attached to, whether by button, back press or code,
 * to the callback's onDismissed.
 */
package com.talrilio.weather360.utils;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnDismissListener {
    final DialogCallback callback;

    DialogDismissListener(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        callback.onDismissed();
    }
}
