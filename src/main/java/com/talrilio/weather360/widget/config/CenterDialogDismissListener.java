/*
 * Dialog button handler that closes the widget-center dialog and finishes the configuration
 * activity. When the checkbox is ticked, it first stores a default-preference flag so the dialog
 * is not shown again.
 */
package com.talrilio.weather360.widget.config;

import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.widget.CheckBox;

class CenterDialogDismissListener implements DialogInterface.OnClickListener {
    final WidgetConfigActivity activity;
    final CheckBox checkBox;

    CenterDialogDismissListener(WidgetConfigActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // commit() writes the preference synchronously, so the flag is stored before finish()
        // runs.
        if (checkBox.isChecked()) {
            // Remember that the user doesn't want to see the dialog anymore
            PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext())
                    .edit().putBoolean("dont_show_widget_center_dialog", true).commit();
        }

        // Close the dialog and the activity
        dialog.dismiss();
        activity.finish();
    }
}
