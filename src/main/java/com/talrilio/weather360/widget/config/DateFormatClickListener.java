/*
 * Applies a choice from the date format dialog: the pattern at the clicked index goes to the
 * activity's listener and to the settings summary, and the dialog closes.
 */
package com.talrilio.weather360.widget.config;

import android.content.DialogInterface;

class DateFormatClickListener implements DialogInterface.OnClickListener {
    final DateFormatDialog dialog;

    DateFormatClickListener(DateFormatDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialog.listener.onDateFormatChanged(DateFormatDialog.DATE_FORMATS[i]);
        ((MiscSettingsFragment) dialog.getParentFragment()).setDateFormatSummary(DateFormatDialog.DATE_FORMATS[i]);
        dialogInterface.dismiss();
    }
}
