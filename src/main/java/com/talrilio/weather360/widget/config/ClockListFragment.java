package com.talrilio.weather360.widget.config;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Switch;

import com.talrilio.weather360.R;
import com.talrilio.weather360.database.WidgetDatabaseHelper;
import com.talrilio.weather360.widget.ClockType;

import java.util.ArrayList;

/**
 * An list fragment showing a list of available clocks we can choose.
 * We can choose either an analog or a digital clock.
 */
public class ClockListFragment extends BaseClockListFragment {
    private static final String TAG = ClockListFragment.class.getSimpleName();

    // Keys used in information passed by intent
    private static final String CLOCK_TYPE_KEY = "clock_type";

    // UI
    private ConfigListAdapter primaryAdapter;
    private ConfigListAdapter secondaryAdapter;
    private Switch modeSwitch;
    private View disabler;

    // Data
    private ArrayList<ConfigItem> analogClocks;
    private ArrayList<ConfigItem> digitalClocks;
    private ClockSelectionListener clockListener;

    /**
     * Sets whether to show the primary preview or the secondary
     * or dual clock
     */
    private boolean showSecondary;

    /**
     * Depending we are dealing with an analog/digital clock or no clock at all,
     * we must act differently and show a content or an error depending
     */
    private ClockType clockType;

    /**
     * New instance of the fragment. We put some info in an intent in order
     * to configure the new created fragment.
     */
    public static ClockListFragment newInstance(ClockType clockType) {
        // Builds the fragment with its clock type in the arguments, so the type comes back when
        // the fragment is recreated.
        ClockListFragment f = new ClockListFragment();

        // Save everything on a bundle and put it in the fragment
        // for later restoration
        Bundle args = new Bundle();
        // Stored by constant name and read back with ClockType.valueOf, so renaming a ClockType
        // constant breaks restoring fragments saved under the old name.
        args.putString(CLOCK_TYPE_KEY, clockType.name());
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // clockType comes only from the arguments. refresh() writes any new type back into them,
        // so a recreated fragment keeps the latest type.
        super.onCreate(savedInstanceState);
        // We use the argument 'clock_type' to decide how to configure this fragment.
        clockType = ClockType.valueOf(getArguments().getString(CLOCK_TYPE_KEY));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement ClockSelectionListener; bindListener throws otherwise.
        bindListener();
    }

