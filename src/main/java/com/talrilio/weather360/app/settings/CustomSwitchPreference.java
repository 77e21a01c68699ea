/*
 * Base switch preference that wires a Switch found by id in the bound row. On every bind the
 * widget is synced to isChecked(), given the on and off labels, and hooked to SwitchCheckListener
 * for toggles and SwitchClickListener for taps on the whole row.
 */
package com.talrilio.weather360.app.settings;

import android.content.Context;
import android.os.Build;
import android.preference.SwitchPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Switch;

import com.talrilio.weather360.R;

public class CustomSwitchPreference extends SwitchPreference {

    public CustomSwitchPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSwitchPreference(Context context) {
        super(context);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        // The row layout must contain a Switch with this id, otherwise the calls below fail on a
        // null view.
        Switch switchWidget = (Switch) view.findViewById(R.id.switchWidget);
        // setShowText exists only from API 21, so older devices show the switch without labels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            switchWidget.setShowText(true);
        }
        switchWidget.setChecked(isChecked());
        switchWidget.setVisibility(View.VISIBLE);
        switchWidget.setTextOn(getSwitchTextOn());
        switchWidget.setTextOff(getSwitchTextOff());
        switchWidget.setOnCheckedChangeListener(new SwitchCheckListener(this));
        view.setOnClickListener(new SwitchClickListener(this, switchWidget));
    }

}
