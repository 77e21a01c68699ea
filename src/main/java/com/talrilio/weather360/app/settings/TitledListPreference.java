/*
 * A list preference whose choice dialog shows the title through the dialog_title_view layout
 * instead of the builder's plain title.
 */
package com.talrilio.weather360.app.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talrilio.weather360.R;

public class TitledListPreference extends ListPreference {

    public TitledListPreference(Context context) {
        this(context, null);
    }

    public TitledListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        View mDialogView = mInflater.inflate(R.layout.dialog_title_view, null);

        TextView titleTextView = (TextView)mDialogView.findViewById(R.id.dialogTitleTextView);
        // Uses the title resource id, so the preference's title must be set from a string
        // resource.
        titleTextView.setText(getTitleRes());

        builder.setCustomTitle(mDialogView);

        // Called last so the base class still adds the selectable entries to the builder.
        super.onPrepareDialogBuilder(builder);
    }
}