    private void bindListener() {
        try {
            if (getActivity() == null) {
            }
            clockListener = (ClockSelectionListener) getActivity();
        } catch (ClassCastException e) {
            // Rethrown with the host's name so the failing activity shows in the message.
            throw new ClassCastException(getActivity().toString() + " must implement OnClockSelectedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_widget_clock_list, container, false);

        // Find disabler
        disabler = v.findViewById(R.id.disabler);
        // The disabler catches clicks while the type is NONE and shows a toast instead of letting
        // the list react.
        disabler.setOnClickListener(new OptionUnavailableListener(this));

        ensureClockList();
        // ensureClockList must run first. On the first call adapter is still null, and it builds
        // both adapters.
        adapter = showSecondary ? secondaryAdapter : primaryAdapter;

        // Disable button if necessary
        if (clockType == ClockType.NONE) {
            disabler.setVisibility(View.VISIBLE);
        } else {
            disabler.setVisibility(View.GONE);
        }

        // Find mode switch
        modeSwitch = (Switch) v.findViewById(R.id.mode_switch);
        modeSwitch.setOnCheckedChangeListener(new ClockModeSwitchListener(this));
        // Must come after modeSwitch is assigned. With dual clock off, this hides the switch and
        // falls back to the primary list.
        updateModeSwitch();
        return v;
    }

    /**
     * Creates the primary and secondary adapters for the current clock type.
     */
    private void createAdapters() {
        // Both adapters get the same item list and differ only in selected position. Every type
        // other than ANALOG, including NONE, gets the digital clocks.
        if (clockType == ClockType.ANALOG) {
            if (analogClocks == null) loadAnalogClocks();
            primaryAdapter = new ConfigListAdapter(this, analogClocks, "AnalogClock", "preview");
            secondaryAdapter = new ConfigListAdapter(this, analogClocks, "AnalogClock", "preview");
        } else {
            if (digitalClocks == null) loadDigitalClocks();
            primaryAdapter = new ConfigListAdapter(this, digitalClocks, "DigitalClock", "preview");
            secondaryAdapter = new ConfigListAdapter(this, digitalClocks, "DigitalClock", "preview");
        }
    }

    /**
     * Check if the user has the dual mode enabled and if not just remove
     * the dual toggle from the window
     */
    private void updateModeSwitch() {
        if (clockListener.getWidgetPrefs().isLight()) {
            ((View) modeSwitch.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((View) modeSwitch.getParent()).setVisibility(View.GONE);
            // Switches back to the primary list so a secondary choice is not shown while dual mode
            // is off.
            useDefaultPreview();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Add the button to open shop
        addShopFooter();

        // Set list adapter
        setListAdapter((ListAdapter) adapter);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The highlight changes at once, while the stored choice goes through clockListener. The
        // id is the clock's row id.
        adapter.setSelectedPosition(position);

        // Call listener to handle widget clock selection logic
        switch (clockType) {
            // NONE makes no call at all; the disabler normally blocks clicks for that type.
            case ANALOG:
                if (showSecondary) {
                    clockListener.selectSecondAnalogClock(id);
                } else {
                    clockListener.selectAnalogClock(id);
                }
                break;
            case DIGITAL:
                if (showSecondary) {
                    clockListener.selectSecondDigitalClock(id);
                } else {
                    clockListener.selectDigitalClock(id);
                }
                break;
        }
    }

    /**
     * Re-reads both tables, for example after clocks were added, then rebuilds the previews.
     */
    public void reloadClocks() {
        loadAnalogClocks();
        loadDigitalClocks();

        refreshPreviews();
    }

    private void refreshPreviews() {
        // Reload lists
        ensureClockList();

        // Update clock type or show the disabler depending
        // whether the user selected none as clock type
        if (clockType == ClockType.NONE) {
            // For NONE the adapters keep their old items, and the disabler covers them.
            disabler.setVisibility(View.VISIBLE);
        } else {
            // Refresh the clock list preview
            switch (clockType) {
                case ANALOG:
                    primaryAdapter.setItemsAndTable(analogClocks, "AnalogClock", "preview");
                    secondaryAdapter.setItemsAndTable(analogClocks, "AnalogClock", "preview");
                    break;
                case DIGITAL:
                default:
                    primaryAdapter.setItemsAndTable(digitalClocks, "DigitalClock", "preview");
                    secondaryAdapter.setItemsAndTable(digitalClocks, "DigitalClock", "preview");
                    break;
            }

            // Restore list selection
            restoreSelection();
            disabler.setVisibility(View.GONE);
        }
    }

    private void ensureClockList() {
        // The first call builds both adapters. Later calls only reload the current type's list
        // when it is null.
        if (adapter == null) {
            createAdapters();
        } else {
            // List is not empty but it might have been deleted
            switch (clockType) {
                case ANALOG:
                    if (analogClocks == null) loadAnalogClocks();
                    break;
                case DIGITAL:
                default:
                    if (digitalClocks == null) loadDigitalClocks();
                    break;
            }
        }
    }

    private void loadAnalogClocks() {
        // Replaces the list. Adapters built earlier keep the previous list until setItemsAndTable
        // hands them this one.
        analogClocks = new ArrayList<ConfigItem>();

        // Load clocks from database
        SQLiteDatabase db = WidgetDatabaseHelper.getInstance(context).getReadableDatabase();
        // There is no ORDER BY, so list positions follow the order the query returns. Selection is
        // always found again by id, never by a stored position.
        String sql = "SELECT _id, name FROM AnalogClock";
        Cursor clocks = db.rawQuery(sql, null);

        // Find the column IDs we need
        int idColumn = clocks.getColumnIndex(BaseColumns._ID);
        int nameColumn = clocks.getColumnIndex("name");

        // Verify if we got the content
        while (clocks.moveToNext()) {
            // Bind data for each line
            long id = clocks.getLong(idColumn);
            String name = clocks.getString(nameColumn);

            // Create the new analog clock
            analogClocks.add(new ConfigItem(id, name));
        }

        // Close cursors
        clocks.close();
    }

    private void loadDigitalClocks() {
        // Replaces the list in the same way as loadAnalogClocks, and adapters keep the old one
        // until refreshPreviews.
        digitalClocks = new ArrayList<ConfigItem>();

        // Load clocks from database
        SQLiteDatabase db = WidgetDatabaseHelper.getInstance(context).getReadableDatabase();
        String sql = "SELECT _id, name FROM DigitalClock";
        Cursor clocks = db.rawQuery(sql, null);

        // Find the column IDs we need
        int idColumn = clocks.getColumnIndex(BaseColumns._ID);
        int nameColumn = clocks.getColumnIndex("name");

        // Verify if we got the content
        while (clocks.moveToNext()) {
            // Bind data for each line
            long id = clocks.getLong(idColumn);
            String name = clocks.getString(nameColumn);

            // Create the new digital clock
            digitalClocks.add(new ConfigItem(id, name));
        }

        // Close cursors
        clocks.close();
    }

    @Override
    protected int getSelectedPosition() {
        // Non-ANALOG types, including NONE, search the digital clocks. The result is -1 when the
        // saved id is no longer in the table.
        if (clockType == ClockType.ANALOG) {
            if (showSecondary) {
                return findPositionById(analogClocks, clockListener.getLayoutSettings().clockAnalog2Id);
            } else {
                return findPositionById(analogClocks, clockListener.getLayoutSettings().clockAnalogId);
            }
        } else {
            if (showSecondary) {
                return findPositionById(digitalClocks, clockListener.getLayoutSettings().clockDigital2Id);
            } else {
                return findPositionById(digitalClocks, clockListener.getLayoutSettings().clockDigitalId);
            }
        }
    }

    @Override
    public void refresh() {
        // Load clock type again from preferences and swap previews
        // if needed
        ClockType newType = getController().getWidgetPrefs().getClockType();
        // Only a changed type rebuilds the previews, but the switch is updated on every call
        // because dual mode can change on its own.
        if (clockType != newType) {
            clockType = newType;
            // Writes the new type into the arguments so onCreate restores it after recreation.
            getArguments().putString(CLOCK_TYPE_KEY, newType.name());

            // Refresh the previews
            refreshPreviews();
        }

        // Update also the switch
        updateModeSwitch();
    }

    private WidgetSettingsProvider getController() {
        // refresh can run before onAttach has bound the listener, so it is bound here on
        // demand.
        if (clockListener == null) bindListener();
        if (clockListener == null) {
        }
        return clockListener;
    }

    public void useDefaultPreview() {
        if (showSecondary) {
            // showSecondary must change before swapAdapter, because getSelectedPosition reads it
            // to pick the primary or secondary saved id.
            showSecondary = false;
            swapAdapter(primaryAdapter);
        }
    }

    public void useSecondaryPreview() {
        if (!showSecondary) {
            showSecondary = true;
            swapAdapter(secondaryAdapter);
        }
    }
}
