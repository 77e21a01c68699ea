/*
 * Closes a purchase dialog and ends the activity through finishCanceled when the back key arrives,
 * returning true so the dialog's own back handling does not run. The activity therefore leaves the
 * purchase flow only by this path when back is pressed.
 */
package com.talrilio.weather360.app.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

class PurchaseKeyListener implements DialogInterface.OnKeyListener {
    final PurchaseActivity activity;
    final Dialog dialog;

    PurchaseKeyListener(PurchaseActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, android.view.KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            activity.finishCanceled();
            return true;
        }
        // Other keys go on to the dialog's default handling.
        return false;
    }
}
