/*
 * Shows the advanced color editor: an on/off switch and seek bar for background opacity, then one
 * color button per widget element. The host activity supplies the stored values through
 * getLayoutIndex and receives every change through the listener objects attached here. onAttach
 * must run before onCreateView, because loadColors reads settingsListener. refresh clears the list
 * and rebuilds it, so the buttons pick up colors the host has changed since.
 */
package com.talrilio.weather360.widget.config;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;

import com.talrilio.weather360.R;
import com.talrilio.weather360.utils.customviews.ColorSelectionButton;
import com.talrilio.weather360.widget.widget2.ColorTheme;

public class AdvancedColorFragment extends Fragment implements ViewRefreshable {

    private static final String TAG = AdvancedColorFragment.class.getSimpleName();
    /**
     * The host activity, cast in onAttach; the listener classes in this package reach it through
     * this field to report changes.
     */
    OnColorSettingsChangedListener settingsListener;

    private LinearLayout colorList;
    private View rootView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host must implement the callback interface; any other activity stops the attach
            // with a ClassCastException that names the activity.
            settingsListener = (OnColorSettingsChangedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnColorSettingsChangedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept because setupBgOpacity and setupSeekBar look up their views in it after
        // inflation.
        rootView = inflater.inflate(R.layout.fragment_colorlist_advance, container, false);
        colorList = (LinearLayout) rootView.findViewById(R.id.color_list);
        loadColors();
        return rootView;
    }

    private void loadColors() {
        setupBgOpacity();
        setupSeekBar();
        // Adds one button per widget element in the order the host's preferences return them; an
        // empty list leaves only the opacity controls.
        for (ColorTheme c : settingsListener.getWidgetPrefs().getWidgetElements()) {
            addColorItem(c.getKey(), c.getLabelRes());
        }
    }

    private void addColorItem(String colorName, int labelRes) {

        // Each button is tagged with its color key, so a key already in the list is not added
        // again. If two elements share a key, only the first gets a button.
        if (colorList.findViewWithTag(colorName) == null) {
            ColorSelectionButton item = new ColorSelectionButton(getActivity());
            item.setTitle(labelRes);
            item.setTag(colorName);
            bindColorItem(item, colorName);
            if (item.getParent() != null)
                ((ViewGroup) item.getParent()).removeView(item);
            colorList.addView(item);
        }
    }

    /**
     * setup the switch to turn background opacity on or off
     */
    private void setupBgOpacity() {

        final SeekBar seekBar = (SeekBar) rootView.findViewById(R.id.visibility);
        Switch visibilitySwitch = (Switch) rootView.findViewById(R.id.switch_bg_visibility);

        // A stored value of 0 means the background is hidden. For example, 0 turns the switch off
        // and disables the seek bar, while 120 turns it on and moves the bar to 120.
        int alpha = settingsListener.getLayoutIndex("bgOpacity");
        if (alpha == 0) {
            visibilitySwitch.setChecked(false);
            seekBar.setEnabled(false);
        } else {
            visibilitySwitch.setChecked(true);
            seekBar.setEnabled(true);
            seekBar.setProgress(alpha);
        }

        // The listener is attached only after the switch has been set from storage, so setting it
        // here does not report a change back to the host.
        visibilitySwitch.setOnCheckedChangeListener(new BgOpacityListener(this, seekBar));

    }

    /**
     * setup the seekbar to change the background opacity
     */
    private void setupSeekBar() {

        // This is the same seek bar view that setupBgOpacity enables or disables.
        SeekBar seekBar = (SeekBar) rootView.findViewById(R.id.visibility);

        seekBar.setOnSeekBarChangeListener(new OpacitySeekBarListener(this));
    }

    private void bindColorItem(View view, String couplingName) {
        final ColorSelectionButton colorItemView = (ColorSelectionButton) view;
        // The stored color for this key, read through the same lookup that provides the opacity
        // value.
        int color = settingsListener.getLayoutIndex(couplingName);
        colorItemView.setSelectedColor(color);
        colorItemView.setOnClickListener(new ColorItemClickListener(this, couplingName));
    }

    @Override
    public void refresh() {
        // The list must be emptied first; otherwise the tag check in addColorItem would skip every
        // existing key and the old colors would stay on screen.
        colorList.removeAllViews();
        loadColors();
    }
}
