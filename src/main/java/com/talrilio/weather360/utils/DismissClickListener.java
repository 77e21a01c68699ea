/*
 * Click handler that just closes its AlertDialog without notifying anyone; the update-info
 * dialog's button uses it.
 */
package com.talrilio.weather360.utils;

import android.app.AlertDialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final AlertDialog dialog;

    DismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
