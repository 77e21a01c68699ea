/*
 * Dialog button handler that, like the dismiss handler, stores the don't-show flag when the
 * checkbox is ticked. It then opens MainActivity with the "go_help" action and finishes the
 * configuration activity.
 */
package com.talrilio.weather360.widget.config;

import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.CheckBox;

import com.talrilio.weather360.MainActivity;

class CenterDialogHelpListener implements DialogInterface.OnClickListener {
    final WidgetConfigActivity activity;
    final CheckBox checkBox;

    CenterDialogHelpListener(WidgetConfigActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (checkBox.isChecked()) {
            // Remember that the user doesn't want to see the dialog anymore
            PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext())
                    .edit().putBoolean("dont_show_widget_center_dialog", true).commit();
        }

        // Go help page
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        // MainActivity gets only this action string; no extras are sent.
        intent.setAction("go_help");
        activity.startActivity(intent);
        // Finishing after startActivity closes the configuration screen and leaves the help page
        // on top.
        activity.finish();
    }
}
