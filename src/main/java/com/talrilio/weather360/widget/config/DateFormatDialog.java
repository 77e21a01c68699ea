/*
 * Shows a single-choice dialog of fixed date patterns, each labelled with what
 * DateFormatter.format returns for that pattern, with the pattern passed to newInstance
 * preselected. onAttach binds the host activity as the change listener. onCreate builds the labels
 * and finds the selected index from the arguments, and onCreateDialog turns both into the list.
 * When an item is clicked, DateFormatClickListener reads DATE_FORMATS and listener by the clicked
 * position.
 */
package com.talrilio.weather360.widget.config;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talrilio.weather360.R;
import com.talrilio.weather360.widget.render.DateFormatter;

/**
 * Dialog used for changing date format.
 */
public class DateFormatDialog extends DialogFragment {

    private static final String KEY_CURRENT_FORMAT = "current_format";
    /**
     * Order matters: the dialog reports clicks by position, and DateFormatClickListener maps that
     * position back into this array.
     */
    public static final String[] DATE_FORMATS = {
            "d MMMM yyyy",
            "d/MM/yyyy",
            "dd-MMM-yyyy",
            "ddMMMyy",
            "EEEE, d MMMM yyyy",
            "EEE, d MMM yy",
            "MMMM d yyyy",
            "MM/d/yyyy",
            "MMM-dd-yyyy",
            "EEEE, MMMM d, yyyy",
            "EEE, MMM d, yy",
            "yyyy MMMM d",
            "yyyy/MM/d",
            "yyyy-MMM-dd",
            "yyMMMdd",
            "yyyy MMMM d, EEEE",
            "yy MMM d, EEE"
    };

    /**
     * Position of the current pattern; stays 0, the first pattern, when the stored pattern matches
     * no entry.
     */
    private int selectedIndex;
    /**
     * Display labels, one per entry of DATE_FORMATS at the same index.
     */
    private String[] formatLabels;

    /**
     * Set in onAttach; package-visible so DateFormatClickListener can report the chosen pattern.
     */
    OnDateFormatChangeListener listener;

    public DateFormatDialog() {
        formatLabels = new String[DATE_FORMATS.length];
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OnDateFormatChangeListener, otherwise attaching fails
        // with a ClassCastException that names the activity.
        try {
            listener = (OnDateFormatChangeListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnDateFormatChangeListener");
        }
    }

    public static DateFormatDialog newInstance(String currentFormat) {
        DateFormatDialog fragment = new DateFormatDialog();
        Bundle args = new Bundle();

        args.putString(KEY_CURRENT_FORMAT, currentFormat);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        DateFormatter formatter = new DateFormatter();
        selectedIndex = 0;
        for (int i = 0; i < DATE_FORMATS.length; i++) {
            formatLabels[i] = formatter.format(DATE_FORMATS[i]);
            // equals is called on the argument, so newInstance must be given a non-null format or
            // this throws NullPointerException.
            if (args.getString(KEY_CURRENT_FORMAT).equals(DATE_FORMATS[i]))
                selectedIndex = i;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated without a parent because the builder places it as the custom title.
        View customTitle = inflater.inflate(R.layout.dialog_title_view, null);
        TextView tv = (TextView) customTitle.findViewById(R.id.dialogTitleTextView);
        tv.setText(R.string.widget_settings_date_format);
        builder.setCustomTitle(customTitle);

        addFormatChoices(builder);

        return builder.create();
    }

    private void addFormatChoices(AlertDialog.Builder builder) {
        // The click listener keeps this fragment so it can reach listener and the parent fragment.
        builder.setSingleChoiceItems(formatLabels, selectedIndex, new DateFormatClickListener(this));
    }
}
