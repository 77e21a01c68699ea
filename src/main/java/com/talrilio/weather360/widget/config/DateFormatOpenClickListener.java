/*
 * Opens the date format dialog preselected on the stored date pattern, shown as a child of the
 * settings fragment so the dialog's getParentFragment returns that fragment.
 */
package com.talrilio.weather360.widget.config;

import android.support.v4.app.DialogFragment;
import android.view.View;

class DateFormatOpenClickListener implements View.OnClickListener {
    final MiscSettingsFragment fragment;

    DateFormatOpenClickListener(MiscSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DialogFragment dialog = DateFormatDialog.newInstance(
                fragment.listener.getLayoutSettings().dateFormat);
        dialog.show(fragment.getChildFragmentManager(), "");
    }
}
