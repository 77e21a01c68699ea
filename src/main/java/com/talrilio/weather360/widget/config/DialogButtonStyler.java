/*
 * Once the location picker dialog is shown, styles its neutral button with the config blue color
 * and the font from FontUtils.getYekanFont.
 */
package com.talrilio.weather360.widget.config;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import com.talrilio.weather360.R;
import com.talrilio.weather360.utils.FontUtils;

class DialogButtonStyler implements DialogInterface.OnShowListener {
    final LocationPickerDialog fragment;
    final AlertDialog dialog;

    DialogButtonStyler(LocationPickerDialog fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // AlertDialog.getButton gives the button only after the dialog is shown, which is why this
        // runs in onShow; it returns null when the dialog has no neutral button.
        Button button = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);

        // Style the button
        button.setTextColor(fragment.getResources().getColor(R.color.blue_widget_config));
        button.setTypeface(FontUtils.getYekanFont(fragment.getActivity()));
    }
}
