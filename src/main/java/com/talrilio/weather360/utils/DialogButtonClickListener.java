/*
 * Confirm-button handler: it dismisses the dialog, which also fires any dismiss listener, then
 * calls onConfirmed on the callback.
 */
package com.talrilio.weather360.utils;

import android.app.Dialog;
import android.view.View;

final class DialogButtonClickListener implements View.OnClickListener {
    final Dialog dialog;
    final DialogCallback callback;

    DialogButtonClickListener(Dialog dialog, DialogCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        callback.onConfirmed();
    }
}
