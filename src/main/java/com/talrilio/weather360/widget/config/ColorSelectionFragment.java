/*
 * Hosts one of two color editors in a child container: AdvancedColorFragment when the stored
 * advancedColorSelection flag is set, and ThemeListFragment otherwise. A mode switch shows the
 * flag, and ColorModeSwitchListener handles later changes to it. refresh is passed on to whichever
 * child is in the container.
 */
package com.talrilio.weather360.widget.config;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.talrilio.weather360.R;

/**
 * this fragment will host the proper list of colors
 */
public class ColorSelectionFragment extends Fragment implements ViewRefreshable {
    /**
     * Set in onAttach; onCreateView and ColorModeSwitchListener both read the mode flag through
     * it.
     */
    WidgetSettingsProvider host;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            host = (WidgetSettingsProvider) activity;

        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement IWidgetProperties");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_colorlist, container, false);

        // The child is chosen from the stored flag each time the view is created, so the editor
        // matches the switch state set just below.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, (host.getLayoutSettings().advancedColorSelection) ?
                        new AdvancedColorFragment() : new ThemeListFragment())
                .commit();
        Switch modeSwitch = (Switch) view.findViewById(R.id.mode_switch);
        // The switch is set before its listener is attached, so this initial state does not
        // replace the child fragment a second time.
        modeSwitch.setChecked(host.getLayoutSettings().advancedColorSelection);
        modeSwitch.setOnCheckedChangeListener(new ColorModeSwitchListener(this));
        return view;
    }

    /**
     * Expects a child fragment in the container that implements ViewRefreshable, as
     * AdvancedColorFragment does; otherwise the cast or the call throws.
     */
    @Override
    public void refresh() {
        ((ViewRefreshable) getChildFragmentManager().findFragmentById(R.id.container)).refresh();
    }
}
